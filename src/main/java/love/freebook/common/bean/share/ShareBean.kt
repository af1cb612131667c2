/*
 * Fills the share fields (title, text, image, link and Weibo text) once, in the constructor, from
 * whichever payload `data` holds. The init block checks the runtime type of `data` against four
 * kinds: a book, a letter, a user, or a JSON object carrying ready-made share fields. The three
 * bean branches build the link from `AppConfig.h5Domain` and end the Weibo text with an optional
 * download suffix. The JSON branch copies its fields as given and can also pick a target platform.
 * Any other payload leaves every field at its default: 0 or null.
 */
package love.freebook.common.bean.share

import app.core.AppConfig
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import love.freebook.common.bean.book.BookBean
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.user.UserBean
import org.json.JSONObject
import java.io.Serializable

data class ShareBean(
    val data: Any? = null,
    val extra: Any? = null
) : Serializable {
    /**
     * Set to 11 for a book, the letter's own type value for a letter, 19 for a user, or 12 for
     * JSON; the bean branches also put it in the link's scene query.
     */
    var share_type: Int = 0
    var obj_id: Long = 0
    var title: String? = null
    var content: String? = null
    var image: String? = null
    var link: String? = null
    var wbContent: String? = null// 微博内容
    /**
     * Set only in the JSON branch, and only when its "type" matches one of five names; otherwise
     * it stays null.
     */
    var platformName: String? = null

    init {
        val appConfig = AppConfig
        val downloadUrl = appConfig.appDownloadUrl

        // Appended to the Weibo text of the book, letter and user branches; it is empty when no
        // download URL is configured.
        val downloadSuffix = if (downloadUrl.isNullOrEmpty()) "" else " 去下载APP${appConfig.appDownloadUrl}"

        when (data) {
            is BookBean -> {
                val book = data as BookBean
                obj_id = book.id
                share_type = 11
                image = book.cover
                // Uses the attraction, falling back to the author, so the title reads 《name》—
                // attraction, or just 《name》 when both are null or empty.
                val attraction = book.attraction ?: book.author
                title = if (attraction.isNullOrEmpty()) {
                    StringBuilder().append('《')
                        .append(book.name)
                        .append('》')
                        .toString()
                } else {
                    StringBuilder().append('《')
                        .append(book.name)
                        .append("》— ")
                        .append(book.attraction ?: book.author)
                        .toString()
                }
                val intro = book.intro
                // The placeholder intro or null gives empty content; otherwise the intro is cut to
                // 30 characters, so a 50-character intro keeps 30 and a 12-character one stays
                // whole.
                content = if (intro == "暂无简介" || intro == null) {
                    ""
                } else {
                    intro.substring(0, minOf(30, intro.length))
                }
                // For example, book id 42 appends "?scene=b_11_42" to the H5 domain.
                link = appConfig.h5Domain + "?scene=b_${share_type}_${book.id}"
                // Wraps the author in full-width parentheses, or gives nothing when the author is
                // missing.
                val authorPart = if (book.author.isNullOrEmpty()) {
                    ""
                } else {
                    StringBuilder().append('（').append(book.author).append('）').toString()
                }
                wbContent = StringBuilder().append('《').append(book.name).append('》')
                    .append(authorPart)
                    .append("的相关书评和笔记都在这里>>").append(link)
                    .append("，超实用书评笔记尽在@示例账号")
                    .append(downloadSuffix)
                    .toString()
            }
            is LetterBean -> {
                val letter = data as LetterBean
                obj_id = letter.id
                share_type = letter.type.value
                // Prefers the first content image, then the first attached book's cover, and
                // otherwise null.
                image = if (letter.contentImage.isNullOrEmpty()) {
                    if (letter.book.isNullOrEmpty()) {
                        null
                    } else {
                        letter.book!![0].cover
                    }
                } else {
                    letter.contentImage!![0].url
                }
                // With no title, builds "@name：" followed by the first 20 characters of the
                // content.
                title = if (letter.title.isNullOrEmpty()) {
                    StringBuilder().append('@')
                        .append(letter.user?.name).append('：')
                        .append(letter.content?.substring(0, minOf(20, letter.content!!.length)) ?: "")
                        .toString()
                } else {
                    letter.title
                }
                // The same cut as the title, but to 30 characters; null content gives an empty
                // string.
                content = letter.content?.substring(0, minOf(30, letter.content!!.length)) ?: ""
                link = appConfig.h5Domain + "?scene=b_${letter.type.value}_${letter.id}"
                wbContent = StringBuilder()
                    .append(letter.title ?: "").append(' ')
                    .append(letter.content?.substring(0, minOf(20, letter.content!!.length)) ?: "")
                    .append("... 查看全文>>").append(link)
                    .append("，超实用书评笔记尽在@示例账号")
                    .append(downloadSuffix)
                    .toString()
            }
            is UserBean -> {
                val user = data as UserBean
                obj_id = user.id
                share_type = 19
                image = user.avatar
                title = "@" + user.name + "的书评和读书笔记，超有意思！"
                val intro = user.intro
                // A fixed prompt stands in when the user has no intro.
                content = if (intro.isNullOrEmpty()) {
                    "点击收获诚意满满的书评和读书笔记！"
                } else {
                    intro
                }
                link = appConfig.h5Domain + "?scene=b_${share_type}_${user.id}"
                // `extra` is appended in its string form as the number between "发表了" and "篇".
                wbContent = StringBuilder().append('@')
                    .append(user.name).append(" 发表了").append(extra)
                    .append("篇书评&读书笔记").append(" 点击获取>>").append(link)
                    .append("，超实用书评笔记尽在@示例账号")
                    .append(downloadSuffix)
                    .toString()
            }
            is JSONObject -> {
                val jsonObject = data as JSONObject

                share_type = 12
                // `optString` returns an empty string for a missing key, so these fields end up
                // empty rather than null.
                image = jsonObject.optString("pic")
                title = jsonObject.optString("title")
                content = jsonObject.optString("content")
                link = jsonObject.optString("url")
                // Joins title, content and link with two spaces between each.
                wbContent = title + "  " + content + "  " + link

                val type = jsonObject.optString("type")
                // Maps the "type" string to a ShareSDK platform name; an unrecognised type leaves
                // `platformName` unset.
                when (type) {
                    "weixin" -> {
                        platformName = Wechat.NAME
                    }
                    "timeline" -> {
                        platformName = WechatMoments.NAME
                    }
                    "qq" -> {
                        platformName = QQ.NAME
                    }
                    "qzone" -> {
                        platformName = QZone.NAME
                    }
                    "weibo" -> {
                        platformName = SinaWeibo.NAME
                    }
                }
            }
        }
    }
}
