/*
 * Removes a deleted letter from the review view model's current letter list. If that leaves the
 * list empty, it posts an empty state with a fixed message to the page state. The letter is found
 * by id in the list held by the letters LiveData and removed in place; the LiveData is then passed
 * to refreshLiveData.
 */
package app.book.review;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.core.CommonUtilsKt;

import java.util.Collection;
import java.util.List;

import love.freebook.book.ui.review.BookReviewViewModel;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.common.bus.event.EventLetterDelete;

public final class LetterDeleteObserver implements Observer<EventLetterDelete> {
    public final BookReviewViewModel viewModel;

    public LetterDeleteObserver(BookReviewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(EventLetterDelete event) {
        BookReviewViewModel viewModel = this.viewModel;
        LetterListBean value = viewModel.getLetters().getValue();
        Boolean isEmpty = null;
        List<LetterBean> list;
        if (value == null) {
            list = null;
        } else {
            list = value.getData();
        }
        // Stays -1 when the list is missing or no id matches, and in that case nothing changes.
        // The loop stops at the first match, so a duplicate id keeps its later copies.
        int index = -1;
        if (list != null) {
            int position = 0;
            for (LetterBean bean : list) {
                if (event.getId() == bean.getId()) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index >= 0) {
            LetterListBean current = viewModel.getLetters().getValue();
            if (current != null) {
                List<LetterBean> data = current.getData();
                if (data != null) {
                    // Example: with ids 5, 7, 9 and an event for 7, the index is 1, leaving 5, 9
                    // and no empty state. A list holding only 7 ends up empty.
                    data.remove(index);
                }
            }
            CommonUtilsKt.refreshLiveData(viewModel.getLetters());
            LetterListBean updated = viewModel.getLetters().getValue();
            if (updated != null) {
                Collection<LetterBean> data = updated.getData();
                if (data != null) {
                    // isEmpty stays null when the value or its data is null, and the check below
                    // treats that as not empty.
                    isEmpty = data.isEmpty();
                }
            }
            // Show the empty state once the last review has been removed
            if (Intrinsics.areEqual(isEmpty, Boolean.TRUE)) {
                CommonUtilsKt.postEmptyState(viewModel.getPageState(), "\u6682\u65e0\u4e66\u8bc4");
            }
        }
    }
}
