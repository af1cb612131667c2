/*
 * Tab configuration strategy that labels a tab with the keys element whose index equals the tab's
 * position.
 */
package h.a.d.support;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Gives each tab the title at its position.
 */
public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {

    public final String[] keys;
    public final int offset;
    public final int length;

    public TabTitleProvider(String[] keys, int offset, int length) {
        this.keys = keys;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // position must be below keys.length, otherwise ArrayIndexOutOfBoundsException is thrown
        // when that tab is configured.
        tab.setText(keys[position]);
    }

}
