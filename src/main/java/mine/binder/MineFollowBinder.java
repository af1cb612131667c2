/*
 * An item factory for follow entries that matches MineFollowBean models and inflates the fans item
 * layout. Holder creation is left to the base class, and onBind looks up the holder's binding and
 * casts its model back to MineFollowBean.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.MineFollowBaseBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineFollowBean;
import love.freebook.reader.R;

public final class MineFollowBinder extends BaseItemFactory<MineFollowBean, MineFollowBaseBinding> {

    public MineFollowBinder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, R.layout.mine_item_fans, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // MineFollowListBinder's isFor accepts the same model type with a different layout.
        return model instanceof MineFollowBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {
        MineFollowBaseBinding binding = getBinding(holder);
        // The cast relies on the holder carrying a MineFollowBean, the only type isFor accepts.
        MineFollowBean bean = (MineFollowBean) holder.getModel();
    }
}
