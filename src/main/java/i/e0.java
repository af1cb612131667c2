/*
 * Content over a slice of a byte array.
 */
package i;

public final class e0 extends f0 {
    public final byte[] b;
    public final y c;
    public final int d;
    public final int e;

    /**
     * The constructor takes count before offset, but c passes offset before count. With a 10-byte
     * array, offset 2 and count 5, a() reports 5.
     */
    public e0(byte[] content, y mediaType, int byteCount, int offset) {
        b = content;
        c = mediaType;
        d = byteCount;
        e = offset;
    }

    @Override
    public long a() {
        return d;
    }

    @Override
    public y b() {
        return c;
    }

    @Override
    public void c(j.g_2 sink) {
        f.r.b.r.e(sink, "sink");
        sink.h(b, e, d);
    }
}
