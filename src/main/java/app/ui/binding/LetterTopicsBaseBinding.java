/*
 * Abstract binding holding three included TopicBinding children and a raw topics List; subclasses
 * implement setTopics to store the list and schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * 首字母话题抽象类
 */
public abstract class LetterTopicsBaseBinding extends ViewDataBinding {

    public final TopicBinding firstList;

    public final TopicBinding secondList;

    public final TopicBinding thirdList;

    /**
     * Raw list whose entries LetterTopicsBinding casts to TopicBean in executeBindings.
     */
    public List topics;


    public LetterTopicsBaseBinding(Object bindingComponent, View root, int localFieldCount, TopicBinding firstList,
                                      TopicBinding secondList, TopicBinding thirdList) {

        super(bindingComponent, root, localFieldCount);

        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
    }

    public abstract void setTopics(List topics);
}
