/*
 * Holds only an empty companion instance with no fields or methods.
 */
package h.a.d.exposure;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExposureDataCompanion {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
