/*
 * Appends each emitted LetterListBean to the user page through the refresh layout's addData,
 * passing the recycler view's binding adapter. The emitted value is cast to LetterListBean, so any
 * other type fails with ClassCastException. The activity's binding must already hold both the
 * recycler view and the refresh layout.
 */
package app.user2;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CommonUtilsKt;

import app.databinding2.AbstractUserPageBinding;

import kotlin.jvm.internal.Intrinsics;

import love.freebook.common.bean.letter.LetterListBean;
import love.freebook.mine.ui.user.UserPageActivity;

/**
 * 观察信件列表
 */
public final class LetterListObserver implements Observer {

    public final UserPageActivity activity;

    public LetterListObserver(UserPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int FIRST_PAGE_INDEX = UserPageActivity.FIRST_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        RecyclerView recyclerView = ((AbstractUserPageBinding) this.activity.getBinding()).recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        ((AbstractUserPageBinding) this.activity.getBinding()).refreshLayout.addData((LetterListBean) obj, CommonUtilsKt.getBindingAdapter(recyclerView));
    }
}
