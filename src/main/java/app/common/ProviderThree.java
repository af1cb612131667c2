/*
 * Supplies the default SmartRefreshLayout header from the layout resource in
 * AdapterConfig.headerViewType, wrapped in RefreshHeaderWrapper so a plain view can act as the
 * header.
 */
package app.common;

import android.content.Context;
import android.view.LayoutInflater;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import app.widget.common.AdapterConfig;

/**
 * Shared stateless header creator showing the AdapterConfig header layout, read when each refresh
 * layout is built.
 */
public final class ProviderThree implements DefaultRefreshHeaderCreator {

    public static final ProviderThree INSTANCE = new ProviderThree();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        // Inflating with the refresh layout as parent and attachToRoot false keeps the XML layout
        // params without attaching the view here.
        return new RefreshHeaderWrapper(LayoutInflater.from(context).inflate(AdapterConfig.headerViewType, layout.getLayout(), false));
    }
}
