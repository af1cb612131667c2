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

/**
 * Base for the main profile screen; icons, icon cards, the scroll view and toolbar background are
 * accepted but not kept.
 */
public abstract class MineMainBinding extends ViewDataBinding {
  public MineMainViewModel mViewModel;

  public final HolderImageView faceImage;

  public final RelativeLayout aboutLayout;

  public final TextView bookText;

  public final TextView bookSubText;

  public final RelativeLayout bookLayout;

  public final TextView downloadText;

  public final RelativeLayout downloadLayout;

  public final RelativeLayout favoriteLayout;

  public final TextView favoriteText;

  public final RelativeLayout historyLayout;

  public final TextView noteSubText;

  public final TextView noteText;

  public final RelativeLayout noteLayout;

  public final TextView settingText;

  public final RelativeLayout settingLayout;

  public final RelativeLayout signatureLayout;

  public final TextView signatureText;

  public final RelativeLayout toolbarLayout;

  public final TextView toolbarTitle;

  public final NotchToolbar toolbar;

  /**
   * The constructor takes every view in layout order; only layouts, texts, face image and toolbar
   * get fields.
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
    super(_bindingComponent, _root, _localFieldCount);
    this.faceImage = faceImage;
    this.aboutLayout = aboutLayout;
    this.bookText = bookText;
    this.bookSubText = bookSubText;
    this.bookLayout = bookLayout;
    this.downloadText = downloadText;
    this.downloadLayout = downloadLayout;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.historyLayout = historyLayout;
    this.noteSubText = noteSubText;
    this.noteText = noteText;
    this.noteLayout = noteLayout;
    this.settingText = settingText;
    this.settingLayout = settingLayout;
    this.signatureLayout = signatureLayout;
    this.signatureText = signatureText;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.toolbar = toolbar;
  }
}
