/*
 * Holds one static Companion instance, whose nested class carries no state or behaviour.
 */
package app.core.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CompanionHolder {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }

}
