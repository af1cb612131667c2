/*
 * Saves a bitmap as a file in the public DCIM directory and tells the media scanner about it. The
 * static saveBitmap forwards to the single Companion instance. Companion.saveBitmap checks the
 * bitmap, replaces any file of the same name, and compresses the bitmap into that file. Only after
 * a successful compress does it broadcast the file URI and post a toast.
 */
package app.image2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import app.core.CommonUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import love.freebook.core.base.BaseActivity;

public final class ImageSaver {
    /**
     * The single shared instance. The constructor ignores its marker argument, so passing null is
     * enough.
     */
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which read {@code ImageSaver.Companion} as the nested class. */
    public static void saveBitmap(BaseActivity activity, String fileName, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
        Companion.saveBitmap(activity, fileName, bitmap, compressFormat, quality, recycle);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {

        }

        /**
         * fileName is resolved under DCIM, so a name with separators lands in a subfolder whose
         * parents are created on demand. quality goes to Bitmap.compress unchanged.
         */
        public final void saveBitmap(BaseActivity activity, String fileName, Bitmap bitmap, Bitmap.CompressFormat compressFormat, int quality, boolean recycle) {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(externalStoragePublicDirectory, fileName);
            // Stays false on every failure path, and false skips both the scan broadcast and the
            // toast.
            boolean isSucceed = false;
            // A null, recycled or zero-sized bitmap is rejected before the file system is touched,
            // so no existing file is deleted in that case.
            if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
                Log.e("ImageUtils", "bitmap is empty.");
            } else if (bitmap.isRecycled()) {
                Log.e("ImageUtils", "bitmap is recycled.");
            } else {
                boolean created;
                // An existing file is deleted first. If that delete fails, creation is not
                // attempted and the old file stays in place.
                if (!file.exists() || file.delete()) {
                    File parentFile = file.getParentFile();
                    // The parent must already be a directory or be creatable with mkdirs. A null
                    // parent, or an existing parent that is not a directory, blocks creation.
                    if (parentFile == null ? false : parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs()) {
                        try {
                            // createNewFile returns false if the file already exists by now, and
                            // that counts as a failure too.
                            created = file.createNewFile();
                        } catch (IOException e) {
                            created = false;
                        }
                    } else {
                        created = false;
                    }
                } else {
                    created = false;
                }
                if (created) {
                    OutputStream outputStream = null;
                    try {
                        outputStream = new BufferedOutputStream(new FileOutputStream(file));
                        // The boolean returned by compress, not the absence of an exception,
                        // decides isSucceed.
                        isSucceed = bitmap.compress(compressFormat, quality, outputStream);
                        // Recycling happens even when compress returned false, as long as nothing
                        // threw, so callers passing recycle=true must not reuse the bitmap.
                        if (recycle && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closing flushes the buffered stream. A failure while closing is
                        // swallowed and leaves isSucceed unchanged.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } else {
                    Log.e("ImageUtils", "create or delete file <$file> failed.");
                }
            }
            if (!isSucceed) {
                return;
            }
            if (file.exists()) {
                Uri parse = Uri.parse("file://" + file.getAbsolutePath());
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(parse);
                activity.sendBroadcast(intent);
            }
            // The toast follows any successful compress, even if the existence check above skipped
            // the broadcast.
            CommonUtilsKt.postToast("图片已保存到相册");
        }
    }
}
