/*
 * Holds a static id-keyed map, pendingComments, and a companion whose showSendDialog passes the
 * fragment manager, target id, type and comment item unchanged to CommentSendDialog's show.
 */
package app.ui.click;

import android.util.LongSparseArray;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.dialog.CommentSendDialog;

public final class CommentSender {
    public static final CommentSenderCompanion Companion = new CommentSenderCompanion(null);
    public final static LongSparseArray<Boolean> pendingComments = new LongSparseArray<>();

    public static final class CommentSenderCompanion {
        /**
         * The marker argument is ignored.
         */
        public CommentSenderCompanion(DefaultConstructorMarker marker) {}

        /** 弹出评论输入框 */
        public void showSendDialog(FragmentManager fm, long id, int type, CommentBean item) {
            CommentSendDialog.Companion.show(fm, id, type, item);
        }
    }

}
