/*
 * Concrete binding for the main screen. The constructor maps the view tree into a six-slot array,
 * hands those slots to the base class, and marks everything dirty so a first rebind is queued.
 * executeBindings then consumes the dirty bits and, after a full invalidate, applies
 * state-dependent icons and text colors to both tab labels. The dirty flags are shared state, read
 * and written only under the instance lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import androidx.appcompat.content.res.AppCompatResources;

import app.image.TextStyles;

import love.freebook.common.share.main.MainViewModel;
import love.freebook.reader.R;

public class MainActivityBinding extends ActivityMainBinding {
    /**
     * Views with these ids fill slots 3 to 5. Slots 0 to 2 are not listed here; mapBindings fills
     * them from the views' binding tags, which the constructor then clears.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces it with 2, the only bit
     * executeBindings tests.
     */
    public long dirtyFlags = -1L;

    // view id -> index in the mapped bindings array
    static {
        idToIndex.put(R.id.navBackground, 3);
        idToIndex.put(R.id.navCreate, 4);
        idToIndex.put(R.id.viewPager, 5);
    }

    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent,
        View view) {
        // 6 is the size of the bindings array: the highest index in idToIndex, 5, plus one.
        this(bindingComponent, view,
        ViewDataBinding.mapBindings(bindingComponent, view, 6, null,
        idToIndex));
    }
    private MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Slot 3 is passed as tabBar and slot 4 as imageView. Each cast throws ClassCastException
        // if the layout's view at that slot has another type.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
            (View) bindings[3],
            (ImageView) bindings[4], (TextView) bindings[1],
            (TextView) bindings[2],
        (ViewPager2) bindings[5]);
        this.layoutRoot.setTag(null);
        this.tabOneText.setTag(null);
        this.tabTwoText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so invalidating leaves only bit 0x2, which triggers the
            // full tab styling.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default: return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            MainViewModel viewModel = (MainViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so an invalidate arriving during execution sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x2 is acted on, so the tab drawables and colors are applied only on a pass
        // that follows an invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            // Icons are loaded from resources on every such pass, using each label's own context,
            // with the plain icon and its _on variant in different argument slots.
            TextStyles.setCompoundDrawableStates(this.tabOneText, 1, AppCompatResources.getDrawable(this.tabOneText.getContext(), R.drawable.icon_tab_home), null, null, AppCompatResources.getDrawable(this.tabOneText.getContext(), R.drawable.icon_tab_home_on), null);
            // Both tabs get the same two ARGB values, placed in the first and fourth color slots.
            TextStyles.setTextColorStates(this.tabOneText, 0xff999999L, null, null, 0xff333333L, null);
            TextStyles.setCompoundDrawableStates(this.tabTwoText, 1, AppCompatResources.getDrawable(this.tabTwoText.getContext(), R.drawable.icon_tab_mine), null, null, AppCompatResources.getDrawable(this.tabTwoText.getContext(), R.drawable.icon_tab_mine_on), null);
            TextStyles.setTextColorStates(this.tabTwoText, 0xff999999L, null, null, 0xff333333L, null);
        }
    }
}
