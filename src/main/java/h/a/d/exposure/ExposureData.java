/*
 * Value holder for one params string. Equality, hash and text form all depend only on that field,
 * and the companion has no members.
 */
package h.a.d.exposure;

import app.text.Messages;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExposureData {

    /**
     * 伴生对象
     */
    public static final Companion Companion = new Companion(null);
    /**
     * 参数
     */
    public String params;

    /**
     * equals 方法
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ExposureData))
            return false;
        ExposureData exposureData = (ExposureData) obj;
        // Intrinsics.areEqual treats two null params as equal and a null against a non-null as
        // unequal, so instances without params match each other.
        if (!Intrinsics.areEqual(this.params, exposureData.params))
            return false;
        return true;
    }

    /**
     * hashCode 方法
     */
    @Override
    public int hashCode() {
        // A null params hashes to 0, consistent with equals accepting a null params.
        return this.params == null ? 0 : this.params.hashCode();
    }

    /**
     * toString 方法
     */
    @Override
    public String toString() {
        return Messages.finishWithChar(Messages.newBuilder("ExposureData(params="), this.params, ')');
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
