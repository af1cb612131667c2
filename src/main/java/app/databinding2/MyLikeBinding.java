/*
 * Abstract data-binding base for a list inside a refresh container, with a view-model variable.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.favorite.MyLikeViewModel;

public abstract class MyLikeBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final PageRefreshLayout refreshLayout;

  /**
   * Assigned by MyLikeBindingImpl.setVariable for variable id 6; null until then.
   */
  public MyLikeViewModel mViewModel;

  public MyLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PageRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
