package love.freebook.core.view.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.PageStateApplier
import app.state.PageState
import app.ui.pagelist.AdapterAttachListener
import app.ui.pagelist.PreloadScrollListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshComponent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import love.freebook.core.net.response.ApiListData
import love.freebook.core.view.statelayout.StateLayout
import love.freebook.core.view.statelayout.Status

/**
 * Paging refresh layout. index is the page the next request asks for: a refresh resets it to
 * [startIndex] and each page shown moves it past that page. With stateEnabled the content is
 * wrapped in a [StateLayout] that shows the empty and error states.
 */
open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs), OnRefreshLoadMoreListener {

    /**
     * Taken from the shared startIndex when the layout is built; a later change to startIndex
     * reaches it only on refresh.
     */
    var index = startIndex

    /**
     * Rows from the end at which the next page starts loading; -1 turns preloading off.
     */
    var preloadIndex = Companion.preloadIndex

    @JvmField
    var stateEnabled = true

    @JvmField
    var stateLayout: StateLayout? = null

    /**
     * True once a page has been shown.
     */
    @JvmField
    var loaded = false

    val onBindViewHolderListener = PreloadScrollListener(this)

    val isEnableLoadMore: Boolean get() = mEnableLoadMore
    val isNoMoreData: Boolean get() = mFooterNoMoreData

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshLoadMoreListener(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The content is the first child that is neither header nor footer.
        val content = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent } ?: return
        findRecyclerView(content)?.let { it.addOnLayoutChangeListener(AdapterAttachListener(it, this)) }
        // A StateLayout already in the XML is used as it is, even when stateEnabled is false.
        if (content is StateLayout) {
            stateLayout = content
        } else if (stateEnabled) {
            // Removed first, because a view can have only one parent.
            removeView(content)
            stateLayout = StateLayout(context).also {
                it.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setRefreshContent(it)
            }
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    /**
     * Without a load-more block, loading more runs the refresh block with the next index.
     */
    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset before the block runs, so the block asks for the first page.
        index = startIndex
        refreshBlock?.invoke(this)
    }

    /**
     * index is left as it is; showing the last page already moved it to the next one.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        (loadMoreBlock ?: refreshBlock)?.invoke(this)
    }

    /**
     * Refreshes from the first page without pulling the header down.
     */
    fun refresh() {
        // Sets the refreshing state directly, so the header is not pulled, then runs the same
        // handler as a pull.
        notifyStateChanged(RefreshState.Refreshing)
        onRefresh(this)
    }

    /**
     * Made public so callers can set the state directly.
     */
    public override fun notifyStateChanged(state: RefreshState) = super.notifyStateChanged(state)

    /**
     * Ends the refresh or load-more running; hasMore false marks the last page.
     */
    @JvmOverloads
    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        // A failed finish leaves loaded as it was.
        if (success) loaded = true
        // While loading more, the footer is finished; otherwise the refresh header is.
        if (state == RefreshState.Loading) {
            // No delay. The third argument marks the end of the data.
            finishLoadMore(0, success, !hasMore)
        } else {
            finishRefresh(success)
            setNoMoreData(!hasMore)
        }
    }

    /**
     * Shows a page list that already holds every page up to its own: rows, or the empty state
     * when the first page leaves the list without rows (header rows count). The adapter defaults
     * to the one of the content's list.
     */
    @JvmOverloads
    fun addData(data: ApiListData<*>?, adapter: BindingAdapter? = null) =
        showPage(data?.data, data?.page ?: startIndex, data?.hasMore() ?: false, adapter)

    /**
     * The same for a plain list that holds every page up to page; whether more pages follow is
     * left as it was.
     */
    @JvmOverloads
    fun addData(data: List<Any?>?, page: Int, adapter: BindingAdapter? = null) =
        showPage(data, page, !isNoMoreData, adapter)

    private fun showPage(rows: List<Any?>?, page: Int, hasMore: Boolean, adapter: BindingAdapter?) {
        // With no adapter given and none found, nothing is shown and index stays as it was.
        val target = adapter ?: findRecyclerView(this)?.adapter as? BindingAdapter ?: return
        target.setData(rows)
        // Example: showing page 1 sets index to 2.
        index = page + 1
        // itemCount includes headers. Only the first page can show the empty state; a later empty
        // page keeps the content shown.
        val status = if (target.itemCount == 0 && page <= startIndex) Status.EMPTY else Status.CONTENT
        PageStateApplier.applyState(this, PageState(status, hasMore, null, false))
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        return null
    }

    companion object {
        /**
         * Number of the first page.
         */
        var startIndex = 1
        /**
         * The starting preloadIndex of each new layout.
         */
        var preloadIndex = 3
    }
}
