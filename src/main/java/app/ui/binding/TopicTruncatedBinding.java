/*
 * Shows one topic name like the plain name binding but shortens long names: setTopic sets bit 1,
 * invalidateAll bit 2, and executeBindings rewrites the text and visibility state on either bit,
 * applying the click listener and background only on bit 2. Clicks call back into onItemClick,
 * which passes the current topic to TopicActions.openTopic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.R;
import app.ui.click.index.IndexClickListener;
import app.ui.click.TopicActions;
import kotlin.jvm.internal.Intrinsics;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

/**
 * 话题绑定：话题名超过 10 个字符时只显示前 8 个字符并加上省略号
 */
public class TopicTruncatedBinding extends TopicBinding implements IndexClickListener.Callback {

    public final TextView topicView;
    public final View.OnClickListener clickListener;
    public long dirtyFlags;


    public TopicTruncatedBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TopicTruncatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        dirtyFlags = -1L;

        topicView = (TextView) bindings[0];
        topicView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Built once with this binding as callback and index 1; executeBindings installs it on bit
        // 2.
        clickListener = new IndexClickListener(this, 1);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        String topicTitle = null;

        long dirtys;
        boolean topicViewIsInvisible;
        TopicBean topic;

        synchronized(this) {
            dirtys = dirtyFlags;
            dirtyFlags = 0L;
        }
        topic = this.topic;
        // Bit 1 (new topic) or bit 2 (full invalidation) reprocesses the name.
        long n = dirtys & 3L;
        if (n != 0L) {
            topicViewIsInvisible = topic == null;
            if (topic != null) {
                String topicName = topic.getTopic_name();
                // A topic with a null name leaves topicTitle null, as does a null topic; only a
                // null topic sets the visibility flag.
                if (topicName != null) {
                    // Names longer than 10 chars keep their first 8 plus "...": a 12-char name
                    // ABCDEFGHIJKL shows as ABCDEFGH..., while a 10-char name is shown unchanged;
                    // lengths count UTF-16 units.
                    if (topicName.length() > 10) {
                        String preTitle = topicName.substring(0, 8);
                        topicTitle = Intrinsics.stringPlus(preTitle, "...");
                    } else {
                        topicTitle = topicName;
                    }
                }
            }
        } else {
            topicViewIsInvisible = false;
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.topicView, topicTitle);
            ViewBindAdapter.setVisibilityState(this.topicView, topicViewIsInvisible, false);
        }
        // Bit 2 comes only from invalidateAll, so these run on the first bind and on full
        // invalidations.
        if ((dirtys & 2L) != 0L) {
            ViewBindAdapter.setThrottleClick(this.topicView, this.clickListener);
            ViewBindAdapter.setViewBackground(this.topicView, null, null, null, 0.0F, 4294572023L, null, null, 14.25F, 0.0F, 0.0F, 0.0F, 0.0F);

        }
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
    public boolean onFieldChange(int id, Object data, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int id, Object value) {
        if (6 == id) {
            setTopic((TopicBean)value);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void setTopic(TopicBean topic) {
        this.topic = topic;
        synchronized(this) {
            // ORs bit 1 in so a pending bit 2 is kept.
            this.dirtyFlags = 1 | this.dirtyFlags;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }


    @Override
    public final void onItemClick(int index, View view) {
        // Reads topic at click time, so it reflects the last setTopic, possibly null.
        TopicActions.openTopic(topic);
    }
}
