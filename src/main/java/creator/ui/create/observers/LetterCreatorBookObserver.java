/*
 * Applies a book chosen elsewhere, delivered as an EventAddBook, to the letter being created. The
 * book is stored in the view model's book holder, and only then is updatePublishState called, so
 * the publish state is computed with the new book in place. An event without a book throws at the
 * null check before anything is changed.
 */
package creator.ui.create.observers;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import love.freebook.common.bean.book.BookBean;
import love.freebook.creator.event.EventAddBook;
import love.freebook.creator.ui.create.LetterCreatorActivity;

public final class LetterCreatorBookObserver implements Observer<EventAddBook> {

    public LetterCreatorBookObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(EventAddBook obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final EventAddBook eventAddBook = (EventAddBook) obj;
        final LetterCreatorActivity.Companion launcher = LetterCreatorActivity.Companion;
        Intrinsics.checkNotNullParameter(letterCreatorActivity, "this$0");
        love.freebook.creator.ui.create.LetterCreatorViewModel viewModel = (love.freebook.creator.ui.create.LetterCreatorViewModel) letterCreatorActivity.getViewModel();
        final BookBean book = eventAddBook.getBook();
        Intrinsics.checkNotNullParameter(book, "bookBean");
        viewModel.getBook().set(book);
        viewModel.updatePublishState();
    }
}
