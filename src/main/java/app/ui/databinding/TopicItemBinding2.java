/*
 * Binds one topic chip view (title text, delete icon and surrounding container) to a TopicBean set
 * as variable 6. Pending work is kept as bits in dirtyFlags under the object's lock: bit 1 means
 * the topic changed and bit 2 means a full rebind. setVariable and invalidateAll set bits and
 * request a rebind. executeBindings then takes and clears the flags and updates all views in one
 * pass, redoing the container background only when bit 2 is set.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

public class TopicItemBinding2 extends TopicImageBaseBinding  {

    public final LinearLayout container;
    @NonNull
    public final TextView titleView;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 2, so
     * the first executeBindings runs both the topic bindings and the background.
     */
    public long dirtyFlags = -1L;

    public TopicItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings collects the three views of the layout into an array: index 0 is the
        // container, 1 the title and 2 the delete image, as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TopicItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);

        this.delete.setTag(null);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        // Storing the binding under the data-binding tag of the root lets it be looked up later
        // from the root view alone.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public boolean setVariable(final int vid, @Nullable final Object v) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id leaves all state untouched and returns
        // false, so the caller knows the variable was not handled.
        if (6 == vid) {
            this.topic = (TopicBean) v;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(6);
            this.requestRebind();
        }

        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {

            // No observable fields are tracked, so a field change never triggers a rebind.
            return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by setVariable during
            // the binding pass are kept for the next pass rather than lost.
            this.dirtyFlags = 0;
        }
        String topicName = null;
        TopicBean topic = this.topic;
        // Either bit counts as topic-dirty. After invalidateAll the flags are 2, giving 2 & 3 = 2.
        // After setVariable alone they are 1, giving 1, and in that case the background block
        // below is skipped.
        long topicDirty = dirtyFlags & 3L;
        boolean topicIsNull;
        boolean notEditable;
        if (topicDirty != 0x0) {
            boolean editable;
            if (topic != null) {
                // read topic.topic_name
                topicName = topic.getTopic_name();
                // read topic.editable()
                editable = topic.editable();
            } else {
                // A null topic counts as not editable, so with no topic both flags passed below
                // are true and the title text is set to null.
                editable = false;
            }

            // read topic == null
            topicIsNull = topic == null;
            // read !topic.editable()
            notEditable = !editable;
        } else {
            topicIsNull = false;
            notEditable = false;
        }
        if (topicDirty != 0) {
            ViewBindAdapter.setVisibilityState(this.delete, notEditable, false);
            ViewBindAdapter.setVisibilityState(this.container, topicIsNull, false);
            TextViewBindingAdapter.setText(this.titleView, topicName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // fixed background of the container, applied only on a full rebind
            ViewBindAdapter.setViewBackground(this.container, null, null, null, 0.0F, 4294572023L, null, null, 14.25F, 0.0F, 0.0F, 0.0F, 0.0F);
        }
    }

}
