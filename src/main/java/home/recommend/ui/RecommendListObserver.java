/*
 * Passes each recommend list emitted to this observer to the fragment's refresh layout through
 * addData. The fragment's binding is fetched anew on every emission and cast to
 * HomeRecommendBinding.
 */
package home.recommend.ui;

import androidx.lifecycle.Observer;

import home.databinding.HomeRecommendBinding;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.home.bean.HomeRecommendListBean;
import love.freebook.home.ui.recommend.HomeRecommendFragment;

public final class RecommendListObserver implements Observer<HomeRecommendListBean> {
    public final HomeRecommendFragment recommendFragment;

    public RecommendListObserver(HomeRecommendFragment homeRecommendFragment) {
        this.recommendFragment = homeRecommendFragment;
    }

    @Override
    public final void onChanged(HomeRecommendListBean obj) {
        HomeRecommendFragment homeRecommendFragment = this.recommendFragment;
        HomeRecommendListBean homeRecommendListBean = (HomeRecommendListBean) obj;
        // The emitted value is handed on unchanged, even when it is null.
        PageRefreshLayout pageRefreshLayout = ((HomeRecommendBinding) homeRecommendFragment.getBinding()).refreshLayout;
        pageRefreshLayout.addData(homeRecommendListBean);
    }
}
