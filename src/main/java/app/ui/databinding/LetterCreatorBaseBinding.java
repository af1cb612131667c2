/*
 * Holds the view model and the title, cover, icon and subtitle views for a book card. The subclass
 * passes in the views from its mapped layout and implements setViewModel to store the model and
 * schedule a rebind.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.creator.ui.create.LetterCreatorViewModel;

public abstract class LetterCreatorBaseBinding extends ViewDataBinding {
    public LetterCreatorViewModel viewModel;
    public final TextView titleView;
    public final HolderImageView imageView;
    public final ImageView iconView;
    public final TextView subtitleView;

    public abstract void setViewModel(LetterCreatorViewModel letterCreatorViewModel);

    /**
     * The infoView argument is stored as subtitleView.
     */
    public LetterCreatorBaseBinding(Object obj, View root, int localFieldCount, TextView titleView, HolderImageView imageView, ImageView iconView, ImageView deleteView, TextView infoView) {
        super(obj, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.subtitleView = infoView;
    }
}
