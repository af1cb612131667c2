/*
 * Updates the user page's header rows and toolbar title each time the observed list emits. A
 * non-empty list replaces all headers of the recycler view's binding adapter, and the adapter is
 * then refreshed. The title is taken from the view model's loaded user info.
 */
package app.user2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;

import app.databinding2.AbstractUserPageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import love.freebook.common.bean.user.UserBean;
import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.mine.bean.MineUserBean;
import love.freebook.mine.ui.user.UserPageActivity;
import love.freebook.mine.ui.user.UserPageViewModel;

/**
 * 观察列表和更新标题
 */
public final class UserPageListObserver implements Observer {

    public final UserPageActivity activity;

    public UserPageListObserver(UserPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Replaces the adapter's header rows with the new list and sets the toolbar title to the user's
     * name.
     */
    @Override
    public final void onChanged(Object obj) {
        int FIRST_PAGE_INDEX = UserPageActivity.FIRST_PAGE_INDEX;
        UserPageActivity activity = this.activity;
        List it = (List) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null or empty list keeps the current header rows instead of clearing them. Only a non-empty
        // list replaces the contents.
        if (it != null && it.size() > 0) {
            RecyclerView recyclerView = ((AbstractUserPageBinding) activity.getBinding()).recyclerView;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
            BindingAdapter bindingAdapter = CommonUtilsKt.getBindingAdapter(recyclerView);
            // Clearing before addAll replaces the headers instead of appending to them, so
            // repeated emissions do not duplicate rows.
            bindingAdapter.getHeaders().clear();
            Intrinsics.checkNotNullParameter(it, "models");
            bindingAdapter.getHeaders().addAll(it);
            bindingAdapter.refresh();
        }
        NotchToolbar notchToolbar = ((AbstractUserPageBinding) activity.getBinding()).toolbar;
        MineUserBean userInfo = ((UserPageViewModel) activity.getViewModel()).userInfo;
        // The title stays null when the user info or its user is not loaded. The toolbar title is
        // set on every emission, even when the list itself was skipped.
        String title = null;
        if (userInfo != null) {
            UserBean user = userInfo.getUser();
            if (user != null) {
                title = user.getName();
            }
        }
        notchToolbar.setTitle(title);
    }
}
