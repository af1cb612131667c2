/*
 * A clickable text span that opens the user page for the held comment bean's getToUser value on
 * tap, doing exactly what CommentReplyUserSpan does on click.
 */
package mine.binder;

import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.click.UserActions;
import love.freebook.mine.bean.MineCommentBean;

public final class CommentToUserSpan extends ClickableSpan {

    public final MineCommentBean bean;

    public CommentToUserSpan(MineCommentBean bean) {
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        UserActions.Companion.openUserPage(bean.getToUser());
    }
}
