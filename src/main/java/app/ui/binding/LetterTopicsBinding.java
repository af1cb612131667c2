/*
 * Binds up to three topics from a list into three included topic layouts inside a FlexboxLayout.
 * setTopics stores the list and sets dirty bit 8, and invalidateAll sets bit 16; on either bit
 * executeBindings pulls entries 0 to 2, hands one to each child through setTopic, and passes
 * setVisibilityState a hide flag that is true for a null or empty list. Children are invalidated,
 * given the lifecycle owner, checked for pending work and executed together with this binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import love.freebook.common.R;
import love.freebook.common.bean.topic.TopicBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;

public class LetterTopicsBinding extends LetterTopicsBaseBinding {

    /**
     * Describes three includes of the same topic layout under view index 0, stored at binding
     * indices 1, 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts topicsCache;

    public final FlexboxLayout flexLayout;

    public long dirtyFlags;

    static {

        topicsCache = new ViewDataBinding.IncludedLayouts(4);

        topicsCache.setIncludes(0, new String[] {"common_item_letter_topic", "common_item_letter_topic",
                        "common_item_letter_topic"}, new int[] {1, 2, 3}, new int[] {R.layout.common_item_letter_topic,
                        R.layout.common_item_letter_topic, R.layout.common_item_letter_topic});
    }


    public LetterTopicsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, topicsCache, null));
    }

    private LetterTopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 3, (TopicBinding)bindings[1], (TopicBinding)bindings[2],
                (TopicBinding)bindings[3]);

        this.dirtyFlags = -1L;

        this.flexLayout = (FlexboxLayout)bindings[0];
        this.flexLayout.setTag(null);

        // Each child is marked as contained in this binding before the first invalidateAll, which
        // also invalidates the children.
        setContainedBinding(this.firstList);

        setContainedBinding(this.secondList);

        setContainedBinding(this.thirdList);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object data, int position) {

        boolean success = false;

        // Local field ids 0, 1 and 2 set dirty bits 1, 2 and 4; a change is accepted and true
        // returned only when the third argument is 0, and any other id returns false.
        switch (localFieldId) {
            case 0:
                TopicBinding item = (TopicBinding)data;

                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                    success = true;
                }
                return success;
            case 1:
                item = (TopicBinding)data;
                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2L;
                    }
                    success = true;
                }

                return success;
            case 2:
                item = (TopicBinding)data;

                if (position == 0) {
                    synchronized(this) {
                        dirtyFlags |= 4L;
                    }
                    success = true;
                }

                return success;
            default:
                return false;
        }
    }



    @Override
    public void executeBindings() {

        List topics;

        long flags;
        TopicBean firstTopic = null;
        TopicBean secondTopic = null;
        TopicBean thirdTopic = null;
        boolean topicsMissing = false;
        boolean hideLayout = false;

        synchronized(this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        topics = this.topics;
        // Bit 8 comes from setTopics and bit 16 from invalidateAll; with neither set the list is
        // not reread and the children keep their current topics.
        long n = flags & 24L;

        if (n != 0L) {
            Object secondEntry = null;
            Object thirdEntry = null;
            Object firstEntry = null;

            // getFromList yields null for an index past the end, so a list of two topics gives the
            // third child a null topic.
            if (topics != null) {
                secondEntry = ViewDataBinding.getFromList(topics, 1);
                thirdEntry = ViewDataBinding.getFromList(topics, 2);
                firstEntry = ViewDataBinding.getFromList(topics, 0);
            }
            topicsMissing = topics == null;

            if (n != 0L) {
                if (topicsMissing) {
                    flags |= 64L;
                } else {
                    flags |= 32L;
                }
            }

            secondTopic = (TopicBean)secondEntry;
            thirdTopic = (TopicBean)thirdEntry;
            firstTopic = (TopicBean)firstEntry;
        }

        // 列表为空时同样隐藏布局
        if ((32L & flags) != 0L) {
            // Example: an empty list gives size 0 and hideLayout true, while a list of three
            // topics gives false.
            int size = topics != null ? topics.size() : 0;
            hideLayout = size == 0;
        }
        long rebindFlags = flags & 24L;

        if (rebindFlags != 0L) {
            // A null list also sets hideLayout, so both null and empty lists pass true to
            // setVisibilityState.
            if (topicsMissing) {
                hideLayout = true;
            }
        } else {
            hideLayout = false;
        }
        if (rebindFlags != 0L) {
            ViewBindAdapter.setVisibilityState(this.flexLayout, hideLayout, false);
            this.firstList.setTopic(firstTopic);
            this.secondList.setTopic(secondTopic);
            this.thirdList.setTopic(thirdTopic);
        }
        // Children are executed on every pass, even when this binding had nothing to rebind, so
        // their own pending changes are applied here.
        executeBindingsOn(this.firstList);
        executeBindingsOn(this.secondList);
        executeBindingsOn(this.thirdList);
    }


    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or any child does, checking children
        // in first, second, third order.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.firstList.hasPendingBindings()) {
            return true;
        } else if (this.secondList.hasPendingBindings()) {
            return true;
        } else if (this.thirdList.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bit 16 replaces any other pending bits before the
            // children are invalidated and a rebind is requested.
            dirtyFlags = 16L;
        }
        firstList.invalidateAll();
        secondList.invalidateAll();
        thirdList.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstList.setLifecycleOwner(lifecycleOwner);
        secondList.setLifecycleOwner(lifecycleOwner);
        thirdList.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object varData) {
        // Variable id 6 is the topics list; any other id returns false.
        if (6 == variableId) {
            setTopics((List)varData);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void setTopics(List topics) {
        // Stores the list reference on the base-class field, marks bit 8, notifies property 6 and
        // requests a rebind.
        super.topics = topics;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }
}
