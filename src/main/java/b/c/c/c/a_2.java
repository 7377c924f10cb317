package b.c.c.c;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type. The no-argument constructor takes it from the
 * type argument of the anonymous subclass:
 *
 * <pre>
 *     {@code new a_2<List<Integer>>() {};}
 * </pre>
 */
public class a_2<T> {

    /**
     * Computed once at construction; b_4 is final, so the cached value never goes stale.
     */
    public final int c;
    public final Type b_4;
    public final Class<? super T> a;

    /**
     * Initialises a new instance with the subclass's type argument as the backing type.
     */
    @SuppressWarnings("unchecked")
    public a_2() {
        Type superClass = getClass().getGenericSuperclass();
        // A subclass written without a type argument has a plain Class as its superclass. For
        // example, a raw new a_2() {} fails here.
        if (superClass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        // Only the first type argument of the direct superclass is used.
        b_4 = $Gson$Types.canonicalize((
                (ParameterizedType) superClass).getActualTypeArguments()[0]);
        a = (Class<? super T>) $Gson$Types.getRawType(b_4);
        c = b_4.hashCode();
    }

    /**
     * Initialises a new instance with {@code type} as the backing type.
     * @param type the backing type for the object
     */
    @SuppressWarnings("unchecked")
    public a_2(Type type) {
        // Null is rejected at once, so b_4 is never null.
        if(type == null)
            throw new NullPointerException();
        this.b_4 = $Gson$Types.canonicalize(type);
        a = (Class<? super T>) $Gson$Types.getRawType(this.b_4);
        c = this.b_4.hashCode();
    }

    /**
     * Tests whether {@code obj} holds an equal type.
     * @return {@code true} if both hold equal types, {@code false} otherwise
     */
    @Override public final boolean equals(Object obj) {
        // Only the held types are compared, so instances of different subclasses can be equal.
        return obj instanceof a_2 &&
                $Gson$Types.equals(b_4, ((a_2) obj).b_4);
    }

    /**
     * Return this object's hash code.
     * @return this object's hash code
     */
    @Override public final int hashCode() {
        return c;
    }

    /**
     * Return a string representation for this type.
     * @return a string representation for this type
     */
    @Override public final String toString() {
        return $Gson$Types.typeToString(b_4);
    }
}
