/*
 * Abstract binding holding three included TopicBaseBinding children as final fields and a raw
 * topics List; no setter is declared, so assigning topics alone does not schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 话题 抽象类的
 */
public abstract class TopicsBaseBinding extends ViewDataBinding {

    public final TopicBaseBinding firstTopic;

    public final TopicBaseBinding secondTopic;

    public final TopicBaseBinding thirdTopic;

    public List topics;

    public TopicsBaseBinding(Object bindingComponent, View root, int localFieldCount, TopicBaseBinding firstTopic,
                                       TopicBaseBinding secondTopic, TopicBaseBinding thirdTopic) {

        super(bindingComponent, root, localFieldCount);
        this.firstTopic = firstTopic;
        this.secondTopic = secondTopic;
        this.thirdTopic = thirdTopic;
    }

}
