/*
 * Abstract data-binding base for a flexbox row of five tabs, each a nested LetterItemBinding, with
 * one LetterTypeState variable for the whole row.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.letter.model.LetterTypeState;

import com.google.android.flexbox.FlexboxLayout;

public abstract class UserPageTabsBinding extends ViewDataBinding {
  public final FlexboxLayout tagLayout;

  public final LetterItemBinding allTab;

  public final LetterItemBinding booklistTab;

  public final LetterItemBinding noteTab;

  public final LetterItemBinding rankTab;

  public final LetterItemBinding reviewTab;

  /**
   * Assigned by UserPageTabsBindingImpl.setVariable and passed on to every tab.
   */
  public LetterTypeState mViewModel;

  public UserPageTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout tagLayout, LetterItemBinding allTab, LetterItemBinding reviewTab,
      LetterItemBinding noteTab, LetterItemBinding booklistTab, LetterItemBinding rankTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagLayout = tagLayout;
    this.allTab = allTab;
    this.reviewTab = reviewTab;
    this.noteTab = noteTab;
    this.booklistTab = booklistTab;
    this.rankTab = rankTab;
  }
}
