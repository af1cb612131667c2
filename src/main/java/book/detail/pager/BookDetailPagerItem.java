/*
 * Builds the book-detail list item that hosts a three-page ViewPager2 (reviews, notes and
 * comments) for one book id. onCreate sizes the item to the parent's height, links the pager to
 * the enclosing OuterNestedRecyclerView, wires the three tab headers and registers a
 * TabPageChangeCallback. onBind attaches a FragmentStateAdapter the first time only, so pages are
 * built lazily by createFragment. setItemSize is shared by both the immediate sizing path and the
 * deferred layout-listener path.
 */
package book.detail.pager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.book.binding.BookDetailBaseBinding;
import book.note.letter.NoteListFragment;
import app.book.review.BookReviewFragment;
import app.core.util.DebouncedClickListener;
import app.ui.pagelist.BaseItemFactory;
import love.freebook.core.view.nested.NestedScrollSync;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import love.freebook.book.bean.BookDetailBean;
import love.freebook.book.ui.detail.item.ConfigViewPagerClick1;
import love.freebook.book.ui.detail.item.ConfigViewPagerClick2;
import love.freebook.book.ui.detail.item.ConfigViewPagerClick3;
import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.core.view.nested.OuterNestedRecyclerView;
import love.freebook.reader.R;

public final class BookDetailPagerItem extends BaseItemFactory<BookDetailBean.InnerData, BookDetailBaseBinding> {
    /**
     * Passed as the long "id" argument to every page the adapter creates.
     */
    public final long bookId;

    public final LifecycleOwner owner;

    public final FragmentManager fragmentManager;

    /**
     * Invoked by TabPageChangeCallback with the new page index each time a page is selected.
     */
    public final Function1<Integer, Unit> onPageChanged;

    public BookDetailPagerItem(long bookId, LifecycleOwner owner, FragmentManager fragmentManager, Function1<? super Integer, Unit> onPageChanged) {
        super(owner, R.layout.bk_book_detail_pager_item, 0, 0, 12);
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(onPageChanged, "onPageChanged");
        this.bookId = bookId;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
        this.onPageChanged = (Function1<Integer, Unit>) onPageChanged;
    }

