/*
 * Runnable that sets a stored title on a NotchToolbar when run, so that setting the title can be
 * posted for later.
 */
package app.ui.toolbar;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.NotchToolbar;

public final class ToolbarTitleRunnable implements Runnable {
    public final NotchToolbar toolbar;
    public final CharSequence title;

    public ToolbarTitleRunnable(NotchToolbar notchToolbar, CharSequence charSequence) {
        toolbar = notchToolbar;
        title = charSequence;
    }

    @Override
    public final void run() {
        NotchToolbar notchToolbar = this.toolbar;
        CharSequence charSequence = this.title;
        Intrinsics.checkNotNullParameter(notchToolbar, "this$0");
        // A null title throws NullPointerException here, before the toolbar is changed.
        Intrinsics.checkNotNullParameter(charSequence, "$title");
        notchToolbar.setTitleText(charSequence, 17, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
