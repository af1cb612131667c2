package app.ui.pagelist;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import kotlin.jvm.internal.Intrinsics;

/**
 * Refresh component that shows nothing and ignores all callbacks.
 **/
public final class EmptyHeaderView extends FrameLayout implements d.j.a.a.b.d.c_2 {

    public EmptyHeaderView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void a(d.j.a.a.b.d.f_2 refreshLayout, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public boolean b(boolean noMoreData) {
        // Always reports true, whatever noMoreData is.
        return true;
    }

    @Override
    public void c(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public int d(d.j.a.a.b.d.f_2 refreshLayout, boolean success) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        // Returns 0 whether or not the refresh succeeded.
        return 0;
    }

    @Override
    public void e(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void f(d.j.a.a.b.d.e_2 kernel, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(kernel, "kernel");
    }

    @Override
    public boolean g() {
        // Always returns false.
        return false;
    }

    @Override
    public d.j.a.a.b.e.b_2 getSpinnerStyle() {
        // Reports style b_2.c, labelled FixedBehind.
        d.j.a.a.b.e.b_2 fixedBehind = d.j.a.a.b.e.b_2.c;
        Intrinsics.checkNotNullExpressionValue(fixedBehind, "FixedBehind");
        return fixedBehind;
    }

    @Override
    public View getView() {
        // The frame itself is the component view and has no children added.
        return this;
    }

    @Override
    public void h(d.j.a.a.b.d.f_2 refreshLayout, RefreshState refreshState, RefreshState refreshState2) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        Intrinsics.checkNotNullParameter(refreshState, "oldState");
        Intrinsics.checkNotNullParameter(refreshState2, "newState");
    }

    @Override
    public void i(d.j.a.a.b.d.f_2 refreshLayout, int height, int maxDragHeight) {
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
    }

    @Override
    public void setPrimaryColors(int... colors) {
        Intrinsics.checkNotNullParameter(colors, "colors");
    }
}
