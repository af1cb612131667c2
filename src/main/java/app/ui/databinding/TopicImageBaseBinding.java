/*
 * Holds the topic and a delete image view for a topic image layout; the subclass supplies the view
 * and the count of local observable fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.topic.TopicBean;

public abstract class TopicImageBaseBinding extends ViewDataBinding {
    public final ImageView delete;
    public TopicBean topic;

    public TopicImageBaseBinding(Object obj, View view, int i, ImageView imageView) {
        super(obj, view, i);
        this.delete = imageView;
    }
}
