/*
 * Hands each LetterListBean from the observed LiveData to the fragment's PageRefreshLayout through
 * addData.
 */
package home.fav.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.ui.fav.HomeFavFragment;

/**
 * 加载关注信
 */
public final class LetterListObserver implements Observer<LetterListBean> {

    public final HomeFavFragment fragment;

    public LetterListObserver(HomeFavFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(LetterListBean value) {
        HomeFavFragment fragment = this.fragment;
        LetterListBean letterListBean = (LetterListBean)value;
        int defaultIndex = HomeFavFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The binding is fetched again on each change, so the fragment's binding must exist
        // whenever a value arrives.
        PageRefreshLayout refreshLayout = fragment.getBinding().refreshLayout;
        Intrinsics.checkNotNullExpressionValue(refreshLayout, "binding.refreshLayout");
        // The bean is passed on as it is, even when null; how it is merged into the list is left
        // to PageRefreshLayout.addData.
        refreshLayout.addData(letterListBean);
    }
}
