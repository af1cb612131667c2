/*
 * Makes a BookNodeViewModel request its data again after a letter is sent, but only for a book
 * note on the same book it shows.
 */
package book.note.letter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.book.ui.node.BookNodeViewModel;
import love.freebook.common.bean.letter.LetterType;
import love.freebook.common.bus.event.EventLetterSend;

public final class NoteSendObserver implements Observer<EventLetterSend> {
    public final BookNodeViewModel viewModel;

    public NoteSendObserver(BookNodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(EventLetterSend sendEvent) {
        BookNodeViewModel this_viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(this_viewModel, "this$0");
        // Both checks must pass: sends for a different book id or of another LetterType are
        // ignored.
        if (this_viewModel.getBookId() == sendEvent.getBookId() && sendEvent.getLetterType() == LetterType.BOOK_NOTE) {
            this_viewModel.requestData(1, true);
        }
    }
}
