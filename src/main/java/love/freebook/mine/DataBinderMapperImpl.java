/*
 * Turns inflated views of 33 layouts into their binding classes for androidx data binding. A
 * layout resource id is first turned into a small local code through layoutIdToCode. getDataBinder
 * then switches on that code, checks the root view's tag against the expected "layout/<name>_0"
 * string and constructs the matching binding. getLayoutId runs the other way, from tag string to
 * resource id, through the lazily built InnerLayoutIdLookup table. collectDependencies names three
 * further mappers. Ids this mapper does not own yield null or 0 rather than an error.
 */
package love.freebook.mine;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding2.AboutBinding;
import app.databinding2.AccountSettingBinding;
import app.databinding2.EditTextBindingImpl;
import app.databinding2.LetterCollectBinding;
import app.databinding2.LetterDetailBinding;
import app.databinding2.LetterItemBindingImpl;
import app.databinding2.MineCommentItemBinding;
import app.databinding2.MineFollowItemBinding;
import app.databinding2.MineLetterItemBinding;
import app.databinding2.MineMainBindingImpl;
import app.databinding2.MinePushSettingBinding;
import app.databinding2.MineReadBinding;
import app.databinding2.MineReadItemBinding;
import app.databinding2.MineUserCardBindingImpl;
import app.databinding2.ModifyPhoneBinding;
import app.databinding2.MyBeLikeBindingImpl;
import app.databinding2.MyCollectBindingImpl;
import app.databinding2.MyCommentBindingImpl;
import app.databinding2.MyFansBindingImpl;
import app.databinding2.MyFavoriteBindingImpl;
import app.databinding2.MyFollowBindingImpl;
import app.databinding2.MyLikeBindingImpl;
import app.databinding2.MyUnreadBinding2;
import app.databinding2.ReadItemBindingImpl;
import app.databinding2.SettingsBinding;
import app.databinding2.SettingsToolbarBindingImpl;
import app.databinding2.StateLayoutBindingImpl;
import app.databinding2.UserDescModifyBinding2;
import app.databinding2.UserFollowBinding;
import app.databinding2.UserModifyBindingImpl;
import app.databinding2.UserPageBinding;
import app.databinding2.UserPageTabsBindingImpl;
import app.databinding2.BadgeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both lookup tables are static and filled once in static initializers, so every instance shares
 * them and an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 33 without gaps, and each must stay above 0. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as a layout this mapper does not own.
   * Adding a layout needs four things in step: a new code here, a put below, a case in
   * getDataBinder and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_MINEACTIVITYABOUT = 1;

  private static final int LAYOUT_MINEACTIVITYACCOUNT = 2;

  private static final int LAYOUT_MINEACTIVITYCOMMENT = 3;

  private static final int LAYOUT_MINEACTIVITYFANS = 4;

  private static final int LAYOUT_MINEACTIVITYFAVORITE = 5;

  private static final int LAYOUT_MINEACTIVITYFEEDBACK = 6;

  private static final int LAYOUT_MINEACTIVITYFOLLOW = 7;

  private static final int LAYOUT_MINEACTIVITYGETLIKE = 8;

  private static final int LAYOUT_MINEACTIVITYMODIFYDESC = 9;

  private static final int LAYOUT_MINEACTIVITYMODIFYPHONE = 10;

  private static final int LAYOUT_MINEACTIVITYMODIFYUSER = 11;

  private static final int LAYOUT_MINEACTIVITYPUSH = 12;

  private static final int LAYOUT_MINEACTIVITYREAD = 13;

  private static final int LAYOUT_MINEACTIVITYSETTINGS = 14;

  private static final int LAYOUT_MINEACTIVITYUNREAD = 15;

  private static final int LAYOUT_MINEACTIVITYUSERPAGE = 16;

  private static final int LAYOUT_MINEDIALOGNAME = 17;

  private static final int LAYOUT_MINEFRAGMENTCOLLECT = 18;

  private static final int LAYOUT_MINEFRAGMENTFAVORITE = 19;

  private static final int LAYOUT_MINEFRAGMENTMINEMAIN = 20;

  private static final int LAYOUT_MINEITEMCOLLECT = 21;

  private static final int LAYOUT_MINEITEMCOMMENT = 22;

  private static final int LAYOUT_MINEITEMFANS = 23;

  private static final int LAYOUT_MINEITEMFAVORITE = 24;

  private static final int LAYOUT_MINEITEMFOLLOW = 25;

  private static final int LAYOUT_MINEITEMGETLIKE = 26;

  private static final int LAYOUT_MINEITEMREAD = 27;

  private static final int LAYOUT_MINEITEMUNREAD = 28;

  private static final int LAYOUT_MINEITEMUSERPAGESTATE = 29;

  private static final int LAYOUT_MINEITEMUSERPAGESUBTITLE = 30;

  private static final int LAYOUT_MINEITEMUSERPAGETOPIC = 31;

  private static final int LAYOUT_MINEITEMUSERPAGETOPICLIST = 32;

  private static final int LAYOUT_MINEITEMUSERPAGEUSER = 33;

  /**
   * Sized at 33 so the 33 puts in the static block fit without the array growing.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(33);

  static {
    // Keys are R.layout resource ids, whose values come from resource generation; only the codes
    // on the right are fixed by this class.
    layoutIdToCode.put(R.layout.mine_activity_about, LAYOUT_MINEACTIVITYABOUT);
    layoutIdToCode.put(R.layout.mine_activity_account, LAYOUT_MINEACTIVITYACCOUNT);
    layoutIdToCode.put(R.layout.mine_activity_comment, LAYOUT_MINEACTIVITYCOMMENT);
    layoutIdToCode.put(R.layout.mine_activity_fans, LAYOUT_MINEACTIVITYFANS);
    layoutIdToCode.put(R.layout.mine_activity_favorite, LAYOUT_MINEACTIVITYFAVORITE);
    layoutIdToCode.put(R.layout.mine_activity_feedback, LAYOUT_MINEACTIVITYFEEDBACK);
    layoutIdToCode.put(R.layout.mine_activity_follow, LAYOUT_MINEACTIVITYFOLLOW);
    layoutIdToCode.put(R.layout.mine_activity_getlike, LAYOUT_MINEACTIVITYGETLIKE);
    layoutIdToCode.put(R.layout.mine_activity_modifydesc, LAYOUT_MINEACTIVITYMODIFYDESC);
    layoutIdToCode.put(R.layout.mine_activity_modifyphone, LAYOUT_MINEACTIVITYMODIFYPHONE);
    layoutIdToCode.put(R.layout.mine_activity_modifyuser, LAYOUT_MINEACTIVITYMODIFYUSER);
    layoutIdToCode.put(R.layout.mine_activity_push, LAYOUT_MINEACTIVITYPUSH);
    layoutIdToCode.put(R.layout.mine_activity_read, LAYOUT_MINEACTIVITYREAD);
    layoutIdToCode.put(R.layout.mine_activity_settings, LAYOUT_MINEACTIVITYSETTINGS);
    layoutIdToCode.put(R.layout.mine_activity_unread, LAYOUT_MINEACTIVITYUNREAD);
    layoutIdToCode.put(R.layout.mine_activity_userpage, LAYOUT_MINEACTIVITYUSERPAGE);
    layoutIdToCode.put(R.layout.mine_dialog_name, LAYOUT_MINEDIALOGNAME);
    layoutIdToCode.put(R.layout.mine_fragment_collect, LAYOUT_MINEFRAGMENTCOLLECT);
    layoutIdToCode.put(R.layout.mine_fragment_favorite, LAYOUT_MINEFRAGMENTFAVORITE);
    layoutIdToCode.put(R.layout.mine_fragment_mine_main, LAYOUT_MINEFRAGMENTMINEMAIN);
    layoutIdToCode.put(R.layout.mine_item_collect, LAYOUT_MINEITEMCOLLECT);
    layoutIdToCode.put(R.layout.mine_item_comment, LAYOUT_MINEITEMCOMMENT);
    layoutIdToCode.put(R.layout.mine_item_fans, LAYOUT_MINEITEMFANS);
    layoutIdToCode.put(R.layout.mine_item_favorite, LAYOUT_MINEITEMFAVORITE);
    layoutIdToCode.put(R.layout.mine_item_follow, LAYOUT_MINEITEMFOLLOW);
    layoutIdToCode.put(R.layout.mine_item_getlike, LAYOUT_MINEITEMGETLIKE);
    layoutIdToCode.put(R.layout.mine_item_read, LAYOUT_MINEITEMREAD);
    layoutIdToCode.put(R.layout.mine_item_unread, LAYOUT_MINEITEMUNREAD);
    layoutIdToCode.put(R.layout.mine_item_userpage_state, LAYOUT_MINEITEMUSERPAGESTATE);
    layoutIdToCode.put(R.layout.mine_item_userpage_subtitle, LAYOUT_MINEITEMUSERPAGESUBTITLE);
    layoutIdToCode.put(R.layout.mine_item_userpage_topic, LAYOUT_MINEITEMUSERPAGETOPIC);
    layoutIdToCode.put(R.layout.mine_item_userpage_topiclist, LAYOUT_MINEITEMUSERPAGETOPICLIST);
    layoutIdToCode.put(R.layout.mine_item_userpage_user, LAYOUT_MINEITEMUSERPAGEUSER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the three entries added, in the order
    // baseAdapters, common, core.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes the inflated root view and its layout resource id. It returns a new binding on success
   * and null for a layout outside this table, and it throws when the tag is missing or does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.mine_activity_fans yields 4. An id absent from the table yields 0, so
    // the branch is skipped and the method returns null.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be one of the 33, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the layout name framed as layout/<name>_0, and
      // builds the binding class paired with that layout. The class is chosen per case and is not
      // derived from the layout name; for example, mine_activity_feedback builds
      // SettingsToolbarBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_MINEACTIVITYABOUT: {
          if("layout/mine_activity_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          // A tag that is present but different, such as layout/mine_activity_account_0 passed
          // with the about layout id, ends here with the received tag in the message and never
          // falls through to another case.
          throw new IllegalArgumentException("The tag for mine_activity_about is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYACCOUNT: {
          if("layout/mine_activity_account_0".equals(tag)) {
            return new AccountSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_account is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYCOMMENT: {
          if("layout/mine_activity_comment_0".equals(tag)) {
            return new MyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_comment is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYFANS: {
          if("layout/mine_activity_fans_0".equals(tag)) {
            return new MyFansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_fans is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYFAVORITE: {
          if("layout/mine_activity_favorite_0".equals(tag)) {
            return new MyFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_favorite is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYFEEDBACK: {
          if("layout/mine_activity_feedback_0".equals(tag)) {
            return new SettingsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_feedback is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYFOLLOW: {
          if("layout/mine_activity_follow_0".equals(tag)) {
            return new MyFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_follow is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYGETLIKE: {
          if("layout/mine_activity_getlike_0".equals(tag)) {
            return new MyBeLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_getlike is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYMODIFYDESC: {
          if("layout/mine_activity_modifydesc_0".equals(tag)) {
            return new UserDescModifyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_modifydesc is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYMODIFYPHONE: {
          if("layout/mine_activity_modifyphone_0".equals(tag)) {
            return new ModifyPhoneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_modifyphone is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYMODIFYUSER: {
          if("layout/mine_activity_modifyuser_0".equals(tag)) {
            return new UserModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_modifyuser is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYPUSH: {
          if("layout/mine_activity_push_0".equals(tag)) {
            return new MinePushSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_push is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYREAD: {
          if("layout/mine_activity_read_0".equals(tag)) {
            return new MineReadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_read is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYSETTINGS: {
          if("layout/mine_activity_settings_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_settings is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYUNREAD: {
          if("layout/mine_activity_unread_0".equals(tag)) {
            return new MyUnreadBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_unread is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEACTIVITYUSERPAGE: {
          if("layout/mine_activity_userpage_0".equals(tag)) {
            return new UserPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_userpage is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEDIALOGNAME: {
          if("layout/mine_dialog_name_0".equals(tag)) {
            return new EditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_dialog_name is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEFRAGMENTCOLLECT: {
          if("layout/mine_fragment_collect_0".equals(tag)) {
            return new MyCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_collect is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEFRAGMENTFAVORITE: {
          if("layout/mine_fragment_favorite_0".equals(tag)) {
            return new MyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_favorite is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEFRAGMENTMINEMAIN: {
          if("layout/mine_fragment_mine_main_0".equals(tag)) {
            // The tag string must match the resource name, mine_fragment_mine_main with its
            // repeated segment, and not the spelling of the code constant.
            return new MineMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_mine_main is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMCOLLECT: {
          if("layout/mine_item_collect_0".equals(tag)) {
            return new LetterCollectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_collect is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMCOMMENT: {
          if("layout/mine_item_comment_0".equals(tag)) {
            return new MineCommentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_comment is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMFANS: {
          if("layout/mine_item_fans_0".equals(tag)) {
            return new UserFollowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_fans is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMFAVORITE: {
          if("layout/mine_item_favorite_0".equals(tag)) {
            return new LetterDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_favorite is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMFOLLOW: {
          if("layout/mine_item_follow_0".equals(tag)) {
            return new MineFollowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_follow is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMGETLIKE: {
          if("layout/mine_item_getlike_0".equals(tag)) {
            return new MineLetterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_getlike is invalid. Received: "+ tag);
        }
        // mine_item_read builds ReadItemBindingImpl, while mine_item_unread below builds
        // MineReadItemBinding. The pairing is fixed by each case, so changing a class here changes
        // which binding an inflated row of that layout receives.
        case  LAYOUT_MINEITEMREAD: {
          if("layout/mine_item_read_0".equals(tag)) {
            return new ReadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_read is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUNREAD: {
          if("layout/mine_item_unread_0".equals(tag)) {
            return new MineReadItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_unread is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUSERPAGESTATE: {
          if("layout/mine_item_userpage_state_0".equals(tag)) {
            return new StateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_userpage_state is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUSERPAGESUBTITLE: {
          if("layout/mine_item_userpage_subtitle_0".equals(tag)) {
            return new BadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_userpage_subtitle is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUSERPAGETOPIC: {
          if("layout/mine_item_userpage_topic_0".equals(tag)) {
            return new LetterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_userpage_topic is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUSERPAGETOPICLIST: {
          if("layout/mine_item_userpage_topiclist_0".equals(tag)) {
            return new UserPageTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_userpage_topiclist is invalid. Received: "+ tag);
        }
        case  LAYOUT_MINEITEMUSERPAGEUSER: {
          if("layout/mine_item_userpage_user_0".equals(tag)) {
            return new MineUserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_item_userpage_user is invalid. Received: "+ tag);
        }
      }
    }
    // Reached only when the layout id has no local code, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form; ids outside the table go straight to null without
    // reading any tag.
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a null tag there throws even though the switch
      // below has no cases.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases, so for any of the 33 layouts with a tagged first view this method
      // still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so a caller cannot tell
    // the two apart.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup triggers its class initialization, which builds the
    // map. For example, "layout/mine_item_read_0" yields R.layout.mine_item_read, while a string
    // not in the map yields null, which becomes 0 below without unboxing.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns null for every localId; no id-to-name table exists in this class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // the variable names are kept by love.freebook.core.DataBinderMapperImpl, a dependency of this one
    return null;
  }

  /**
   * Kept in a nested class so the runtime builds sKeys on first access from getLayoutId rather
   * than when the outer class loads. Java class initialization runs once even with concurrent
   * callers, so no locking is written here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 33 rounds up to a 64-bucket table, whose default 0.75 load factor
     * allows 48 entries, so the 33 puts never trigger a resize. Keys must equal the tag strings
     * that getDataBinder checks, character for character.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Entries mirror layoutIdToCode in the same order but map from tag string to resource id. A
      // layout added to only one of the two tables is either bound by getDataBinder while
      // getLayoutId returns 0 for it, or found by getLayoutId while getDataBinder returns null for
      // it.
      sKeys.put("layout/mine_activity_about_0", R.layout.mine_activity_about);
      sKeys.put("layout/mine_activity_account_0", R.layout.mine_activity_account);
      sKeys.put("layout/mine_activity_comment_0", R.layout.mine_activity_comment);
      sKeys.put("layout/mine_activity_fans_0", R.layout.mine_activity_fans);
      sKeys.put("layout/mine_activity_favorite_0", R.layout.mine_activity_favorite);
      sKeys.put("layout/mine_activity_feedback_0", R.layout.mine_activity_feedback);
      sKeys.put("layout/mine_activity_follow_0", R.layout.mine_activity_follow);
      sKeys.put("layout/mine_activity_getlike_0", R.layout.mine_activity_getlike);
      sKeys.put("layout/mine_activity_modifydesc_0", R.layout.mine_activity_modifydesc);
      sKeys.put("layout/mine_activity_modifyphone_0", R.layout.mine_activity_modifyphone);
      sKeys.put("layout/mine_activity_modifyuser_0", R.layout.mine_activity_modifyuser);
      sKeys.put("layout/mine_activity_push_0", R.layout.mine_activity_push);
      sKeys.put("layout/mine_activity_read_0", R.layout.mine_activity_read);
      sKeys.put("layout/mine_activity_settings_0", R.layout.mine_activity_settings);
      sKeys.put("layout/mine_activity_unread_0", R.layout.mine_activity_unread);
      sKeys.put("layout/mine_activity_userpage_0", R.layout.mine_activity_userpage);
      sKeys.put("layout/mine_dialog_name_0", R.layout.mine_dialog_name);
      sKeys.put("layout/mine_fragment_collect_0", R.layout.mine_fragment_collect);
      sKeys.put("layout/mine_fragment_favorite_0", R.layout.mine_fragment_favorite);
      sKeys.put("layout/mine_fragment_mine_main_0", R.layout.mine_fragment_mine_main);
      sKeys.put("layout/mine_item_collect_0", R.layout.mine_item_collect);
      sKeys.put("layout/mine_item_comment_0", R.layout.mine_item_comment);
      sKeys.put("layout/mine_item_fans_0", R.layout.mine_item_fans);
      sKeys.put("layout/mine_item_favorite_0", R.layout.mine_item_favorite);
      sKeys.put("layout/mine_item_follow_0", R.layout.mine_item_follow);
      sKeys.put("layout/mine_item_getlike_0", R.layout.mine_item_getlike);
      sKeys.put("layout/mine_item_read_0", R.layout.mine_item_read);
      sKeys.put("layout/mine_item_unread_0", R.layout.mine_item_unread);
      sKeys.put("layout/mine_item_userpage_state_0", R.layout.mine_item_userpage_state);
      sKeys.put("layout/mine_item_userpage_subtitle_0", R.layout.mine_item_userpage_subtitle);
      sKeys.put("layout/mine_item_userpage_topic_0", R.layout.mine_item_userpage_topic);
      sKeys.put("layout/mine_item_userpage_topiclist_0", R.layout.mine_item_userpage_topiclist);
      sKeys.put("layout/mine_item_userpage_user_0", R.layout.mine_item_userpage_user);
    }
  }
}
