/*
 * Abstract data-binding base for a list screen with a refresh container and a toolbar, plus a
 * view-model variable.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import love.freebook.core.view.NotchToolbar;
import love.freebook.core.view.brv.PageRefreshLayout;
import love.freebook.mine.ui.follow.MyFollowViewModel;

public abstract class MyFollowBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final PageRefreshLayout refreshLayout;

  public final NotchToolbar toolbar;

  /**
   * Assigned by MyFollowBindingImpl.setVariable for variable id 6; null until then.
   */
  public MyFollowViewModel mViewModel;

  public MyFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PageRefreshLayout refreshLayout, NotchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
