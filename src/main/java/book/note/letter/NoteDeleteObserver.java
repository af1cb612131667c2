/*
 * Updates the cached note list in a BookNodeViewModel when a letter-delete event arrives. The
 * observer finds the first entry whose id matches the event and removes it from the list in
 * letterList. It then passes letterList to refreshLiveData and posts an empty state once nothing
 * is left.
 */
package book.note.letter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.core.CommonUtilsKt;
import love.freebook.book.ui.node.BookNodeViewModel;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.common.bus.event.EventLetterDelete;

public final class NoteDeleteObserver implements Observer<EventLetterDelete> {
    public final BookNodeViewModel viewModel;

    public NoteDeleteObserver(BookNodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(EventLetterDelete event) {
        BookNodeViewModel this_viewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(this_viewModel, "this$0");
        LetterListBean listBean = this_viewModel.letterList.getValue();
        // Stays at -1 when the list is null or no id matches, and then the event changes nothing.
        int index = -1;
        List<LetterBean> data = listBean == null ? null : listBean.getData();
        if (data != null) {
            int position = 0;
            for (LetterBean letterBean : data) {
                if (event.getId() == letterBean.getId()) {
                    // For list ids [5, 8, 9] and event id 8, the loop stops here with index 1.
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index >= 0) {
            LetterListBean value = this_viewModel.letterList.getValue();
            List<LetterBean> data2 = value == null ? null : value.getData();
            if (data2 != null) {
                // The entry is removed from the list held in letterList, not from a copy, so
                // letterList is passed to refreshLiveData afterwards.
                data2.remove(index);
            }
            CommonUtilsKt.refreshLiveData(this_viewModel.letterList);
            LetterListBean value2 = this_viewModel.letterList.getValue();
            List<LetterBean> data3 = value2 == null ? null : value2.getData();
            boolean isEmpty = false;
            // Only a list that exists and is now empty triggers the empty state; in the example
            // above, [5, 9] remains and no empty state is posted.
            if (data3 != null && data3.isEmpty()) {
                isEmpty = true;
            }
            if (isEmpty) {
                CommonUtilsKt.postEmptyState(this_viewModel.getPageState(), "暂无读书笔记");
            }
        }
    }
}
