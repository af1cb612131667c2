/*
 * ARouter provider contract for composing letters, opened from a Context or shown through a
 * FragmentManager, optionally prefilled with a topic and a book.
 */
package love.freebook.common.router.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean

interface LetterCreatorProvider:IProvider {

    fun openLetterCreator(
        context:Context,
        letterType: LetterType,
        defaultTopic: TopicBean?,
        defaultBook: BookBean?,
        recommend: Int)
    /**
     * Both prefills default to null, so callers may omit them.
     */
    fun showLetterCreator(
        fragmentManager: FragmentManager,
        defaultTopic: TopicBean? = null,
        defaultBook: BookBean? = null)
}
