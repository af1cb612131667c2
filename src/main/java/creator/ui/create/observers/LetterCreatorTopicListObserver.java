/*
 * Rebuilds the row of topic tags each time the topic list changes. All existing tag views are
 * removed first. Then one item layout per topic is inflated straight into the tag layout, bound to
 * its topic, and given a delete click handler tied to that topic. Rebuilding from scratch keeps
 * the tags in list order and avoids duplicates across emissions.
 */
package creator.ui.create.observers;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.core.util.DebouncedClickListener;
import app.ui.databinding.LetterCreatorBinding;
import app.ui.databinding.TopicImageBaseBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import love.freebook.common.bean.topic.TopicBean;
import love.freebook.creator.ui.create.LetterCreatorActivity;
import love.freebook.creator.ui.create.TopicTagDeleteClick;
import love.freebook.reader.R;

public final class LetterCreatorTopicListObserver implements Observer {

    public LetterCreatorTopicListObserver(LetterCreatorActivity letterCreatorActivity) {
        this.activity = letterCreatorActivity;
    }

    public final LetterCreatorActivity activity;

    @Override
    public final void onChanged(Object obj) {
        final LetterCreatorActivity letterCreatorActivity = this.activity;
        final ArrayList arrayList = (ArrayList) obj;
        final LetterCreatorActivity.Companion launcher = LetterCreatorActivity.Companion;
        Intrinsics.checkNotNullParameter(letterCreatorActivity, "this$0");
        ((LetterCreatorBinding) letterCreatorActivity.getBinding()).tagLayout.removeAllViews();
        Intrinsics.checkNotNullExpressionValue(arrayList, "it");
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            final TopicBean topicBean = (TopicBean) it.next();
            // The last argument, true, attaches each inflated item to the tag layout, so no
            // separate addView call is needed.
            final TopicImageBaseBinding topicImageBaseBinding = (TopicImageBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(letterCreatorActivity), R.layout.ct_item_topic, ((LetterCreatorBinding) letterCreatorActivity.getBinding()).tagLayout, true);
            // Id 6 is the variable id that TopicItemBinding2 accepts as its topic.
            topicImageBaseBinding.setVariable(6, topicBean);

            final View view = topicImageBaseBinding.delete;
            Intrinsics.checkNotNullExpressionValue(view, "binding.delete");

            // The delete handler is wrapped in a DebouncedClickListener with a 500 millisecond
            // window and captures the topic of this iteration, so each tag deletes its own topic.
            view.setOnClickListener(new DebouncedClickListener(500L, TimeUnit.MILLISECONDS, new TopicTagDeleteClick(letterCreatorActivity, topicBean)));
        }
    }
}
