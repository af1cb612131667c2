/*
 * Holds the avatar image, content text and cover image views of a letter layout, together with the
 * LetterBean to show. The constructor only stores the views, and nothing in this class reads or
 * marks the letter field.
 */
package app.book.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.HolderImageView;

public abstract class BaseLetterBinding extends ViewDataBinding {

    public final HolderImageView avatarImage;

    public final TextView contentText;

    public final HolderImageView coverImage;

    public LetterBean letter;

    public BaseLetterBinding(Object _bindingComponent, View _root, int _localFieldCount, HolderImageView avatarImage,
            TextView contentText, HolderImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentText = contentText;
        this.coverImage = coverImage;
    }
}
