/*
 * Fills AddBookActivity's bookProvider field by looking up the BookProvider in ARouter by type,
 * when ARouter injects the activity.
 */
package love.freebook.creator.ui.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import love.freebook.common.router.provider.BookProvider

/**
 * Injects the @Autowired fields of [AddBookActivity]; ARouter finds this class by its name.
 */
open class `AddBookActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws a ClassCastException for any target that is not an AddBookActivity.
    val substitute = target as AddBookActivity
    substitute.bookProvider = ARouter.getInstance().navigation(BookProvider::class.java)
  }
}
