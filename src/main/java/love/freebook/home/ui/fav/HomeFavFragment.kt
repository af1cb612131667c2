/*
 * Shows the letter list loaded with the follow type, or a login prompt when no user is logged in.
 * When the binding is ready it sets up the list with two letter item factories, connects
 * pull-to-refresh and the model's letter LiveData, then either loads the first page or shows the
 * login stub. Login and logout bus events go to observers that are given this fragment. Those
 * observers can switch the view between the two states through hideLoginEmptyAndLoad and
 * showLoginEmpty.
 */
package love.freebook.home.ui.fav

import android.view.View
import androidx.databinding.ViewDataBinding
import app.core.postContentResult
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import home.databinding.HomeFavFragmentBinding
import home.fav.observers.FavLoginObserver
import home.fav.observers.FavLogoutObserver
import home.fav.observers.LetterListObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bus.event.EventLogin
import love.freebook.common.bus.event.EventLogout
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.common.router.provider.loginProvider
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.home.R

class HomeFavFragment : BaseMvvmFragment<HomeFavFragmentBinding, HomeFavModel>() {

    companion object {
        /**
         * Requests pass DEFAULT_INDEX + 1, so the first page asked for is index 1.
         */
        const val DEFAULT_INDEX = 0
    }

    override val viewModelId: Int
        get() = 6
    override val layoutId2: Int
        get() = R.layout.home_fragment_fav

    override fun onBindingReady(binding: HomeFavFragmentBinding) {
        binding as HomeFavFragmentBinding
        (this.binding as HomeFavFragmentBinding).recyclerView.apply {
            setLinearLayoutManager()
            setupBindingAdapter {
                // Both factories are registered for the same LetterBean type.
                addType<LetterBean>(LetterItemFactory(this@HomeFavFragment))
                addType<LetterBean>(LetterBookListItemFactory(this@HomeFavFragment))
            }
        }
        (this.binding as HomeFavFragmentBinding).refreshLayout.onRefresh {
            (viewModel as HomeFavModel).requestData(index, false)
        }
        (viewModel as HomeFavModel).letterListLiveData.observe(viewLifecycleOwner, LetterListObserver(this))
        // When logged in, requestData runs here and again inside hideLoginEmptyAndLoad.
        // requestData cancels the running job, so only the second request completes.
        if (loginProvider.isLoggedIn()) {
            (viewModel as HomeFavModel).requestData(DEFAULT_INDEX + 1, true)
            hideLoginEmptyAndLoad()
        } else {
            showLoginEmpty()
        }

        // These observers are tied to the fragment's own lifecycle, not to viewLifecycleOwner.
        LiveEventBus.get(EventLogin::class.java.name, EventLogin::class.java)
            .observe(this, FavLoginObserver(this))
        LiveEventBus.get(EventLogout::class.java.name, EventLogout::class.java)
            .observe(this, FavLogoutObserver(this))
    }

    /**
     * Hides the login stub if it has been inflated, because its root stays null until then. Then
     * it reloads page 1 with the loading state shown.
     */
    fun hideLoginEmptyAndLoad() {
        (binding as HomeFavFragmentBinding).viewStubProxy.root?.visibility = View.GONE
        (viewModel as HomeFavModel).requestData(DEFAULT_INDEX + 1, true)
    }

    /**
     * Marks the page as having no content and shows the login stub. The stub is inflated only on
     * the first call, which is also when its button is wired; later calls just make it visible.
     * Posting null then clears the list, so the next load merges with nothing.
     */
    fun showLoginEmpty() {
        (viewModel as HomeFavModel).pageState.postContentResult(false)

        if ((binding as HomeFavFragmentBinding).viewStubProxy.root == null) {
            (binding as HomeFavFragmentBinding).viewStubProxy.viewStub?.inflate()
            (binding as HomeFavFragmentBinding).viewStubProxy.root.findViewById<View>(R.id.btnLogin)
                .setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                    // The button click is debounced to 500 ms, so repeated taps start login once.
                    loginProvider.observeUser(this@HomeFavFragment)
                })
        } else {
            (binding as HomeFavFragmentBinding).viewStubProxy.root.visibility = View.VISIBLE
        }
        (viewModel as HomeFavModel).letterListLiveData.postValue(null)
    }

}
