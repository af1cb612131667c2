/*
 * Shows the help and feedback screen at /mine/feedback, whose action text saves a snapshot of
 * contentLayout as a PNG image. The click handler draws the view into a bitmap, then chooses a
 * save path by API level. On Android 10 (Q) and up, it writes through MediaStore without any
 * permission. From 6.0 (M) up, when storage permission is missing, it asks for it and passes the
 * save to ImageSaveTask as the result callback. In every other case it calls ImageSaver.saveBitmap
 * at once.
 */
package love.freebook.mine.ui.setting

import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import app.core.postToast
import app.core.util.DebouncedClickListener
import app.databinding2.SettingsToolbarBinding
import app.image2.ImageSaveTask
import app.image2.ImageSaver
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.activity.result.contract.ActivityResultContracts
import java.io.IOException
import java.io.OutputStream
import java.util.Arrays
import java.util.concurrent.TimeUnit
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R

@Route(name = "帮助和反馈页面", path = "/mine/feedback")
class FeedbackActivity : BaseMvvmActivity<SettingsToolbarBinding, FeedbackViewModel>() {
    // Data binding variable id of the view model
    override val viewModelId: Int get() {
        return 6
    }

    override val layoutId3: Int get() {
        return R.layout.mine_activity_feedback
    }

    override fun bindView(view: View) {

        binding.actionText.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            // The bitmap takes contentLayout's current size. createBitmap throws if either size is
            // 0, for example before layout has run.
            val bitmap: Bitmap = Bitmap.createBitmap(binding.contentLayout.width ,binding.contentLayout.height,Bitmap.Config.ARGB_8888);
            val canv: Canvas = Canvas(bitmap);
            // Renders the view tree, as it is laid out now, onto the bitmap.
            binding.contentLayout.draw(canv);

            val format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG;
            // Only JPEG is renamed (to JPG); PNG keeps its enum name, so the extension here is
            // "PNG".
            val type: String = if (Bitmap.CompressFormat.JPEG == format) "JPG" else format.name;
            val state = Environment.getExternalStorageState()
            // For example, at 1234567890123 ms the name is "1234567890123_100.PNG".
            val fileName = "${System.currentTimeMillis()}_100.$type";
            // 100 is the top of compress's 0–100 range; PNG is lossless and ignores it.
            val quality = 100;

            // Writing through MediaStore with RELATIVE_PATH needs no storage permission from Q
            // onward, so this branch returns before the permission check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                var resolver = contentResolver
                var contentUri: Uri?
                if (state == Environment.MEDIA_MOUNTED) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    contentUri = MediaStore.Images.Media.INTERNAL_CONTENT_URI
                }
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // Puts the image under DCIM; RELATIVE_PATH only exists from API 29, which this
                // branch guarantees.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/")
                // IS_PENDING=1 hides the entry from other apps until the bytes are written. It is
                // set back to 0 after compress finishes.
                contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1)
                var imageUri = resolver.insert(contentUri, contentValues)
                // insert returns null when the provider refuses the row; then nothing is written
                // and no toast is shown.
                if (imageUri != null) {
                    var outputStream: OutputStream? = null
                    try {
                        var os = resolver.openOutputStream(imageUri)
                        // The stream is kept outside the try, so finally can close it even if
                        // compress throws.
                        outputStream = os
                        bitmap.compress(format, quality, os)
                        contentValues.clear()
                        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
                        resolver.update(imageUri, contentValues, null, null)
                        postToast("图片已保存到相册")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Deletes the half-written pending row on any failure, so no broken entry
                        // stays in the gallery.
                        resolver.delete(imageUri, null, null)
                    } finally {
                        try {
                            outputStream?.close()
                        } catch (ignored: IOException) {
                        }
                    }
                }
                return@DebouncedClickListener
            }
            // From API 23 up, WRITE_EXTERNAL_STORAGE is a runtime permission and must be granted
            // before this path writes to shared storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) !== PackageManager.PERMISSION_GRANTED
            ) {
                val requestPermissions = ArrayList(Arrays.asList(*arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)));
                val requestList = HashSet(requestPermissions);
                val deniedPermissions = HashSet<String>();
                var hasLocationPermissions = true;

                // Background location is handled apart from the normal permissions
                if (requestList.contains(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    val targetSdkVersion = applicationInfo.targetSdkVersion
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                        requestList.remove(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            requestList.remove(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            deniedPermissions.add(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        }
                        hasLocationPermissions = false;
                    }
                } else {
                    hasLocationPermissions = false;
                }

                // Registers under the key "feedback_save" a callback built from the name, bitmap,
                // format and quality. This lets the save run after the user answers the request.
                val request = activityResultRegistry.register("feedback_save", ActivityResultContracts.RequestMultiplePermissions(),
                    ImageSaveTask(this, fileName, bitmap, format, quality, true));
                // Starts the system permission request. The click handler returns right away, and
                // any save happens in the callback.
                request.launch(requestList.toTypedArray());
                return@DebouncedClickListener
            }
            // Reached below M, or when permission is already granted.
            ImageSaver.saveBitmap(this, fileName, bitmap, format, quality, true)
        })
    }
}
