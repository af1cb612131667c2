/*
 * Forwards each click to a callback together with a position fixed at construction, so one
 * callback can serve many rows; a null callback throws NullPointerException on click.
 */
package app.letter.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public interface ItemClickCallback {
        /**
         * 点击回调
         */
        void onItemClick(int position, View v);
    }

    public final int position;
    public final ItemClickCallback callback;

    public ClickListener(ItemClickCallback callback, int pos) {
        super();
        this.callback = callback;
        this.position = pos;

    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
