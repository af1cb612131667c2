/*
 * Holds the recommendation screen's state: a lazily built LetterApi service, the job the fragment
 * replaces on each refresh, and recommendList, which the fragment both fills and observes. When
 * its owner's lifecycle is created, it subscribes to letter like, favorite, delete and logout
 * events for that owner's lifetime.
 */
package love.freebook.home.ui.recommend

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import app.letter.api.LetterApi
import home.recommend.ui.LetterDeleteObserver
import home.recommend.ui.LogoutObserver
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.bus.event.EventLetterFav
import love.freebook.common.bus.event.EventLetterLike
import love.freebook.common.bus.event.EventLogout
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit
import love.freebook.home.bean.HomeRecommendListBean

class HomeRecommendModel : BaseMvvmViewModel() {

    /**
     * Assigned and cancelled by HomeRecommendFragment's refresh handler, so there is at most one
     * request in flight.
     */
    var requestJob: Job? = null

    /**
     * The Retrofit service is created on first use, which is the first refresh request.
     */
    val service by lazy { retrofit.create(LetterApi::class.java) }

    @JvmField
    val recommendList = MutableLiveData<HomeRecommendListBean>()

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        EventLetterLike.observe(owner) {
            recommendList.value?.data
        }
        EventLetterFav.observe(owner) {
            recommendList.value?.data
        }
        // Delete and logout events are handled by observers that receive this model, and are
        // delivered only while the owner is active.
        LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java).observe(owner, LetterDeleteObserver(this))
        LiveEventBus.get(EventLogout::class.java.name, EventLogout::class.java).observe(owner, LogoutObserver(this))
    }

}
