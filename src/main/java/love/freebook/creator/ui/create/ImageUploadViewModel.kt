/*
 * Uploads a set of picked images, one coroutine per image, and keeps a Task record for each path
 * so that repeated setImages calls only start work for new or failed paths. Each upload reads the
 * file or content URI directly when it is a JPEG or PNG within 3000x9000. Otherwise it decodes the
 * image through Glide, re-encodes it at quality 100 and posts it as a multipart "file" part.
 * Successes feed checkAllSuccess, which reports a JSON array of URLs once every current image has
 * one, while a failure of a selected image reports FAILD. Both outcomes clear callback through
 * resetUploadState, so the caller must set callback again before the next report.
 */
package love.freebook.creator.ui.create

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import h.a.d.support.Logger
import app.core.util.ActivityStack
import app.creator.api.CreatorApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.luck.picture.lib.entity.LocalMedia as ImageInfo2
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.requestSync as executeRequest
import love.freebook.core.net.retorfit.retrofit
import love.freebook.creator.bean.UploadBean
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class ImageUploadViewModel : BaseMvvmViewModel() {
    /**
     * Four worker threads do the reading, decoding and request work, and onCleared closes them.
     */
    private val dispatcher = Executors.newFixedThreadPool(4).asCoroutineDispatcher()
    private val apiService = retrofit.create(CreatorApi::class.java)
    private val mediaType = "multipart/form-data".toMediaType()

    private val maxWidth = 3000
    private val maxHeight = 9000

    /**
     * Keyed by image path, so two images with the same path share one Task.
     */
    private val tasks = ConcurrentHashMap<String, Task>()

    private var images: List<ImageInfo2> = listOf()

    /**
     * Holds the paths from the latest setImages call, and markFailed only reports failures for
     * these.
     */
    private val selectedPaths = arrayListOf<String>()

    var callback: ((Status, String?) -> Unit)? = null

    override fun onCleared() {
        super.onCleared()
        dispatcher.close()
    }

    /**
     * Counts only images whose Task carries a bean. With an empty image list both counts are zero,
     * so it reports SUCCESS with "[]".
     */
    fun checkAllSuccess(): Boolean {
        val list = JSONArray()
        images.mapNotNull { tasks[it.path]?.bean }.forEach { bean ->
            list.put(bean.postImage.url)
        }
        // For example, three images with two uploaded gives 2 != 3, so it returns false and leaves
        // the callback alone.
        if (list.length() == images.size) {
            callback?.invoke(Status.SUCCESS, list.toString())
            resetUploadState(null)
            return true
        }
        return false
    }

    fun markFailed(image: ImageInfo2) {
        updateTask(image, Status.FAILD, null, null)
        // Reporting resets callback to null, so only the first failure in a batch reaches the
        // caller.
        if (selectedPaths.contains(image.path)) {
            callback?.invoke(Status.FAILD, null)
            resetUploadState(null)
        }
    }

    /**
     * Only an existing entry takes the given status, job and bean.
     */
    private fun updateTask(image: ImageInfo2, status: Status, job: Job?, bean: UploadBean?) {
        Logger.log("上传图片", "${image.hashCode()} $status")
        val task = tasks[image.path]
        if (task != null) {
            task.status = status
            task.job = job
            task.bean = bean
        } else {
            // A missing entry is created as FAILD with no job or bean, whatever status was passed.
            tasks[image.path] = Task(image, Status.FAILD, null, null)
        }
    }

    fun setImages(
        allImages: List<ImageInfo2>,
    ) {
        images = allImages
        //取消掉已经取消掉的图片上传
        tasks.forEach {
            // selectedPaths still holds the previous call's paths here because it is cleared just
            // below. READY tasks outside those paths get their job cancelled and turn FAILD.
            if (selectedPaths.contains(it.key).not() && it.value.status == Status.READY) {
                it.value.job?.cancel()
                it.value.status = Status.FAILD
            }
        }
        selectedPaths.clear()

        //开始对图片进行处理
        for (image in allImages) {
            selectedPaths.add(image.path)
            // FAILD or unknown paths fall through and are uploaded again.
            val task = tasks[image.path]
            if (task != null) {
                //正在上传或已上传不需要管,准备上传也不管
                if (task.status == Status.SUCCESS || task.status == Status.UPLOADING || task.status == Status.READY) {
                    continue
                }
            }
            // Glide and the content resolver need this context, and without a top activity the
            // image fails at once.
            val context = ActivityStack.top()
            val compressPath =
                if (image.compressPath.isNullOrEmpty()) image.path else image.compressPath
            if (compressPath == null || compressPath.isBlank() || context == null) {
                markFailed(image)
                continue
            }
            // The code after withContext runs back on viewModelScope's main dispatcher, so task
            // updates and callbacks from the response happen there.
            val job = viewModelScope.launch {
                val response = withContext(dispatcher) {
                    updateTask(image, Status.UPLOADING, null, null)
                    //是否是原始图片
                    val isOriginal =
                        image.width <= maxWidth && image.height <= maxHeight
                    //是否是jpg或png
                    val mimeType = image.mimeType
                    // Any exception while building the body, including a failed Glide decode,
                    // becomes null and marks the image failed.
                    val requestBody = runCatching {
                        //原始图片直接上传原始图片
                        if (isOriginal && (mimeType.endsWith("jpeg") || mimeType.endsWith("jpg") || mimeType.endsWith(
                                "png"
                            ))
                        ) {
                            // Content URIs cannot be opened as a File, so their bytes are read
                            // through the content resolver, and a null read gives a null body.
                            if (compressPath.startsWith("content://")) {
                                val uri = compressPath.toUri()
                                readUriBytes(context, uri)?.toRequestBody(mediaType)
                            } else {
                                val file = File(compressPath!!)
                                file.asRequestBody(mediaType)
                            }
                        }
                        //非原始图片，需要压缩后上传
                        else {
                            //接下来对拿到的图片进行处理
                            val future = Glide.with(context).asBitmap().load(compressPath)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                            //下载原图或者压缩图
                            val futureTarget = if (isOriginal) {
                                // Int.MIN_VALUE asks Glide for the original size, so in-bounds
                                // images of other types are re-encoded but not scaled.
                                future.submit(Int.MIN_VALUE, Int.MIN_VALUE)
                            } else {
                                // fitCenter keeps the aspect ratio inside the box: a 4000x6000
                                // image scales by min(3000/4000, 9000/6000)=0.75 to 3000x4500.
                                future.submit(maxWidth, maxHeight)
                            }
                            // Blocks a worker thread until the bitmap is decoded.
                            val result = futureTarget.get()
                            // PNG sources stay PNG, and every other type is re-encoded as JPEG.
                            val bao = ByteArrayOutputStream()
                            //上传jpeg或者png
                            result.compress(
                                if (mimeType.endsWith("png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
                                100,
                                bao
                            )
                            bao.toByteArray().toRequestBody(mediaType)
                        }
                    }.getOrNull()
                    if (requestBody == null) {
                        withContext(Dispatchers.Main) {
                            // markFailed may invoke the callback, so it runs on the main thread
                            // like the other reports.
                            markFailed(image)
                        }
                        // A null result tells the code below that no request was made.
                        null
                    } else {
                        val fileName = image.fileName
                        val file = MultipartBody.Part.createFormData(
                            "file",
                            if (fileName.isNullOrBlank()) "file_name" else fileName,
                            requestBody
                        )
                        executeRequest { apiService.uploadImage(file) }
                    }
                }

                response?.also {
                    if (it.isSuccess()) {
                        // On success, data is asserted non-null.
                        updateTask(image, Status.SUCCESS, null, it.data!!)
                        checkAllSuccess()
                    }
                    // A response that is neither successful nor carries an exception leaves the
                    // task unchanged.
                    if (it.exception != null) {
                        markFailed(image)
                    }
                }
            }
            // Storing the job lets a later setImages cancel it, and READY stops the next call from
            // launching a second upload for this path.
            updateTask(image, Status.READY, job, null)
        }

    }

    /**
     * Copies the stream in 1024-byte chunks. A null stream yields an empty array, and any
     * exception is printed and turns into null.
     */
    private fun readUriBytes(context: Context, uri: Uri?): ByteArray? {
        return runCatching {
            val outputStream = ByteArrayOutputStream()
            context.contentResolver.openInputStream(uri).use {
                if (it == null) {
                    return@use
                }
                val byte: Int = 1024
                val datas = ByteArray(byte)
                while (true) {
                    val read = it.read(datas)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(datas, 0, read)
                }
                outputStream.flush()
                it.close()
            }
            val byteArray = outputStream.toByteArray()
            outputStream.close()
            // Because runCatching is inline, this return leaves readUriBytes directly.
            return byteArray
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()
    }


    enum class Status {
        READY,
        UPLOADING,
        SUCCESS,
        FAILD,
    }

    /**
     * Passing null clears the reporting callback and posts false to circleLoading.
     */
    private fun resetUploadState(callback: ((Status, String?) -> Unit)?) {
        this.callback = callback
        circleLoading.postValue(callback != null)
    }

    /**
     * Mutable record for one path, which updateTask changes in place.
     */
    data class Task(
        val image: ImageInfo2,
        var status: Status,
        var job: Job?,
        var bean: UploadBean?,
    )


}
