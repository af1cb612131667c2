/*
 * Writes single values into a private preferences file named "default", which is opened lazily
 * once under a lock. putPreference picks a typed setter from the value's runtime type and commits
 * the edit asynchronously with apply().
 */
package love.freebook.core.util

import android.content.Context
import android.content.SharedPreferences
import app.core.util.ApplicationHolder
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.URLEncoder

val defaultPrefs: SharedPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ApplicationHolder.getApplication().getSharedPreferences("default", Context.MODE_PRIVATE)
}

fun <T> SharedPreferences.putPreference(name: String, value: T) {
    val editor = edit()
    // Branch order matters, since String and the boxed numbers are also Serializable and must
    // match first. Null or any other type matches nothing, so the empty edit is applied and
    // nothing is stored.
    when (value) {
        is Long -> editor.putLong(name, value)
        is String -> editor.putString(name, value)
        is Int -> editor.putInt(name, value)
        is Boolean -> editor.putBoolean(name, value)
        is Float -> editor.putFloat(name, value)
        is Serializable -> {
            // Serializable values are stored as URL-encoded ISO-8859-1 strings
            val byteArrayOutputStream = ByteArrayOutputStream()
            val outputStream = ObjectOutputStream(byteArrayOutputStream)
            outputStream.writeObject(value)
            // ISO-8859-1 maps each byte to exactly one char, so the bytes can be rebuilt later.
            // URL encoding then makes the string safe to store as a preference.
            var data = byteArrayOutputStream.toString("ISO-8859-1")
            data = URLEncoder.encode(data, "UTF-8")
            outputStream.close()
            byteArrayOutputStream.close()
            editor.putString(name, data)
        }
    }
    editor.apply()
}
