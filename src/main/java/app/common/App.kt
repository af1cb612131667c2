/*
 * Performs process-wide setup when the application starts, but only in the main process. That is
 * judged by matching the name of this pid's process to the package name. The steps configure toast
 * handling and style, list adapter defaults and their bind callback, networking, screen sizing,
 * the event bus, activity tracking, routing, login, refresh layout defaults, crash reporting and
 * MobSDK. Some steps read globals set by earlier ones; for example, appContext is assigned before
 * the toast handler is given it.
 */
package app.common

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import app.core.ActivityTracker
import app.core.appContext
import app.core.dpToPx
import app.core.toastHandler
import app.core.toastStyle
import app.core.util.ApplicationHolder
import app.core.util.CrashHandler
import app.core.util.toast.ActivityCallbacks
import app.core.util.toast.MessageHandler
import app.core.util.toast.impl.DefaultToastStyle
import app.core.util.toast.impl.ToastConfig
import app.widget.common.AdapterConfig
import app.ui.pagelist.config.BindingDefaults
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mob.MobSDK
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.util.network.NetworkManager
import me.jessyan.autosize.AutoSizeConfig
import love.freebook.reader.R

open class App:Application(){

    override fun onCreate() {

        super.onCreate()

        /// 仅在主进程中初始化
        if (isMainProcess(this)) {

            com.king.zxing.util.LogUtils.setShowLog(false)

            CrashHandler.init()

            // Keeps any style already set; a null style is replaced by DefaultToastStyle below.
            var style = toastStyle

            /// Toast全局配置初始化
            appContext = this

            // An existing handler is kept as is, so a second set of activity callbacks is not
            // registered for it.
            if (toastHandler == null) {
                val handler = MessageHandler()
                toastHandler = handler
                handler.application = appContext
                val callbacks = ActivityCallbacks()
                appContext.registerActivityLifecycleCallbacks(callbacks)
                handler.activityCallbacks = callbacks
            }

            if (style == null) {
                /// 未设置样式时使用默认样式
                style = DefaultToastStyle()
            }
            toastStyle = style

            (toastHandler as MessageHandler).style = style

            // The style set just above is then wrapped in a ToastConfig that places toasts at
            // bottom center, lifted by 44 dp.
            val yOffset = dpToPx(44)

            (toastHandler as MessageHandler).style = ToastConfig(toastStyle, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, yOffset, 0F, 0F)

            // Default binding variable ids of list items: 6 for the model, 22 for the second one.
            BindingDefaults.stateSwitch = 6
            BindingDefaults.stateCollect = 22

            AdapterConfig.defaultErrorLayout = R.layout.error_home_layout
            // These two values are overwritten below, so only the later layouts take effect.
            AdapterConfig.headerViewType = R.layout.refresh_header
            AdapterConfig.footerViewType = R.layout.classics_footer

            NetworkManager.getInstance().init(this)

            /// AutoSize
            AutoSizeConfig.getInstance().setExcludeFontScale(true)

            val config = LiveEventBus.config()
            config.autoClear(true)
            config.enableLogger(false)

            /// Activity Tracker
            registerActivityLifecycleCallbacks(ActivityTracker())
    
            /// ARouter路由初始化
            ARouter.init(this)

            loginProvider.setup()

            /// 刷新布局全局初始化
            SmartRefreshLayout.setDefaultRefreshInitializer(ProviderOne.INSTANCE)
            /// 下拉刷新头部
            SmartRefreshLayout.setDefaultRefreshHeaderCreator(ProviderThree.INSTANCE)
            /// 上拉加载尾部
            SmartRefreshLayout.setDefaultRefreshFooterCreator(ProviderTwo.INSTANCE)

            /// 全局配置Adapter
            AdapterConfig.defaultEmptyLayout = R.layout.common_empty
            AdapterConfig.headerViewType = R.layout.header_layout
            AdapterConfig.footerViewType = R.layout.footer_layout
            AdapterConfig.headerIds = intArrayOf(R.id.header_root).toList()
            AdapterConfig.footerIds = intArrayOf(R.id.footer_root, R.id.footer_icon).toList()
            AdapterConfig.itemIds = intArrayOf(R.id.empty_text, R.id.error_text).toList()
            // For Int items on a TextView, codes 1 to 4 pick the empty, error or retry text, and
            // any other Int clears the text. Non-Int items and views that are not TextViews are
            // left unchanged.
            AdapterConfig.bindAction = { view, item ->

                when (item) {
                    is Int -> {
                        /// 空布局/错误布局
                        (view as? TextView)?.text = when (item) {
                            1 -> "Empty"
                            2 -> "服务器个鸟人，开小差了吗？"
                            3 -> "重试"
                            4 -> "重试"
                            else -> ""
                        }
                    }
                    else -> { }
                }
            }

            /// 设置TencentBugly初始化
            val strategy = CrashReport.UserStrategy(this)
            // The channel read by Walle from the installed package is attached to crash reports.
            strategy.setAppChannel(com.meituan.android.walle.WalleChannelReader.getChannel(ApplicationHolder.application))
            CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy)

            /// MobSDK init
            MobSDK.init(ApplicationHolder.application)
            /// 同意隐私协议
            MobSDK.submitPolicyGrantResult(true, null)

        }
    }

    /**
     * Scans the running processes for this pid and returns true only if that entry's name equals
     * the package name. A secondary process named like package:suffix therefore gets false, and so
     * does the case where no entry matches.
     */
    fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pInfo = am.runningAppProcesses
        for ((_, value) in pInfo.withIndex()) {
            if (value.pid == pid) {
                if (context.packageName == value.processName) return true
            }
        }
        return false
    }
    
}
