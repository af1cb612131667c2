/*
 * Hides the follow button when the signed-in user wrote the letter being shown. It takes the user
 * id from the user entry and the author id from the letter detail's LetterBean and compares them.
 * It only hides the view and never shows it again.
 */
package app.letter.detail.observer;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.Objects;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.common.room.entry.UserEntry;
import love.freebook.letter.bean.LetterDetailBean;
import love.freebook.letter.ui.detail.LetterDetailActivity;
import love.freebook.letter.ui.detail.LetterDetailViewModel;

public final  class UserEntryObserver implements Observer<Object> {
    public final LetterDetailActivity activity;

    @Override
    public final void onChanged(Object t) {
        LetterDetailActivity detailActivity = activity;
        UserEntry it = (UserEntry) t;
        int defaultOffset = LetterDetailActivity.DEFAULT_OFFSET;
        // "1" and "2" keep a missing user on either side from matching
        Object currentUid = it == null ? "1" : Long.valueOf(it.getUid());
        LetterDetailBean letterDetail = ((LetterDetailViewModel) detailActivity.getViewModel()).letterDetail;
        UserBean author = null;
        if (letterDetail != null) {
            LetterBean letterBean = letterDetail.getLetterBean();
            if (letterBean != null) {
                author = letterBean.getUser();
            }
        }
        // Both ids are boxed Longs, so Objects.equals compares their values: uid 42 and author 42
        // match, and a null user entry never matches. A null userFollowView is left alone.
        Object authorId = author == null ? "2" : Long.valueOf(author.getId());
        // the current user wrote this letter, so there is nothing to follow
        if (Objects.equals(currentUid, authorId) && detailActivity.userFollowView != null) {
            detailActivity.userFollowView.setVisibility(View.GONE);
        }

    }

        public UserEntryObserver(LetterDetailActivity activity) {
            this.activity = activity;
        }
}
