package love.freebook.book.ui.detail.item

import androidx.lifecycle.LifecycleOwner
import app.book.binding.BaseLetterBinding
import app.ui.pagelist.BaseItemFactory
import love.freebook.common.bean.letter.LetterBean

/**
 * Binds one LetterBean to the given layout through BaseLetterBinding, adding nothing beyond
 * BaseItemFactory; BookDetailBookListItemFactory uses it for its nested rows.
 */
class LetterItemFactory2(lifecycleOwner: LifecycleOwner, layoutId: Int) :
    BaseItemFactory<LetterBean, BaseLetterBinding>(lifecycleOwner, layoutId)
