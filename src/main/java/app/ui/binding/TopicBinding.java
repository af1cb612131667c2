/*
 * Declares a binding with no view fields and one TopicBean variable, set through setTopic.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.topic.TopicBean;

public abstract class TopicBinding extends ViewDataBinding {
    public TopicBean topic;

    public TopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTopic(TopicBean topic);
}
