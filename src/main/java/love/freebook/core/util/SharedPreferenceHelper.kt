/*
 * Exposes a token property whose reads and writes go through PreferenceDelegate, which uses the
 * property's name as the preference key. getValue picks a typed getter from the delegate's value
 * field. setValue picks a typed setter from the runtime type of the incoming value and commits
 * asynchronously. By default the delegate uses defaultPrefs, the same file that putPreference
 * writes to, so both see the same keys.
 */
package love.freebook.core.util

import android.content.Context
import android.content.SharedPreferences
import app.core.util.ApplicationHolder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SharedPreferenceHelper {

    private val prefersLazy = lazy {
        ApplicationHolder.getApplication().getSharedPreferences("fly_bird", Context.MODE_PRIVATE)
    }

    /**
     * The key is "token". Assigning null removes the key, and reading returns the stored string,
     * or null when the key is absent.
     */
    var token by PreferenceDelegate<String?>()

    fun saveToken(token: String?) {
        // This goes through the delegate's setValue, so the write is applied asynchronously.
        this.token = token
    }


    /**
     * An instance holds no per-property state beyond its SharedPreferences, and the key is read
     * from the property on every call, so one instance could back several properties.
     */
    class PreferenceDelegate<T : Any?> (
        value : Any? = null,
        private val preferences: SharedPreferences = defaultPrefs
    ) : ReadWriteProperty<Any?, T> {
        private  val value: T? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            val name = property.name
            when (value) {
                is Long -> return preferences.getLong(name, value) as T
                is String -> return preferences.getString(name, value) as T
                is Int -> return preferences.getInt(name, value) as T
                is Boolean -> return preferences.getBoolean(name, value) as T
                is Float -> return preferences.getFloat(name, value) as T
                is Serializable -> {
                    // Serializable values are stored as URL-encoded ISO-8859-1 strings
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                    objectOutputStream.writeObject(value)
                    var defaultValue = byteArrayOutputStream.toString("ISO-8859-1")
                    defaultValue = URLEncoder.encode(defaultValue, "UTF-8")
                    objectOutputStream.close()
                    byteArrayOutputStream.close()
                    // The default is encoded the same way as stored values, so a missing key still
                    // decodes. The string is URL-decoded, turned back into bytes with ISO-8859-1
                    // and deserialised.
                    val obj = preferences.getString(name, defaultValue)
                    val decoded: String = URLDecoder.decode(obj, "UTF-8")
                    val bytes = decoded.toByteArray(Charset.forName("ISO-8859-1"))
                    val byteArrayInputStream = ByteArrayInputStream(bytes)
                    val objectInputStream = ObjectInputStream(byteArrayInputStream)
                    val objValue = objectInputStream.readObject()
                    objectInputStream.close()
                    byteArrayInputStream.close()
                    return objValue as T
                }
                else -> return preferences.getString(name, null) as T
            }
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, newValue: T) {
            val name = property.name
            val editor = preferences.edit()
            // There is no Serializable branch here, so null and any unlisted type remove the key.
            when (newValue) {
                is Long -> editor.putLong(name, newValue)
                is String -> editor.putString(name, newValue)
                is Int -> editor.putInt(name, newValue)
                is Boolean -> editor.putBoolean(name, newValue)
                is Float -> editor.putFloat(name, newValue)
                else -> editor.remove(name)
            }
            editor.apply()
        }

    }
}
