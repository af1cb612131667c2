/*
 * Binds one text item. Its text comes from the title, and it is marked selected when the selected
 * index equals its own index. The first item gets no start drawable and zero padding, while later
 * ones get a divider drawable and 4 dp padding. Its visibility state depends on whether the state
 * object's list has an entry at this index. Each setter stores its value, sets its own dirty bit
 * (0x1 selected index, 0x2 index, 0x4 state, 0x8 title) and requests a rebind. executeBindings
 * then updates only the parts whose masks meet a set bit, and 0x10 stands for a full invalidation.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.CommonUtilsKt;
import app.letter.model.LetterTypeState;

import java.util.List;

import love.freebook.common.bean.letter.LetterType;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.mine.R;

/**
 * 私信消息项
 */
public class LetterItemBindingImpl extends LetterItemBinding {

    public long mDirtyFlags = -1;

    /**
     * There is only one view, so mapBindings needs one slot and no id map.
     */
    public LetterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: the state object is read on each rebind but not observed. A change
        // inside it needs a new setViewModel call to show.
        super(bindingComponent, root, 0
                , (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 14 and 21 carry ints that the casts unbox. Id 6 carries the state object and id 27
        // the title.
        if (14 == variableId) {
            setUnreadCount((int) variable);
        } else if (21 == variableId) {
            setTabIndex((int) variable);
        } else if (6 == variableId) {
            setViewModel((LetterTypeState) variable);
        } else if (27 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUnreadCount(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setTabIndex(int Index) {
        this.mIndex = Index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LetterTypeState Letter) {
        this.mLetter = Letter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Text) {
        this.mText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedIndex = mSelectedIndex;
        int index = mIndex;
        LetterTypeState letter = mLetter;
        String text = mText;
        boolean selectedIndexIndex = false;
        LetterType lettervalueGet0Null = null;
        boolean letterNull = false;
        boolean indexInt0 = false;
        Drawable itemDrawable = null;
        int drawablePadding = 0;

        // Mask 0x17 includes the selected bit 0x1, the index bit 0x2, the state bit 0x4 and
        // invalidation 0x10. Example: selectedIndex 2 with index 2 gives true.
        if ((dirtyFlags & 0x17L) != 0) {
            // read (selectedIndex) == (index)
            selectedIndexIndex = (selectedIndex) == (index);
        }
        // Mask 0x16 covers index, state and invalidation. A null state, a null list or an index
        // outside the list (getFromList returns null) makes letterNull true.
        if ((dirtyFlags & 0x16L) != 0) {
            List<LetterType> letterTypes = null;
            if (letter != null) {
                letterTypes = letter.letterTypes;
            }
            // the item at index, or null when there is no list
            lettervalueGet0Null = letterTypes != null ? ViewDataBinding.getFromList(letterTypes, index) : null;
            letterNull = (lettervalueGet0Null) == (null);
        }
        // Mask 0x12 covers only the index and invalidation, because the drawable and padding
        // depend on nothing else.
        if ((dirtyFlags & 0x12L) != 0) {
            // read (index) == (0)
            indexInt0 = (index) == (0);
            if ((dirtyFlags & 0x12L) != 0) {
                if (indexInt0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (indexInt0) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Example: index 0 gives padding 0 and no drawable. Index 3 gives padding 4, converted
            // by dpToPx when applied, and the divider drawable is loaded with the view's context.
            drawablePadding = (indexInt0) ? (0) : (4);
            itemDrawable = indexInt0 ? null : AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.mine_topic_divider);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.textView, itemDrawable);
            this.textView.setCompoundDrawablePadding(CommonUtilsKt.dpToPx(drawablePadding));
        }
        // The title is written only on a title change or full invalidation, mask 0x18.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // Mask 0x13 leaves out the state bit, so a new state object alone does not re-apply the
        // selected flag.
        if ((dirtyFlags & 0x13L) != 0) {
            this.textView.setSelected(selectedIndexIndex);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A true flag, meaning there is no entry at this index, is passed with false to the
            // shared visibility adapter.
            ViewBindAdapter.setVisibilityState(this.textView, letterNull, false);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced by 0x10, which every mask above contains, so the next pass
            // writes all of the item's properties.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
