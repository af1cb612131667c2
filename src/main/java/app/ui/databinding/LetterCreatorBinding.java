package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import love.freebook.creator.ui.create.LetterCreatorViewModel;

/**
 * Base binding for the letter creator. It embeds an included binding for the book item, which has
 * its own lifecycle and rebinds.
 */
public abstract class LetterCreatorBinding extends ViewDataBinding {

    /**
     * The included layout's binding; the subclass links it back to this binding and forwards
     * invalidation and lifecycle to it.
     */
    public final LetterCreatorBaseBinding bookItemBinding;

    public final TextView sendLabel;

    public final TextView imageButton;

    public final TextView contentLabel;

    public final TextView addImageButton;

    public final EditText titleInput;

    public final RecyclerView tagRecycler;

    public final TextView countLabel;

    public final EditText contentInput;

    public final FlexboxLayout tagLayout;

    /**
     * Assigned via setVariable; may be null, and each use below checks for that.
     */
    public LetterCreatorViewModel viewModel;

    public LetterCreatorBinding(Object obj, View view, int i, LetterCreatorBaseBinding bookItem, TextView sendButton, TextView imageView, TextView contentMenuTab, TextView imageView2, EditText titleInput, RecyclerView recyclerView, TextView countLabel, EditText contentInput, FlexboxLayout flexboxLayout) {
        super(obj, view, i);
        this.bookItemBinding = bookItem;
        this.sendLabel = sendButton;
        this.imageButton = imageView;
        this.contentLabel = contentMenuTab;
        this.addImageButton = imageView2;
        this.titleInput = titleInput;
        this.tagRecycler = recyclerView;
        this.countLabel = countLabel;
        this.contentInput = contentInput;
        this.tagLayout = flexboxLayout;
    }
}
