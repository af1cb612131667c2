/*
 * Gathers app-wide helpers: unit conversion, image size and type probing, in-place blurring,
 * chunked logging, JSON merging, RecyclerView and TabLayout setup, page-state LiveData updates,
 * error mapping and network-type detection. Two pieces of top-level state are shared. appContext
 * must be assigned before showToastRes runs, and toastHandler must hold a MessageHandler before
 * postToast receives a non-empty message. Response handling runs from handleResponse through the
 * post* helpers into a MutableLiveData<PageState>, and its error branch reads the current state to
 * decide between a toast and an error page.
 */
@file:JvmName("CommonUtilsKt")

package app.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.ParseException
import android.os.Build
import android.os.Message
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.core.Observable
import h.a.d.support.OnceEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import androidx.appcompat.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util


import app.core.image.cache.key.BitmapCacheKey
import app.state.PageState
import h.a.d.support.TabStyle
import h.a.d.support.TabTitleProvider
import app.core.util.ApplicationHolder
import app.core.util.toast.MessageHandler
import app.core.util.toast.config.ToastStrategy
import app.core.util.toast.config.ToastStyle
import app.core.view.recycler.AppItemDecoration
import app.core.view.recycler.layout.GridSpanSizeLookup

import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import kotlin.math.roundToInt

import love.freebook.core.net.exception.ApiException
import love.freebook.core.net.exception.ErrorType
import love.freebook.core.net.response.ApiData
import love.freebook.core.net.response.ApiListData
import love.freebook.core.net.response.ApiResponse
import love.freebook.core.util.network.NetType
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.core.view.brv.annotaion.DividerOrientation
import love.freebook.core.view.brv.utils.CustomLinearLayoutManager
import love.freebook.core.view.statelayout.Status

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException

/**
 * Lateinit, so reading it before the application assigns it throws
 * UninitializedPropertyAccessException; showToastRes reads it.
 */
lateinit var appContext: Application

/**
 * postToast force-casts this to MessageHandler, so a null or differently typed value makes every
 * non-empty postToast call throw.
 */
var toastHandler: ToastStrategy? = null
var toastStyle: ToastStyle<*>? = null

/**
 * Uses the system display metrics rather than a Context and rounds to the nearest pixel, e.g. 10
 * at density 2.75 gives 27.5, which rounds to 28.
 */
inline val Number.dpToPx: Int
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()

/**
 * Same conversion as dpToPx but keeps the fraction, e.g. 15 at density 2.75 gives 41.25; tab()
 * uses it for its default radius.
 */
inline val Number.dpToPxFloat: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(), Resources.getSystem().displayMetrics
    )

/**
 * Divides by the application's density and then adds 0.5 without rounding, so 300 px at density 3
 * returns 100.5.
 */
inline val Number.pxToDp: Float
    get() = this.toFloat() / ApplicationHolder.getApplication().resources.displayMetrics.density + 0.5f

/**
 * Applies the user's font scale as well as density, so the result grows when the system text size
 * is enlarged; createSizedColorText relies on this.
 */
inline val Number.spToPx: Int
    get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            this.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()

fun dpToPx(value: Number): Int = value.dpToPx

fun dpToPxFloat(value: Number): Float = value.dpToPxFloat

fun spToPx(value: Number): Int = value.spToPx

/**
 * Blurs the bitmap's own pixels with RenderScript's intrinsic blur and returns the same object,
 * since copyTo writes the result back into it. The radius is passed through as is, and the
 * intrinsic rejects values outside (0, 25]; if anything throws, the finally block still releases
 * the context and every allocation created so far.
 */
