/*
 * Tab listener that rebuilds a tab's text through createSizedColorText. It uses the selected pair
 * of values when the tab is selected and the normal pair when it is unselected. Reselecting
 * changes nothing.
 */
package h.a.d.support;

import app.core.CommonUtilsKt;

import com.google.android.material.tabs.TabLayout;

public final class TabStyle implements TabLayout.OnTabSelectedListener {

    public final int selectedStart;
    public final int selectedEnd;
    public final int normalStart;
    public final int normalEnd;

    public TabStyle(int selectedStart, int selectedEnd, int normalStart, int normalEnd) {
        this.selectedStart = selectedStart;
        this.selectedEnd = selectedEnd;
        this.normalStart = normalStart;
        this.normalEnd = normalEnd;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

        // A null tab is ignored.
        if (tab == null) return;

        // The text is read back through String.valueOf, so earlier spans are replaced, and a tab
        // with no text would get the string "null".
        CharSequence spanned = CommonUtilsKt.createSizedColorText(String.valueOf(tab.getText()), this.normalStart, this.normalEnd);
        tab.setText(spanned);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        if (tab == null) return;

        CharSequence spanned = CommonUtilsKt.createSizedColorText(String.valueOf(tab.getText()), this.selectedStart, this.selectedEnd);
        tab.setText(spanned);

    }

}
