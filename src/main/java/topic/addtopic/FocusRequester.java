package topic.addtopic;

import android.view.ViewGroup;

import f.r.b.r;

import love.freebook.common.view.CommonSearchView;
import love.freebook.creator.ui.topic.AddTopicActivity;

/**
 * 聚焦
 */
public final class FocusRequester implements Runnable {

    public final CommonSearchView searchView;

    public FocusRequester(CommonSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        ViewGroup view = searchView;
        AddTopicActivity.Companion companion = AddTopicActivity.Companion;
        r.e(view, "$this_with");
        view.requestFocus();
    }
}
