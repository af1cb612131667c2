/*
 * Returns true for every editor action, such as the enter key, so the action counts as handled and
 * nothing else responds to it. One shared instance is kept in INSTANCE.
 */
package app.user2;

import android.view.KeyEvent;
import android.widget.TextView;

import love.freebook.mine.ui.user.UserDescModifyActivity;

/**
 * 消费回车键
 */
public final class EnterKeyConsumer implements TextView.OnEditorActionListener {

    public static final EnterKeyConsumer INSTANCE = new EnterKeyConsumer();

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int NO_FLAG = UserDescModifyActivity.NO_FLAG;
        return true;
    }
}
