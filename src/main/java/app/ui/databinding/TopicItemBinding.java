/*
 * Binds a topic row. setVariable stores the topic and sets dirty bit 1, and invalidateAll sets bit
 * 2. executeBindings reads the name, the editable flag and the tag, and styles the name view by
 * that flag. The topic is not registered as an observable, so its new values appear only after it
 * is set again or the binding is invalidated.
 */
package app.ui.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class TopicItemBinding extends TopicBaseBinding {
    public long mDirtyFlags;
    public final LinearLayout layoutRoot;
    public final TextView nameView;
    public final TextView tagView;

    public TopicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    /**
     * Zero local fields; slot 1 is the name view and slot 2 the tag view.
     */
    private TopicItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.tagView = (TextView) bindings[2];
        this.tagView.setTag(null);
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
        TopicBean topicBean = this.topic;
        String tag = null;
        String name = null;
        int color = 0;
        int background = 0;
        boolean editable = false;
        Drawable drawable = null;
        // Mask 3 covers a newly set topic (bit 1) or a full refresh (bit 2).
        long j = dirtyFlags & 3;
        if (j != 0) {
            // A null topic leaves the name and tag null and editable false, so the name view gets
            // the non-editable color, background and icon.
            if (topicBean != null) {
                name = topicBean.getTopic_name();
                editable = topicBean.editable();
                tag = topicBean.addTag();
            }
            if (j != 0) {
                if (editable) {
                    dirtyFlags |= 8 | 32 | 128;
                } else {
                    dirtyFlags |= 4 | 16 | 64;
                }
            }
            // Editable topics get a darker text, a lighter background and another icon
            color = editable ? -13421773 : -6710887;
            background = editable ? -395273 : -657931;
            // The icon is resolved with the name view's context. Example: after setVariable(6,
            // topic) with editable true the flags are 1, so 3 & 1 is nonzero and every view update
            // below runs with the editable values.
            drawable = AppCompatResources.getDrawable(this.nameView.getContext(), editable ? R.drawable.ct_topic_icon_edit : R.drawable.ct_topic_icon_fixed);
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.nameView, drawable);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.nameView.setTextColor(color);
            // The chosen background color goes to the shared view background adapter along with
            // the other fixed arguments.
            ViewBindAdapter.setViewBackground(this.nameView, null, null, null, 0.0f, background, null, null, 14.25f, 0.0f, 0.0f, 0.0f, 0.0f);
            TextViewBindingAdapter.setText(this.tagView, tag);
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted; any other id returns false, so the caller knows the variable was
        // not set.
        if (6 != variableId) {
            return false;
        }
        this.topic = (TopicBean) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
        return true;
    }
}