fun blurBitmap(context: Context, bitmap: Bitmap?, radius: Int): Bitmap? {
    var rs: RenderScript? = null
    var inAlloc: Allocation? = null
    var outAlloc: Allocation? = null
    var blurScript: ScriptIntrinsicBlur? = null
    try {
        rs = RenderScript.create(context)
        rs.messageHandler = RenderScript.RSMessageHandler()
        inAlloc = Allocation.createFromBitmap(
            rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
            Allocation.USAGE_SCRIPT
        )
        // The output allocation copies the input's type (size and element), so copyTo can write
        // straight back into the source bitmap.
        outAlloc = Allocation.createTyped(rs, inAlloc.type)
        blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blurScript.setInput(inAlloc)
        blurScript.setRadius(radius.toFloat())
        blurScript.forEach(outAlloc)
        outAlloc.copyTo(bitmap)
    } finally {
        if (rs != null) {
            // From API 23, releaseAllContexts tears down every RenderScript context in the
            // process, not only rs; older versions destroy just this one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                RenderScript.releaseAllContexts()
            } else {
                rs.destroy()
            }
        }
        inAlloc?.destroy()
        outAlloc?.destroy()
        blurScript?.destroy()
    }
    return bitmap
}

/**
 * Requires strictly increasing values, so equal values fail as well: (1, 1, 3) throws the
 * minimum-zoom error and (1, 3, 3) throws the maximum-zoom one.
 */
fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
    if (minZoom >= midZoom) {
        throw IllegalArgumentException(
            "Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value"
        )
    } else if (midZoom >= maxZoom) {
        throw IllegalArgumentException(
            "Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value"
        )
    }
}

/**
 * Returns [width, height] in display orientation and tries three sources in turn: a bounds-only
 * decode, the EXIF size tags, then a full decode. An empty path gives [0, 0]. An unreadable file
 * ends as [-1, -1], and a file whose EXIF opens but lacks size tags ends as [1, 1].
 */
