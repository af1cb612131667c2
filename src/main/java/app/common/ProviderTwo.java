package app.common;

import android.content.Context;
import android.view.LayoutInflater;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import app.ui.pagelist.EmptyHeaderView;
import app.widget.common.AdapterConfig;

/**
 * Shared stateless footer creator: the AdapterConfig footer layout, or an empty footer when none
 * is set. The layout is read when each refresh layout is built.
 */
public final class ProviderTwo implements DefaultRefreshFooterCreator {

    public static final ProviderTwo INSTANCE = new ProviderTwo();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        if (AdapterConfig.footerViewType == -1) {
            return new EmptyHeaderView(context);
        }
        return new RefreshFooterWrapper(LayoutInflater.from(context).inflate(AdapterConfig.footerViewType, layout.getLayout(), false));
    }
}
