package app.ui.pagelist.listener;

import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.brv.BindingAdapter;
import love.freebook.core.view.brv.BindingViewHolder;

/**
 * Told by a BindingAdapter each time it binds a row.
 */
public interface PreloadCallback {
    /**
     * position is the adapter position of the row just bound to holder.
     */
    void onPreloadScroll(RecyclerView recyclerView, BindingAdapter adapter, BindingViewHolder holder, int position);
}
