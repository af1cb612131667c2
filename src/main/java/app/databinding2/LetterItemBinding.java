/*
 * Abstract base for a single text item binding in a row of items. It stores the state object, the
 * item's own index, the selected index and the title text that the subclass setters write. It also
 * holds the one text view they affect.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.letter.model.LetterTypeState;

public abstract class LetterItemBinding extends ViewDataBinding {

    public LetterTypeState mLetter;
    public int mIndex;
    public int mSelectedIndex;
    public String mText;

    @NonNull
    public final TextView textView;

    public LetterItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable LetterTypeState letter);

    /**
     * The value set here goes to mSelectedIndex, which the subclass compares with the item's own
     * index to decide selection.
     */
    public abstract void setUnreadCount(int selectedIndex);

    public abstract void setTabIndex(int index);

    public abstract void setTitle(@Nullable String text);

}
