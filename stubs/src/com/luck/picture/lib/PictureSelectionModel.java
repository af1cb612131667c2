package com.luck.picture.lib;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector's option builder. Only the selection count ({@link #selectionMode},
 * {@link #maxSelectNum}) and the image engine (used by the preview) take effect: the stand-in has
 * no gallery, camera, compression or crop, so the other options are accepted and ignored.
 */
public final class PictureSelectionModel {
    static final int SINGLE = 1;
    static ImageEngine imageEngine;

    private int selectionMode = 2;
    private int maxSelectNum = 9;

    public PictureSelectionModel imageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    /** 1 single, 2 multiple. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Ignored, so unlike the library, preselected items do not count against maxSelectNum.
     */
    public PictureSelectionModel selectionData(List<LocalMedia> selected) {
        return this;
    }

    public PictureSelectionModel queryMimeTypeConditions(String... mimeTypes) {
        return this;
    }

    public PictureSelectionModel themeStyle(int styleId) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean on) {
        return this;
    }

    public PictureSelectionModel isNotPreviewDownload(boolean on) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean on) {
        return this;
    }

    public PictureSelectionModel isGif(boolean on) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean on) {
        return this;
    }

    public PictureSelectionModel isCompress(boolean on) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel cutOutQuality(int quality) {
        return this;
    }

    public PictureSelectionModel isEnableCrop(boolean on) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean on) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean on) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean on) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean on) {
        return this;
    }

    /** Hands the pending pick to the listener, cut to the allowed count, or cancels when there is none. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> picked = PictureSelector.pendingResult;
        PictureSelector.pendingResult = null;
        if (picked == null || picked.isEmpty()) {
            listener.onCancel();
            return;
        }
        // Cut rather than refused: 12 pending with max 9 give the first 9; single mode gives 1.
        int max = selectionMode == SINGLE ? 1 : maxSelectNum;
        listener.onResult(new ArrayList<>(picked.subList(0, Math.min(max, picked.size()))));
    }
}
