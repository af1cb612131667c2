/*
 * Holds the state for the intro editor and saves it to the server. Input first goes through
 * normalizeContent. updateContent then derives the empty, over-limit and count-hint fields from
 * the result. requestData checks the same normalized text against the same 100-character limit,
 * calls updateProfile in viewModelScope and, on success, stores the new intro on the cached user
 * before running the caller's block.
 */
package love.freebook.mine.ui.user

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.core.postToast
import app.mine.api.MineApi
import kotlinx.coroutines.launch
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmViewModel
import love.freebook.core.net.response.EmptyData
import love.freebook.core.net.retorfit.retrofit
import love.freebook.core.net.retorfit.requestHttp

/**
 * 用户简介修改
 */
class UserDescModifyViewModel : BaseMvvmViewModel() {

    /** 简介 */
    val intro by lazy {
        // Evaluated once on first access; a missing intent or extra gives an empty string.
        intent?.getStringExtra("intro").orEmpty()
    }
    var hasContent = ObservableBoolean(false)
    var overLimit = ObservableBoolean(false)
    var countHint = ObservableField<String>()
    var contentText = ObservableField<String>()

    val getApiRetrofit: MineApi = retrofit.create(MineApi::class.java)

    /** 规范化输入：去除多余空格/换行 */
    fun normalizeContent(content: String?): String {
        if (content == null) return ""
        val trimmed = content.trim()
        if (trimmed.isEmpty()) return ""
        // Line breaks become spaces first so the loop below collapses them with neighbouring
        // spaces, e.g. "a \r\n b" becomes four spaces between a and b, then "a b".
        val normalized = trimmed
            .replace("\r", " ")
            .replace("\n", " ")
        return buildString {
            // lastSpace records whether the previous character was a space, so each run of spaces
            // emits exactly one.
            var lastSpace = false
            for (ch in normalized) {
                if (ch == ' ') {
                    if (!lastSpace) {
                        append(' ')
                    }
                    lastSpace = true
                } else {
                    append(ch)
                    lastSpace = false
                }
            }
        }
    }

    fun updateContent(content: String?, bindText: Boolean) {
        val normalized = normalizeContent(content)
        // countHint is not reset on empty input and keeps its previous value.
        if (normalized.isEmpty()) {
            hasContent.set(false)
            overLimit.set(false)
            if (bindText) {
                contentText.set(null)
            }
        } else {
            hasContent.set(true)
            // over counts characters past 100: 103 characters gives 3 and hint "-3", while 100 or
            // fewer gives "0".
            val over = normalized.length - 100
            if (over > 0) {
                overLimit.set(true)
                countHint.set("-$over")
            } else {
                overLimit.set(false)
                countHint.set("0")
            }
            if (bindText) {
                contentText.set(normalized)
            }
        }
    }

    fun requestData(text: String, block: () -> Unit) {
        // Requests are ignored once the view model is destroyed.
        if (!isDestroyed) {
            val normalizeContent = normalizeContent(text)
            if (normalizeContent.isNullOrEmpty()) {
                postToast("请填写简介")
                return
            }
            if (normalizeContent.length > 100) {
                postToast("简介不能超过100个字")
                return
            }
            // Loading is shown only after both checks pass, so the validation toasts never toggle
            // it.
            circleLoading.postValue(true)
            viewModelScope.launch {
                // The request carries an empty nickname alongside the normalized intro.
                val response = requestHttp { getApiRetrofit.updateProfile(nickname = "", intro = normalizeContent) }
                if (response.isSuccess()) {
                    val data: EmptyData = response.data!!
                    circleLoading.postValue(false)
                    val userEntry = loginProvider.value()
                    // When loginProvider holds no user, only the server copy is changed.
                    if (userEntry != null) {
                        userEntry.intro = normalizeContent
                        loginProvider.saveUser(userEntry)
                    }

                    postToast("简介修改成功")
                    block.invoke()
                }
                // This check is separate from the success branch, so any response carrying an
                // exception hides loading and shows its msg.
                response.exception?.let {
                    circleLoading.postValue(false)
                    postToast(response.msg)
                }
            }
        }
    }
}
