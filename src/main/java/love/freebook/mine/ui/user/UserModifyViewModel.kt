/*
 * Holds the profile editor's avatar, nickname and intro fields for data binding, and uploads a new
 * avatar. uploadImage sends the picture as a multipart file and, on success, saves a copy of the
 * logged-in user with the returned image url.
 */
package love.freebook.mine.ui.user

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.postToast
import app.mine.api.MineApi
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import love.freebook.common.room.entry.UserEntry
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.retorfit.requestSync
import love.freebook.core.net.retorfit.retrofit
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 个人信息编辑：头像、昵称、简介
 */
class UserModifyViewModel : BaseMvvmViewModel() {

    private val api = retrofit.create(MineApi::class.java)

    @JvmField
    var userEntry: UserEntry? = null

    @JvmField
    val avatar = ObservableField<String>()

    @JvmField
    val nickname = ObservableField<String>()

    @JvmField
    val intro = ObservableField<String>()

    /** 没有简介时显示提示文字 */
    @JvmField
    val introEmpty = ObservableField<Boolean>()

    /** 头像上传中 */
    val uploadState = MutableLiveData<Boolean>()

    /**
     * 上传头像，成功后更新本地用户
     */
    fun uploadImage(image: LocalMedia, body: RequestBody) {
        // Runs on the IO dispatcher with the synchronous request, so uploadState is updated with
        // postValue, since setValue is only allowed on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // The part is named file and carries the last segment of the path, e.g. /sdcard/a.jpg
            // gives a.jpg.
            val part = MultipartBody.Part.createFormData("file", File(image.path).name, body)
            val response = requestSync { api.uploadAvatar(part) }
            uploadState.postValue(false)
            if (response.isSuccess()) {
                loginProvider.value()?.let {
                    // A null image_url keeps the old avatar.
                    loginProvider.saveUser(it.copy(avatar = response.data.image_url ?: it.avatar))
                }
                postToast("头像修改成功")
            }
            response.exception?.let { postToast(it.message) }
        }
    }
}
