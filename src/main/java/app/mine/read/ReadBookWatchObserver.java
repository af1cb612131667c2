/*
 * Removes a watched book from the read list held by the view model, then updates the page. A zero
 * total switches to the empty state, otherwise the count is set and the list LiveData refreshed,
 * and page 1 may be reloaded.
 */
package app.mine.read;

import androidx.lifecycle.Observer;

import app.core.CommonUtilsKt;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bus.event.EventBookWatch;
import love.freebook.mine.bean.MineReadBean;
import love.freebook.mine.bean.MineReadListBean;
import love.freebook.mine.ui.read.MyReadActivity;
import love.freebook.mine.ui.read.MyReadViewModel;

public final class ReadBookWatchObserver
        implements Observer<EventBookWatch> {
    public final MyReadActivity activity;

    public ReadBookWatchObserver( MyReadActivity mActivity ) {
        this.activity = mActivity;
    }

    @Override
    public final void onChanged(final EventBookWatch object2) {
        EventBookWatch watch = (EventBookWatch) object2;
        MyReadViewModel model = (MyReadViewModel) this.activity.getViewModel();
        long id = watch.getId();
        MineReadListBean value = model.getListData().getValue();
        // If no list has been loaded yet, the event is ignored.
        if ( value != null ) {
            // Drop the watched book from the read list
            for ( MineReadBean bean : value.getData() ) {
                if ( bean.getBook() == null ) {
                    continue;
                }
                BookBean book = bean.getBook();
                Long bookId;
                if ( book == null ) {
                    bookId = null;
                } else {
                    bookId = book.getId();
                }
                if ( bookId != null && bookId.longValue() == id ) {
                    // The loop breaks right after the removal, so the for-each iterator never
                    // advances over the changed list, and only the first matching book is removed.
                    value.getData().remove( bean );
                    break;
                }
            }
            // Runs whether or not a match was found, and its result is kept for the reload
            // decision below.
            boolean reducePage = value.reducePage();
            // With a zero total, the count update, list refresh and page reload are all skipped.
            if ( value.getTotal() == 0 ) {
                CommonUtilsKt.postEmptyState( model.getPageState() );
                model.getHasBooks().set( false );
                return;
            }
            model.getBookCount().set( value.getTotal() );
            CommonUtilsKt.refreshLiveData( model.getListData() );
            // Only reached with a nonzero total, and the reload runs after the list refresh has
            // been posted.
            if ( reducePage ) {
                model.loadPage( 1, false );
            }
        }
    }
}
