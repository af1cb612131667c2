/*
 * A clickable text span that, when tapped, opens the user page for the user returned by getToUser
 * on the comment bean it holds.
 */
package mine.binder;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.click.UserActions;
import love.freebook.mine.bean.MineCommentBean;

public final class CommentReplyUserSpan extends ClickableSpan {

    public final MineCommentBean bean;

    public CommentReplyUserSpan(MineCommentBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        UserActions.Companion.openUserPage(bean.getToUser());
    }
}
