/*
 * Runnable that applies a stored title to a NotchToolbar each time it runs.
 */
package app.ui.toolbar;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.view.NotchToolbar;

public final class ToolbarTitleTask implements Runnable {
    public final NotchToolbar toolbar;
    public final CharSequence title;

    public ToolbarTitleTask(NotchToolbar notchToolbar, CharSequence charSequence) {
        toolbar = notchToolbar;
        title = charSequence;
    }

    @Override
    public final void run() {
        NotchToolbar notchToolbar = this.toolbar;
        CharSequence charSequence = this.title;
        // Unlike ToolbarTitleRunnable, this does not null-check the title and passes it to
        // setTitleText as it is.
        Intrinsics.checkNotNullParameter(notchToolbar, "this$0");
        notchToolbar.setTitleText(charSequence, 17, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
