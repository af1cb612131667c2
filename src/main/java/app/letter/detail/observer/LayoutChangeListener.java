/*
 * Waits for the next layout of the view it is attached to, then posts a scroll to the last row of
 * the detail list. It removes itself first, so it acts only once.
 */
package app.letter.detail.observer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.letter.binding.LetterDetailBinding;
import love.freebook.letter.ui.detail.LetterDetailActivity;

public final  class LayoutChangeListener implements View.OnLayoutChangeListener {


    public final LetterDetailActivity activity;

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        RecyclerView recyclerView = ((LetterDetailBinding) this.activity.getBinding()).recyclerView;
        // Posting runs the scroll after the current layout pass has finished, when the new rows
        // have their positions.
        recyclerView.post(new ScrollToLastRunnable(recyclerView));
    }

    public LayoutChangeListener(LetterDetailActivity activity) {
        super();
        this.activity = activity;
    }
}