    @Override
    public void onCreate(final ViewGroup parent, final BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onCreate(parent, holder);
        // The item fills the parent's height; wait for a layout pass if it is not known yet.
        if (parent.getHeight() > 0) {
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
            setItemSize(view, -1, parent.getHeight());
        } else if (parent.isLaidOut() && !parent.isLayoutRequested()) {
            View view2 = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            setItemSize(view2, -1, parent.getHeight());
        } else {
            // The listener removes itself on its first call, so the item is sized once, from the
            // parent's height after that layout pass.
            parent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view3, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Intrinsics.checkNotNullParameter(view3, "view");
                    view3.removeOnLayoutChangeListener(this);
                    BookDetailPagerItem bookDetailPagerItem = BookDetailPagerItem.this;
                    View view4 = holder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view4, "holder.itemView");
                    bookDetailPagerItem.setItemSize(view4, -1, parent.getHeight());
                }
            });
        }
        // The cast fails with ClassCastException unless this item is placed in an
        // OuterNestedRecyclerView.
        OuterNestedRecyclerView outerRecyclerView = (OuterNestedRecyclerView) parent;
        FragmentManager innerFragmentManager = this.fragmentManager;
        ViewPager2 viewPager = getBinding(holder).viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "holder.getBinding().viewPager");
        Intrinsics.checkNotNullParameter(innerFragmentManager, "innerFragmentManager");
        Intrinsics.checkNotNullParameter(viewPager, "viewPager2");
        // The outer list gets the same fragment manager that the pager's adapter in onBind uses
        // for its pages.
        outerRecyclerView.setFragmentManager(innerFragmentManager);
        viewPager.registerOnPageChangeCallback(new NestedScrollSync(outerRecyclerView));

        View view3 = getBinding(holder).review.getRoot();
        Intrinsics.checkNotNullExpressionValue(view3, "holder.getBinding().review.root");
        // Each tab header's taps are debounced to one per 500 ms before reaching its
        // ConfigViewPagerClick handler, which receives this item and the holder.
        view3.setOnClickListener(new DebouncedClickListener(500L, TimeUnit.MILLISECONDS, new ConfigViewPagerClick1(this, holder)));
        View view4 = getBinding(holder).bookList.getRoot();
        Intrinsics.checkNotNullExpressionValue(view4, "holder.getBinding().bookList.root");
        view4.setOnClickListener(new DebouncedClickListener(500L, TimeUnit.MILLISECONDS, new ConfigViewPagerClick2(this, holder)));
        View view5 = getBinding(holder).comment.getRoot();
        Intrinsics.checkNotNullExpressionValue(view5, "holder.getBinding().comment.root");
        view5.setOnClickListener(new DebouncedClickListener(500L, TimeUnit.MILLISECONDS, new ConfigViewPagerClick3(this, holder)));
        // Every call to onCreate registers new callbacks on the same pager, so binding the same
        // holder again adds duplicate listeners.
        getBinding(holder).viewPager.registerOnPageChangeCallback(new TabPageChangeCallback(this, holder));
    }

    @Override
    public void onBind(BindingViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(holder, "holder");
        final BookDetailBaseBinding binding = getBinding(holder);
        // The adapter is created only while the pager has none, so binding the holder again keeps
        // the existing adapter and its fragments.
        if (binding.viewPager.getAdapter() == null) {
            ViewPager2 viewPager2 = binding.viewPager;
            FragmentManager fragmentManager = this.fragmentManager;
            // The adapter's lifecycle comes from the base factory's lifecycleOwner field, not from
            // the owner field above.
            final Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            viewPager2.setAdapter(new FragmentStateAdapter(fragmentManager, lifecycle) {
                @Override
                public Fragment createFragment(int position) {
                    Fragment fragment;
                    Fragment fragment2 = null;
                    // Page mapping: 0 is BookReviewFragment, 1 is NoteListFragment, and any other
                    // index (only 2, given getItemCount) is the routed comment list.
                    if (position != 0) {
                        if (position == 1) {
                            NoteListFragment.Companion companion = NoteListFragment.Companion;
                            long noteBookId = BookDetailPagerItem.this.bookId;
                            Objects.requireNonNull(companion);
                            fragment = new NoteListFragment();
                            Bundle bundle = new Bundle();
                            bundle.putLong("id", noteBookId);
                            fragment.setArguments(bundle);
                        } else {
                            Intrinsics.checkNotNullParameter("/comment/list/fragment", "<this>");
                            // The route gets the book id as "id" and the int 2 as "type"; when
                            // navigation() returns anything other than a Fragment, an empty
                            // Fragment is used so createFragment never returns null.
                            Postcard postcard = ARouter.getInstance().build("/comment/list/fragment");
                            Intrinsics.checkNotNullExpressionValue(postcard, "getInstance().build(this)");
                            Postcard commentPostcard = postcard.withLong("id", BookDetailPagerItem.this.bookId);
                            commentPostcard.withInt("type", 2);
                            Object navigation = commentPostcard.navigation();
                            if (navigation instanceof Fragment) {
                                fragment2 = (Fragment) navigation;
                            }
                            if (fragment2 == null) {
                                fragment2 = new Fragment();
                            }
                            fragment = fragment2;
                        }
                    } else {
                        BookReviewFragment.Companion companion2 = BookReviewFragment.Companion;
                        long reviewBookId = BookDetailPagerItem.this.bookId;
                        Objects.requireNonNull(companion2);
                        fragment = new BookReviewFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putLong("id", reviewBookId);
                        fragment.setArguments(bundle2);
                    }
                    return fragment;
                }

                @Override
                public int getItemCount() {
                    // Fixed at three so positions stay within 0 to 2, the only values
                    // TabPageChangeCallback styles.
                    return 3;
                }
            });
        }
    }

    /**
     * A width of -1 equals ViewGroup.LayoutParams.MATCH_PARENT. Existing params are changed in
     * place, and requestLayout is needed for the new size to take effect.
     */
    public final void setItemSize(View view, int width, int height) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            view.getLayoutParams().width = width;
            view.getLayoutParams().height = height;
        }
        view.requestLayout();
    }
}
