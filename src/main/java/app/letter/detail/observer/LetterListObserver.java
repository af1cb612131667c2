/*
 * Fills the detail list with the letter's rows once the letter detail has loaded. It binds the
 * footer to the LetterBean, then creates the binding adapter on the first emission or clears the
 * existing adapter's models on later ones. Finally it adds the new rows and refreshes.
 */
package app.letter.detail.observer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.CommonUtilsKt;
import app.letter.binding.LetterDetailBinding;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.letter.ui.detail.LetterDetailActivity;
import love.freebook.letter.ui.detail.LetterDetailActivitySetAdapter;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public final  class LetterListObserver implements Observer<Object> {


    public final LetterDetailActivity activity;
    @Override
    public final void onChanged(Object t) {
        LetterDetailActivity detailActivity = activity;
        List it = (List) t;
        int defaultOffset = LetterDetailActivity.DEFAULT_OFFSET;
        // Without a letter detail nothing is touched, so rows that arrive early are ignored until
        // a later emission.
        if (((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail != null) {
            ((LetterDetailBinding) detailActivity.getBinding()).footer.setLetterBean(((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail == null ? null : ((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail.getLetterBean());
            ((LetterDetailBinding) detailActivity.getBinding()).footer.executePendingBindings();
            LetterBean letterBean = ((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail == null ? null : ((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail.getLetterBean();
            // The adapter is created only when none exists and a LetterBean is available to build
            // it with.
            if (((LetterDetailBinding) detailActivity.getBinding()).recyclerView.getAdapter() == null && letterBean != null) {
                RecyclerView recyclerView = ((LetterDetailBinding) detailActivity.getBinding()).recyclerView;
                // If neither branch runs, there is no adapter yet, so this emission is skipped.
                CommonUtilsKt.setupBindingAdapter(recyclerView, new LetterDetailActivitySetAdapter(detailActivity, letterBean));
            } else if (((LetterDetailBinding) detailActivity.getBinding()).recyclerView.getAdapter() != null) {
                BindingAdapter existingAdapter = CommonUtilsKt.getBindingAdapter(((LetterDetailBinding) detailActivity.getBinding()).recyclerView);
                // Clearing instead of recreating keeps the same adapter, so each emission replaces
                // the old rows rather than adding to them.
                existingAdapter.getModels().clear();
            } else {
                return;
            }

            // Fetched again because the first branch may have just created the adapter.
            BindingAdapter bindingAdapter = CommonUtilsKt.getBindingAdapter(((LetterDetailBinding) detailActivity.getBinding()).recyclerView);
            bindingAdapter.getModels().addAll(it);
            bindingAdapter.refresh();
            ((LetterDetailBinding) detailActivity.getBinding()).refreshLayout.setIndex(2);
        }
    }

    public LetterListObserver(LetterDetailActivity activity) {
        this.activity = activity;
    }
}
