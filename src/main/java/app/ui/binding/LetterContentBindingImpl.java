/*
 * Binds a letter's title, body text and first image, plus a loading flag, onto a small content
 * layout. setLetter registers the letter at local id 1 and setLoading registers the flag at id 0.
 * Their changes, like the setters, only set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits and updates the views: 0x1 is loading, 0x2 the
 * letter and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.image.ImageLoader;
import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.letter.LetterImageBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.core.view.HolderImageView;
import love.freebook.reader.R;

public class LetterContentBindingImpl extends LetterContentBinding {
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public LetterContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 root layout, 1 title, 2 content, 3 image; no views need
        // extra ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LetterContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved, one for the loading flag and one for the letter.
        super(bindingComponent, root, 2, (TextView) bindings[2], (HolderImageView) bindings[3],
                (TextView) bindings[1]);
        this.contentText.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    /**
     * Id 1 is the letter and marks 0x2; id 0 is the loading flag and marks 0x1. Only property id 0
     * counts on either, so a change reported under any other property id returns false without a
     * rebind.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default:
                return false;
            case 1: {
                final LetterBean letterBean = (LetterBean) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final ObservableBoolean observableBoolean = (ObservableBoolean) o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    /**
     * True while any bit is set, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * Id 22 goes to setLoading and id 6 to setLetter; any other id is ignored and returns false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (22 == n) {
            this.setLoading((ObservableBoolean) o);
        } else {
            if (6 != n) {
                return false;
            }
            this.setLetter((LetterBean) o);
        }
        return true;
    }

    @Override
    public void setLetter(final LetterBean mLetter) {
        // Registration at id 1 moves the observer from any earlier letter to this one, which may
        // be null.
        this.updateRegistration(1, mLetter);
        this.mLetter = mLetter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void setLoading(final ObservableBoolean mLoading) {
        this.updateRegistration(0, mLoading);
        this.mLoading = mLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing under the lock lets a change made during binding queue another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ObservableBoolean mLoading = this.mLoading;
        final LetterBean mLetter = this.mLetter;
        // A null flag counts as not loading.
        final boolean m = (mDirtyFlags & 0x5L) != 0x0L && mLoading != null ? mLoading.get() : false;
        String title;
        String content;
        boolean titleNull;
        String url;
        boolean b;
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            List<LetterImageBean> list;
            if (mLetter != null) {
                title = mLetter.getTitle();
                content = mLetter.getContent();
                list = mLetter.getContentImage();
            } else {
                list = null;
                title = null;
                content = null;
            }
            titleNull = title == null;
            b = list == null;
            // Only a non-null title sets bit 0x8, which guards the length check below so it never
            // runs on null.
            mDirtyFlags |= titleNull ? 0x10L : 0x8L;
            LetterImageBean image;
            if (list != null) {
                // getFromList yields null for an empty list, so a letter with no images gets a
                // null url.
                image = ViewDataBinding.getFromList(list, 0);
            } else {
                image = null;
            }
            url = image != null ? image.getUrl() : null;
        } else {
            title = null;
            content = null;
            url = null;
            b = false;
            titleNull = false;
        }
        // Example: title "" sets bit 0x8 and has length 0, so titleEmpty is true; title "Hi" gives
        // false.
        final boolean titleEmpty = (mDirtyFlags & 0x8L) != 0x0L && (title != null ? title.length() : 0) == 0;
        final boolean letterChanged = (mDirtyFlags & 0x6L) != 0x0L;
        // a missing title counts as empty
        final boolean b3 = letterChanged ? (titleNull ? true : titleEmpty) : false;
        if (letterChanged) {
            TextViewBindingAdapter.setText(this.contentText, content);
            // The image view's state flag is true only when the letter or its image list is null;
            // an empty list gives false with a null url.
            ImageLoader.loadImage(this.imageView, url, null, 0, 4.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            ViewBindAdapter.setVisibilityState(this.imageView, b, false);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindAdapter.setVisibilityState(this.titleText, b3, false);
        }
        // Runs after the letter block, so on a full invalidation the image is loaded first and
        // clearImage then receives the loading value.
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            ImageLoader.clearImage(this.imageView, m);
        }
    }
}
