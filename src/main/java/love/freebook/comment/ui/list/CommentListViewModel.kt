/*
 * Holds comment list state: a lazily created CommentApi service, a LiveData row list that starts
 * empty, the current page, and the object id and type read from arguments. onCreate registers send
 * and delete bus observers tied to the given owner's lifecycle, each handed this view model.
 */
package love.freebook.comment.ui.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.comment.api.CommentApi
import app.comment.list.CommentDeleteObserver
import app.comment.list.CommentSendObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import love.freebook.common.bus.event.EventCommentDelete
import love.freebook.common.bus.event.EventCommentLike
import love.freebook.common.bus.event.EventCommentSend
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.retrofit

/**
 * Model层
 */
class CommentListViewModel : BaseMvvmViewModel() {

    /**
     * Tracks the running load; CommentRefreshHandler cancels it before launching the next one.
     */
    var job: Job? = null

    val service: CommentApi by lazy {
        retrofit.create(CommentApi::class.java)
    }

    val comments = MutableLiveData<ArrayList<Any>>(ArrayList())

    @JvmField
    var page = 1

    //FragmentArgs
    val objId by lazy { arguments?.getLong("id", 0L) ?: 0L }
    /**
     * Like objId above, this is read once on first access; missing arguments or keys fall back to
     * id 0 and type 1.
     */
    val objType by lazy { arguments?.getInt("type", 1) ?: 1 }

    override fun onCreate(owner: LifecycleOwner
    ) {
        super.onCreate(owner)
        EventCommentLike.observe(owner){
            comments.value
        }

        (LiveEventBus.get(EventCommentSend::class.java.name, EventCommentSend::class.java)
            .observe(owner, CommentSendObserver(this)))

        (LiveEventBus.get(EventCommentDelete::class.java.name, EventCommentDelete::class.java)
            .observe(owner, CommentDeleteObserver(this)))
    }


}
