/*
 * An item factory for the user header row that matches MineUserBean models, inflates the user info
 * layout and wires its more view to a share callback supplied by the caller. The callback is
 * stored once at construction and attached in onCreate to every new holder, so all holders share
 * the same function.
 */
package mine.binder;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.core.util.DebouncedClickListener;
import app.ui.pagelist.BaseItemFactory;
import app.databinding2.MineUserInfoBinding;

import java.util.concurrent.TimeUnit;

import love.freebook.core.view.brv.BindingViewHolder;
import love.freebook.mine.bean.MineUserBean;
import love.freebook.reader.R;

public final class MineUserBinder extends BaseItemFactory<MineUserBean, MineUserInfoBinding> {
    /**
     * Called with the tapped view, and kept as a field so onCreate can attach it to each holder it
     * creates.
     */
    public final Function1<View, Unit> onShareClick;

    public MineUserBinder(LifecycleOwner lifecycleOwner, Function1<? super View, Unit> onShareClick) {
        super(lifecycleOwner, R.layout.mine_item_userpage_user, 0, 0, 12);
        // The unchecked cast only narrows the wildcard: a function that accepts any supertype of
        // View also accepts a View.
        this.onShareClick = (Function1<View, Unit>) onShareClick;
    }

    @Override
    public boolean isFor(Object model) {
        return model instanceof MineUserBean;
    }

    @Override
    public void onCreate(ViewGroup parent, BindingViewHolder holder) {
        super.onCreate(parent, holder);
        // The listener is set in onCreate rather than onBind, so it is attached once per holder
        // and not again on every rebind.
        View view = getBinding(holder).userpageMore;
        Function1<View, Unit> listener = onShareClick;
        // The 500 millisecond window is handed to DebouncedClickListener together with the
        // callback.
        view.setOnClickListener(new DebouncedClickListener(500L, TimeUnit.MILLISECONDS, listener));
    }

    @Override
    public void onBind(BindingViewHolder holder) {
        MineUserInfoBinding binding = getBinding(holder);
        MineUserBean bean = (MineUserBean) holder.getModel();
    }
}
