/*
 * Removes a deleted letter from the model's recommend list when a delete event arrives. It finds
 * the first LetterBean whose id equals the event id and removes that entry in place. It then calls
 * refreshLiveData and posts the empty or default page state if the list is left empty.
 */
package home.recommend.ui;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.core.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bus.event.EventLetterDelete;
import love.freebook.home.bean.HomeRecommendListBean;
import love.freebook.home.ui.recommend.HomeRecommendModel;

public final class LetterDeleteObserver implements Observer<EventLetterDelete> {
    public final HomeRecommendModel model;

    public LetterDeleteObserver(HomeRecommendModel homeRecommendModel) {
        this.model = homeRecommendModel;
    }

    @Override
    public final void onChanged(EventLetterDelete obj) {
        Collection collection;
        HomeRecommendModel homeRecommendModel = this.model;
        EventLetterDelete eventLetterDelete = (EventLetterDelete) obj;
        HomeRecommendListBean value = homeRecommendModel.recommendList.getValue();
        Boolean bool = null;
        List listData = value == null ? null : value.getData();
        // index stays -1 when the list is null or nothing matches, and then every change below is
        // skipped.
        int index = -1;
        if (listData != null) {
            int position = 0;
            Iterator it = listData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Long letterId = null;
                // Entries that are not LetterBean, and beans with a null id, never match but still
                // advance position. Example: items [header, letter 5, letter 7] with event id 7
                // give index 2.
                LetterBean letterBean = next instanceof LetterBean ? (LetterBean) next : null;
                if (letterBean != null) {
                    letterId = letterBean.getId();
                }
                long id = eventLetterDelete.getId();
                if (letterId != null && letterId.longValue() == id) {
                    index = position;
                    break;
                }
                position++;
            }
        }
        if (index >= 0) {
            HomeRecommendListBean value2 = homeRecommendModel.recommendList.getValue();
            // The list is read again from the LiveData, and the entry is removed by position
            // because index is an int.
            if (!(value2 == null || (listData = value2.getData()) == null)) {
                listData.remove(index);
            }
            CommonUtilsKt.refreshLiveData(homeRecommendModel.recommendList);
            HomeRecommendListBean value3 = homeRecommendModel.recommendList.getValue();
            if (!(value3 == null || (collection = value3.getData()) == null)) {
                bool = Boolean.valueOf(collection.isEmpty());
            }
            // bool stays null when the value or its data is missing, so the empty state is posted
            // only for a list that exists and is empty.
            if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                CommonUtilsKt.postEmptyStateOrDefault(homeRecommendModel.getPageState());
            }
        }
    }
}
