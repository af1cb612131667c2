/*
 * Wires the mine tab: each entry view gets a click handler built with a 500 ms
 * DebouncedClickListener. Four observers, all tied to the view's lifecycle, follow the logged-in
 * user, unread message counts, follow events and log-off events. The message counts come from a
 * MainViewModel obtained through its own store and factory, not from this fragment's view model.
 * onResume asks for fresh user info whenever a user is logged in.
 */
package app.mine.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.core.util.DebouncedClickListener
import app.databinding2.MineMainBinding
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import love.freebook.common.bean.user.UserMessageBean
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.common.router.provider.loginProvider
import love.freebook.common.share.main.MainViewModel
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.core.event.EventLogoff
import love.freebook.mine.R
import love.freebook.mine.ui.main.*
import java.util.concurrent.TimeUnit

/**
 * 我的
 */
@Route(path = "/mine/main")
class MineMainFragment : BaseMvvmFragment<MineMainBinding, MineMainViewModel>() {

    override val layoutId2 = R.layout.mine_fragment_mine_main

    override val viewModelId = 6

    /** 与 MainActivity 共用的 ViewModel（未读消息） */
    private val bus by ViewModelLazy(MainViewModel::class, MineMainFragmentBusViewModelStore(this), MineMainFragmentBusViewModelFactory(this))

    /**
     * Its arrival callback does nothing.
     */
    val navigationCallback = object : NavCallback() {
        override fun onArrival(postcard: Postcard?) {}
    }

    override fun onBindingReady(binding: MineMainBinding) {
        click(binding.bookCount, MineMainFragmentBindView2(this))
        click(binding.coverImage, MineMainFragmentBindView3)
        click(binding.settingCount, MineMainFragmentBindView4)
        click(binding.signatureLayout, MineMainFragmentBindView5)
        click(binding.bookLayout, MineMainFragmentBindView6(this))
        click(binding.settingLayout, MineMainFragmentBindView7(this))
        click(binding.favoriteLayout, MineMainFragmentBindView8(this))
        click(binding.downloadLayout, MineMainFragmentBindView9(this))
        click(binding.noteLayout, MineMainFragmentBindView10(this))
        click(binding.aboutLayout, MineMainFragmentBindView11(this))
        click(binding.historyLayout, MineMainFragmentBindView12(this))
        // These two views are looked up by id, so the layout must contain them. A missing id
        // yields null, which the non-null View parameter of click rejects with an exception.
        click(binding.root.findViewById(R.id.mineBeLikeLayout), MineMainFragmentBindView13(this))
        click(binding.root.findViewById(R.id.mineSettingLayout), MineMainFragmentBindView14(this))

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so
        // re-creating the view does not stack them.
        loginProvider.getUserLiveData().observe(viewLifecycleOwner, MainUserEntryObserver(this))
        bus.userMessageLiveData.observe(viewLifecycleOwner, MainMessageObserver(this))
        LiveEventBus.get(EventUserFollow::class.java.name, EventUserFollow::class.java).observe(viewLifecycleOwner, MainFollowObserver(this))
        LiveEventBus.get(EventLogoff::class.java.name, EventLogoff::class.java).observe(viewLifecycleOwner, LogoffObserver.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
        // 刷新用户信息（关注数、粉丝数等）
        if (loginProvider.isLoggedIn()) viewModel.requestUserInfo()
    }

    private fun click(view: View, block: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, block))
    }

    /** 评论、获得喜欢的未读数；null 时清空 */
    fun updateMessage(message: UserMessageBean?) {
        // Both counts fall back to 0, and showCount hides the view for 0.
        showCount(binding.root.findViewById(R.id.mineCommentNum), message?.commentNum ?: 0)
        showCount(binding.root.findViewById(R.id.mineLikeNum), message?.likedNum ?: 0)
    }

    private fun showCount(view: TextView, count: Int) {
        // Counts above 99 are capped in the text: 150 shows "99+" and 42 shows "42". A count of 0
        // or less hides the view but still sets its text.
        view.text = if (count > 99) "99+" else count.toString()
        view.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
