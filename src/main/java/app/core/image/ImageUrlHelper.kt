/*
 * Builds full image URLs on top of AppConfig.siteImage.
 */
package app.core.image

import app.core.AppConfig

/**
 * 服务端返回的图片地址可能是相对路径，这里补全为完整地址
 */
object ImageUrlHelper {

    @JvmStatic
    fun normalizeUrl(url: String?): String? {
        if (url.isNullOrEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
            return url
        }
        // Trims slashes so exactly one joins the parts: "base/" and "/a.png" give "base/a.png".
        return AppConfig.siteImage.trimEnd('/') + "/" + url.trimStart('/')
    }
}
