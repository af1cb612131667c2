/*
 * Shows a bottom-anchored options sheet for one comment, offering report, delete and cancel rows.
 * bindView first restores the comment from the fragment arguments. It then decides whether the
 * delete row appears and wires three click handlers, each debounced at 500 ms, and every handler
 * ends by dismissing the sheet.
 */
package love.freebook.common.dialog

import android.net.Uri
import android.view.View
import android.view.Window
import love.freebook.common.H5Constant
import love.freebook.common.R
import h.a.c.api.SocialApi
import app.ui.binding.CommentFooterBinding
import app.state.BaseDialogFragment
import app.core.util.DebouncedClickListener
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.handler.CommentHandler
import love.freebook.common.router.provider.loginProvider
import love.freebook.common.ui.WebViewActivity
import love.freebook.core.net.retorfit.retrofit

class CommentOptionDialog : BaseDialogFragment() {
    val api = retrofit.create(SocialApi::class.java)

    /**
     * Filled from the "comment" argument in bindView, and it must be set before any click handler
     * runs.
     */
    lateinit var comment: CommentBean

    override fun getLayoutId(): Int {
        return R.layout.common_comment_option
    }

    override fun bindView(view: View) {
        // The caller passes the CommentBean under the key "comment", and the cast fails if that
        // entry is missing or holds another type.
        arguments?.let {
			comment = it.getSerializable("comment") as CommentBean
        }
        val bind = binding as CommentFooterBinding

        // Only the author of the comment may delete it
        if (comment.user != null && comment.user?.id == loginProvider.value()?.uid) {
            // This runs only when the user is non-null, so a comment with no user never matches a
            // logged-out state where both sides of the id comparison would be null.
            bind.contentText.visibility = View.VISIBLE
            bind.divider.visibility = View.VISIBLE
        }
        
        // The report row opens the report web page only for a logged-in user, and the dismissal
        // follows the requireLogin call directly without waiting for the page.
        bind.timeText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {

            loginProvider.requireLogin(requireActivity()) {
                // The query carries the author id and name, the comment id, a fixed type "comment"
                // and an excerpt, and missing values become empty strings. The content is cut to
                // its first 30 characters, so a 45-character text sends characters 0–29 and a
                // 12-character text is sent whole.
                val url = Uri.parse("${H5Constant.H5_report}").buildUpon()
                    .appendQueryParameter("uid",comment.user?.id?.toString()?:"")
                    .appendQueryParameter("nickname",comment.user?.name?:"")
                    .appendQueryParameter("obj_id",comment.id.toString())
                    .appendQueryParameter("obj_type","comment")
                    .appendQueryParameter("title","")
                    .appendQueryParameter("content", comment.content?.substring(0, 30.coerceAtMost(comment.content!!.length)) ?: "")
                    .build().toString()


                WebViewActivity.start(requireActivity(), url)
            }

            
            dismissSafely()
        })

        // The delete row is visible only to the comment's author, as set above.
        bind.contentText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // CommentHandler asks for confirmation before the request.
            CommentHandler.delComment(comment)
            dismissSafely()
        })

        // The cancel row only closes the sheet.
        bind.nameText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            dismissSafely()
        })
    }

    override fun setDialogWindowSize(window: Window) {
        setBottomWindow(window)
    }

    companion object

}
