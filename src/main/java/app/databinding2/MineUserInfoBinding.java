/*
 * Abstract data-binding base for a user profile header. It stores final references to the avatar,
 * name, id, gender, level, VIP, signature, bio, tag, follow and action views. It also declares an
 * observable followed flag and a user bean, which this class never assigns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import love.freebook.core.view.HolderImageView;
import love.freebook.mine.bean.MineUserBean;

public abstract class MineUserInfoBinding extends ViewDataBinding {
  public final HolderImageView avatarImage;

  public final RelativeLayout actionLayout;

  public final TextView bioText;

  public final TextView followText;

  public final ImageView genderImage;

  public final TextView idText;

  public final TextView levelText;

  public final TextView nameText;

  public final ConstraintLayout rootLayout;

  public final TextView signatureText;

  public final TextView tagText;

  public final LinearLayout userpageMore;

  public final RelativeLayout vipLayout;

  public ObservableBoolean mFollowed;

  public MineUserBean mUser;

  /**
   * The gender layout is accepted but not stored; the extra linear layout is the "more" button.
   */
  public MineUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, HolderImageView avatarImage, TextView nameText, TextView idText,
      View genderLayout, TextView levelText, RelativeLayout vipLayout, TextView signatureText,
      TextView bioText, ImageView genderImage, TextView followText, RelativeLayout actionLayout,
      TextView tagText, LinearLayout extra) {
    // Runs before any field is set. The parameters come in a different order from the field
    // declarations, so match them by name, not by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.actionLayout = actionLayout;
    this.bioText = bioText;
    this.followText = followText;
    this.genderImage = genderImage;
    this.idText = idText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.signatureText = signatureText;
    this.tagText = tagText;
    this.userpageMore = extra;
    this.vipLayout = vipLayout;
  }
}
