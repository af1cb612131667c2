package com.microquation.linkedme.android;

/**
 * Stand-in for the LinkedME deep-link SDK (not served here; deep-link services are not rebuilt).
 * It opens no deep links and makes no network calls; the switches the app sets have no effect.
 */
public final class LinkedME {
    private static final LinkedME INSTANCE = new LinkedME();

    private LinkedME() {
    }

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    public void setImmediate(boolean immediate) {
    }

    public void setPrivacyStatus(boolean granted) {
    }
}
