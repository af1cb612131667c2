/*
 * Abstract data-binding base for a main profile screen. It keeps final references to the row
 * layouts, several text views, the cover image and the toolbar, plus a settable view-model
 * variable. Its constructor receives many more views than it stores. It passes the binding
 * component, root and observed-field count to ViewDataBinding and keeps the rest as fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.core.view.NotchToolbar;
import love.freebook.mine.ui.main.MineMainViewModel;

public abstract class MineMainBinding extends ViewDataBinding {
  /**
   * Declared but not assigned in this class, so it is null until something sets it.
   */
  public MineMainViewModel mViewModel;

  public final HolderImageView coverImage;

  public final RelativeLayout aboutLayout;

  public final TextView bookText;

  public final TextView bookSubText;

  public final RelativeLayout bookLayout;

  public final TextView versionText;

  public final RelativeLayout downloadLayout;

  public final RelativeLayout favoriteLayout;

  public final TextView fansCount;

  public final RelativeLayout historyLayout;

  public final TextView noteSubText;

  public final TextView noteCount;

  public final RelativeLayout noteLayout;

  public final TextView historyCount;

  public final RelativeLayout settingLayout;

  public final RelativeLayout signatureLayout;

  public final TextView settingCount;

  public final RelativeLayout toolbarLayout;

  public final TextView bookCount;

  public final NotchToolbar toolbar;

  /**
   * Icons, icon cards, scrollView and toolbarBackground are accepted but dropped. Several fields
   * are filled from parameters with other names, so follow the assignments: versionText takes
   * downloadText, fansCount takes favoriteText, noteCount takes noteText, historyCount takes
   * settingText, settingCount takes signatureText, bookCount takes toolbarTitle and coverImage
   * takes faceImage.
   */
  public MineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HolderImageView faceImage, AppCompatImageView aboutIcon, CardView aboutIconCard,
      RelativeLayout aboutLayout, AppCompatImageView bookIcon, TextView bookText,
      TextView bookSubText, CardView bookIconCard, RelativeLayout bookLayout,
      TextView downloadText, AppCompatImageView downloadIcon, CardView downloadIconCard,
      RelativeLayout downloadLayout, AppCompatImageView favoriteIcon, CardView favoriteIconCard,
      RelativeLayout favoriteLayout, TextView favoriteText, AppCompatImageView historyIcon,
      CardView historyIconCard, RelativeLayout historyLayout, AppCompatImageView noteIcon,
      TextView noteSubText, TextView noteText, CardView noteIconCard, RelativeLayout noteLayout,
      TextView settingText, NestedScrollView scrollView, AppCompatImageView settingIcon,
      CardView settingIconCard, RelativeLayout settingLayout, AppCompatImageView signatureIcon,
      RelativeLayout signatureLayout, TextView signatureText, CardView toolbarBackground,
      RelativeLayout toolbarLayout, TextView toolbarTitle, NotchToolbar toolbar) {
    // Must come first, as Java requires; ViewDataBinding sizes its table of observed fields from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = faceImage;
    this.aboutLayout = aboutLayout;
    this.bookText = bookText;
    this.bookSubText = bookSubText;
    this.bookLayout = bookLayout;
    this.versionText = downloadText;
    this.downloadLayout = downloadLayout;
    this.favoriteLayout = favoriteLayout;
    this.fansCount = favoriteText;
    this.historyLayout = historyLayout;
    this.noteSubText = noteSubText;
    this.noteCount = noteText;
    this.noteLayout = noteLayout;
    this.historyCount = settingText;
    this.settingLayout = settingLayout;
    this.signatureLayout = signatureLayout;
    this.settingCount = signatureText;
    this.toolbarLayout = toolbarLayout;
    this.bookCount = toolbarTitle;
    this.toolbar = toolbar;
  }
}
