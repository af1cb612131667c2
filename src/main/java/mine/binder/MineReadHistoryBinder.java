/*
 * An item factory that matches MineReadBean models and inflates the unread card layout with
 * ReadCardBinding. onBind fetches the holder's binding and casts its model back to MineReadBean.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.ReadCardBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineReadBean;
import love.freebook.reader.R;

public final class MineReadHistoryBinder extends BaseItemFactory<MineReadBean, ReadCardBinding> {

    public MineReadHistoryBinder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, R.layout.mine_item_unread, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // MineReadBinder also accepts MineReadBean, so this type test alone does not set the two
        // apart.
        return model instanceof MineReadBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {
        ReadCardBinding binding = getBinding(holder);
        // The cast holds only for holders whose model is a MineReadBean, the type isFor checks.
        MineReadBean bean = (MineReadBean) holder.getModel();
    }
}
