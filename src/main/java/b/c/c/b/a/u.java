package b.c.c.b.a;

import java.io.EOFException;
import java.io.IOException;

/**
 * Adapter that serializes and/or deserializes an object.
 */
public final class u<T> extends b.c.c.H<T> {
    /**
     * Either a or b_4 may be null; the missing side then goes through the delegate adapter in g.
     */
    public final b.c.c.B<T> a;
    public final b.c.c.t<T> b_4;
    public final b.c.c.p c;
    public final b.c.c.c.a_2<T> d;
    public final b.c.c.I e;

    /**
     * One context instance is shared by every call and passed to both the serializer and the
     * deserializer.
     */
    public final a_2 f = new a_2();

    public b.c.c.H<T> g;
    public u(b.c.c.B<T> a, b.c.c.t<T> b_4,
            b.c.c.p c, b.c.c.c.a_2<T> d, b.c.c.I e) {
        this.a = a;
        this.b_4 = b_4;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    /**
     * Without a deserializer, the delegate is fetched from c once, cached in g, and reused for
     * later reads.
     */
    @Override public T a(b.c.c.d.b_2 reader) {
        if (b_4 == null) {
            b.c.c.H<T> delegate = g;
            if (delegate == null) {
                delegate = c.a(e, d);
                g = delegate;
            }
            return delegate.a(reader);
        }
        // An EOF before the first token reads as null; after it, it is a syntax error.
        boolean isEmpty = true;
        b.c.c.u element;
        try {
            reader.s();
            // Cleared only after reader.s() returns, so an EOF thrown by s() gives null, while one
            // thrown later becomes b.c.c.C.
            isEmpty = false;
            element = ha.X.a(reader);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new b.c.c.C(e);
            }
            element = b.c.c.w.a;
        } catch (b.c.c.d.e e) {
            throw new b.c.c.C(e);
        } catch (IOException e) {
            throw new b.c.c.v(e);
        } catch (NumberFormatException e) {
            throw new b.c.c.C(e);
        }
        // A tree for which e() is true is returned as null, and the deserializer is not called.
        if (element.e()) {
            return null;
        }
        return b_4.a(element, d.b_4, f);
    }

    @Override public void a(b.c.c.d.d writer, T value) throws IOException {
        // Without a serializer, writing uses the same cached delegate as reading.
        if (a == null) {
            b.c.c.H<T> delegate = g;
            if (delegate == null) {
                delegate = c.a(e, d);
                g = delegate;
            }
            delegate.a(writer, value);
            return;
        }
        // Null is written here, so the serializer never receives null.
        if (value == null) {
            writer.g();
            return;
        }
        b.c.c.u tree = a.a(value, d.b_4, f);
        ha.X.a(writer, tree);
    }

    /**
     * Context passed to the serializer and deserializer.
     */
    private final class a_2 implements b.c.c.A, b.c.c.s {}
}
