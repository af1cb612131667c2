/*
 * Opens a complaint web page about a letter. It builds the page URL from the letter's author, id,
 * title and content, then starts WebViewActivity with it. As a function of UserEntry, it can be
 * passed to a login check that invokes it later.
 */
package love.freebook.common.handler

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.common.ComplaintUrls
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.ui.WebViewActivity

/**
 * letterBean may be null. In that case uid and obj_id become "0" and nickname, title and content
 * become empty strings, so all six query parameters are always sent.
 */
class ReportLauncher(private val owner: FragmentActivity, private val letterBean: LetterBean?) :
    (UserEntry) -> Unit {
    /**
     * The truncation uses min of the limit and the length. A 40-character title is sent as its
     * first 25 characters, while a 10-character title is sent whole.
     */
    override fun invoke(user: UserEntry) {
        val complaintPath = ComplaintUrls.complaintPath

        // Title and content are cut to at most 25 and 30 characters
        val url = Uri.parse(complaintPath.toString())
            .buildUpon()
            .appendQueryParameter("uid", letterBean?.user?.id?.toString() ?: "0")
            .appendQueryParameter("nickname", letterBean?.user?.name ?: "")
            .appendQueryParameter("obj_id", letterBean?.id?.toString() ?: "0")
            .appendQueryParameter("obj_type", "post")
            .appendQueryParameter(
                "title",
                letterBean?.title?.substring(0, Math.min(25, letterBean!!.title!!.length)) ?: ""
            )
            .appendQueryParameter(
                "content",
                letterBean?.content?.substring(
                    0, Math.min(30, letterBean!!.content!!.length)
                ) ?: ""
            )
            .build()
            .toString()
        WebViewActivity.start(owner, url)
    }
}
