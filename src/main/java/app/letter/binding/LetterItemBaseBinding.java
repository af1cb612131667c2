/*
 * Abstract binding holder for a letter list item. It declares the @Bindable letter bean and
 * observable selection flag, and it keeps the time, avatar, follow and name views that a concrete
 * binding passes in after mapping the layout. LetterItemBinding2 sets both variables in
 * setVariable and reads them in executeBindings.
 */
package app.letter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;
import love.freebook.core.view.HolderImageView;

public abstract class LetterItemBaseBinding extends ViewDataBinding {

    @Bindable
    public LetterBean letter;

    @Bindable
    public ObservableBoolean selected;

    public final TextView timeText;

    public final HolderImageView avatarImage;

    public final TextView followButton;

    public final TextView nameText;

    public LetterItemBaseBinding(Object obj, View view, int i, TextView textView, HolderImageView holderImageView, TextView followTextView, TextView nameTextView) {
        super(obj, view, i);
        this.timeText = textView;
        this.avatarImage = holderImageView;
        this.followButton = followTextView;
        this.nameText = nameTextView;
    }
}
