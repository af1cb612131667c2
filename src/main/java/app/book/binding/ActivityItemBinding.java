/*
 * Binds one ActivityBean to a row layout that shows a cover image, a name and an intro text.
 * Setting the activity variable or calling invalidateAll sets a bit in mDirtyFlags and requests a
 * rebind. Later, executeBindings takes a snapshot of the flags, clears them, reads the bean and
 * pushes its values into the views. The flags are read and written only under the instance lock.
 */
package app.book.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.activity.ActivityBean;
import love.freebook.core.view.HolderImageView;

import app.image.ImageLoader;

public class ActivityItemBinding extends BaseActivityItemBinding {

    public final LinearLayout mboundView0;
    public final TextView mboundView2;
    public final TextView mboundView3;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs. Bit 0x1 means the activity was set and 0x2 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    public ActivityItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's four tagged views into slots 0 to 3, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (HolderImageView) bindings[1]);

        coverImage.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);

        // Storing the binding on the root view under the dataBinding id lets that view be mapped
        // back to this binding instance.
        root.setTag(love.freebook.book.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (6 == variableId) {
                this.mActivity = (ActivityBean) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(6);
                requestRebind();
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityBean Activity = mActivity;
        String ActivityCover = null;
        String ActivityName = null;
        String ActivityIntro = null;

        // Either bit (mask 0x3) rebinds all three views. With a null activity the three values
        // stay null, so the image loader and both text views receive null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Activity != null) {
                // read activity.cover
                ActivityCover = Activity.getCover();
                // read activity.name
                ActivityName = Activity.getName();
                // read activity.intro
                ActivityIntro = Activity.getIntro();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageLoader.loadImage(this.coverImage, ActivityCover, null, 0, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, false);
            TextViewBindingAdapter.setText(this.mboundView2, ActivityName);
            TextViewBindingAdapter.setText(this.mboundView3, ActivityIntro);
        }
    }
}
