package app.common;

import android.content.Context;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

/**
 * Shared stateless initializer run for every refresh layout before its own attributes apply.
 */
public final class ProviderOne implements DefaultRefreshInitializer {

    public static final ProviderOne INSTANCE = new ProviderOne();

    @Override
    public void initialize(Context context, RefreshLayout layout) {
        // Once the last page is in, the footer stays under the list instead of springing back.
        layout.setEnableFooterFollowWhenNoMoreData(true);
    }
}
