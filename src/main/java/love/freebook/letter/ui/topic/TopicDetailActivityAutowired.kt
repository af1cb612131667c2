/*
 * ARouter injector for TopicDetailActivity. inject looks up LetterCreatorProvider through ARouter
 * and assigns it to the activity's field. It also fetches the serialization service into a field
 * of its own.
 */
package love.freebook.letter.ui.topic

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.router.provider.LetterCreatorProvider

class `TopicDetailActivity$$ARouter$$Autowired` :
    ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * The cast throws if target is null or not a TopicDetailActivity.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        (target as TopicDetailActivity).letterCreatorProvider =
            ARouter.getInstance().navigation(
                LetterCreatorProvider::class.java
            )
    }
}
