/*
 * Clickable text span that opens the profile page of the comment's reply target through the user
 * companion, which skips a null user.
 */
package app.ui.click;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import love.freebook.common.bean.comment.CommentBean;

/** 点击进入被回复用户的个人主页 */
public final class CommentUserSpan extends ClickableSpan {
    public final CommentBean comment;
    public CommentUserSpan(CommentBean comment) { this.comment = comment; }
    @Override
    public void onClick(View widget) {
        UserActions.Companion.openUserPage(comment.getToUser());
    }
    @Override
    public void updateDrawState(TextPaint ds) {
        // Super is not called, so the default link color is not applied either.
        ds.setUnderlineText(false);   // 不要下划线
    }
}
