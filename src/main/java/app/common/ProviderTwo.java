package app.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import app.ui.pagelist.EmptyHeaderView;
import app.widget.common.AdapterConfig;

/**
 * Shared stateless footer creator: the AdapterConfig footer layout, hidden once no more pages
 * follow, or an empty footer when none is set. The layout is read when each refresh layout is
 * built.
 */
public final class ProviderTwo implements DefaultRefreshFooterCreator {

    public static final ProviderTwo INSTANCE = new ProviderTwo();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        if (AdapterConfig.footerViewType == -1) {
            return new EmptyHeaderView(context);
        }
        View footer = LayoutInflater.from(context).inflate(AdapterConfig.footerViewType, layout.getLayout(), false);
        return new RefreshFooterWrapper(footer) {
            // After the last page the footer stays in place but shows nothing.
            @Override
            public boolean setNoMoreData(boolean noMoreData) {
                footer.setVisibility(noMoreData ? View.INVISIBLE : View.VISIBLE);
                return true;
            }
        };
    }
}
