/*
 * An item factory that matches MineFollowBean models and inflates the follow item layout with
 * FollowItemBinding, deferring holder creation to the base class.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.FollowItemBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineFollowBean;
import love.freebook.reader.R;

public final class MineFollowListBinder extends BaseItemFactory<MineFollowBean, FollowItemBinding> {

    public MineFollowListBinder(LifecycleOwner lifecycleOwner) {
        // The trailing numbers go to BaseItemFactory as given.
        super(lifecycleOwner, R.layout.mine_item_follow, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // MineFollowBinder accepts the same type as well, with the fans layout instead of this
        // one.
        return model instanceof MineFollowBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {
    }
}
