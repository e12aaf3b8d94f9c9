/*
 * Builds JSON adapters for ordinary classes by reflecting over their declared fields. create gets
 * an instance factory from the ConstructorConstructor and a name-to-BoundField map from
 * getBoundFields, then wraps both in FieldsAdapter. getBoundFields walks from the requested class
 * up through its superclasses. It keeps only fields the Excluder allows in at least one direction
 * and makes one BoundField per JSON name through createBoundField, which picks either the
 * @JsonAdapter adapter or the context's adapter for the resolved field type. FieldsAdapter reads a
 * JSON object by looking each name up in that map, and writes by visiting the map in insertion
 * order.
 */
package app.json.reflect;

import com.google.gson.JsonSyntaxException;

import annotations.JsonAdapter;
import annotations.SerializedName;
import gson.FieldNamingStrategy;
import gson.Gson;
import gson.TypeAdapter;
import gson.TypeAdapterFactory;
import internal.ConstructorConstructor;
import internal.Excluder;
import internal.GsonTypes;
import internal.ObjectConstructor;
import internal.Primitives;
import reflection.ReflectionHelper;
import stream.JsonReader;
import stream.JsonToken;
import stream.JsonWriter;
import typetoken.TypeHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reads and writes the declared fields of a class by reflection.
 */
