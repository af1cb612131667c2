/*
 * Provides one shared Companion instance, created when the class loads, which declares no members.
 */
package app.share.login;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareConstants {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
