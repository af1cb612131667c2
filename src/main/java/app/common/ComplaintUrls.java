package app.common;

import f.r.b.Intrinsics;

import app.core.AppConfig;

public final class ComplaintUrls {

    public static final ComplaintUrls INSTANCE = null;

    /**
     * Formed once at class load by joining the H5 domain and "complaint", so later domain changes
     * are not seen.
     */
    public static final String complaintPath = Intrinsics.l(AppConfig.getH5Domain2(), "complaint");

}
