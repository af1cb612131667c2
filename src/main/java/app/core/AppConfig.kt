/*
 * Holds app-wide address and image settings as mutable properties, each read and written through
 * PreferenceDelegate constructed with the shown default string.
 */
package app.core

import app.core.util.PreferenceDelegate

object AppConfig {

    var h5Domain: String by PreferenceDelegate("http://m.app.example/")

    var appDownloadUrl: String by PreferenceDelegate("")

    var siteImage: String by PreferenceDelegate("http://oss.app.example/")

    /**
     * 接口服务地址；测试与启动命令把它指向本机的替身服务
     */
    var apiBaseUrl: String by PreferenceDelegate("http://novel.sina.cn/")

    var logoImage: String by PreferenceDelegate("http://oss.app.example/logo.png")

}
