/*
 * Runnable that asks the held CommonSearchView for focus each time it runs, so focus can be
 * requested by whatever later runs it.
 */
package topic.addtopic;

import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(view, "$this_with");
        // requestFocus is called on the view as a ViewGroup, and its boolean result is ignored.
        view.requestFocus();
    }
}
