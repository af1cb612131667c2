/*
 * Builds one shared Gson whose factory wraps the adapter of each AfterGsonParse type. Reading goes
 * through Gson's normal adapter and then calls afterGsonParse on the result. Writing is passed
 * through unchanged.
 */
package app.core.net.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import love.freebook.core.net.data.AfterGsonParse

/**
 * 全局 Gson：解析出的 [AfterGsonParse] 对象在读完后收到回调
 */
object JsonParser {

    @JvmStatic
    val gson: Gson = GsonBuilder().registerTypeAdapterFactory(AfterParseFactory).create()

    private object AfterParseFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // Returning null makes Gson use its usual adapter for every other type.
            if (!AfterGsonParse::class.java.isAssignableFrom(type.rawType)) return null
            // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T) = delegate.write(out, value)
                override fun read(reader: JsonReader): T =
                    delegate.read(reader).also { (it as? AfterGsonParse)?.afterGsonParse() }
            }
        }
    }
}
