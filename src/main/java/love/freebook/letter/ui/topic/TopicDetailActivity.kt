/*
 * Shows a topic and its letters in a pull-to-refresh list. ARouter injects the creator provider
 * first. The recycler then gets a header factory and two letter factories, and refresh() starts
 * the first page request through the view model. Topic detail updates go to TopicLoadObserver and
 * letter delete events from LiveEventBus go to TopicDeleteObserver. Scrolling tints the toolbar
 * and shifts the head image.
 */
package love.freebook.letter.ui.topic

import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.dpToPxFloat
import app.ui.pagelist.BaseItemFactory
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.util.DebouncedClickListener
import app.core.util.ToolbarScrollListener
import app.letter.binding.TopicDetailBinding
import app.letter.topic.observer.TopicDeleteObserver
import app.letter.topic.observer.TopicLoadObserver
import java.util.concurrent.TimeUnit
import love.freebook.common.bean.letter.LetterBean
import love.freebook.common.bean.topic.TopicBean
import love.freebook.common.bus.event.EventLetterDelete
import love.freebook.common.itemfactory.LetterBookListItemFactory
import love.freebook.common.itemfactory.LetterItemFactory
import love.freebook.common.router.provider.LetterCreatorProvider
import love.freebook.core.base.BaseMvvmActivity
import love.freebook.letter.BR
import love.freebook.letter.R

@Route(
    path = "/letter/detail/topic/activity"
)
class TopicDetailActivity : BaseMvvmActivity<TopicDetailBinding, TopicDetailViewModel>() {

    /**
     * Stays null until ARouter's inject call at the start of bindView runs the generated syringe.
     */
    @Autowired
    @JvmField
    var letterCreatorProvider: LetterCreatorProvider? = null

    override val viewModelId: Int = BR.viewModel

    override val layoutId3: Int = R.layout.letter_activity_topic_detail

    override fun getStatusBarColor(): Int = love.freebook.common.R.color.theme_material_500

    /**
     * A transparent status bar with fitsSystemWindows false lets the header image draw under it.
     * Dark icons keep them readable on that background.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarColor("#ffffffff")
            .navigationBarDarkIcon(true).init()
    }

    override fun bindView(view: View) {
        // This must run before anything reads letterCreatorProvider.
        ARouter.getInstance().inject(this)

        binding.recyclerView.setLinearLayoutManager()
        binding.recyclerView.setupBindingAdapter {
            val headerFactory = object : BaseItemFactory<String, ViewDataBinding>(
                this@TopicDetailActivity,
                R.layout.letter_topic_load_child_header_item,
                -1,
                -1
            ) {}
            // Each view type is the number of factories already registered. Starting from none,
            // the header gets 0, the letter factory 1 and the book list factory 2.
            headerFactory.setModelType(itemFactories.size, String::class.java)
            itemFactories[headerFactory.viewType] = headerFactory

            // Both letter factories get the current topic id and the same model class, LetterBean.
            val letterFactory = LetterItemFactory(
                this@TopicDetailActivity,
                selectedTopicId = viewModel.topicId
            )
            letterFactory.setModelType(itemFactories.size, LetterBean::class.java)
            itemFactories[letterFactory.viewType] = letterFactory

            val bookListFactory = LetterBookListItemFactory(
                this@TopicDetailActivity,
                selectedTopicId = viewModel.topicId
            )
            bookListFactory.setModelType(itemFactories.size, LetterBean::class.java)
            itemFactories[bookListFactory.viewType] = bookListFactory
        }

        binding.refreshLayout.apply {
            // index is the refresh layout's current page, so this one callback serves both the
            // first load and later pages.
            onRefresh {
                viewModel.requestData(index)
            }
            // This is called after the factories are registered so the first page has view types
            // to bind to.
            refresh()
        }

        viewModel.topicDetail.observe(this, TopicLoadObserver(this))

        binding.toolbar.setBackgroundResource(love.freebook.common.R.color.theme_material_500)
        // The callback passes a scroll-derived offset that moves the head image along with the
        // list.
        binding.recyclerView.addOnScrollListener(ToolbarScrollListener(
            dpToPxFloat(98),
            dpToPxFloat(10),
            binding.toolbar
        ) {
            binding.headImage.translationY = it.toFloat()
        })

        // The bus key is the event class name, so posters must use the same key for this observer
        // to fire.
        LiveEventBus.get(EventLetterDelete::class.java.name, EventLetterDelete::class.java)
            .observe(this, TopicDeleteObserver(this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
