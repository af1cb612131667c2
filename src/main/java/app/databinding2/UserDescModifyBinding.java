/*
 * Holds the views of a screen for editing a user description: toolbar, text field, character count
 * and save text, plus the UserDescModifyViewModel variable a subclass binds. The constructor
 * passes localFieldCount to ViewDataBinding and stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.user.UserDescModifyViewModel;

public abstract class UserDescModifyBinding extends ViewDataBinding {

    public final EditText descEditText;
    public final TextView descCountText;
    public final TextView saveText;
    public final NotchToolbar toolbar;

    /**
     * The view model a subclass binds into this screen's views.
     */
    public UserDescModifyViewModel userDescModifyViewModel;

    public UserDescModifyBinding(Object bindingComponent, View root, int localFieldCount
                                   , EditText descEditText, TextView descCountText, TextView saveText, NotchToolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.descEditText = descEditText;
        this.descCountText = descCountText;
        this.saveText = saveText;
        this.toolbar = toolbar;
    }

}
