/*
 * Settings screen that binds its rows to navigation, cache clearing, account cancellation and
 * logout. Each row's action sits behind a DebouncedClickListener with a 500 ms window. It observes
 * the login provider's user data and the view model's circleLoading through observer classes.
 * Account cancellation passes through two CommonAlertDialogs before LogOffConfirmClick sends the
 * request. Both logout and a successful cancellation clear the saved token, call
 * loginProvider.logout() and finish the activity.
 */
package love.freebook.mine.ui.setting

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import h.a.c.share.EmptyShareDialog
import app.core.postToast
import app.core.util.ActivityStack
import app.core.util.DebouncedClickListener
import app.databinding2.SettingsBinding
import app.image2.ClearGlideCacheTask
import app.image2.SettingsSwitchObserver
import app.image2.SettingsUserObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import love.freebook.common.dialog.CommonAlertDialog
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.core.util.defaultSharedPreference
import love.freebook.mine.R
import java.util.concurrent.TimeUnit

@Route(name = "设置页面", path = "/mine/settings")
class SettingsActivity : BaseMvvmActivity<SettingsBinding, SettingsViewModel>() {

    @JvmField
    val loadingDialog = EmptyShareDialog().apply { setEnableCancel(false) }

    override val viewModelId: Int get() {
        return 6
    }

    override val layoutId3: Int get() {
        return R.layout.mine_activity_settings
    }

    override fun bindView(view: View) {
        // Both observers are tied to this activity's lifecycle, so they are removed when it is
        // destroyed.
        loginProvider.getUserLiveData().observe(this, SettingsUserObserver(this))
        viewModel.circleLoading.observe(this, SettingsSwitchObserver(this))
        binding.settingAccount.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                ARouter.getInstance().build("/mine/account").navigation()
            })
        binding.settingPush.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                ARouter.getInstance().build("/mine/push").navigation()
            })
        binding.settingFeedback.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                // The external form is started from the top activity in ActivityStack. A null top
                // means nothing opens, and any exception, such as no app handling the view intent,
                // is swallowed.
                try {
                    val activityCommit = ActivityStack.top()
                    activityCommit?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://feedback.example/form")
                        )
                    )
                } catch (exception: Exception) {
                }
            })
        binding.settingAbout.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                ARouter.getInstance().build("/mine/about").navigation()
            })

        binding.settingCache.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                viewModel.apply {
                    val applicationContext = this@SettingsActivity
                    try {
                        // On the main thread, the disk work goes to ClearGlideCacheTask on a new
                        // thread, because Glide does not allow clearing the disk cache on the main
                        // thread. Off the main thread, clearDiskCache runs directly.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            Thread(ClearGlideCacheTask(applicationContext)).start()
                        } else {
                            Glide.get(applicationContext).clearDiskCache()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    try {
                        // Glide's clearMemory must run on the main thread, so it is skipped
                        // elsewhere. Each step has its own try, so one failure does not stop the
                        // other step or the toast.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            Glide.get(applicationContext).clearMemory()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    postToast("已清理缓存")
                }
            })
        binding.settingDelete.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                //注销,弹出dialog
                val tel = viewModel.userEntry.get()?.bind_tel
                // This masks the bound phone number for the dialog title, so 13812345678 becomes
                // 138****5678. With no number, the title leaves it out.
                val userInfo =
                    if (tel.isNullOrEmpty()) "" else tel.substring(0, 3) + "****" + tel.substring(7)
                // The first confirmation only dismisses on cancel. Confirming dismisses it and
                // opens a second, stricter dialog wired to LogOffCancelClick and
                // LogOffConfirmClick, so the request is sent only after two confirmations.
                CommonAlertDialog().apply {
                    title = "确定要注销账号$userInfo" + "吗？注销后将清除账号内所有发布内容及资产！"
                    setNegativeButton("取消") {
                        this.dismissSafely()
                    }
                    setPositiveButton("注销") {
                        this.dismissSafely()
                        CommonAlertDialog().apply {
                            title = "请再次确认是否注销该账号，注销后清除的账号数据将永久不可恢复！"
                            setNegativeButton("取消", LogOffCancelClick)
                            setPositiveButton(
                                "注销",
                                LogOffConfirmClick(this@SettingsActivity)
                            )
                        }.showSafely(supportFragmentManager)
                    }
                }.showSafely(supportFragmentManager)
            }
        )

        //退出登录
        binding.settingLogout.setOnClickListener(
            DebouncedClickListener(
                500,
                TimeUnit.MILLISECONDS
            ) {
                CommonAlertDialog().apply {
                    title = "确定要退出登录吗？"
                    setNegativeButton("取消") {
                        this.dismissSafely()
                    }
                    // Logout is local here: the token is cleared and the provider logged out with
                    // no request made in this code, unlike account cancellation.
                    setPositiveButton("确定") {
                        this.dismissSafely()
                        defaultSharedPreference.saveToken(null)
                        loginProvider.logout()
                        finish()
                    }
                }.showSafely(supportFragmentManager)
            }
        )
    }

    companion object {
        const val ZERO_CODE = 0
    }
}
