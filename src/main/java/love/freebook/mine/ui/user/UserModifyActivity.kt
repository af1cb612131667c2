package love.freebook.mine.ui.user

import android.content.Intent
import android.os.Environment
import android.view.View
import h.a.c.share.EmptyShareDialog
import app.core.image.engine.ImageEngineHolder
import app.core.util.DebouncedClickListener
import app.databinding2.UserModifyBinding
import app.user2.AvatarPickCallback
import app.user2.UserModifyObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.PictureSelector
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.dialog.MineNicknameDialog
import java.util.concurrent.TimeUnit

/**
 * 用户个人信息设置
 */
@Route(path = "/mine/modifyuser", name = "个人信息编辑")
class UserModifyActivity : BaseMvvmActivity<UserModifyBinding, UserModifyViewModel>() {
    @JvmField
    val statusBarConfig: EmptyShareDialog = EmptyShareDialog().apply {
        setEnableCancel(false)
    }

    override val viewModelId = 6

    override val layoutId3 = R.layout.mine_activity_modifyuser

    override fun bindView(view: View) {
        // 监听用户信息
        loginProvider.getUserLiveData().observe(this, UserModifyObserver(this))
        // 头像选择
        binding.root.findViewById<View>(R.id.mineUserAvator).setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            // Single image, JPEG and PNG only, compressed into the app's picture folder and
            // cropped square.
            // The path is null when external storage is not available, and that null is passed on
            // unchanged.
            val outputPath = this@UserModifyActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            PictureSelector.create(this@UserModifyActivity).openGallery(1)
                .imageEngine(ImageEngineHolder.engine)
                .queryMimeTypeConditions("image/jpeg", "image/png")
                .selectionMode(1)
                .isCompress(true)
                .compressSavePath(outputPath)
                .cutOutQuality(80)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(AvatarPickCallback(this@UserModifyActivity))
        })
        // 昵称
        binding.root.findViewById<View>(R.id.modifyuserNickname).setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            // An empty nickname is shown while it is still null, which can happen when it is tapped
            // before the user info arrives.
            MineNicknameDialog.show(supportFragmentManager, viewModel.nickname.get().orEmpty())
        })
        // 简介
        binding.rootLayout.setOnClickListener(DebouncedClickListener(500, TimeUnit.MILLISECONDS) {
            val context = it.context
            val intent = Intent(context, UserDescModifyActivity::class.java)
            // Passes a null intro when there is no user entry; the edit screen treats that as
            // empty.
            intent.putExtra("intro", viewModel.userEntry?.intro)
            context.startActivity(intent)
        })
    }

    @Suppress("UNUSED")
    companion object {
        const val NO_FLAG = 0
    }
}
