/*
 * Closes the letter detail screen when a letter-delete event names the letter it is showing;
 * events for other letters are ignored.
 */
package app.letter.detail.observer;

import androidx.lifecycle.Observer;

import love.freebook.common.bus.event.EventLetterDelete;
import love.freebook.letter.ui.detail.LetterDetailActivity;

public final  class DeleteEventObserver implements Observer<EventLetterDelete> {
    public final LetterDetailActivity activity;

    @Override
    public final void onChanged(EventLetterDelete t) {
        LetterDetailActivity detailActivity = activity;
        EventLetterDelete it = (EventLetterDelete) t;
        int defaultOffset = LetterDetailActivity.DEFAULT_OFFSET;
        if (it.getId() == detailActivity.getViewModel().getLetterId()) {
            // finish ends the activity, so the screen no longer shows a letter that was deleted.
            detailActivity.finish();
        }

    }

    public DeleteEventObserver(LetterDetailActivity activity) {
        this.activity = activity;
    }
}
