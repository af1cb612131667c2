/*
 * Abstract binding for a layout that shows one title string; a subclass holds the views and
 * applies the title through setTitle.
 */
package app.letter.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LetterTitleBinding extends ViewDataBinding {
    public String title;

    public LetterTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(String title);
}
