/*
 * Feeds each letter list that a LiveData emits for a NoteListFragment into that fragment's refresh
 * layout. The fragment's binding is read at every emission, so the observer must only receive
 * values while the fragment's view exists.
 */
package book.note.letter;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.book.binding.BookNodeBaseBinding;
import app.core.CommonUtilsKt;

import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

public final class LetterListObserver implements Observer<LetterListBean> {
    public final NoteListFragment fragment;

    public LetterListObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(LetterListBean listBean) {
        NoteListFragment this_fragment = this.fragment;
        NoteListFragment.Companion companion = NoteListFragment.Companion;
        Intrinsics.checkNotNullParameter(this_fragment, "this$0");
        PageRefreshLayout pageRefreshLayout = ((BookNodeBaseBinding) this_fragment.getBinding()).refreshLayout;
        InnerNestedRecyclerView innerNestedRecyclerView = ((BookNodeBaseBinding) this_fragment.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(innerNestedRecyclerView, "binding.recyclerView");
        // The refresh layout gets the new list together with the binding adapter of the fragment's
        // recycler view.
        pageRefreshLayout.addData(listBean, CommonUtilsKt.getBindingAdapter(innerNestedRecyclerView));
    }
}
