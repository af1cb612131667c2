/*
 * Declares typed handles for the letter creator layout: two text inputs, several buttons, a count
 * label, an image list, a flexbox of tags and the binding of an included book item, plus the view
 * model variable. The constructor only stores what the generated subclass passes in, and viewModel
 * stays null until that subclass's setVariable assigns it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;

import love.freebook.creator.ui.create.LetterCreatorViewModel;

public abstract class LetterCreatorBinding extends ViewDataBinding {

    /**
     * Binding of an included layout; the subclass forwards invalidation, the lifecycle owner and
     * pending-binding checks to it.
     */
    public final LetterCreatorBaseBinding bookItemBinding;

    public final TextView addBookButton;

    public final TextView imageButton;

    public final TextView publishButton;

    public final TextView addTopicButton;

    public final EditText titleInput;

    public final RecyclerView imageList;

    public final TextView countLabel;

    public final EditText contentInput;

    public final FlexboxLayout tagLayout;

    public LetterCreatorViewModel viewModel;

    /**
     * The arguments are taken by slot from the subclass's mapped view array, so their order must
     * match its super call.
     */
    public LetterCreatorBinding(Object obj, View view, int i, LetterCreatorBaseBinding bookItem, TextView addBookButton, TextView imageButton, TextView publishButton, TextView addTopicButton, EditText titleInput, RecyclerView imageList, TextView countLabel, EditText contentInput, FlexboxLayout flexboxLayout) {
        super(obj, view, i);
        this.bookItemBinding = bookItem;
        this.addBookButton = addBookButton;
        this.imageButton = imageButton;
        this.publishButton = publishButton;
        this.addTopicButton = addTopicButton;
        this.titleInput = titleInput;
        this.imageList = imageList;
        this.countLabel = countLabel;
        this.contentInput = contentInput;
        this.tagLayout = flexboxLayout;
    }
}
