/*
 * Implements the LetterCreatorProvider service registered with ARouter. It offers two ways to
 * start writing a letter: a dialog shown through a FragmentManager, or a full
 * LetterCreatorActivity. Both routes put their work in a callback passed to
 * loginProvider.requireLogin, together with the activity currently on top of ActivityStack.
 */
package love.freebook.creator

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.core.util.ActivityStack

import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterType
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.router.provider.LetterCreatorProvider
import love.freebook.common.router.provider.loginProvider
import love.freebook.creator.dialog.LetterCreateDialog
import love.freebook.creator.ui.create.LetterCreatorActivity

@Route(path = "/creator/provider", name = "创建手札服务")
class LetterCreatorProviderIml : LetterCreatorProvider {

    /**
     * Needs no setup, because the provider keeps no state of its own.
     */
    override fun init(context: Context?) {
    }

    override fun showLetterCreator(fragmentManager: FragmentManager, defaultTopic: TopicBean?, defaultBook: BookBean?) {
        loginProvider.requireLogin(ActivityStack.top()) {
            LetterCreateDialog().also {
                // The default topic and book are stored as Serializable arguments under the keys
                // defaultTopic and defaultBook, but only if the dialog already has an arguments
                // bundle.
                it.arguments?.putSerializable("defaultTopic", defaultTopic)
                it.arguments?.putSerializable("defaultBook", defaultBook)
            }.showSafely(fragmentManager)
        }
    }

    override fun openLetterCreator(
        context: Context,
        letterType: LetterType,
        defaultTopic: TopicBean?,
        defaultBook: BookBean?,
        recommend: Int
    ) {
        loginProvider.requireLogin(ActivityStack.top()) {
            LetterCreatorActivity.start(context, letterType, defaultTopic, defaultBook, recommend)
        }
    }
}
