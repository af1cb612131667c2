/*
 * Content backed by a file. Its length comes from File.length, which returns 0 for a missing file,
 * and writing passes a source built from the file to the sink.
 */
package i;

import com.yalantis.ucrop.util.EglUtils;

import java.io.File;

import love.freebook.mine.R$string;

public final class c0 extends f0 {
    public final File b;
    public final y c;

    public c0(File file, y mediaType) {
        b = file;
        c = mediaType;
    }

    @Override
    public long a() {
        return b.length();
    }

    @Override
    public y b() {
        return c;
    }

    @Override
    public void c(j.g_2 sink) {
        f.r.b.r.e(sink, "sink");
        j.b0 source = R$string.s(this.b);
        // the source is closed whether or not the write fails
        try {
            sink.l(source);
        } catch (Throwable e) {
            try {
                // The caught throwable is rethrown unchanged once the finally step has run, so
                // callers see the original failure.
                throw e;
            } finally {
                EglUtils.D(source, e);
            }
        }
        EglUtils.D(source, null);
    }
}
