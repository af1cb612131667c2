/*
 * Content backed by a ByteString. Its length is the byte string's size, and writing hands the
 * whole byte string to the sink in one call.
 */
package i;

import okio.ByteString;

public final class d0 extends f0 {
    public final ByteString b;
    public final y c;

    public d0(ByteString byteString, y mediaType) {
        b = byteString;
        c = mediaType;
    }

    @Override
    public long a() {
        return b.size();
    }

    @Override
    public y b() {
        return c;
    }

    @Override
    public void c(j.g_2 sink) {
        f.r.b.r.e(sink, "sink");
        sink.R(b);
    }
}
