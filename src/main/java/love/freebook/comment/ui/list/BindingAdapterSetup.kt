/*
 * Registers two item factories on the comment list adapter: first one for CommentListBean header
 * rows using the all-comments header layout, then one for CommentBean rows built from the
 * fragment's CommentListViewModel. Each factory takes the current size of itemFactories as its
 * view type and is stored under that type, so the header factory gets the lower type and the
 * comment factory the next one.
 */
package love.freebook.comment.ui.list

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.comment.list.CommentListFragment
import app.ui.pagelist.BaseItemFactory
import love.freebook.comment.R
import love.freebook.common.bean.comment.CommentBean
import love.freebook.common.bean.comment.CommentListBean
import love.freebook.common.itemfactory.CommentItemFactory
import love.freebook.core.view.brv.BindingAdapter
import love.freebook.core.view.brv.BindingViewHolder

/**
 * 评论列表适配器的基本配置
 */
class BindingAdapterSetup(private val fragment: CommentListFragment)
                          : (BindingAdapter, RecyclerView) -> Unit{
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {

        // Both overrides only delegate to super, so this factory behaves exactly like the base
        // class apart from its header layout.
        val commentListFactory = object: BaseItemFactory<CommentListBean, ViewDataBinding>(
                fragment,
                R.layout.comment_item_all_comment_header,
                -1,
                -1){
            override fun isFor(
                model: Any
            ): Boolean {
                return super.isFor(model)
            }

            override fun onCreate(
                parent: ViewGroup,
                holder: BindingViewHolder
            ) {
                super.onCreate(parent, holder)
            }
        }
        // With an empty map, the header gets view type 0 here and the comment factory below gets
        // 1.
        commentListFactory.setModelType(p1.itemFactories.size, CommentListBean::class.java)
        p1.itemFactories[commentListFactory.viewType] = commentListFactory

        val supportManager = fragment.requireActivity().supportFragmentManager
        // These casts require the fragment's viewModel to be a CommentListViewModel; any other
        // type throws ClassCastException.
        val objId = (fragment.viewModel as CommentListViewModel).objId
        val objType = (fragment.viewModel as CommentListViewModel).objType
        val factory = CommentItemFactory(supportManager, objId, objType, fragment)
        factory.setModelType(p1.itemFactories.size, CommentBean::class.java)
        p1.itemFactories[factory.viewType] = factory
    }
}
