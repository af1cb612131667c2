/*
 * Installs itself as the process-wide default uncaught-exception handler, logs the message of each
 * uncaught throwable, then hands the same thread and throwable to the handler that was the default
 * before it.
 */
package app.core.util;

import h.a.d.support.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final Companion Companion = new Companion(null);

    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(DefaultConstructorMarker marker) {
        // Must be read before the next line, or it would capture this handler and delegate to
        // itself in a loop.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    // 安装为默认的未捕获异常处理器
    public static void init() {
        new CrashHandler(null);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // 捕获异常
        Logger.error("捕获异常", e.getMessage());
        // Passing on keeps the earlier handler's behaviour, so logging adds to it rather than
        // replacing it.
        defaultHandler.uncaughtException(t, e);
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }

}