public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
    private final FieldNamingStrategy namingStrategy;
    private final ConstructorConstructor constructorConstructor;
    private final Excluder excluder;
    private final AnnotationAdapters annotationAdapters;

    public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor, FieldNamingStrategy namingStrategy,
                                        Excluder excluder, AnnotationAdapters adapters) {
        this.constructorConstructor = constructorConstructor;
        this.namingStrategy = namingStrategy;
        this.excluder = excluder;
        this.annotationAdapters = adapters;
    }

    public boolean shouldSerialize(Field f, boolean serialize) {
        return shouldSerializeField(f, serialize, excluder);
    }

    static boolean shouldSerializeField(Field f, boolean serialize, Excluder excluder) {
        // A field takes part in a direction only if the Excluder rejects neither its declared type
        // nor the field itself.
        return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
    }

    private BoundField createBoundField(
            final Gson context, final Field field, final String name,
            final TypeHolder<?> fieldType, boolean serialize, boolean deserialize) {
        // Recorded so readField leaves a primitive field at its current value when the JSON value
        // reads as null, because Field.set with null on a primitive field throws.
        final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

        TypeAdapter<?> mapped = null;
        JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        if (annotation != null) {
            mapped = annotationAdapters.getTypeAdapter(constructorConstructor, context, fieldType, annotation);
        }
        // True only when the annotation produced an adapter; that adapter is used as-is for
        // writing, while a context adapter is wrapped so the value's runtime class can choose a
        // more specific one.
        final boolean jsonAdapterPresent = mapped != null;
        if (mapped == null) mapped = context.getAdapter(fieldType);

        final TypeAdapter<?> typeAdapter = mapped;
        return new BoundField(name, serialize, deserialize) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override void writeField(JsonWriter writer, Object value)
                    throws IllegalAccessException {
                Object fieldValue = field.get(value);
                // A new RuntimeTypeAdapter is built on every write; readField uses typeAdapter
                // directly, since a runtime class only exists once there is a value.
                TypeAdapter t = jsonAdapterPresent ? typeAdapter
                        : new RuntimeTypeAdapter(context, typeAdapter, fieldType.getType());
                t.write(writer, fieldValue);
            }

            @Override void readField(JsonReader reader, Object value)
                    throws IllegalAccessException {
                Object fieldValue = typeAdapter.read(reader);
                if (fieldValue != null || !isPrimitive) {
                    field.set(value, fieldValue);
                }
            }

            @Override public boolean isValueSet(Object value) throws IllegalAccessException {
                // Deserialize-only entries, such as alternate names, are never written.
                if (!serialized) return false;
                Object fieldValue = field.get(value);
                return fieldValue != value; // skip a field that refers back to its owner
            }
        };
    }

    private Map<String, BoundField> getBoundFields(Gson context, TypeHolder<?> type, Class<?> raw) {
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // An interface has no instance fields to bind, so its FieldsAdapter skips every name on
        // read and writes an empty object.
        if (raw.isInterface()) {
            return result;
        }

        Type declaredType = type.getType();
        TypeHolder<?> fieldType = type;
        // Subclass fields go into the map first and so come first in the output; the walk stops at
        // Object, whose fields are never bound.
        while (raw != Object.class) {
            Field[] fields = raw.getDeclaredFields();
            for (Field field : fields) {
                boolean serialize = shouldSerialize(field, true);
                final boolean deserialize = shouldSerialize(field, false);
                if (!serialize && !deserialize) {
                    continue;
                }
                ReflectionHelper.makeAccessible(field);
                // Resolves type variables against the current, possibly parameterized, supertype:
                // for class Box<T> with a field T item, an adapter for Box<String> binds item as
                // String.
                Type fieldType1 = GsonTypes.resolve(fieldType.getType(), raw, field.getGenericType());
                List<String> fieldNames = getFieldNames(field);
                BoundField previous = null;
                for (int i = 0, size = fieldNames.size(); i < size; i++) {
                    String name = fieldNames.get(i);
                    // Alternates are read-only aliases: @SerializedName(value = "id", alternate =
                    // {"key"}) yields id for reading and writing and key for reading only.
                    if (i != 0) serialize = false; // only serialize the default name
                    BoundField boundField =
                            createBoundField(context, field, name, TypeHolder.of(fieldType1), serialize, deserialize);
                    // put returns any entry already stored under this name, whether from this
                    // field, an earlier field or a subclass field; only the first clash is kept
                    // for the message.
                    BoundField replaced = result.put(name, boundField);
                    if (previous == null) previous = replaced;
                }
                if (previous != null) {
                    throw new IllegalArgumentException(declaredType
                            + " declares multiple JSON fields named " + previous.name);
                }
            }
            // Moves to the superclass and carries the resolved type arguments down, so inherited
            // generic fields resolve against the concrete types.
            fieldType = TypeHolder.of(GsonTypes.resolve(fieldType.getType(), raw, raw.getGenericSuperclass()));
            raw = fieldType.getRawType();
        }
        return result;
    }

    private List<String> getFieldNames(Field f) {
        SerializedName annotation = f.getAnnotation(SerializedName.class);
        if (annotation == null) {
            String name = namingStrategy.translateName(f);
            return Collections.singletonList(name);
        }

        String serializedName = annotation.value();
        String[] alternates = annotation.alternate();
        if (alternates.length == 0) {
            return Collections.singletonList(serializedName);
        }

        List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
        fieldNames.add(serializedName);
        for (String alternate : alternates) {
            fieldNames.add(alternate);
        }
        return fieldNames;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeHolder<T> type) {
        Class<? super T> raw = type.getRawType();

        if (!Object.class.isAssignableFrom(raw)) return null; // it's a primitive!

        // The constructed instance is what read fills in; fields absent from the JSON keep
        // whatever value construction gave them.
        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        return new FieldsAdapter<T>(constructor, getBoundFields(context, type, raw));
    }

    /**
     * Represents a field that has been bound to a type adapter and can be read/written.
     */
    abstract static class BoundField {
        final String name;
        final boolean serialized;
        final boolean deserialized;

        protected BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        abstract void writeField(JsonWriter writer, Object source)
                throws IllegalAccessException;

        abstract void readField(JsonReader reader, Object target)
                throws IllegalAccessException;

        abstract boolean isValueSet(Object target)
                throws IllegalAccessException;
    }

    public static final class FieldsAdapter<T>
            extends TypeAdapter<T> {
        private final ObjectConstructor<T> constructor;
        private final Map<String, BoundField> boundFields;

        FieldsAdapter(ObjectConstructor<T> constructor, Map<String, BoundField> boundFields) {
            this.constructor = constructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) {
            // A JSON null yields null without calling the constructor.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            T instance = constructor.construct();

            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    // Unknown names and write-only entries are skipped, so extra JSON members
                    // never fail the read; a name seen twice is read twice and its last value
                    // stays.
                    BoundField field = boundFields.get(name);
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readField(in, instance);
                    }
                }
            } catch (IllegalStateException e) {
                // IllegalStateException from the reader or from a field adapter is rethrown as
                // JsonSyntaxException.
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                // Fields were made accessible in getBoundFields, so an access failure is treated
                // as impossible.
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                for (BoundField boundField : boundFields.values()) {
                    // The check comes before out.name, so a skipped field leaves no name without a
                    // value.
                    if (boundField.isValueSet(value)) {
                        out.name(boundField.name);
                        boundField.writeField(out, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    }
}
