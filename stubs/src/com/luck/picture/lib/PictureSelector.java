package com.luck.picture.lib;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Stand-in for PictureSelector's entry point (the library is served, but its CameraX dependencies
 * are not). There is no gallery screen: what the "user" picks is the list in
 * {@link #pendingResult}, which a test sets before the pick; with none set the pick is cancelled.
 */
public final class PictureSelector {
    /** The media the next {@link PictureSelectionModel#forResult} hands back; taken once, then null. */
    public static List<LocalMedia> pendingResult;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public Activity getActivity() {
        return activity;
    }

    /** chooseMode 1 is images; the stand-in offers no other kind. */
    public PictureSelectionModel openGallery(int chooseMode) {
        // chooseMode is ignored: any mode hands back pendingResult as it is.
        return new PictureSelectionModel();
    }
}
