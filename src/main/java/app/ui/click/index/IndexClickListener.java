/*
 * Click listener bound to a fixed position that, on every click, calls the callback's onItemClick
 * with that position and the clicked view.
 */
package app.ui.click.index;

import android.view.View;

/** 点击时把位置与被点击的视图交给回调 */
public final class IndexClickListener implements View.OnClickListener {
    public interface Callback {
        void onItemClick(int pos, View view);
    }

    public final Callback callback;
    public final int pos;

    public IndexClickListener(Callback callback, int pos) {
        this.callback = callback;
        this.pos = pos;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(pos, v);
    }
}
