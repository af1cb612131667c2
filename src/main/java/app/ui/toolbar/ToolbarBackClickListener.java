/*
 * Click listener for a NotchToolbar's back action: it finds the Activity behind the toolbar's
 * context and calls its onBackPressed.
 */
package app.ui.toolbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.core.CommonUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.NotchToolbar;

public final class ToolbarBackClickListener implements View.OnClickListener {
    public final NotchToolbar toolbar;

    public ToolbarBackClickListener(NotchToolbar notchToolbar) {
        toolbar = notchToolbar;
    }

    @Override
    public final void onClick(View view) {
        // The context comes from the stored toolbar, not from the clicked view.
        ViewGroup viewGroup = this.toolbar;
        Intrinsics.checkNotNullParameter(viewGroup, "this$0");
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Activity findActivity = CommonUtilsKt.findActivity(context);
        // When findActivity returns null, the click is ignored.
        if (findActivity != null) {
            findActivity.onBackPressed();
        }
    }
}
