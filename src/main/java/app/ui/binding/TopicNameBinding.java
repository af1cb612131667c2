/*
 * Shows one topic name in a TextView and passes the topic to TopicActions.openTopic on click.
 * setTopic sets dirty bit 1 and invalidateAll bit 2; executeBindings refreshes the text and
 * visibility state on either bit, and installs the click listener and the fixed background only on
 * bit 2. The binding is its own IndexClickListener callback, so a click reads the topic field at
 * that moment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.R;
import app.ui.click.index.IndexClickListener;
import app.ui.click.TopicActions;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

public class TopicNameBinding extends TopicBaseBinding implements IndexClickListener.Callback {

    public final TextView topicView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;


    public TopicNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TopicNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        topicView = (TextView)bindings[0];
        topicView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Created once with this binding as callback and index 1, and attached to the view in
        // executeBindings.
        clickListener = new IndexClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int id, Object data, int flag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object varData) {
        if (6 == variableId) {
            setTopic((TopicBean)varData);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setTopic(TopicBean topic) {
        this.topic = topic;
        synchronized(this) {
            // ORs bit 1 in so a pending bit 2 from invalidateAll survives.
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }


    /**
     * Uses the field at click time, so the latest setTopic value is passed, null included.
     */
    @Override
    public final void onItemClick(int index, View view) {
        TopicActions.openTopic(topic);
    }

    @Override
    public void executeBindings() {
        String topicTitle = null;

        long dirty;
        boolean isTopicViewInvisible;
        TopicBean topic;

        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        topic = this.topic;
        long n = 3L & dirty;
        if (n != 0L) {
            // A null topic leaves topicTitle null and passes true as the visibility flag;
            // otherwise the topic's name is set and the flag is false.
            isTopicViewInvisible = topic == null;

            if (topic != null) {
                topicTitle = topic.getTopic_name();
            }
        } else {
            isTopicViewInvisible = false;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.topicView, topicTitle);
            ViewBindAdapter.setVisibilityState(this.topicView, isTopicViewInvisible, false);
        }
        // Bit 2 is only set by invalidateAll, so the listener and background are applied on the
        // first bind and after each full invalidation, not on topic changes.
        if ((dirty & 2L) != 0L) {
            ViewBindAdapter.setThrottleClick(this.topicView, this.clickListener);
            ViewBindAdapter.setViewBackground(this.topicView, null, null, null, 0.0F,
                    4294572023L, null, null, 14.25F, 0.0F, 0.0F, 0.0F, 0.0F);

        }
    }



}
