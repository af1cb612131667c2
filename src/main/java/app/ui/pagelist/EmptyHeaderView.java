package app.ui.pagelist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import f.r.b.r;

/**
 * Refresh component that shows nothing and ignores all callbacks.
 **/
public final class EmptyHeaderView extends FrameLayout implements RefreshFooter {

    public EmptyHeaderView(Context context) {
        super(context);
        r.e(context, "context");
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        r.e(refreshLayout, "refreshLayout");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always reports true, whatever noMoreData is.
        return true;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        r.e(refreshLayout, "refreshLayout");
        // Returns 0 whether or not the refresh succeeded.
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        r.e(kernel, "kernel");
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Always returns false.
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
        r.d(fixedBehind, "FixedBehind");
        return fixedBehind;
    }

    @Override
    public View getView() {
        // The frame itself is the component view and has no children added.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState2) {
        r.e(refreshLayout, "refreshLayout");
        r.e(refreshState, "oldState");
        r.e(refreshState2, "newState");
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        r.e(refreshLayout, "refreshLayout");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        r.e(colors, "colors");
    }
}
