package app.ui.toolbar;

import f.r.b.r;

import love.freebook.core.view.NotchToolbar;

/**
 * Like ToolbarTitleTask, but it also passes the title to r.e before setting it with the same 17,
 * 0, 4 arguments.
 */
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
        int i = NotchToolbar.COMPANION_ID;
        r.e(notchToolbar, "this$0");
        r.e(charSequence, "$title");
        NotchToolbar.setTitle$default(notchToolbar, charSequence, 17, 0, 4);
    }
}
