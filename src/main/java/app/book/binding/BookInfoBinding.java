/*
 * Binds a book information header, filling author, name, intro and cover from the bound BookBean
 * and setting the toolbar's back icon. setBook stores the book and sets bit 0x1. executeBindings
 * copies and clears the bits, rewrites the four book views if either bit is set, and sets the back
 * icon only on the full-invalidation bit 0x2. Nothing is observed, so later changes inside the
 * same BookBean show only after setBook or invalidateAll.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import com.lihang.ShadowLayout;

import app.image.ImageLoader;

import love.freebook.common.bean.book.BookBean;
import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.NotchToolbar;
import love.freebook.reader.R;

public class BookInfoBinding extends BookBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // coverShadow is found by id at slot 6 and is passed to the base constructor as the shadow
        // layout.
        sViewsWithIds.put(R.id.coverShadow, 6);
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    public final love.freebook.core.view.HolderImageView coverView;
    @NonNull
    public final TextView introView;

    public BookInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BookInfoBinding(DataBindingComponent bindingComponent,
                            @NonNull View root,
                            @NonNull Object[] bindings) {
        // A localFieldCount of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent,
                root,
                0,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (ShadowLayout) bindings[6],
                (NotchToolbar) bindings[1]
        );
        // initialize components
        this.authorView.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (HolderImageView) bindings[2];
        this.coverView.setTag(null);
        this.introView = (TextView) bindings[5];
        this.introView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the no-dependency bit, and both masks in executeBindings include it, so a
                // full invalidation rewrites the book views and the back icon.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, as the BookBean.
        if (6 == variableId) {
            setBook((BookBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBook(@Nullable BookBean Book) {
        this.book = Book;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setBook racing with this pass leaves its
            // bit set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String bookAuthor = null;
        java.lang.String bookIntro = null;
        java.lang.String bookCover = null;
        java.lang.String bookName = null;
        BookBean book1 = book;
        
        // If book is null every string stays null, so the texts are set to null and the cover is
        // loaded with a null source.
        if ((dirtyFlags & 0x3) != 0) {
        
                if (book1 != null) {
                    // read book.author
                    bookAuthor = book1.getAuthor();
                    // read book.intro
                    bookIntro = book1.getIntro();
                    // read book.cover
                    bookCover = book1.getCover();
                    // read book.name
                    bookName = book1.getName();
                }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.authorView, bookAuthor);
            ImageLoader.loadImage(this.coverView, bookCover, null, 0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.introView, bookIntro);
            TextViewBindingAdapter.setText(this.nameView, bookName);
        }
        // The back icon is a constant drawable, set once per full invalidation.
        if ((dirtyFlags & 0x2) != 0) {
            this.toolbar.setNavigationBack(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.common_toolbar_back));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): book
        flag 1 (0x2L): null
        flag mapping end*/
}
