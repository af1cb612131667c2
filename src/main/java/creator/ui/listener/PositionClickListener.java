/*
 * Forwards each click to a callback together with a position fixed when the listener was built.
 * The position is never updated afterwards, so an item that moves needs a new listener.
 */
package creator.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final int position;
    public final ClickCallback callback;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ClickCallback {
        void onItemClick(int position, View view);
    }
}
