/*
 * Abstract binding that holds one public TopicBean; setTopic is left abstract for implementations
 * to store it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.topic.TopicBean;

/**
 * 话题的抽象类
 */
public abstract class TopicBaseBinding extends ViewDataBinding {

    public TopicBean topic;

    public TopicBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


    public abstract void setTopic(TopicBean topic);



}
