/*
 * FrameLayout used as a refresh footer (RefreshFooter) that draws nothing and reacts to no event.
 * Each callback either only null-checks its arguments, does nothing at all, or returns a fixed
 * value or itself. The layout still gets a view to host, a fixed spinner style and immediate
 * finish timing, while nothing shows or animates on screen.
 */
package app.ui.pagelist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh component that shows nothing and ignores all callbacks.
 **/
public final class EmptyHeaderView extends FrameLayout implements RefreshFooter {

    public EmptyHeaderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    /**
     * Returns true without keeping the flag, so no no-more-data state ever appears.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    /**
     * A zero result gives the layout no extra finish time to wait for this footer.
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        return 0;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    /**
     * Declares no horizontal drag support for this footer.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * FixedBehind keeps the footer fixed behind the content instead of moving with the drag.
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
        Intrinsics.checkNotNullExpressionValue(fixedBehind, "FixedBehind");
        return fixedBehind;
    }

    /**
     * The layout hosts this FrameLayout itself as the footer view.
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState refreshState2) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Intrinsics.checkNotNullParameter(refreshState, "oldState");
        Intrinsics.checkNotNullParameter(refreshState2, "newState");
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
    }
}
