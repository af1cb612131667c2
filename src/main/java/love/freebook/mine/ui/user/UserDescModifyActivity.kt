/*
 * Screen for editing the profile introduction, which passes validation and saving to
 * UserDescModifyViewModel. On bind it seeds the view model from the intro extra and copies the
 * normalized text into contentText once. After that, each edit sends the trimmed text back without
 * rebinding, so only the counters and flags change while the user types. Save sends the trimmed
 * text and closes the screen only when the view model reports success.
 */
package love.freebook.mine.ui.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import h.a.c.share.EmptyShareDialog
import app.core.util.DebouncedClickListener
import app.databinding2.UserDescModifyBinding
import app.user2.DescModifyObserver
import app.user2.EnterKeyConsumer
import com.alibaba.android.arouter.facade.annotation.Route
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import java.util.concurrent.TimeUnit

/**
 * 个人简介编辑
 */
@Route(path = "/mine/modifydesc", name = "个人简介编辑")
class UserDescModifyActivity : BaseMvvmActivity<UserDescModifyBinding, UserDescModifyViewModel>() {
    @JvmField
    val statusBarConfig: EmptyShareDialog = EmptyShareDialog().apply {
        setEnableCancel(false)
    }

    override val viewModelId = 6

    override val layoutId3 = R.layout.mine_activity_modifydesc

    override fun bindView(view: View) {
        // bindText is true only here, so the normalized incoming intro goes into contentText as
        // well as setting hasContent, overLimit and countHint.
        viewModel.updateContent(viewModel.intro, bindText = true)
        // The loading flag that requestData toggles around the network call is handed to
        // DescModifyObserver.
        viewModel.circleLoading.observe(this, DescModifyObserver(this))
        binding.descEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                // 不需要
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 不需要
            }

            override fun afterTextChanged(s: Editable?) {
                val content = binding.descEditText.text.toString()
                val trim = content.trim()
                // bindText is false, so contentText is left as typed and only the derived flags
                // and count hint follow the edit.
                viewModel.updateContent(trim, bindText = false)
            }
        })
        binding.descEditText.setOnEditorActionListener(EnterKeyConsumer.INSTANCE)
        binding.saveText.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            val content = binding.descEditText.text.toString().trim()
            // finish is passed as the success callback, so empty or over-long input and failed
            // requests leave the screen open.
            viewModel.requestData(content) {
                finish()
            }
        })
    }

    @Suppress("UNUSED")
    companion object {
        const val NO_FLAG = 0
    }
}
