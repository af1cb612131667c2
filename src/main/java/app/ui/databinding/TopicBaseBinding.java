/*
 * Holds the topic for a topic item layout; TopicItemBinding adds the views and binds the topic's
 * name, tag and editable styling.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.topic.TopicBean;

public abstract class TopicBaseBinding extends ViewDataBinding {
    public TopicBean topic;

    public TopicBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
