package app.net.cookie

import android.content.Context
import android.content.SharedPreferences
import i.n
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import love.freebook.core.net.cookie.CookieSerializer
import java.util.concurrent.ConcurrentHashMap

internal class PersistentCookieStore(context: Context, sp_name: String) {
    /**
     * Keys are preference keys. Each value maps names to decoded cookies.
     */
    private val cookieCache: ConcurrentHashMap<String, Map<String, n>>
    private val cookiePrefs: SharedPreferences
    private val cookieSerializer = MapSerializer(String.serializer(), CookieSerializer())

    init {
        cookiePrefs = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE)
        cookieCache = ConcurrentHashMap()
        val prefsMap = cookiePrefs.all
        // Every entry in this preferences file must be a String of serialized cookies. Any other
        // value type throws ClassCastException, so construction fails.
        for ((key, value) in prefsMap) {
            val encodedCookie =
                value as String
            val decodedCookie = Json.decodeFromString(cookieSerializer, encodedCookie) as MutableMap<String, n>
            cookieCache[key] = decodedCookie
        }

    }

}
