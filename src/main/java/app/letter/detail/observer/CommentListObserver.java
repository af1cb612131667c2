/*
 * Shows each loaded comment page. It joins the view model's letter rows with the page's comments
 * and hands them to the refresh layout with the page number. On the first load that was asked to
 * scroll to comments, it attaches a one-shot layout listener that scrolls to the end.
 */
package app.letter.detail.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

import love.freebook.common.bean.comment.CommentListBean;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.ui.detail.LetterDetailActivity;
import app.letter.binding.LetterDetailBinding;

public final  class CommentListObserver implements Observer<Object> {

    public final LetterDetailActivity activity;
    @Override
    public final void onChanged(Object t) {
        LetterDetailActivity detailActivity = activity;
        CommentListBean it = (CommentListBean) t;
        int defaultOffset = LetterDetailActivity.DEFAULT_OFFSET;
        PageRefreshLayout refreshLayout = ((LetterDetailBinding) detailActivity.getBinding()).refreshLayout;
        // The list holds the letter rows first, then every comment page loaded so far.
        List<Object> rows = new ArrayList<>(detailActivity.getViewModel().items.getValue());
        rows.addAll(it.getData());
        refreshLayout.addData(rows, it.getPage());
        // The flag is cleared at once, so only the first page after opening scrolls, and later
        // pages keep the user's position.
        if (detailActivity.scrollToComment) {
            View recyclerView = ((LetterDetailBinding) detailActivity.getBinding()).recyclerView;
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(detailActivity));
            detailActivity.scrollToComment = false;
        }

    }

    public CommentListObserver(LetterDetailActivity activity) {
        this.activity = activity;
    }
}
