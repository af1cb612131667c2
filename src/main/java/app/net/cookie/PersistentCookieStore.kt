/*
 * Stores OkHttp cookies per host in a ConcurrentHashMap that mirrors a private SharedPreferences
 * file, with one JSON-encoded map from cookie name to cookie per host key. The constructor loads
 * every stored entry up front, so get reads only memory. add updates memory and then writes that
 * host's whole map back with apply, which returns before the write finishes.
 */
package app.net.cookie

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import love.freebook.core.net.cookie.CookieSerializer
import java.util.concurrent.ConcurrentHashMap

internal class PersistentCookieStore(context: Context, sp_name: String) {
    private val cookieCache: ConcurrentHashMap<String, Map<String, Cookie>>
    private val cookiePrefs: SharedPreferences
    private val cookieSerializer = MapSerializer(String.serializer(), CookieSerializer())

    init {
        cookiePrefs = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE)
        cookieCache = ConcurrentHashMap()
        val prefsMap = cookiePrefs.all
        for ((key, value) in prefsMap) {
            // Every preference value is expected to be a string written by add; any other type
            // throws ClassCastException here.
            val encodedCookie =
                value as String
            val decodedCookie = Json.decodeFromString(cookieSerializer, encodedCookie) as MutableMap<String, Cookie>
            cookieCache[key] = decodedCookie
        }

    }

    /** The unexpired cookies saved for the host. */
    fun get(host: String): List<Cookie> =
        cookieCache[host]?.values?.filter { it.expiresAt > System.currentTimeMillis() } ?: emptyList()

    /** Cookies replace those of the same name; the host's map is written back to the preferences. */
    fun add(host: String, cookies: List<Cookie>) {
        // The host's map is copied and then swapped in, so readers in get see either the old map
        // or the new one, never one that is half changed.
        val map = HashMap(cookieCache[host] ?: emptyMap())
        // Expired cookies stay in the map and in the preferences file; get only filters them out
        // when reading.
        cookies.forEach { map[it.name] = it }
        cookieCache[host] = map
        cookiePrefs.edit().putString(host, Json.encodeToString(cookieSerializer, map)).apply()
    }
}
