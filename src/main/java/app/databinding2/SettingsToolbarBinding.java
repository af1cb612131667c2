/*
 * Abstract data-binding base for a toolbar with a content layout and an action text. The
 * constructor also takes a fourth view, other, which it does not keep.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.NotchToolbar;

public abstract class SettingsToolbarBinding extends ViewDataBinding {
  public final TextView actionText;

  public final RelativeLayout contentLayout;

  public final NotchToolbar toolbar;

  public SettingsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, RelativeLayout contentLayout, TextView other, NotchToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }
}
