/*
 * Holds a single static Companion object, created at class load, with nothing inside.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
