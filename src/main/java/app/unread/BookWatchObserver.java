package app.unread;

import androidx.lifecycle.Observer;

import app.core.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import love.freebook.common.bean.book.BookBean;
import love.freebook.common.bus.event.EventBookWatch;
import love.freebook.mine.bean.MineReadBean;
import love.freebook.mine.bean.MineReadListBean;
import love.freebook.mine.ui.unread.MyUnreadActivity;
import love.freebook.mine.ui.unread.MyUnreadViewModel;

/**
 * 移出阅读记录
 */
public final class BookWatchObserver implements Observer<EventBookWatch> {

    public final MyUnreadActivity activity;

    public BookWatchObserver(MyUnreadActivity activity) {
        this.activity = activity;
    }

    /**
     * Removes the book named by the event from the loaded read list, then corrects paging so that
     * the list stays contiguous.
     */
    @Override
    public final void onChanged(EventBookWatch obj) {
        int START_PAGE = MyUnreadActivity.START_PAGE;
        MyUnreadActivity activity = this.activity;
        EventBookWatch it = (EventBookWatch) obj;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        MyUnreadViewModel viewModel = (MyUnreadViewModel) activity.getViewModel();

        long targetId = it.getId();
        // If no list has been loaded yet, the event is ignored.
        MineReadListBean value = viewModel.readList.getValue();
        if (value != null) {
            List<MineReadBean> data = value.getData();
            Iterator<MineReadBean> iterator = data.iterator();
            while (iterator.hasNext()) {
                MineReadBean bean = iterator.next();
                BookBean book = bean.getBook();
                if (book == null) {
                    continue;
                }
                Long id = book.getId();
                // Only the first match is removed. The break comes straight after the removal, so
                // the iterator is never advanced past a modified list.
                if (id != null && id == targetId) {
                    value.getData().remove(bean);
                    break;
                }
            }

            // reducePage runs before the empty check. Its return value says whether a later page
            // exists that can refill the freed slot.
            boolean isAddNext = value.reducePage();
            // When the total reaches zero, the empty state is shown and the has-books flag is cleared. No
            // refresh or request is made after that.
            if (value.getTotal() == 0) {
                CommonUtilsKt.postEmptyStateOrDefault(viewModel.getPageState());
                viewModel.hasBooks.set(false);
                return;
            }
            viewModel.bookCount.set(value.getTotal());

            CommonUtilsKt.refreshLiveData(viewModel.readList);
            //如果有下一页，则重新请求数据补上空位
            if (isAddNext) {
               viewModel.requestData(1, false);
            }
        }
    }
}
