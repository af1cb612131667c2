/*
 * Abstract binding for the topic detail screen. It holds the background and head images, the
 * nested topic head binding, the list, the page refresh layout and the toolbar as final
 * references, each assigned once in the constructor. The viewModel slot is filled by the
 * implementing class's setVariable and read on each rebind, where its page state and topic name
 * drive the refresh layout and toolbar title.
 */
package app.letter.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.letter.ui.topic.TopicDetailViewModel;

public abstract class TopicDetailBinding extends ViewDataBinding {
    public final ImageView backgroundImage;

    public final LetterTitleBinding topicHead;

    public final ImageView headImage;

    public final RecyclerView recyclerView;

    public final PageRefreshLayout refreshLayout;

    public final NotchToolbar toolbar;

    public TopicDetailViewModel viewModel;

    public TopicDetailBinding(Object obj, View view, int localFieldCount, ImageView imageView, LetterTitleBinding letterTitleBinding, ImageView imageView2, RecyclerView recyclerView, PageRefreshLayout pageRefreshLayout, NotchToolbar notchToolbar) {
        super(obj, view, localFieldCount);
        this.backgroundImage = imageView;
        this.topicHead = letterTitleBinding;
        this.headImage = imageView2;
        this.recyclerView = recyclerView;
        this.refreshLayout = pageRefreshLayout;
        this.toolbar = notchToolbar;
    }
}
