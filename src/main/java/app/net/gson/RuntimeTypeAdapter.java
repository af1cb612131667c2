/*
 * Gson adapter that reads with its delegate, but when writing may switch to an adapter for the
 * value's actual class. A registered delegate is kept when the only adapter for the runtime class
 * is the reflective one.
 */
package app.net.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public RuntimeTypeAdapter(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        Type runtimeType = type;
        if (value != null) {
            // Object, type variables and any raw class are replaced by the value's class; a
            // parameterized type such as List<String> keeps the declared type.
            if (runtimeType == Object.class || runtimeType instanceof TypeVariable || runtimeType instanceof Class) {
                runtimeType = value.getClass();
            }
            // When the classes match, the delegate already fits and no new lookup is made.
            if (runtimeType != type) {
                chosen = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(runtimeType));
                // 运行时类型只有反射适配器时，优先使用已注册的适配器
                if (chosen instanceof ReflectiveTypeAdapterFactory.Adapter && !(delegate instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                    chosen = delegate;
                }
            }
        }

        chosen.write(out, value);
    }
}
