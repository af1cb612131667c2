package app.ui.toolbar;

import f.r.b.r;

import love.freebook.core.view.NotchToolbar;

/**
 * Runnable that applies the title given at construction each time it runs, passing 17, 0 and 4
 * unchanged.
 */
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
        int i = NotchToolbar.COMPANION_ID;
        r.e(notchToolbar, "this$0");
        NotchToolbar.setTitle$default(notchToolbar, charSequence, 17, 0, 4);
    }
}
