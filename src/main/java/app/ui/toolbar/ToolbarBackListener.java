/*
 * Click listener that walks from a NotchToolbar's context to its Activity and calls onBackPressed
 * on that Activity.
 */
package app.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.NotchToolbar;

public final class ToolbarBackListener implements View.OnClickListener {
    public final NotchToolbar toolbar;

    public ToolbarBackListener(NotchToolbar notchToolbar) {
        toolbar = notchToolbar;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused; only the stored toolbar's context is read.
        ViewGroup viewGroup = this.toolbar;
        Intrinsics.checkNotNullParameter(viewGroup, "this$0");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Activity findActivity = CommonUtilsKt.findActivity(context);
        // When no Activity is found, the click does nothing.
        if (findActivity != null) {
            findActivity.onBackPressed();
        }
    }
}
