/*
 * Registers the row types for the detail list on a BindingAdapter, choosing them by the letter's
 * kind. Each addType pairs a row factory with the model class it renders, so the class of each
 * list item decides its layout. Book-list letters get a text block plus book rows, and other
 * letters get an image banner plus a content block. Header, comment-count header, comment and
 * topic rows are registered for both kinds.
 */
package love.freebook.letter.ui.detail

import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerBinder
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.itemfactory.CommentItemFactory
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.letter.R
import love.freebook.letter.bean.LetterDetailBean

internal class LetterDetailActivitySetAdapter(
    private val activity: LetterDetailActivity,
    private val bean: LetterBean
) : Function2<BindingAdapter, RecyclerView, Unit> {

    /**
     * Runs when the adapter is set up; bean is fixed at construction, so the book-list branch is
     * chosen once for the life of this adapter.
     */
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) = bindingAdapter.run {

        val header = LetterHeaderItemType(activity, R.layout.letter_item_detail_book_list_user)
        addType(header, LetterBean::class.java)

        val intItemType = LetterDetailIntItemFactory(
            null, null, activity, R.layout.letter_item_all_comment_header, -1, -1
        )
        addType(intItemType, ObservableInt::class.java)

        // 书单信息
        if (bean.isBookList()) {
            // LetterDetailBean is registered in only one branch, so it maps to either the
            // book-list text layout or the normal content layout, never both.
            val bookListItemType = LetterDetailBookListItemFactory(
                null, null, activity, R.layout.letter_item_detail_book_list_content, -1, -1
            )
            addType(bookListItemType, LetterDetailBean::class.java)

            val bookItemType = LetterDetailBookItemFactory(
                null, null, activity, R.layout.letter_item_detail_book_list_book, -1, -1
            )
            addType(bookItemType, BookBean::class.java)
        } else {
            // 将图片和内容进行分开绑定
            val bannerItemType = BannerBinder(activity)
            addType(bannerItemType, ArrayList::class.java)

            val contentItemType = LetterDetailContentItemFactory(
                null, null, activity, R.layout.letter_item_detail_normal_content, -1, -1
            )
            addType(contentItemType, LetterDetailBean::class.java)
        }

        // 评论信息
        val commentItemType = CommentItemFactory(
            activity.supportFragmentManager, activity.viewModel.letterId, 1, activity
        )
        addType(commentItemType, CommentBean::class.java)

        val topicItemType = LetterDetailTopicItemFactory(
            null, null, activity, love.freebook.common.R.layout.common_item_letter_topic_list_full, -1, -1
        )
        addType(topicItemType, ArrayList::class.java)
    }
}
