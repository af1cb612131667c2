/*
 * Picks the binding class to build for a view inflated from one of this module's layouts. A static
 * SparseIntArray turns a layout resource id into a small index from 1 to 23. Both getDataBinder
 * overloads switch on that index and construct a binding only when the root view's tag equals the
 * expected "layout/<name>_0" string. getLayoutId runs the other way, from such a tag string back
 * to the resource id, through a map held in a nested holder class. collectDependencies returns two
 * further mappers as this one's dependencies.
 */
package love.freebook.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.LetterBindingImpl;
import app.ui.binding.WebViewBindingImpl;
import app.ui.binding.CommentHeaderBindingImpl;
import app.ui.binding.CommentFooterBindingImpl;
import app.ui.binding.ItemEditBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.binding.ShareItemBinding;
import app.ui.binding.BannerBinding;
import app.ui.binding.CommentItemBinding;
import app.ui.binding.LetterItemBinding2;
import app.ui.binding.BookItemBinding;
import app.ui.binding.LetterItemBinding3;
import app.ui.binding.BookCoversBindingImpl;
import app.ui.binding.LetterContentBindingImpl;
import app.ui.binding.CommentsBindingImpl;
import app.ui.binding.SubcommentBindingImpl;
import app.ui.binding.TopicTruncatedBinding;
import app.ui.binding.TopicNameBinding;
import app.ui.binding.LetterTopicsBinding;
import app.ui.binding.TopicListBinding;
import app.ui.binding.LetterItemBinding;
import app.ui.binding.RatingBarBinding;
import app.ui.binding.RecommendItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * each instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal indices used by the switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(23);

  static {
    // SparseIntArray.get returns 0 for an absent key, so the indices start at 1. That keeps 0 free
    // to mean "not one of these layouts" in both getDataBinder overloads.
    layoutIds.put(R.layout.common_activity_webview, 1);
    layoutIds.put(R.layout.common_alert_dialog, 2);
    layoutIds.put(R.layout.common_comment_option, 3);
    layoutIds.put(R.layout.common_dialog_send, 4);
    layoutIds.put(R.layout.common_dialog_share, 5);
    layoutIds.put(R.layout.common_dialog_share_item, 6);
    layoutIds.put(R.layout.common_item_banner, 7);
    layoutIds.put(R.layout.common_item_comment, 8);
    layoutIds.put(R.layout.common_item_letter, 9);
    layoutIds.put(R.layout.common_item_letter_book, 10);
    layoutIds.put(R.layout.common_item_letter_book_list, 11);
    layoutIds.put(R.layout.common_item_letter_books, 12);
    layoutIds.put(R.layout.common_item_letter_content, 13);
    layoutIds.put(R.layout.common_item_letter_like_group, 14);
    layoutIds.put(R.layout.common_item_letter_sub_comment_list, 15);
    layoutIds.put(R.layout.common_item_letter_subcomment, 16);
    layoutIds.put(R.layout.common_item_letter_topic, 17);
    layoutIds.put(R.layout.common_item_letter_topic_full, 18);
    layoutIds.put(R.layout.common_item_letter_topic_list, 19);
    layoutIds.put(R.layout.common_item_letter_topic_list_full, 20);
    layoutIds.put(R.layout.common_item_letter_user, 21);
    layoutIds.put(R.layout.common_item_rating, 22);
    // This is the 23rd entry, matching the capacity passed to the SparseIntArray and the 23 cases
    // in the single-view switch.
    layoutIds.put(R.layout.common_item_recommend, 23);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call; the capacity of 2 matches the two mappers added, the
    // library's base adapter mapper and the core module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Gets the index for layoutId, reads the root view's tag, and builds the binding whose expected
   * tag matches. For example, the id of common_item_banner gives index 7, and a tag of
   * "layout/common_item_banner_0" yields a BannerBinding. Any other non-null tag throws an
   * IllegalArgumentException naming the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layoutId missing from the table gives 0, which skips the tag check entirely and reaches
    // the null return at the end rather than throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws for any layout in the table, whereas an unknown layoutId only returns
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Each case compares with equals against a constant string, so a tag of another type or
        // with a different suffix fails and hits that case's throw. No case falls through to the
        // next one.
        switch(localizedLayoutId) {
          case  1:
            if ("layout/common_activity_webview_0".equals(tag)) {
              return new WebViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_activity_webview is invalid. Received: " + tag);
          case  2:
            if ("layout/common_alert_dialog_0".equals(tag)) {
              return new CommentHeaderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_alert_dialog is invalid. Received: " + tag);
          case  3:
            if ("layout/common_comment_option_0".equals(tag)) {
              return new CommentFooterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_comment_option is invalid. Received: " + tag);
          case  4:
            if ("layout/common_dialog_send_0".equals(tag)) {
              return new ItemEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_send is invalid. Received: " + tag);
          case  5:
            if ("layout/common_dialog_share_0".equals(tag)) {
              return new ShareDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_share is invalid. Received: " + tag);
          case  6:
            if ("layout/common_dialog_share_item_0".equals(tag)) {
              return new ShareItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_dialog_share_item is invalid. Received: " + tag);
          case  7:
            if ("layout/common_item_banner_0".equals(tag)) {
              return new BannerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_banner is invalid. Received: " + tag);
          case  8:
            if ("layout/common_item_comment_0".equals(tag)) {
              return new CommentItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_comment is invalid. Received: " + tag);
          case  9:
            if ("layout/common_item_letter_0".equals(tag)) {
              return new LetterItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter is invalid. Received: " + tag);
          case  10:
            if ("layout/common_item_letter_book_0".equals(tag)) {
              return new BookItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_book is invalid. Received: " + tag);
          case  11:
            if ("layout/common_item_letter_book_list_0".equals(tag)) {
              return new LetterItemBinding3(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_book_list is invalid. Received: " + tag);
          case  12:
            if ("layout/common_item_letter_books_0".equals(tag)) {
              return new BookCoversBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_books is invalid. Received: " + tag);
          case  13:
            if ("layout/common_item_letter_content_0".equals(tag)) {
              return new LetterContentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_content is invalid. Received: " + tag);
          case  14:
            if ("layout/common_item_letter_like_group_0".equals(tag)) {
              return new LetterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_like_group is invalid. Received: " + tag);
          case  15:
            if ("layout/common_item_letter_sub_comment_list_0".equals(tag)) {
              return new CommentsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_sub_comment_list is invalid. Received: " + tag);
          case  16:
            if ("layout/common_item_letter_subcomment_0".equals(tag)) {
              return new SubcommentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_subcomment is invalid. Received: " + tag);
          case  17:
            if ("layout/common_item_letter_topic_0".equals(tag)) {
              return new TopicTruncatedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_topic is invalid. Received: " + tag);
          case  18:
            if ("layout/common_item_letter_topic_full_0".equals(tag)) {
              return new TopicNameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_topic_full is invalid. Received: " + tag);
          case  19:
            if ("layout/common_item_letter_topic_list_0".equals(tag)) {
              return new LetterTopicsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_topic_list is invalid. Received: " + tag);
          case  20:
            if ("layout/common_item_letter_topic_list_full_0".equals(tag)) {
              return new TopicListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_topic_list_full is invalid. Received: " + tag);
          case  21:
            if ("layout/common_item_letter_user_0".equals(tag)) {
              // Index 21 is the one binding whose constructor takes an array of views. The single
              // view is wrapped in a one-element array so that the same constructor serves this
              // overload and the multi-view one.
              return new LetterItemBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for common_item_letter_user is invalid. Received: " + tag);
          case  22:
            if ("layout/common_item_rating_0".equals(tag)) {
              return new RatingBarBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_rating is invalid. Received: " + tag);
          case  23:
            if ("layout/common_item_recommend_0".equals(tag)) {
              return new RecommendItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_item_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds; every index from 1 to 23 either returns a
    // binding or throws before this point.
    return null;
  }

  /**
   * Multi-root variant: only index 21 has a case, so any other layoutId in the table passes the
   * tag check and then returns null, while a null tag still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps the views[0] access
    // below from going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding constructor as
      // they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  21:
            if ("layout/common_item_letter_user_0".equals(tag)) {
              return new LetterItemBinding(bindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for common_item_letter_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids touching InnerLayoutIdLookup, so a null tag never triggers
    // loading of its table.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is mapped to 0
    // explicitly.
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the variable names are kept by love.freebook.core.DataBinderMapperImpl, a dependency of this one
    return null;
  }

  /**
   * Holder class: the JVM initializes it only on first access, which is the first getLayoutId call
   * with a non-null tag. Until then its 23 string keys are never built.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings the getDataBinder cases compare against, and values are the
     * resource ids also keyed in layoutIds. Adding or removing a layout means changing this map,
     * layoutIds and the switch together, or lookups in one direction will disagree with the other.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/common_activity_webview_0", R.layout.common_activity_webview);
      sKeys.put("layout/common_alert_dialog_0", R.layout.common_alert_dialog);
      sKeys.put("layout/common_comment_option_0", R.layout.common_comment_option);
      sKeys.put("layout/common_dialog_send_0", R.layout.common_dialog_send);
      sKeys.put("layout/common_dialog_share_0", R.layout.common_dialog_share);
      sKeys.put("layout/common_dialog_share_item_0", R.layout.common_dialog_share_item);
      sKeys.put("layout/common_item_banner_0", R.layout.common_item_banner);
      sKeys.put("layout/common_item_comment_0", R.layout.common_item_comment);
      sKeys.put("layout/common_item_letter_0", R.layout.common_item_letter);
      sKeys.put("layout/common_item_letter_book_0", R.layout.common_item_letter_book);
      sKeys.put("layout/common_item_letter_book_list_0", R.layout.common_item_letter_book_list);
      sKeys.put("layout/common_item_letter_books_0", R.layout.common_item_letter_books);
      sKeys.put("layout/common_item_letter_content_0", R.layout.common_item_letter_content);
      sKeys.put("layout/common_item_letter_like_group_0", R.layout.common_item_letter_like_group);
      sKeys.put("layout/common_item_letter_sub_comment_list_0", R.layout.common_item_letter_sub_comment_list);
      sKeys.put("layout/common_item_letter_subcomment_0", R.layout.common_item_letter_subcomment);
      sKeys.put("layout/common_item_letter_topic_0", R.layout.common_item_letter_topic);
      sKeys.put("layout/common_item_letter_topic_full_0", R.layout.common_item_letter_topic_full);
      sKeys.put("layout/common_item_letter_topic_list_0", R.layout.common_item_letter_topic_list);
      sKeys.put("layout/common_item_letter_topic_list_full_0", R.layout.common_item_letter_topic_list_full);
      sKeys.put("layout/common_item_letter_user_0", R.layout.common_item_letter_user);
      sKeys.put("layout/common_item_rating_0", R.layout.common_item_rating);
      sKeys.put("layout/common_item_recommend_0", R.layout.common_item_recommend);
    }
  }
}
