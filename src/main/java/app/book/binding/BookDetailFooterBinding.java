/*
 * Holds the footer's root LinearLayout and its send and share text views. bind is the only entry
 * point because the constructor is private.
 */
package app.book.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import love.freebook.book.R;

/**
 * View binding of the book detail footer (the footer row of bk_activity_book_detail): the send
 * and share buttons.
 */
public final class BookDetailFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView share;

    private BookDetailFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView send, @NonNull TextView share) {
        this.rootView = rootView;
        this.send = send;
        this.share = share;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookDetailFooterBinding bind(@NonNull View rootView) {
        // The given view must be a LinearLayout or the cast fails; each button is looked up by id
        // beneath it.
        return new BookDetailFooterBinding((LinearLayout) rootView, rootView.findViewById(R.id.send), rootView.findViewById(R.id.share));
    }
}
