/*
 * An item factory that matches MineReadBean models and inflates the read item layout with
 * ReadItemBinding, leaving holder creation to BaseItemFactory.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.ReadItemBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineReadBean;
import love.freebook.reader.R;

public final class MineReadBinder extends BaseItemFactory<MineReadBean, ReadItemBinding> {

    public MineReadBinder(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner, R.layout.mine_item_read, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // MineReadHistoryBinder's isFor accepts the same MineReadBean type, paired with a
        // different layout and binding.
        return model instanceof MineReadBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {
    }
}
