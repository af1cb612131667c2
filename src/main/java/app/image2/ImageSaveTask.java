/*
 * Keeps the save arguments until the permission result arrives, then hands them unchanged to
 * ImageSaver.saveBitmap.
 */
package app.image2;

import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import love.freebook.core.base.BaseActivity;

/**
 * Saves the bitmap once the storage permission request comes back, and only when every
 * permission asked for was granted.
 */
public final class ImageSaveTask implements ActivityResultCallback<Map<String, Boolean>> {
    public final BaseActivity activity;
    public final String fileName;
    public final Bitmap bitmap;
    public final Bitmap.CompressFormat format;
    public final int quality;
    public final boolean recycle;

    public ImageSaveTask(BaseActivity activity, String fileName, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        this.activity = activity;
        this.fileName = fileName;
        this.bitmap = bitmap;
        this.format = format;
        this.quality = quality;
        this.recycle = recycle;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // A single false anywhere blocks the save. An empty map holds no false, so it still saves.
        // A result with one permission true and another false saves nothing.
        if (!result.containsValue(Boolean.FALSE)) {
            ImageSaver.saveBitmap(activity, fileName, bitmap, format, quality, recycle);
        }
    }
}
