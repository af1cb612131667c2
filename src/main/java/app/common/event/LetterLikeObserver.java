package app.common.event;

import androidx.lifecycle.Observer;

import f.r.a.Function0;
import f.r.b.Intrinsics;

import java.util.List;

import love.freebook.common.bus.event.EventLetterLike;

/**
 * Applies a like event to every item of the list supplied on demand.
 */
public final class LetterLikeObserver implements Observer {
    public final Function0 $dataList;

    public LetterLikeObserver(Function0 dataList) {
        this.$dataList = dataList;
    }

    @Override
    public final void onChanged(Object obj) {
        Function0 dataList = this.$dataList;
        EventLetterLike eventLetterLike = (EventLetterLike) obj;
        Intrinsics.e(dataList, "$dataList");
        // The list is fetched at each event, so the current list is used; a null list is skipped.
        Iterable items = (List) dataList.invoke();
        if (items != null) {
            for (Object item : items) {
                eventLetterLike.updateValue(item);
            }
        }
    }
}
