/*
 * Exposes one static Companion instance that declares no fields or methods.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
