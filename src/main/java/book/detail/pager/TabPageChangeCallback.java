/*
 * Keeps the three tab headers of a BookDetailPagerItem in step with its ViewPager2 and reports
 * each selected page to the item's onPageChanged callback. A callback is made per holder in
 * BookDetailPagerItem.onCreate, and it reads the headers through that item's binding each time a
 * page is selected.
 */
package book.detail.pager;

import android.graphics.Typeface;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import love.freebook.core.view.brv.BindingViewHolder;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final BookDetailPagerItem pagerItem;
    public final BindingViewHolder holder;

    public TabPageChangeCallback(BookDetailPagerItem pagerItem, BindingViewHolder holder) {
        this.pagerItem = pagerItem;
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // The position is forwarded before any styling, so the callback sees the same index the
        // tabs are about to show.
        Function1<Integer, Unit> function1 = this.pagerItem.onPageChanged;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(position));
        }
        // Mark the selected tab and show its title in bold.
        if (position == 0) {
            this.pagerItem.getBinding(this.holder).review.getRoot().setSelected(true);
            this.pagerItem.getBinding(this.holder).bookList.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).comment.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).review.titleView.setTypeface(Typeface.defaultFromStyle(1));
            this.pagerItem.getBinding(this.holder).bookList.titleView.setTypeface(Typeface.defaultFromStyle(0));
            this.pagerItem.getBinding(this.holder).comment.titleView.setTypeface(Typeface.defaultFromStyle(0));
        } else if (position == 1) {
            this.pagerItem.getBinding(this.holder).review.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).bookList.getRoot().setSelected(true);
            this.pagerItem.getBinding(this.holder).comment.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).review.titleView.setTypeface(Typeface.defaultFromStyle(0));
            this.pagerItem.getBinding(this.holder).bookList.titleView.setTypeface(Typeface.defaultFromStyle(1));
            this.pagerItem.getBinding(this.holder).comment.titleView.setTypeface(Typeface.defaultFromStyle(0));
        } else if (position == 2) {
            this.pagerItem.getBinding(this.holder).review.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).bookList.getRoot().setSelected(false);
            this.pagerItem.getBinding(this.holder).comment.getRoot().setSelected(true);
            this.pagerItem.getBinding(this.holder).review.titleView.setTypeface(Typeface.defaultFromStyle(0));
            this.pagerItem.getBinding(this.holder).bookList.titleView.setTypeface(Typeface.defaultFromStyle(0));
            this.pagerItem.getBinding(this.holder).comment.titleView.setTypeface(Typeface.defaultFromStyle(1));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Uses the default scroll-state behaviour.
        super.onPageScrollStateChanged(state);
    }
}
