/*
 * ARouter injector for HomeRecommendFragment: inject looks up the SerializationService and
 * BookProvider services by class and assigns the provider to the fragment's bookProvider field.
 */
package love.freebook.home.ui.recommend

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.router.provider.BookProvider

class `HomeRecommendFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // The target must be a HomeRecommendFragment, or this cast throws ClassCastException.
        val t = target as HomeRecommendFragment
        t.bookProvider = ARouter.getInstance().navigation(BookProvider::class.java)
    }
}
