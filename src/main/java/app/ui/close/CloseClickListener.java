/*
 * Closes the activity behind a reply list binding when a view is clicked. onClick treats host as a
 * CommentReplyListBindingImpl, looks up the activity from its root view's context and finishes it
 * when one is found.
 */
package app.ui.close;

import android.view.View;

import app.binding.comment.CommentReplyListBindingImpl;
import app.core.CommonUtilsKt;

public final class CloseClickListener implements View.OnClickListener {
    public final Host host;

    /**
     * An interface for callbacks.
     */
    public interface Host {
    }

    public CloseClickListener(Host host, int sourceId) {
        super();
        this.host = host;
    }

    @Override
    public void onClick(View view) {
     // The cast throws ClassCastException when host is any other Host implementation.
     CommonUtilsKt.findActivity(((CommentReplyListBindingImpl)  this.host).getRoot().getContext());
        // When no activity is found, the click does nothing.
        if (CommonUtilsKt.findActivity(((CommentReplyListBindingImpl)  this.host).getRoot().getContext()) !=null){
            CommonUtilsKt.findActivity(((CommentReplyListBindingImpl)  this.host).getRoot().getContext()).finish();
        }
    }

}