fun getImageSize(path: String): IntArray {
    if (path.isEmpty()) {
        return intArrayOf(0, 0)
    }
    val options = BitmapFactory.Options()
    // Fills outWidth/outHeight from the header without allocating pixels; both stay -1 when the
    // decoder cannot read the file.
    options.inJustDecodeBounds = true
    try {
        BitmapFactory.decodeFile(path, options)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    var width = options.outWidth
    var height = options.outHeight
    // Each missing EXIF tag defaults to 1. Because 1 counts as positive, a file without size tags
    // skips the full decode below and reports 1×1.
    if (height == -1 || width == -1) {
        try {
            val bf = ExifInterface(path)
            height = bf.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1)
            width = bf.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    // Last resort: decode the whole bitmap only to read its size, then recycle it at once to free
    // the pixel memory.
    if (width <= 0 || height <= 0) {
        val bm = BitmapFactory.decodeFile(path)
        if (bm != null) {
            width = bm.width
            height = bm.height
            try {
                if (!bm.isRecycled) {
                    bm.recycle()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // Only the plain 90/180/270 rotations are recognised; mirrored or transposed orientations
    // leave degree at 0.
    var degree = 0
    try {
        val exifInterface = ExifInterface(path)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
            ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
            ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // A quarter-turn swaps the axes, e.g. a 4000×3000 image tagged ROTATE_90 is returned as [3000,
    // 4000].
    return if ((degree == 90 || degree == 270)) {
        intArrayOf(height, width)
    } else {
        intArrayOf(width, height)
    }
}

/**
 * Strips the first six characters of the decoded MIME type, e.g. "image/png" becomes "png"; a file
 * that cannot be decoded gives "". gifUrl goes straight to decodeFile, so it must be a local file
 * path.
 */
fun getImageSubtype(gifUrl: String): String {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(gifUrl, options)
    val type1 = options.outMimeType
    Log.d("ImageUtil", "getImageTypeWithMime: type1 = $type1")
    val type2: String = if (TextUtils.isEmpty(type1)) {
        ""
    } else type1.substring(6)
    Log.d("ImageUtil", "getImageTypeWithMime: type2 = $type2")
    return type2
}

/**
 * True when either the decoded type of gifUrl or the lowercased ending of url is jpeg, jpg, png or
 * bmp. The header is decoded again for each type comparison, so up to four decodes run before a
 * false result.
 */
fun isRasterImage(url: String, gifUrl: String): Boolean {
    return "jpeg".equals(getImageSubtype(gifUrl), ignoreCase = true) || "jpg".equals(
        getImageSubtype(gifUrl), ignoreCase = true
    ) || url.lowercase(Locale.getDefault())
        .endsWith("jpeg") || url.lowercase(Locale.getDefault()).endsWith("jpg") || "png".equals(
        getImageSubtype(gifUrl), ignoreCase = true
    ) || url.lowercase(Locale.getDefault()).endsWith("png") || isBmpFile(
        url, gifUrl
    )
}

/**
 * Either source suffices, so "photo.GIF" matches through its lowercased url even when the file at
 * gifUrl cannot be read.
 */
fun isGifFile(url: String, gifUrl: String): Boolean {
    return "gif".equals(getImageSubtype(gifUrl), ignoreCase = true) || url.lowercase(Locale.getDefault())
        .endsWith("gif")
}

fun isBmpFile(url: String, gifUrl: String): Boolean {
    return "bmp".equals(getImageSubtype(gifUrl), ignoreCase = true) || url.lowercase(Locale.getDefault())
        .endsWith("bmp")
}

fun logLong(tag: String?, msg: String?) {
    var tag = tag

    tag = if (tag.isNullOrEmpty()) "logger.example" else tag

    if (msg == null || msg == "") {
        Log.e(tag, "msg == null")
        return
    }

    // Logcat truncates long entries, so messages over 2000 characters are split. For example, 4500
    // characters log 0–2000 under tag+"0", 2000–4000 under tag+"1", and the last 500 under the
    // plain tag.
    val segmentSize = 2000
    val length = msg.length
    if (length <= segmentSize) {
        Log.d(tag, msg)
        return
    }

    var begin = 0
    var end = segmentSize
    // At most 100 iterations run, so for messages longer than 200,000 characters only the first
    // 200,000 are printed.
    for (i in 0..99) {
        if (length <= end) { //小于一行，直接打印出来
            Log.d(tag, msg.substring(begin, length))
            return
        }
        Log.d(tag + i, msg.substring(begin, end))
        begin = end
        end = begin + segmentSize
    }
}

/**
 * Copies every key of other into this object and overwrites same-named keys; a null or
 * non-JSONObject argument is ignored.
 */
fun JSONObject.mergeJsonObject(other: Any?) {
    if (other is JSONObject) {
        val otherObj = other as JSONObject
        val keys = otherObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            put(key, otherObj[key])
        }
    }
}

/**
 * Lifts the members of each named nested object into this object while the nested object stays
 * under its own field; missing or non-object fields are skipped. For example, {"a":1,"b":{"c":2}}
 * flattened on "b" becomes {"a":1,"b":{"c":2},"c":2}.
 */
fun JSONObject.flattenJsonObject(vararg fields: String) {
    for (field in fields) {
        val value = optJSONObject(field)
        if (value != null) {
            mergeJsonObject(value)
        }
    }
}

@Suppress("unused")
fun JSONArray.flattenJsonArray(vararg fields: String) {
    var index = 0
    if (length() > 0) {
        val len = length()
        if (len > 0) {
            do {
                val i = index++
                val value = optJSONObject(i)
                if (value != null) {
                    value.flattenJsonObject(*fields)
                }
            } while (index < len)
        }
    }
}

/**
 * Sets a [CustomLinearLayoutManager] on this RecyclerView.
 */
inline fun RecyclerView.setLinearLayoutManager(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    l: (CustomLinearLayoutManager.() -> Unit) = {},
) = apply {
    @Suppress("deprecation")
    layoutManager = CustomLinearLayoutManager(context, orientation, reverseLayout).apply(l)
}

/**
 * The GridSpanSizeLookup is installed before l runs, so a lookup assigned inside l replaces it.
 */
inline fun RecyclerView.setGridLayoutManager(
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    l: (GridLayoutManager.() -> Unit) = {},
): RecyclerView {
    layoutManager = GridLayoutManager(
        context, spanCount, orientation, reverseLayout
    ).apply {
        spanSizeLookup = GridSpanSizeLookup(this@setGridLayoutManager, spanCount)
        l()
    }
    return this
}

/**
 * Passes dimen as both divider values. Each call adds another decoration instead of replacing
 * earlier ones, so repeated calls stack spacing.
 */
fun RecyclerView.addDividerDecoration(
    dimen: Int,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
): RecyclerView {
    val itemDecoration = AppItemDecoration(context)
    itemDecoration.setOrientation(orientation)
    itemDecoration.setDivider(dimen, dimen, true)
    addItemDecoration(itemDecoration)
    return this
}

fun RecyclerView.setupItemDecoration(block: AppItemDecoration.() -> Unit): RecyclerView {
    val itemDecoration = AppItemDecoration(context)
    itemDecoration.block()
    addItemDecoration(itemDecoration)
    return this
}

/**
 * block runs before the adapter is assigned, so its setup is already in place when the
 * RecyclerView first binds; the adapter is also returned to the caller.
 */
fun RecyclerView.setupBindingAdapter(block: BindingAdapter.(recyclerView: RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/**
 * Throws NullPointerException when no adapter is set or the adapter is of another type, rather
 * than returning null.
 */
val RecyclerView.bindingAdapter
    get() = adapter as? BindingAdapter ?: throw NullPointerException("RecyclerView has no BindingAdapter")

/**
 * Does nothing unless the layout manager is a LinearLayoutManager; GridLayoutManager qualifies
 * because it is a subclass.
 */
fun RecyclerView.scrollToPositionWithOffset(position: Int, offset: Int) {
    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
}

/**
 * The post* helpers use postValue, so any thread may call them, and several posts made before the
 * main thread runs keep only the last value.
 */
fun MutableLiveData<PageState>.postLoadingState() {
    postValue(PageState(Status.LOADING))
}

/**
 * The default keeps the hasMore flag of the current state and falls back to false when no state
 * has been set.
 */
fun MutableLiveData<PageState>.postContentResult(hasMore: Boolean = value?.hasMore ?: false) {
    postValue(PageState(Status.CONTENT, hasMore))
}

@JvmOverloads
fun MutableLiveData<PageState>.postEmptyState(msg: String? = null) {
    // An empty page always reports hasMore as false.
    postValue(PageState(Status.EMPTY, false, msg))
}

fun MutableLiveData<PageState>.postErrorState(msg: String? = null, autoHideMessage: Boolean = false) {
    postValue(PageState(Status.ERROR, true, msg, autoHideMessage))
}

/**
 * value only reflects posts already delivered on the main thread, so a state posted moments
 * earlier may not be visible here yet.
 */
fun MutableLiveData<PageState>.isContentState(): Boolean {
    return this.value?.status == Status.CONTENT
}

fun MutableLiveData<PageState>.isEmptyState(): Boolean = value?.status == Status.EMPTY

@JvmOverloads
fun MutableLiveData<PageState>.postContentState(hasMore: Boolean = value?.hasMore ?: false) = postContentResult(hasMore)

@JvmOverloads
fun MutableLiveData<PageState>.postEmptyStateOrDefault(msg: String? = null) = postEmptyState(msg)

fun MutableLiveData<PageState>.postErrorStateOrDefault(msg: String? = null) = postErrorState(msg)

/**
 * Null or empty messages are dropped. Others are sent to toastHandler as a Message with what = 1
 * after a 200 ms delay.
 */
fun postToast(message: CharSequence?) {
    if (message.isNullOrEmpty()) {
        return
    }
    val handler = (toastHandler as MessageHandler?)!!
    val msg = Message.obtain()
    msg.what = 1
    msg.obj = message
    handler.sendMessageDelayed(msg, 200)
}

/**
 * Delivers the first event to observer, then unsubscribes; without an owner the observer is kept
 * until that event.
 */
fun <T> Observable<T>.observeOnce(owner: LifecycleOwner?, observer: Observer<T>) {
    val once = OnceEventObserver(observer, this) as Observer<T>
    if (owner != null) observe(owner, once) else observeForever(once)
}

/**
 * 退出应用：关闭栈中所有界面
 */
fun exit() {
    // Iterates over a snapshot, so changes to the stack while activities finish cannot disturb the
    // loop.
    app.core.util.ActivityStack.activities.toList().forEach { it.finish() }
}

/**
 * Re-posts the current value so observers are notified again with the same data; a null value is
 * posted as null.
 */
fun <T> MutableLiveData<T>.refreshLiveData() {
    postValue(value)
}

/**
 * Every read changes the object. total drops by one (floored at 0), pagecount becomes ceil(total /
 * limit) with a minimum of 1, and the result compares page with the pagecount stored before this
 * read. For example, total 21, limit 10, page 1 and stored pagecount 3 give total 20, pagecount 2
 * and true. When page is not below the old count, page is set to the new count and false is
 * returned.
 */
inline val <V> ApiListData<V>.hasNextPage: Boolean
    get() {
        total -= 1
        if (total < 0) total = 0

        var pagecount =
            if (total % limit > 0) total / limit + 1 else total / limit
        pagecount = if (pagecount <= 0) 1 else pagecount

        val before = page
        val pagecountBefore = this.pagecount
        this.pagecount = pagecount
        return if (before < pagecountBefore) {
            true
        } else {
            this.page = this.pagecount
            false
        }
    }

/**
 * 根据响应结果更新页面状态
 *
 * @param emptyMessage 列表为空时的提示
 */
fun <Data : ApiData> MutableLiveData<PageState>.handleResponse(
    response: ApiResponse<Data>,
    emptyMessage: String? = null,
    statusOnly: Boolean = false,
) {
    // On success, content is posted when the list is non-empty or, unless statusOnly is set, when
    // the page is not the first. So an empty page 3 still posts content with data.hasMore(), and
    // only an empty first page, or any empty page under statusOnly, posts the empty state.
    if (response.isSuccess()) {
        // A successful response must carry data; a null here throws NullPointerException.
        val data = response.data!!
        if (!statusOnly && response.page() != 1 || !response.isEmpty()) {
            postContentResult(data.hasMore())
        } else {
            postEmptyState(emptyMessage)
        }
    }
    // The exception is checked separately from isSuccess, so both branches run when both apply.
    val ex = response.exception
    ex?.let {
        // While content is already shown and statusOnly is off, the page keeps its content and
        // current hasMore and the error is only toasted; otherwise the page switches to an error
        // state with autoHideMessage set to true.
        if (this.isContentState() && !statusOnly) {
            postContentResult()
            postToast(ex.message)
        } else {
            postErrorState(ex.message, true)
        }
    }
}

// The numbers are string resource ids of the error messages.
fun Throwable.toApiException(): ApiException {
    // Only HttpException keeps a real status code; the other groups use -1, and an existing
    // ApiException is returned unchanged. A Throwable that is not an Exception is wrapped without
    // a cause.
    return when (this) {
        is ApiException -> this

        is HttpException -> ApiException(
            ErrorType.HTTP,
            code(),
            R.string.error_http,
            this
        )

        is UnknownHostException,
        is ConnectException,
        is NoRouteToHostException,
        is SocketTimeoutException,
        -> ApiException(ErrorType.NET, -1, R.string.error_connect, this as Exception)

        is ParseException,
        is JSONException,
        is JsonSyntaxException,
        is JsonParseException,
        -> ApiException(
            ErrorType.PARSE,
            -1,
            R.string.error_parse,
            this as Exception
        )

        is Exception -> ApiException(ErrorType.OTHER, -1, R.string.error_common, this)
        else -> ApiException(ErrorType.OTHER, -1, R.string.error_common, null)
    }
}

/**
 * Finds the file stored for url in the image_manager_disk_cache directory under the app cache dir,
 * named by the hex SHA-256 of a BitmapCacheKey built from the URL and an empty signature. Returns
 * null on a miss or on any exception.
 */
fun getDiskCacheFile(context: Context, url: String): File? {
    try {
        val key = GlideUrl(url)
        val signature = EmptySignature.obtain()
        val stringKey = BitmapCacheKey(key, signature)
        //从缓存中取出本地缓存文件的path
        var diskFileCachePath: String? = null
        // The cache is created fresh on each call, so it starts empty and the hash below is
        // computed every time.
        val cache = LruCache<BitmapCacheKey, String>(1000L)
        synchronized(cache) {
            diskFileCachePath = cache.get(stringKey)
        }
        if (diskFileCachePath == null) {
            //如果缓存中没有图片的path，则计算
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                stringKey.updateDiskCacheKey(messageDigest)
                diskFileCachePath = Util.sha256BytesToHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(cache) {
                //添加到缓存中去
                cache.put(
                    stringKey,
                    diskFileCachePath
                )
            }
        }
        //用path从磁盘缓存中取出本地缓存的File
        val cacheDir = context.cacheDir
        val directory = File(cacheDir, "image_manager_disk_cache")
        // The arguments are app version 1, one value per entry and a limit of 1024 * 1024 * 250
        // bytes (250 MiB). The cache is closed right after the lookup, even if get throws.
        val diskLruCache = DiskLruCache.open(directory, 1, 1, 1024L * 1024 * 250)
        val value = try { diskLruCache.get(diskFileCachePath) } finally { diskLruCache.close() }
        if (value != null) {
            // Index 0 is the single value slot requested when the cache was opened.
            return value.getFile(0)
        }
        return null
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Queries each network type separately and checks Wi-Fi first, so a device connected to both
 * reports WIFI.
 */
fun getNetType(connectivityManager: ConnectivityManager): NetType =
    when {
        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.let {
            it.isAvailable && it.isConnectedOrConnecting
        } == true -> NetType.WIFI

        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)?.let {
            it.isAvailable && it.isConnectedOrConnecting
        } == true -> NetType.CELLULAR
        else -> NetType.NONE
    }


/**
 * The order sets priority: cellular wins over Wi-Fi, the reverse of getNetType. A VPN is reported
 * as VPN only when no cellular, Wi-Fi, Bluetooth or Ethernet transport is also present.
 */
fun getNetTypeFromCapabilities(networkCapabilities: NetworkCapabilities): NetType {
    return when {
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.CELLULAR

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> NetType.BLUETOOTH

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetType.ETHERNET

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> NetType.VPN

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ->
            NetType.WIFI_AWARE

        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> NetType.LOWPAN

        else -> NetType.NONE
    }
}

fun ApiData.isEmptyData(): Boolean = false

fun hasContent(data: ApiData): Boolean = false

fun parseData(data: ApiData, jsonObject: JSONObject) {
}

fun ApiData.hasNoContent(): Boolean = !hasContent(this)

fun ApiData.fillFromJson(jsonObject: JSONObject) = parseData(this, jsonObject)

/**
 * 获取屏幕宽度
 */
fun getScreenWidth(context: Context): Int {
    // Reads the default display through the application context's WindowManager and returns its
    // width in pixels.
    val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.widthPixels
}

/**
 * 获取屏幕高度
 */
fun getScreenHeight(context: Context): Int {
    val wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    return outMetrics.heightPixels
}

/**
 * 获取适应屏幕的缩放比
 */
fun getFitScale(context: Context, path: String): Float {
    // Ratio of screen width to image width, e.g. 1080 / 540 = 2.0. A width of 0 from an empty path
    // gives Infinity, and -1 gives a negative scale.
    val width = getImageSize(path)[0]
    return getScreenWidth(context.applicationContext) / width.toFloat()
}

/**
 * 获取适应屏幕的缩放比
 */
fun getFitScaleDouble(context: Context, path: String): Float {
    // Twice the fit scale, e.g. a 1080 px screen and a 540 px image give 4.0.
    val width = getImageSize(path)[0]
    return getScreenWidth(context.applicationContext) * 2f / width
}

/**
 * Resolves this theme's actionBarSize attribute and converts the complex dimension to whole pixels
 * with the theme's display metrics.
 */
fun Resources.Theme.getActionBarSize(): Int {
    val tv = TypedValue()
    resolveAttribute(R.attr.actionBarSize, tv, true)
    return TypedValue
        .complexToDimensionPixelSize(
            tv.data,
            resources.displayMetrics
        )
}

/**
 * 获取App版本号
 */
fun getVersionName(): String {
        val pi = getPackageInfo()
        return pi.versionName
    }

/**
 * 获取App名称
 */
fun getAppLabel(): String {
        val pi = getPackageInfo()
        // Resolves the label through its resource id with the application's current resources, so
        // the name follows the active locale.
        return ApplicationHolder.getApplication().getString(pi.applicationInfo.labelRes)
    }

@Suppress("DEPRECATION")
fun getPackageInfo():PackageInfo = ApplicationHolder.getApplication().packageManager.getPackageInfo(
    ApplicationHolder.getApplication().packageName,
    0,
)

/**
 * 显示Toast
 *
 * @param resource 资源id
 */
fun showToastRes(@StringRes resource: Int) {
    // When the id is not found, the id number itself is shown as the toast text instead of
    // failing.
    try {
        postToast(appContext.resources.getText(resource))
    } catch (exception: Resources.NotFoundException) {
        postToast(resource.toString())
    }
}

/**
 * Both spans cover the whole text, and sizeSp passes through spToPx so the user's font scale
 * applies. INCLUSIVE_EXCLUSIVE styles text inserted at the start but not text appended at the end.
 */
fun createSizedColorText(sequence: CharSequence, sizeSp: Int, @ColorInt color: Int): SpannableString {
    return SpannableString(sequence).apply {
        val length = sequence.length
        setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        setSpan(AbsoluteSizeSpan(sizeSp.spToPx), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Unwraps ContextWrapper layers recursively until an Activity appears. Application is tested first
 * because it is itself a ContextWrapper, and reaching it ends the search with null.
 */
fun Context.findActivity(): Activity? {
    return when (this) {
        is Application -> null
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}

fun Context.findAppCompatActivity(): AppCompatActivity {
    // Throws NullPointerException when no Activity is found or the Activity is not an
    // AppCompatActivity.
    return findActivity() as? AppCompatActivity
        ?: throw NullPointerException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")
}

fun TabLayout.tab(
    viewPager: ViewPager2,
    texts: Array<String>,
    unSelectFontSize: Int,
    selectedColor: Int,
    selectedFontSize: Int,
    nodeRadius: Float = 15.dpToPxFloat,
    indicatorColor: Int = 0,
) {
    // 0 means "use the theme's colorAccent", resolved from the ViewPager's theme, so transparent
    // black cannot be requested explicitly.
    val ic = if (indicatorColor == 0) {
        viewPager.run {
            val tv = TypedValue();
            context.theme.resolveAttribute(R.attr.colorAccent, tv, true);
            return@run tv.data;
        }
    } else indicatorColor;
    // The selected tab takes the indicator colour; the others take selectedColor.
    val tabStyle = TabStyle(selectedFontSize,
        ic,
        unSelectFontSize, selectedColor)
    // attach() then fills the tabs from the ViewPager's pages, with TabTitleProvider supplying
    // titles and font sizes from texts.
    addOnTabSelectedListener(tabStyle)
    TabLayoutMediator(this, viewPager, TabTitleProvider(
        texts, unSelectFontSize, selectedFontSize)).attach()
}
