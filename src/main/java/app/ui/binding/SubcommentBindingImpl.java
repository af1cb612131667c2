/*
 * Renders one reply line from a CommentBean. setComment registers the bean and marks bit 1;
 * executeBindings builds the author name, an optional addressee, a separator and the content,
 * colours the name part, then writes the text and a visibility flag to the single TextView. A null
 * comment gives empty text and a true flag.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import love.freebook.common.bean.comment.CommentBean;
import love.freebook.common.bean.user.UserBean;
import love.freebook.core.binding.adapter.ViewBindAdapter;
import love.freebook.reader.R;

public class SubcommentBindingImpl extends SubcommentBinding {
    /**
     * Bit 1 for comment changes, bit 2 for a full rebind; executeBindings acts on either through
     * mask 3.
     */
    public long dirtyFlags = -1L;

    public SubcommentBindingImpl(DataBindingComponent bindingComponent, View root) {

        // A single slot: the root view itself is the TextView, so the cast throws if the layout
        // root is another view type.
        super(bindingComponent, root, 1, (TextView) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.contentText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the registered comment (local id 0) with fieldId 0 sets bit 1; other property ids
        // are ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            CommentBean comment = (CommentBean) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setComment((CommentBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }


    @Override
    public void setComment(CommentBean comment) {
        // Moves observation from the previous comment to this one; passing null just clears it.
        this.updateRegistration(0, comment);
        this.comment = comment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean hide;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CommentBean commentBean = this.comment;
        CharSequence text = null;
        hide = false;
        if ((3L & dirtyFlags) != 0L) {
            hide = commentBean == null;
            String replyName = "";
            // A user without a name leaves replyName empty, so the span below covers nothing and
            // the text begins with the separator.
            if (commentBean == null) {
                text = "";
            } else {
                UserBean userBean = commentBean.getUser();
                if (userBean != null) {
                    String name = userBean.getName();
                    if (name != null) {
                        replyName = name;
                    }
                }
                if (commentBean.getToUser() != null) {
                    String toUserName = null;
                    UserBean toUser = commentBean.getToUser();
                    if (toUser != null) {
                        toUserName = toUser.getName();
                    }

                    boolean noToUserName = toUserName == null || toUserName.length() == 0;
                    // Only name the addressee when replying to a reply, not to the parent comment itself
                    if (!noToUserName && commentBean.getReplyCommentId() != commentBean.getParentId()) {
                        UserBean replyTo = commentBean.getToUser();
                        replyName = replyName + " 回复@" + replyTo.getName();
                    }
                }
                // Example: name "A", addressee "B", reply id differing from parent id gives "A
                // 回复@B：" plus content with 6 chars coloured; equal ids give "A：" and 1 coloured
                // char.
                SpannableString spannable = new SpannableString(replyName + "：" + commentBean.getContent());
                // Colours the name part only, ending just before the separator.
                spannable.setSpan(new ForegroundColorSpan(-13421773), 0, replyName.length(), 18);
                text = spannable;
            }
        }


        // Text and the visibility flag share one guard, so they always change together.
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.contentText, text);
            ViewBindAdapter.setVisibilityState(this.contentText, hide, false);
        }

    }
}
