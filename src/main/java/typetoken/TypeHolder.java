/*
 * Wraps a reflective Type for use as a value: the constructor rejects null, canonicalizes the type
 * and caches its raw class and hash, and equality compares the canonical types through TypeHelper,
 * so holders built from equivalent types are equal.
 */
package typetoken;

import typeutil.Checks;
import typeutil.TypeHelper;

import java.lang.reflect.Type;

public class TypeHolder {

    public static TypeHolder of(Type type) {
        return new TypeHolder(type);
    }

    public static TypeHolder of(Class type) {
        return new TypeHolder(type);
    }

    TypeHolder(final Type type) {
        this.type = TypeHelper.canonicalize(Checks.checkNotNull(type));
        this.rawType = TypeHelper.getRawType(this.type);
        // Computed once from the canonical type; every field is final, so the hash never changes.
        this.hash = this.type.hashCode();
    }

    /**
     * Returns the raw (non-generic) type for this type token.
     */
    public final Class<?> getRawType() {
        return rawType;
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeHolder
                && TypeHelper.typesEqual(type, ((TypeHolder) o).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return TypeHelper.typeToString(type);
    }

    final Type type;
    final Class<?> rawType;
    final int hash;
}
