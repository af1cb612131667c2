/*
 * Feeds each new letter list into the review fragment's refresh layout, together with the binding
 * adapter of its comment recycler view.
 */
package app.book.review;

import androidx.lifecycle.Observer;

import app.book.binding.BookReviewBinding;
import app.core.CommonUtilsKt;

import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.core.base.BaseMvvmFragment;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.core.view.nested.InnerNestedRecyclerView;

public final class LetterListObserver implements Observer<LetterListBean> {
    public final BookReviewFragment fragment;

    public LetterListObserver(BookReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(LetterListBean bean) {
        BaseMvvmFragment fragment = this.fragment;
        // Both views are fetched from the fragment's binding each time a change arrives, rather
        // than captured when the observer was built.
        PageRefreshLayout refreshLayout = ((BookReviewBinding) fragment.getBinding()).refreshLayout;
        InnerNestedRecyclerView recyclerView = ((BookReviewBinding) fragment.getBinding()).commentList;
        refreshLayout.addData(bean, CommonUtilsKt.getBindingAdapter(recyclerView));
    }
}
