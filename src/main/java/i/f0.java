/*
 * Abstract content type with a media type, a sink writer, and a length that defaults to -1.
 */
package i;

public abstract class f0 {
    public static final a a_4 = new a(null);

    public long a() {
        return -1L;
    }

    public abstract y b();

    public abstract void c(j.g_2 sink);

    public static final class a {
        public a(f.r.b.n marker) {
        }
    }
}
