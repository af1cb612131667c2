package love.freebook.mine.ui.user

import android.content.Intent
import android.os.Environment
import android.view.View
import h.a.c.share.EmptyShareDialog
import app.base.core.image.engine.ImageEngineHolder
import app.core.util.DebouncedClickListener
import app.databinding2.UserModifyBinding
import app.user2.AvatarPickCallback
import app.user2.UserModifyObserver
import com.alibaba.android.arouter.facade.annotation.Route
import d.g.a.a.n0
import d.g.a.a.o0
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.mine.R
import love.freebook.mine.dialog.MineNicknameDialog
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * 用户个人信息设置
 */
@Route(path = "/mine/modifyuser", name = "个人信息编辑")
class UserModifyActivity : BaseMvvmActivity<UserModifyBinding, UserModifyViewModel>() {
    private val statusBarConfig: EmptyShareDialog = EmptyShareDialog().apply {
        setEnableCancel(false)
    }

    override fun getViewModelId() = 6

    override fun getLayoutId3() = R.layout.mine_user_modify

    override fun bindView(view: View) {
        // 监听用户信息
        loginProvider.getUserLiveData().observe(this, UserModifyObserver(this))
        // 头像选择
        binding.mineUserAvator.setOnClickListener(DebouncedClickListener(frequency = 500, timeUnit = TimeUnit.MILLISECONDS) {
            // The 1 and the config fields below are set in this order before the callback is
            // attached with the final call; only JPEG and PNG are accepted.
            val selectionModel = n0(o0(this@UserModifyActivity), 1)
            val config = selectionModel.a
            config.c0 = false
            config.C0 = HashSet(Arrays.asList("image/jpeg", "image/png"))
            selectionModel.b(ImageEngineHolder.engine)
            // The path is null when external storage is not available, and that null is passed on
            // unchanged.
            val outputPath = this@UserModifyActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            val outputConfig = selectionModel.a
            outputConfig.g = outputPath
            outputConfig.s = 1
            outputConfig.f0 = false
            outputConfig.b0 = true
            outputConfig.Z = true
            outputConfig.y = 80
            outputConfig.D = 5000
            outputConfig.k0 = true
            outputConfig.L = 1
            outputConfig.M = 1
            outputConfig.t0 = false
            outputConfig.u0 = true
            outputConfig.q0 = true
            outputConfig.r0 = true
            outputConfig.W = true
            selectionModel.a(AvatarPickCallback(this@UserModifyActivity))
        })
        // 昵称
        binding.modifyuserNickname.setOnClickListener(DebouncedClickListener(frequency = 500, timeUnit = TimeUnit.MILLISECONDS) {
            // This throws if nickname is still null, which can happen when it is tapped before the
            // user info arrives.
            MineNicknameDialog.show(supportFragmentManager, viewModel.nickname.get()!!)
        })
        // 简介
        binding.mineUserDescContainer.setOnClickListener(DebouncedClickListener(frequency = 500, timeUnit = TimeUnit.MILLISECONDS) {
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
