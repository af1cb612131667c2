/*
 * Binds a letter detail layout. setVariable with id 6 stores the detail bean. executeBindings then
 * takes its LetterBean, observes that bean under local field 0 and writes the title and content,
 * setting the title's visibility state from whether it is null or empty. Bit 1 marks a change on
 * the observed letter, bit 4 a new detail bean and bit 8 a full refresh from invalidateAll; any of
 * these rebinds both text views.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.letter.bean.LetterDetailBean;
import love.freebook.reader.R;

public class LetterDetailBinding2 extends LetterDetailBaseBinding {

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    public LetterDetailBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are used: the root at 0, the title text at 1 and the content text at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // The views are looked up first because the base constructor takes them.
    private LetterDetailBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.contentText.setTag(null);
        this.titleText.setTag(null);

        ConstraintLayout root = (ConstraintLayout) bindings[0];
        this.rootLayout = root;
        root.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the LetterBean registered in executeBindings, so a whole-object
                // change on the displayed letter sets bit 1 and triggers a rebind.
                return onChangeDetailLetter((LetterBean) object, fieldId);
            case 1:
                return onChangeSelected((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }


    private boolean onChangeDetailLetter(LetterBean letterBean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSelected(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean isSwitch;
        if (22 == variableId) {
            // The layout accepts this variable but does not bind it.
            ObservableBoolean selected = (ObservableBoolean) obj;
            isSwitch = true;
        } else if (6 == variableId) {
            // The detail bean itself is not observed; only the letter taken from it is, once
            // executeBindings runs.
            this.detail = (LetterDetailBean) obj;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            notifyPropertyChanged(6);
            requestRebind();
            isSwitch = true;
        } else {
            isSwitch = false;
        }
        return isSwitch;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        LetterBean letterBean;
        String content;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LetterDetailBean letterDetailBean = this.detail;
        boolean titleIsNull = false;
        String title = null;
        // Mask 13 combines bits 1, 4 and 8, so a letter change, a new detail bean or a full
        // refresh recomputes every value.
        long letterDirty = dirty & 13;
        if (letterDirty != 0) {
            letterBean = letterDetailBean != null ? letterDetailBean.getLetterBean() : null;
            // Registering again on each pass follows the letter currently held by the detail: a
            // replaced LetterBean stops notifying and the new one starts, while null just removes
            // the listener.
            updateRegistration(0, letterBean);
            if (letterBean != null) {
                title = letterBean.getTitle();
                content = letterBean.getContent();
            } else {
                content = null;
            }
            titleIsNull = title == null;
            if (letterDirty != 0) {
                // Bit 32 marks a null title; bit 16 marks a non-null title, whose length is then
                // checked.
                dirty |= titleIsNull ? 32L : 16L;
            }
        } else {
            content = null;
        }
        boolean titleIsEmpty = (dirty & 16) != 0 && (title != null ? title.length() : 0) == 0;
        long bindDirty = dirty & 13;
        // hideTitle is true for a null or empty title: null gives true, "" gives true and "Hi"
        // gives false. With nothing dirty it stays false and no view is touched.
        boolean hideTitle = bindDirty != 0 ? titleIsNull ? true : titleIsEmpty : false;
        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindAdapter.setVisibilityState(this.titleText, hideTitle, false);
        }
    }
}
