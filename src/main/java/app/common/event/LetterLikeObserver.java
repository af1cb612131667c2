/*
 * Applies a letter-like event to each item of a list supplied on demand. The Function0 is invoked
 * on every event, so it yields the list as it is at that moment. Each item goes to updateValue,
 * and a null list does nothing.
 */
package app.common.event;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import love.freebook.common.bus.event.EventLetterLike;

public final class LetterLikeObserver implements Observer<EventLetterLike> {
    public final Function0 $dataList;

    public LetterLikeObserver(Function0 dataList) {
        this.$dataList = dataList;
    }

    @Override
    public final void onChanged(EventLetterLike eventLetterLike) {
        Function0 dataList = this.$dataList;
        Intrinsics.checkNotNullParameter(dataList, "$dataList");
        // The supplier must return a List, or the cast throws ClassCastException.
        Iterable items = (List) dataList.invoke();
        if (items != null) {
            for (Object item : items) {
                eventLetterLike.updateValue(item);
            }
        }
    }
}
