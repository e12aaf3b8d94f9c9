/*
 * Wraps a field's declared-type adapter so that writing can use the adapter for the value's actual
 * class. Reading always goes straight to the delegate. Writing looks up another adapter only when
 * getRuntimeTypeIfMoreSpecific returns a type other than the declared one.
 */
package app.json.reflect;

import gson.Gson;
import gson.TypeAdapter;
import stream.JsonReader;
import stream.JsonWriter;
import typetoken.TypeHolder;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

final class RuntimeTypeAdapter<T> extends TypeAdapter<T> {
    private final Gson gson;
    private final TypeAdapter<T> delegate;
    private final Type declaredType;

    RuntimeTypeAdapter(Gson context, TypeAdapter<T> delegate, Type declaredType) {
        this.gson = context;
        this.delegate = delegate;
        this.declaredType = declaredType;
    }

    @Override
    public T read(JsonReader in) {
        return delegate.read(in);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void write(JsonWriter out, T value) {
        TypeAdapter chosen = delegate;
        Type runtimeType = getRuntimeTypeIfMoreSpecific(declaredType, value);
        if (runtimeType != declaredType) {
            TypeHolder<?> runtimeTypeHolder = TypeHolder.of(runtimeType);
            TypeAdapter<?> runtimeTypeAdapter = gson.getAdapter(runtimeTypeHolder);
            // A reflective runtime adapter never replaces a declared adapter that is not
            // reflective, so a custom adapter for the declared type still writes subclass values.
            if (runtimeTypeAdapter instanceof ReflectiveTypeAdapterFactory.FieldsAdapter
                    && !(delegate instanceof ReflectiveTypeAdapterFactory.FieldsAdapter)) {
                chosen = delegate;
            } else {
                chosen = runtimeTypeAdapter;
            }
        }
        chosen.write(out, value);
    }

    private Type getRuntimeTypeIfMoreSpecific(Type type, Object value) {
        // Parameterized types and wildcards keep the declared type; a null value also keeps it, so
        // the delegate writes the null.
        if (value != null
                && (type == Object.class
                || type instanceof TypeVariable
                || type instanceof Class)) {
            type = value.getClass();
        }
        return type;
    }
}
