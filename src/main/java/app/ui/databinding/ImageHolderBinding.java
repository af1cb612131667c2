/*
 * Binds a picked image into a holder image view. Storing the media entry sets dirty bit 2 and
 * invalidateAll sets bit 4. executeBindings then picks the compressed path if there is one,
 * otherwise the plain path, and loads it into the holder view. The entry is a plain field, so
 * onFieldChange never reports a change.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.image.ImageLoader;
import love.freebook.core.view.HolderImageView;
import love.freebook.creator.ui.create.LetterCreatorViewModel;
import love.freebook.reader.R;

public class ImageHolderBinding extends ImageBaseBinding {
    /**
     * Maps the ids of layout views that have no binding expression to their slots in the mapped
     * array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout layoutRoot;
    public final HolderImageView imageView2;

    static {
        // The view with id delete fills slot 2 and becomes the base class image view.
        VIEW_IDS.put(R.id.delete, 2);
    }

    public ImageHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private ImageHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView2 = (HolderImageView) bindings[1];
        this.imageView2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        com.luck.picture.lib.entity.LocalMedia imageInfo2 = this.imageInfo;
        boolean empty = false;
        String imageSmall = null;
        long j = 6 & dirtyFlags;
        String imageLarge = null;
        String imageAuto = null;
        if (j != 0) {
            imageLarge = imageInfo2 != null ? imageInfo2.getCompressPath() : null;
            empty = imageLarge == null;
            if (j != 0) {
                // Bit 16 marks that the plain path is needed and bit 8 that the compressed path is
                // used. Example: an entry whose getCompressPath returns null sets bit 16, so
                // getPath is fetched and that path is loaded.
                dirtyFlags |= empty ? 16L : 8L;
            }
        }
        if ((dirtyFlags & 16) != 0) {
            imageAuto = imageInfo2 != null ? imageInfo2.getPath() : null;
        }
        // Falls back to field b when field e is missing
        if ((dirtyFlags & 6) != 0) {
            imageSmall = empty ? imageAuto : imageLarge;
        }
        if ((dirtyFlags & 6) != 0) {
            // A null entry leaves both paths null, so null is passed as the image source.
            ImageLoader.loadImage(this.imageView2, null, imageSmall, 0, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            LetterCreatorViewModel letterCreatorViewModel = (LetterCreatorViewModel) variable;
        } else if (6 != variableId) {
            return false;
        } else {
            // Only id 6 stores the entry and marks bit 2; ids other than 6 and 30 return false.
            this.imageInfo = (com.luck.picture.lib.entity.LocalMedia) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(6);
            requestRebind();
        }
        return true;
    }
}
