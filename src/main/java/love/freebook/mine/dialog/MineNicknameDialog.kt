/*
 * Dialog for changing the nickname. show stores the current nickname in the arguments, bindView
 * fills the input with it, and the keyboard's Done action submits the trimmed text. On success the
 * logged-in user is saved again as a copy with the new nickname, so only that field changes
 * locally.
 */
package love.freebook.mine.dialog

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.core.postToast
import app.databinding2.EditTextBinding
import app.mine.api.MineApi
import app.state.BaseDialogFragment
import kotlinx.coroutines.launch
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.net.retorfit.retrofit
import love.freebook.mine.R

/**
 * 修改昵称：输入后按完成提交
 */
class MineNicknameDialog : BaseDialogFragment() {

    companion object {
        fun show(manager: FragmentManager, nickname: String) {
            MineNicknameDialog().apply {
                arguments = Bundle().apply { putString("nickname", nickname) }
            }.showSafely(manager)
        }
    }

    override fun getLayoutId() = R.layout.mine_dialog_name

    override fun bindView(v: View) {
        val input = (binding as EditTextBinding).inputView
        input.setText(arguments?.getString("nickname"))
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) submit(input.text?.toString()?.trim().orEmpty())
            // Returning true for every action consumes it, so the editor's own handling never
            // runs, Done included.
            true
        }
    }

    private fun submit(nickname: String) {
        // Without a logged-in user, submit does nothing, not even a toast.
        val user = loginProvider.value() ?: return
        when {
            nickname.isEmpty() -> postToast("请填写昵称")
            nickname == user.nickname -> dismissSafely()
            else -> lifecycleScope.launch {
                // The current intro is sent along unchanged.
                val response = requestHttp { retrofit.create(MineApi::class.java).updateProfile(nickname, user.intro) }
                if (response.isSuccess()) {
                    loginProvider.saveUser(user.copy(nickname = nickname))
                    postToast("昵称修改成功")
                    dismissSafely()
                }
                response.exception?.let { postToast(it.message) }
            }
        }
    }
}
