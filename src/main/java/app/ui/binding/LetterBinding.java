/*
 * Declares a row with fav and like TextViews and one LetterBean variable, which subclasses set
 * through setLetter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.common.bean.letter.LetterBean;

public abstract class LetterBinding extends ViewDataBinding {
    public final TextView favView;
    public final TextView likeView;
    public LetterBean letter;

    public LetterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView favView, TextView likeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.favView = favView;
        this.likeView = likeView;
    }

    public abstract void setLetter(LetterBean letter);
}
