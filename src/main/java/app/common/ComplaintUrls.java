/*
 * Builds the complaint page address once, at class initialization, by appending "complaint" to the
 * configured H5 domain.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import app.core.AppConfig;

public final class ComplaintUrls {

    public static final ComplaintUrls INSTANCE = null;

    public static final String complaintPath = Intrinsics.stringPlus(AppConfig.INSTANCE.getH5Domain(), "complaint");

}
