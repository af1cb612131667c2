/*
 * Removes a deleted letter from the user page's loaded letter list when a delete event arrives. It
 * removes the first item whose id matches the event, lowers the post count without going below
 * zero, and mirrors that count into total. It then re-emits the letters LiveData. If the bean
 * reports a total of zero, load state 2 is set instead of refilling; otherwise, when a next page
 * exists, the first page is reloaded to fill the gap.
 */
package app.user2;

import androidx.lifecycle.Observer;

import app.core.CommonUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.common.bus.event.EventLetterDelete;
import love.freebook.mine.ui.user.UserPageActivity;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * 移除私信记录
 */
public final class LetterDeleteObserver implements Observer<EventLetterDelete> {

    public final UserPageActivity activity;

    public LetterDeleteObserver(UserPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(EventLetterDelete obj) {
        int FIRST_PAGE_INDEX = UserPageActivity.FIRST_PAGE_INDEX;
        UserPageActivity activity = this.activity;
        EventLetterDelete it = (EventLetterDelete) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        UserPageViewModel viewModel = activity.getViewModel();

        long targetId = it.getId();
        // Wrapped as a Function0 so that reloadFirstPage runs only on the path that needs the gap
        // filled.
        Function0<Unit> notify = () -> { activity.reloadFirstPage(); return Unit.INSTANCE; };
        Intrinsics.checkNotNullParameter(notify, "notify");
        // With no list loaded, the event is ignored.
        LetterListBean value = viewModel.letters.getValue();
        if (value != null) {
            List<LetterBean> data = value.getData();
            boolean removed = false;
            Iterator<LetterBean> iterator = data.iterator();
            int index = 0;
            while (true) {
                // index ends at -1 when no id matches, so nothing is removed and the counts stay
                // unchanged.
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                }
                LetterBean bean = iterator.next();
                long itemId = bean.getId();
                // The search stops at the first match. For ids [5, 9, 9] and target 9, index is 1
                // and the later duplicate stays.
                if (itemId == targetId) {
                    removed = true;
                }
                if (removed) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                value.getData().remove(index);
                //更新信件数量
                int postCount = viewModel.postCount;
                // This guard keeps postCount at zero instead of letting it go negative.
                if (postCount > 0) {
                    viewModel.postCount = postCount - 1;
                }
                viewModel.total.set(viewModel.postCount);

                // Whether a next page exists is read before the LiveData is refreshed.
                boolean isAddNext = CommonUtilsKt.getHasNextPage(value);
                if (value.getTotal() == 0) {
                    // With a zero total, load state 2 is set, the LiveData is refreshed and no
                    // reload is triggered.
                    viewModel.setLoadState(2, null, null);
                    CommonUtilsKt.refreshLiveData(viewModel.letters);
                    return;
                }

                CommonUtilsKt.refreshLiveData(viewModel.letters);
                //如果有下一页，则通知补上空位
                if (isAddNext) {
                    notify.invoke();
                }
            }
        }
    }
}
