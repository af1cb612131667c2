/*
 * An OkHttp cookie jar that saves and returns cookies keyed only by the URL's host, through a
 * PersistentCookieStore named "cookies" that it builds from the application.
 */
package app.core.net.cookie

import app.core.util.ApplicationHolder
import app.net.cookie.PersistentCookieStore
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * 按域名持久化保存服务端下发的 Cookie
 */
class AppCookieJar : CookieJar {
    private val store = PersistentCookieStore(ApplicationHolder.getApplication(), "cookies")

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = store.add(url.host, cookies)

    override fun loadForRequest(url: HttpUrl): List<Cookie> = store.get(url.host)
}
