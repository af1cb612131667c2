/*
 * Shows a user's profile page as one recycler list whose rows are typed as MineUserBean,
 * ObservableInt, LetterTypeState, PageState and LetterBean, with a hover row that gains elevation
 * while pinned. The refresh layout drives paging: each onRefresh calls viewModel.request with the
 * layout's current index. The topic and page-state rows reset that index to 1, change the view
 * model's filter and set refreshRequested before forcing a refresh. List data comes back through
 * the items and letters observers. Follow, login and letter-delete events from the bus go to their
 * own observers, all tied to this activity's lifecycle.
 */
package love.freebook.mine.ui.user

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import app.core.findAppCompatActivity
import app.core.setupBindingAdapter
import app.state.PageState
import app.modules.core.view.brv.listener.ElevationChangeListener
import app.letter.model.LetterTypeState
import app.databinding2.AbstractUserPageBinding
import mine.binder.MineUserBinder
import mine.binder.ObservableIntBinder
import app.user2.LetterDeleteObserver
import app.user2.LetterListObserver
import app.user2.LoginStateObserver
import app.user2.UserFollowObserver
import app.user2.UserPageListObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.constant.RefreshState
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.share.ShareBean
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.bus.event.EventLogin
import love.freebook.common.bus.event.EventUserFollow
import love.freebook.common.dialog.ShareDialog
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.core.view.brv.layoutmanager.HoverLinearLayoutManager
import love.freebook.mine.R
import love.freebook.mine.bean.MineUserBean
import love.freebook.mine.factory.MinePageStateItemFactory
import love.freebook.mine.factory.MinePageTopicItemFactory

@Route(path = "/mine/userpage", name = "个人主页")
class UserPageActivity : BaseMvvmActivity<AbstractUserPageBinding, UserPageViewModel>() {
    companion object {
        const val FIRST_PAGE_INDEX = 0
    }

    // Set before a refresh started from code; the next onRefresh consumes it
    var refreshRequested = false

    override val layoutId3 = R.layout.mine_activity_userpage

    override val viewModelId = 6

    override fun bindView(view: View) {
        binding.recyclerView.apply {
            // Hover mode lets the layout manager pin a row at the top while scrolling; the
            // elevation listener below reacts when a row attaches to or detaches from that hover
            // position.
            layoutManager = HoverLinearLayoutManager(context, RecyclerView.VERTICAL, false).apply { isHover = true }
            setupBindingAdapter {
                this@apply.itemAnimator = null
                this@apply.setHasFixedSize(true)
                // The header's callback opens the share dialog with the user and post count from
                // the view model; if userInfo is null, a null user is passed on, and if no
                // fragment manager is found, nothing is shown.
                addType<MineUserBean>(MineUserBinder(this@UserPageActivity) {
                    val user = viewModel.userInfo?.user
                    val postCount = viewModel.postCount
                    val fragmentManager = context.findAppCompatActivity().supportFragmentManager
                    if (fragmentManager != null) {
                        ShareDialog.show(fragmentManager, ShareBean(user, postCount))
                    }
                })
                addType<ObservableInt>(ObservableIntBinder(this@UserPageActivity))
                // Tapping a topic restarts paging on that topic: index returns to 1 and
                // refreshRequested makes onRefresh call request(false, 1) rather than
                // request(true, 1).
                addType<LetterTypeState>(MinePageTopicItemFactory(this@UserPageActivity) { topicId ->
                    binding.refreshLayout.index = 1
                    refreshRequested = true
                    viewModel.applyFilter(true, topicId)
                    // The state is set to None before refresh() so the forced refresh starts from
                    // None rather than from whatever state the layout was left in.
                    binding.refreshLayout.notifyStateChanged(RefreshState.None)
                    binding.refreshLayout.refresh()
                })
                // Does the same reload as the topic row, but clears the filter with (false, 0).
                addType<PageState>(MinePageStateItemFactory(this@UserPageActivity) {
                    binding.refreshLayout.index = 1
                    refreshRequested = true
                    viewModel.applyFilter(false, 0)
                    binding.refreshLayout.notifyStateChanged(RefreshState.None)
                    binding.refreshLayout.refresh()
                })
                addType<LetterBean>(LetterItemFactory(this@UserPageActivity))
                addType<LetterBean>(LetterBookListItemFactory(this@UserPageActivity))
                // The pinned row gets elevation 10 while it hovers and 0 once released, so it
                // casts a shadow over the list only while stuck.
                elevationListener = object : ElevationChangeListener {
                    override fun onAttachHover(v: View) {
                        ViewCompat.setElevation(v, 10F)
                    }

                    override fun onDetachHover(v: View) {
                        ViewCompat.setElevation(v, 0F)
                    }
                }
            }
        }
        binding.refreshLayout.apply {
            onRefresh {
                // A refresh started from code clears the flag and always passes false. Otherwise
                // only index 1 counts as a first load, so a later page such as index 2 passes
                // false too.
                val isFirstLoad = if (refreshRequested) {
                    refreshRequested = false
                    false
                } else {
                    index == 1
                }
                viewModel.request(isFirstLoad, index)
            }
            // Starts the initial load as soon as the view is bound; refreshRequested is still
            // false here, so isFirstLoad follows the index.
            refresh()
        }
        // Every observer uses this activity as lifecycle owner, so delivery stops once the
        // activity is destroyed.
        viewModel.items.observe(this, UserPageListObserver(this))
        viewModel.letters.observe(this, LetterListObserver(this))
        LiveEventBus.get(EventUserFollow::class.java.name, EventUserFollow::class.java).observe(this, UserFollowObserver(this))
        LiveEventBus.get(EventLogin::class.java.name, EventLogin::class.java).observe(this, LoginStateObserver(this))
        LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java).observe(this, LetterDeleteObserver(this))
    }

    // Resets paging to index 1 and reloads the list
    fun reloadFirstPage() {
        // applyFilter is not called here, so the view model's current filter is left as it is.
        binding.refreshLayout.apply {
            index = 1
            refreshRequested = true
            notifyStateChanged(RefreshState.None)
            refresh()
        }
    }
}
