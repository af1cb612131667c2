/*
 * A list item factory for collection entries that claims MineCollectBean models and inflates the
 * collect item layout through BaseItemFactory, which also receives the lifecycle owner.
 */
package mine.binder;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import app.ui.pagelist.BaseItemFactory;
import app.databinding2.MineCollectItemBinding;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineCollectBean;
import love.freebook.reader.R;

public final class MineCollectBinder extends BaseItemFactory<MineCollectBean, MineCollectItemBinding> {

    public MineCollectBinder(LifecycleOwner lifecycleOwner) {
        // The three trailing numbers are passed to BaseItemFactory unchanged, and their meaning is
        // defined there.
        super(lifecycleOwner, R.layout.mine_item_collect, 0, 0, 12);
    }

    @Override
    public boolean isFor(Object model) {
        // Only MineCollectBean instances match, and a null model fails instanceof, so it is never
        // claimed.
        return model instanceof MineCollectBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
    }

    @Override
    public void onBind(BindingViewHolder holder) {

    }
}
