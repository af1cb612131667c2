/*
 * Declares the abstract binding for the profile edit screen. It holds the view model and final
 * references to the avatar, container layout, title and subtitle text views and toolbar, which a
 * concrete subclass finds in the layout and passes to the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.user.UserModifyViewModel;

public abstract class UserModifyBinding extends ViewDataBinding {

	/**
	 * Starts null; the constructor leaves it unset.
	 */
	public UserModifyViewModel viewModel;

	public final HolderImageView avatarImage;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	public final NotchToolbar toolbar;

	public UserModifyBinding(

    Object bindingComponent,
    View root,
    int localFieldCount,
    HolderImageView avatarImage,
    ImageView editAvatar,
    ImageView editSubtitle,
    ConstraintLayout rootLayout,
    TextView titleText,
    TextView submit,
    TextView subtitleText,
    TextView subtitle,
    NotchToolbar toolbar) {

		super(bindingComponent, root, localFieldCount);

		this.avatarImage = avatarImage;

		this.rootLayout = rootLayout;

		this.titleText = titleText;

		this.subtitleText = subtitleText;

		this.toolbar = toolbar;

	}

}
