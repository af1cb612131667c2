/*
 * An item factory that matches any ObservableInt model and inflates the userpage subtitle layout
 * with BadgeBinding, leaving holder creation to BaseItemFactory.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.BadgeBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.reader.R;

public final class ObservableIntBinder extends BaseItemFactory<ObservableInt, BadgeBinding> {

    public ObservableIntBinder(LifecycleOwner lifecycleOwner) {
        // The trailing numbers are forwarded to the base factory as given.
        super(lifecycleOwner, R.layout.mine_item_userpage_subtitle, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // Any ObservableInt matches, so this factory claims every such model whatever its value,
        // while null never matches.
        return model instanceof ObservableInt;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {

    }
}
