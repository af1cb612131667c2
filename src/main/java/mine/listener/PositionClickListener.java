/*
 * Pairs a fixed position with a click listener, so one OnPositionClick callback can serve many
 * views and learn which position was tapped, along with the tapped view.
 */
package mine.listener;

import android.view.View;

/**
 * 通用点击监听
 */
public final class PositionClickListener implements View.OnClickListener {
    public final OnPositionClick callback;

    /**
     * Captured at construction and never changed afterwards.
     */
    public final int position;

    public PositionClickListener(OnPositionClick callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnPositionClick {
        void onItemClick(int position, View view);
    }
}
