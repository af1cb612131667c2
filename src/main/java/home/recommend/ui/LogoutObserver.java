/*
 * On logout, clears the like and fav state of every LetterBean in the model's current recommend
 * list. It calls updateLike and updateFav with false for both arguments. Entries of other types
 * are skipped, and a missing value or list does nothing.
 */
package home.recommend.ui;

import androidx.lifecycle.Observer;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bus.event.EventLogout;
import love.freebook.home.bean.HomeRecommendListBean;
import love.freebook.home.ui.recommend.HomeRecommendModel;

public final class LogoutObserver implements Observer<EventLogout> {
    public final HomeRecommendModel model;

    public LogoutObserver(HomeRecommendModel homeRecommendModel) {
        this.model = homeRecommendModel;
    }

    @Override
    public final void onChanged(EventLogout obj) {
        HomeRecommendModel homeRecommendModel = this.model;
        EventLogout eventLogout = (EventLogout) obj;
        HomeRecommendListBean value = homeRecommendModel.recommendList.getValue();
        if (value != null) {
            Iterable<Object> listData = value.getData();
            if (listData != null) {
                // The beans are changed in place, and no new value is posted to the LiveData.
                for (Object next : listData) {
                    if (next instanceof LetterBean) {
                        LetterBean letterBean = (LetterBean) next;
                        letterBean.updateLike(false, false);
                        letterBean.updateFav(false, false);
                    }
                }
            }
        }
    }
}
