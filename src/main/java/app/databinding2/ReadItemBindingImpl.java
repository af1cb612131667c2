/*
 * Binds one read-history row. setBean and setSelected store a variable, set a dirty bit and
 * request a rebind; executeBindings later reads and clears those bits to decide which views to
 * refresh. Bit 1 means the selected flag changed, bit 2 the bean changed, and bit 4, set only by
 * invalidateAll, means a full bind. Changes inside the registered ObservableBoolean reach
 * onFieldChange and set bit 1. Clicks on the container and the unwatch row come back through
 * onItemClick with ids 1 and 2.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.RatingBarBindingAdapter;

import com.lihang.ShadowLayout;

import app.ui.click.BookUtils;
import app.image.ImageLoader;
import mine.listener.PositionClickListener;
import love.freebook.common.bean.book.BookBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineReadBean;

import per.wsj.library.AndRatingBar;
import love.freebook.reader.R;

public class ReadItemBindingImpl extends ReadItemBinding implements PositionClickListener.OnPositionClick {
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1;
    public final ShadowLayout mboundView0;
    /**
     * Holds the author text, which has no field in ReadItemBinding.
     */
    public final TextView mboundView7;
    /**
     * Both callbacks are created once in the constructor. They are attached in executeBindings
     * only on a full bind, since their target views never change.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;

    public ReadItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Nine slots, indexes 0 to 8: the root, the seven views passed to the base class, and the
        // author text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, null));
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        boolean z2;
        boolean z3;
        String str4;
        float f;
        String str5;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean observableBoolean = this.selected;
        MineReadBean mineReadBean = this.bean;
        // Nonzero for a selected change or a full bind. For example, flags 1 give j2 = 1, so the
        // cover is cleared or kept while the book fields below are skipped.
        long j2 = j & 5;
        if (j2 == 0 || observableBoolean == null) {
            z3 = false;
        } else {
            z3 = observableBoolean.get();
        }
        // Nonzero for a bean change or a full bind. setBean alone gives flags 2, so j3 = 2 while
        // j2 and j4 stay 0.
        long j3 = j & 6;
        if (j3 != 0) {
            // A null bean or book still goes through the BookUtils calls as null, and the cover,
            // name and author then stay null.
            BookBean book = mineReadBean != null ? mineReadBean.getBook() : null;
            str2 = BookUtils.rankLabel(book);
            str = BookUtils.rankText(book);
            float rankToStars = BookUtils.rankToStars(book);
            boolean isRecommended = BookUtils.isRecommended(book);
            if (book != null) {
                str3 = book.getCover();
                String name = book.getName();
                str4 = book.getAuthor();
                str5 = name;
            } else {
                str3 = null;
                str5 = null;
                str4 = null;
            }
            // z2 is true when the book is not recommended and becomes the third argument of the
            // rating bar's visibility call. Both branches keep the star value.
            if (!isRecommended) {
                z2 = true;
                f = rankToStars;
            } else {
                z2 = false;
                f = rankToStars;
            }
        } else {
            z2 = false;
            str2 = null;
            str = null;
            f = 0;
            str3 = null;
            str4 = null;
            str5 = null;
        }
        // Only a full bind (bit 4) reattaches the click listeners.
        long j4 = 4 & j;
        if (j3 != 0) {
            TextViewBindingAdapter.setText(mboundView7, str4);
            TextViewBindingAdapter.setText(titleText, str5);
            // Passes only the view and the cover URL; every other argument is null, zero or false.
            // A null URL is passed through as is.
            ImageLoader.loadImage(coverImage, str3, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(scoreText, str);
            RatingBarBindingAdapter.setRating(ratingBar, f);
            ViewBindAdapter.setVisibilityState(ratingBar, false, z2);
            TextViewBindingAdapter.setText(labelText, str2);
        }
        if (j4 != 0) {
            ViewBindAdapter.setThrottleClick(container, mCallback1);
            ViewBindAdapter.setThrottleClick(unwatchLayout, mCallback2);
        }
        if (j2 != 0) {
            // Runs on a selected change even when selected is null, in which case z3 is false.
            ImageLoader.clearImage(coverImage, z3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onChangeSelected((ObservableBoolean) obj, i2);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-value change that ObservableBoolean.set reports. Other ids return
     * false, so no rebind is requested.
     */
    private boolean onChangeSelected(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Id 22 routes to selected and 6 to bean. Any other id returns false, telling the caller
        // this layout has no such variable.
        if (22 == i) {
            setSelected((ObservableBoolean) obj);
        } else if (6 != i) {
            return false;
        } else {
            setBean((MineReadBean) obj);
        }
        return true;
    }

    public void setSelected(ObservableBoolean observableBoolean) {
        // Moves the slot-0 listener from the previous ObservableBoolean to this one, so later set
        // calls on it mark bit 1 through onChangeSelected.
        updateRegistration(0, observableBoolean);
        this.selected = observableBoolean;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    public void setBean(MineReadBean bean) {
        // The bean isn't observed, so changes inside a MineReadBean show up only after another
        // setBean or invalidateAll.
        this.bean = bean;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    private ReadItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observable slot, used for selected.
        super(bindingComponent, view, 1, (TextView) bindings[6], (ConstraintLayout) bindings[1], (HolderImageView) bindings[2], (RelativeLayout) bindings[8], (TextView) bindings[4], (AndRatingBar) bindings[5], (TextView) bindings[3]);
        this.mboundView0 = (ShadowLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        titleText.setTag(null);
        container.setTag(null);
        coverImage.setTag(null);
        unwatchLayout.setTag(null);
        scoreText.setTag(null);
        ratingBar.setTag(null);
        labelText.setTag(null);
        // Lets the binding be found later from the root view.
        view.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 here must match the cases in onItemClick.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        // Marks a full bind so the first executeBindings fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 opens the book's detail, and id 2 unwatches it with the entry's watch type. A null
        // bean does nothing in either case.
        if (i != 1) {
            if (i == 2) {
                MineReadBean bean = this.bean;
                if (bean != null) {
                    BookUtils.unwatchBook(view, bean.getBook(), bean.getWatch_type());
                }
            }
        } else {
            MineReadBean bean = this.bean;
            if (bean != null) {
                BookUtils.Companion.openDetail(bean.getBook());
            }
        }
    }
}
