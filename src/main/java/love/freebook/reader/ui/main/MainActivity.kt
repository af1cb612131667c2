/*
 * Hosts the main screen: a ViewPager2 with swiping turned off, whose pages are fragments built
 * through ARouter and switched by two text tabs, plus a button that opens the letter creator from
 * an injected provider. The page shown is stored in currentPosition and applied by selectTab,
 * which also sets the second tab's icon through updateTabIcon from showBadge. The starting tab
 * comes from the launching intent through viewModel.updateIndex, both when the view is bound and
 * in onNewIntent, and is applied by observing indexLiveData. Message and logout events from
 * LiveEventBus are observed for the activity's lifecycle, and every resume asks UserHandler to
 * check for new messages.
 */
package love.freebook.reader.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.microquation.linkedme.android.LinkedME
import java.util.concurrent.TimeUnit
import love.freebook.common.bus.event.EventLogout
import love.freebook.common.bus.event.EventUserMessage
import love.freebook.common.handler.UserHandler
import love.freebook.common.router.provider.LetterCreatorProvider
import love.freebook.common.share.main.MainViewModel
import love.freebook.core.base.BaseMvvmActivity
import app.core.util.DebouncedClickListener
import love.freebook.reader.R
import app.databinding3.ActivityMainBinding
import app.core.exit
import app.main.observers.MainLogoutObserver
import app.main.observers.MainMessageObserver
import app.main.observers.MainPagerObserver

/**
 * Registered under /app/main, the path that SplashActivity.goMain navigates to.
 */
@Route(path = "/app/main")
class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>(){

    companion object

    /**
     * Set by ARouter's inject call in onCreate; because of the safe call at the create button, a
     * null provider makes that click do nothing.
     */
    @Autowired
    @JvmField
    var creatorProvider: LetterCreatorProvider? = null

    /**
     * 当前选中的 Tab
     */
    @JvmField
    var currentPosition = 0

    /**
     * 是否有新的消息
     */
    @JvmField
    var showBadge = false

    override val layoutId3 = R.layout.activity_main

    // 数据绑定中 ViewModel 的变量 id
    override val viewModelId = 6

    override fun initImmersionBar() {
        // The base status bar setup runs only after the activity has resumed; the coroutine
        // suspends until then.
        lifecycleScope.launchWhenResumed {
            super.initImmersionBar()
        }
    }

    override fun bindView(view: View) {
        // With swiping off, pages change only through the tab clicks or selectTab.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                // Position 0 builds the home fragment and every other position builds the mine
                // fragment.
                return ARouter.getInstance().build(if (position == 0) {
                    "/home/main"
                } else {
                    "/mine/main"
                }).navigation() as Fragment
            }

            override fun getItemCount(): Int {
                return 4
            }

        }
        binding.tabOneText.setOnClickListener {
            binding.pager.setCurrentItem(0, false)
        }

        binding.tabTwoText.setOnClickListener {
            binding.pager.setCurrentItem(1, false)
        }

        binding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Fires for both tab clicks and programmatic page changes, so tab state and icon
            // follow whichever page is shown.
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        // 创建
        binding.imageView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
            creatorProvider?.showLetterCreator(supportFragmentManager)
        })

        // The initial tab comes from the launching intent and is applied by the indexLiveData
        // observer registered next.
        viewModel.updateIndex(intent)
        viewModel.indexLiveData.observe(this, MainPagerObserver(this))
    }


    override fun onBackPressed() {
        // 优先退到后台，失败时才退出
        if (!moveTaskToBack(true)) {
            exit()
        }
    }

    override fun onResume() {
        super.onResume()
        // 检测新消息
        UserHandler.userMessage()
    }


    /**
     * 切换到指定的 Tab
     */
    fun selectTab(position: Int) {
        currentPosition = position
        updateTabIcon(showBadge, position)
        binding.pager.setCurrentItem(position, false)
        // Exactly one tab text is marked selected: the first for position 0, the second for any
        // other position.
        if (position == 0) {
            binding.tabOneText.isSelected = true
            binding.tabTwoText.isSelected = false
        } else {
            binding.tabOneText.isSelected = false
            binding.tabTwoText.isSelected = true
        }
    }

    /**
     * Changes only the second tab's top drawable. For example, (true, 0) gives
     * bg_message_has_message and (false, 0) gives bg_message_no_message, while any other position
     * gives the person icon whatever badgeVisible is.
     */
    fun updateTabIcon(badgeVisible: Boolean, position: Int) {
        val res = if (position == 0) {
            val id = if (badgeVisible) {
                R.drawable.bg_message_has_message
            } else {
                R.drawable.bg_message_no_message
            }
            id
        } else {
            R.drawable.bg_message_person_icon
        }
        binding.tabTwoText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, res, 0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LinkedME.getInstance().setPrivacyStatus(true)
        // The creatorProvider field gets its value only from this injection.
        ARouter.getInstance().inject(this)
        // 新消息
        val errorLiveData = LiveEventBus
            .get(EventUserMessage::class.java.name, EventUserMessage::class.java)
        // The bus key is the event class name, and observing with this activity as owner ties
        // delivery to its lifecycle.
        errorLiveData.observe(this, MainMessageObserver(this))
        // 退出登录
        val logoutLiveData = LiveEventBus
            .get(EventLogout::class.java.name, EventLogout::class.java)
        logoutLiveData.observe(this, MainLogoutObserver(this))
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent delivered to the running instance can change the tab again through
        // indexLiveData.
        viewModel.updateIndex(intent)
    }

}
