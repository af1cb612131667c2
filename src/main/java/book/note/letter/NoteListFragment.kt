package book.note.letter

import app.book.binding.BookNodeBaseBinding
import app.core.setLinearLayoutManager
import app.core.setupBindingAdapter
import app.core.setupItemDecoration
import app.core.util.DebouncedClickListener
import java.util.concurrent.TimeUnit
import love.freebook.book.R
import love.freebook.book.ui.node.BindButtonsAction
import love.freebook.book.ui.node.BindRecyclerViewAdapterSetup
import love.freebook.book.ui.node.BindRecyclerViewDecoration
import love.freebook.book.ui.node.BindRecyclerViewRefresh
import love.freebook.book.ui.node.BookNodeViewModel
import love.freebook.core.base.BaseMvvmFragment

/**
 * 图书详情的读书笔记页：created by the detail pager with the book id in argument "id".
 */
class NoteListFragment : BaseMvvmFragment<BookNodeBaseBinding, BookNodeViewModel>() {

    companion object

    override val layoutId2 = R.layout.bk_fragment_detail_book_node

    override val viewModelId = 6

    override fun onBindingReady(binding: BookNodeBaseBinding) {
        binding.recyclerView.setLinearLayoutManager()
        binding.recyclerView.setupItemDecoration(BindRecyclerViewDecoration)
        binding.recyclerView.setupBindingAdapter(BindRecyclerViewAdapterSetup(this))
        binding.refreshLayout.onRefresh(BindRecyclerViewRefresh(this))
        binding.hintView.setOnClickListener(DebouncedClickListener(500L, TimeUnit.MILLISECONDS, BindButtonsAction(this)))
        viewModel.letterList.observe(viewLifecycleOwner, LetterListObserver(this))
        viewModel.requestData(1, true)
    }
}
