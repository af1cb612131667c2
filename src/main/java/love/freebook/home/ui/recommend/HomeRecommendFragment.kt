/*
 * Recommendation screen built in two stages. onCreateView injects bookProvider and creates the
 * scan launcher before the base class inflates the view. onBindingReady then sets up the recycler
 * with a search row and item factories, and wires the refresh layout so each refresh requests a
 * page through HomeRecommendModel. It also observes recommendList, whose merged pages
 * RecommendListObserver renders. The scan click depends on both onCreateView steps having run.
 */
package love.freebook.home.ui.recommend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.banner.RecommendBinder
import app.core.handleResponse
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import app.ui.pagelist.BaseItemFactory
import home.databinding.HomeRecommendBinding
import home.databinding.ShadowImageBinding
import home.recommend.ui.RecommendListObserver
import home.recommend.ui.ScanResultObserver
import kotlinx.coroutines.launch
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.recommend.RecommendBean
import love.freebook.common.router.provider.BookProvider
import love.freebook.core.base.BaseMvvmFragment
import love.freebook.core.net.retorfit.requestHttp
import love.freebook.core.view.brv.BindingViewHolder
import love.freebook.home.R
import java.util.concurrent.TimeUnit

class HomeRecommendFragment : BaseMvvmFragment<HomeRecommendBinding, HomeRecommendModel>() {

    companion object {
        const val defaultIndex = 0
    }

    @Autowired
    @JvmField
    var bookProvider: BookProvider? = null

    /**
     * Set in onCreateView from bookProvider, and stays null when no provider was injected; the
     * scan click dereferences it with !!.
     */
    var activityLauncher: ActivityResultLauncher<Intent?>? = null

    override val layoutId2: Int get() {
        return R.layout.home_fragment_recommend
    }

    override val viewModelId: Int get() {
        return 6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Injection has to come first because the next statement reads bookProvider; without it
        // the launcher would never be created.
        ARouter.getInstance().inject(this)

        activityLauncher =
            bookProvider?.createScanQRCode(this, ScanResultObserver(this))

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBindingReady(binding: HomeRecommendBinding) {
        (binding as HomeRecommendBinding).recyclerView.run {
            setLinearLayoutManager()
            setupBindingAdapter {

                // String items use the search layout: tapping the row opens the "/book/search"
                // route, and tapping its image starts a book scan through activityLauncher.
                addType<String>(object : BaseItemFactory<String, ShadowImageBinding>(
                    this@HomeRecommendFragment, R.layout.home_item_search
                ) {
                    override fun onCreate(parent: ViewGroup, holder: BindingViewHolder) {
                        super.onCreate(parent, holder)
                        (getBinding(holder) as ShadowImageBinding).run {
                            // Both listeners are wrapped in a DebouncedClickListener with a 500
                            // millisecond window.
                            root.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                                ARouter.getInstance().build("/book/search").navigation()
                            })

                            imageView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS) {
                                bookProvider?.launchBookScan(
                                    this@HomeRecommendFragment, activityLauncher!!, false
                                )
                            })
                        }
                    }
                })
                // Two factories are registered for LetterBean, so that bean type is mapped to more
                // than one layout.
                addType<LetterBean>(LetterItemFactory(this@HomeRecommendFragment))
                addType<LetterBean>(LetterBookListItemFactory(this@HomeRecommendFragment))
                addType<RecommendBean>(RecommendBinder(this@HomeRecommendFragment))

                // The header is a String, so it matches the String factory registered above and
                // shows the search row at the top of the list.
                addHeader("")
            }
        }

        (binding as HomeRecommendBinding).refreshLayout.run {
            onRefresh {
                (viewModel as HomeRecommendModel).apply {
                    // The refresh layout's own index is sent as the page index, with a fixed page
                    // size of 20.
                    val index = this@onRefresh.index
                    // Cancelling the previous job first leaves at most one request running, so an
                    // older, slower response cannot post after a newer one.
                    requestJob?.cancel()
                    // When the view model reports isDestroyed, no request is launched.
                    if (!isDestroyed) {
                        requestJob = viewModelScope.launch {
                            val result = requestHttp {
                                service.getRecommendList(index, 20)
                            }
                            // pageState receives every result, including failures, before any data
                            // is used.
                            pageState.handleResponse(result)
                            if (result.isSuccess()) {
                                // On success, data is dereferenced with !!, so a successful result
                                // with null data throws here.
                                with(result.data!!) {
                                    // The new page is merged with the bean currently held and then
                                    // posted, so observers receive the combined list rather than
                                    // only the latest page.
                                    mergeFrom(recommendList.value)
                                    recommendList.postValue(this)
                                }
                            }
                        }
                    }
                }
            }

            // Starts the first load as soon as the refresh callback is in place.
            refresh()
        }

        (this.viewModel as HomeRecommendModel).recommendList.observe(
            viewLifecycleOwner,
            RecommendListObserver(this)
        )
    }
}
