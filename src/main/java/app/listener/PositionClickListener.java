/*
 * Adapts View.OnClickListener to an ItemClickHandler, forwarding each click together with the
 * position fixed when the listener was built.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickHandler handler;

    public final int position;

    public interface ItemClickHandler {
        void onItemClick(int position, View adapterView);
    }

    public PositionClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed on as adapterView.
        this.handler.onItemClick(this.position, view);
    }
}
