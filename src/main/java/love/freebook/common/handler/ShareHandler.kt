/*
 * Shares a ShareBean to a ShareSDK platform chosen by name, then reports the share to the server.
 * It also routes a complaint request through a login check to ReportLauncher. In share, a
 * ShareActionListener is attached for toasts, ShareParams are filled and sent, and a coroutine
 * then calls sharePost with a short platform code.
 */
package love.freebook.common.handler

import app.core.AppConfig
import app.core.getVersionName
import app.core.image.ImageUrlHelper
import h.a.c.api.SocialApi
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

class ShareHandler {

    companion object {
        // 投诉：登录后打开投诉页面
        fun report(activity: FragmentActivity, shareBean: ShareBean) {
            // The cast yields null when data is not a LetterBean, and ReportLauncher then sends
            // its fallback values.
            loginProvider.requireLogin(activity, ReportLauncher(activity, shareBean.data as? LetterBean))
        }

        fun share(shareBean: ShareBean, platformName: String) {
            val platform = ShareSDK.getPlatform(platformName)
            // Maps the platform name to the code sent to the server. For example,
            // WechatMoments.NAME gives "wxp", and any unlisted name gives an empty string.
            val shareTo = when (platformName) {
                Wechat.NAME -> "wx"
                WechatMoments.NAME -> "wxp"
                QQ.NAME -> "qq"
                SinaWeibo.NAME -> "wb"
                else -> ""
            }
            platform.platformActionListener = ShareActionListener()
            val shareParam = Platform.ShareParams()
            // Weibo receives only wbContent as text. Every other platform shares a webpage with a
            // title, text and link.
            if (platform.name == SinaWeibo.NAME) {
                shareParam.text = shareBean.wbContent
            } else {
                shareParam.title = shareBean.title
                shareParam.text = shareBean.content
                shareParam.titleUrl = shareBean.link
                shareParam.url = shareBean.link
                shareParam.shareType = Platform.SHARE_WEBPAGE
            }
            // A null or empty image falls back to the app logo.
            shareParam.imageUrl =
                if (shareBean.image.isNullOrEmpty()) AppConfig.logoImage else ImageUrlHelper.normalizeUrl(shareBean.image)
            platform.share(shareParam)
            // Report the share to the server
            MainScope().launch {
                // This request is launched right after share is called and does not wait for the
                // listener's outcome.
                retrofit.create(SocialApi::class.java).run {
                    requestHttp {
                        sharePost(
                            shareBean.obj_id,
                            shareTo,
                            shareBean.share_type,
                            shareBean.link ?: "",
                            getVersionName(),
                            "android"
                        )
                    }
                }
            }
        }
    }
}
