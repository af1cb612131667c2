/*
 * Static logging entry points keyed by a tag. Each one rejects a null tag through Intrinsics,
 * picks a LEVEL value and turns a non-null message into a string. log and d both forward to debug.
 */
package h.a.d.support;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.core.ext.LEVEL;

public final class Logger {
    public static final void debug(String tag, Object message) {
        // Throws for a null tag before the message is touched.
        Intrinsics.checkNotNullParameter(tag, "tag");
        LEVEL level = LEVEL.D;
        if (message != null) {
            message.toString();
        }
    }

    public static final void error(String tag, Object message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        LEVEL level = LEVEL.E;
        if (message != null) {
            message.toString();
        }
    }

    public static final void info(String tag, Object message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        LEVEL level = LEVEL.I;
        if (message != null) {
            message.toString();
        }
    }

    public static final void log(String tag, Object message) {
        debug(tag, message);
    }

    public static final void d(String tag, Object message) {
        debug(tag, message);
    }
}
