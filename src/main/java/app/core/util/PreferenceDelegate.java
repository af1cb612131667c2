/*
 * Property delegate that stores a property in SharedPreferences under an explicit key or else the
 * property name. Reads choose the accessor from the runtime type of the default value: common
 * scalar types use typed getters, other Serializable objects round-trip through Java serialization
 * kept as URL-encoded ISO-8859-1 text, and everything else is decoded from JSON with
 * kotlinx.serialization. Writes resolve the key the same way and go through putPreference.
 */
package app.core.util;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.serialization.json.Json;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;

import kotlinx.serialization.SerializersKt;

import love.freebook.core.util.SharePreferenceUtilKt;

public final class PreferenceDelegate<T> implements ReadWriteProperty<Object, T> {

    /**
     * Null means the property's name is used as the key on every read and write.
     */
    public final String key;
    public final T defaultValue;
    public final SharedPreferences sp;

    /**
     * Mask 2 selects the default preferences and leaves the key null.
     */
    public PreferenceDelegate(Object defaultValue) {
        this(defaultValue, null, 2);
    }

    /**
     * Bit 2 of mask selects the default preferences and ignores sp; this overload always leaves
     * the key null.
     */
    public PreferenceDelegate(Object defaultValue, SharedPreferences sp, int mask) {
        SharedPreferences preferences;
        if ((mask & 2) != 0) {
            preferences = SharePreferenceUtilKt.getDefaultPrefs();
        } else {
            preferences = sp;
        }
        this.key = null;
        this.defaultValue = (T) defaultValue;
        this.sp = preferences;
    }

    /**
     * Bit 4, not bit 2, selects the default preferences here: mask 4 ignores sp, mask 0 uses it.
     */
    public PreferenceDelegate(String key, Object defaultValue, SharedPreferences sp, int mask) {
        SharedPreferences preferences;
        if ((mask & 4) != 0) {
            preferences = SharePreferenceUtilKt.getDefaultPrefs();
        } else {
            preferences = sp;
        }
        this.key = key;
        this.defaultValue = (T) defaultValue;
        this.sp = preferences;
    }

    @Override
    public T getValue(Object thisRef, KProperty<?> property) {
        try {
            String name = key;
            if (name == null) {
                name = property.getName();
            }
            // The default's runtime type picks the branch, so a null default falls through to the
            // JSON branch.
            Object value = defaultValue;
            // String, Long, Integer, Boolean and Float are all Serializable, so these checks must
            // stay ahead of the Serializable branch; a Double default has no typed branch and is
            // stored as a serialized object.
            if (value instanceof Long) {
                value = sp.getLong(name, ((Number) value).longValue());
            } else if (value instanceof String) {
                value = sp.getString(name, (String) value);
            } else if (value instanceof Integer) {
                value = sp.getInt(name, ((Number) value).intValue());
            } else if (value instanceof Boolean) {
                value = sp.getBoolean(name, (Boolean) value);
            } else if (value instanceof Float) {
                value = sp.getFloat(name, ((Number) value).floatValue());
            } else if (value instanceof Serializable) {
                // 序列化对象以ISO-8859-1字符串经URL编码后存储
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                // The default is serialized only to build the fallback string, so a missing key
                // decodes back to a copy of the default.
                ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
                objectStream.writeObject(value);
                // ISO-8859-1 maps each byte 0-255 to one char, so getBytes with the same charset
                // below recovers the exact bytes.
                String serStr = URLEncoder.encode(byteStream.toString("ISO-8859-1"), "UTF-8");
                objectStream.close();
                byteStream.close();
                // The stored text or the fallback is URL-decoded, turned back into bytes and
                // deserialized.
                String redStr = URLDecoder.decode(sp.getString(name, serStr), "UTF-8");
                Charset charset = Charset.forName("ISO-8859-1");
                byte[] bytes = redStr.getBytes(charset);
                ByteArrayInputStream inputByteStream = new ByteArrayInputStream(bytes);
                ObjectInputStream inputObjectStream = new ObjectInputStream(inputByteStream);
                value = inputObjectStream.readObject();
                inputObjectStream.close();
                inputByteStream.close();
            } else {
                // 其他类型按Json解析
                String string = sp.getString(name, null);
                // A missing key leaves the default in place.
                if (string != null) {
                    Json json = Json.Default;
                    // The serializer is looked up for the default's class as a nullable type, and
                    // for Object when the default is null.
                    Class<?> type = value != null ? value.getClass() : Object.class;
                    Object decoded = json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(),
                            Reflection.nullableTypeOf(type)),
                            string);
                    // A decoded null also keeps the default.
                    if (decoded != null) {
                        value = decoded;
                    }
                }
            }
            return (T) value;
        } catch (Throwable throwable) {
            // Any failure, including checked IOException or ClassNotFoundException from
            // deserialization, propagates without wrapping.
            throw rethrow(throwable);
        }
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        String name = key;
        if (name == null) {
            name = property.getName();
        }
        // Key resolution matches getValue, so reads and writes address the same entry.
        SharePreferenceUtilKt.putPreference(sp, name, value);
    }

    // 不经包装地重新抛出受检异常
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is erased, so the throwable is thrown as is; the return type only lets
        // callers write throw.
        throw (E) thrown;
    }

}
