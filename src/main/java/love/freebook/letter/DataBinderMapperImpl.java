/*
 * Resolves the nine letter layouts to their binding classes and resolves tags back to layout ids.
 * getDataBinder maps a resource id to a local number through letterLayoutIds, requires a tagged
 * root view, and constructs the binding only when the tag equals that layout's expected string; a
 * mismatch throws. getLayoutId reads the reverse table held in InnerLayoutIdLookup.
 * collectDependencies returns the three other mappers consulted alongside this one.
 */
package love.freebook.letter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import app.letter.binding.LetterDetailBindingImpl;
import app.letter.binding.TopicDetailBindingImpl;
import app.letter.binding.LetterItemBindingImpl;
import app.letter.binding.CountItemBinding;
import app.letter.binding.BookItemBinding;
import app.letter.binding.LetterDetailBinding2;
import app.letter.binding.LetterItemBinding2;
import app.letter.binding.LetterHeaderBinding;
import app.letter.binding.LetterTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 9 in the same order as the switch cases, and each key and case
   * must be changed together. A missing key reads as 0 from SparseIntArray.get, which is why no
   * layout is given 0.
   */
  public static final SparseIntArray letterLayoutIds = new SparseIntArray(9);

  static {
    letterLayoutIds.put(R.layout.letter_activity_detail, 1);
    letterLayoutIds.put(R.layout.letter_activity_topic_detail, 2);
    letterLayoutIds.put(R.layout.letter_detail_comment_footer, 3);
    letterLayoutIds.put(R.layout.letter_item_all_comment_header, 4);
    letterLayoutIds.put(R.layout.letter_item_detail_book_list_book, 5);
    letterLayoutIds.put(R.layout.letter_item_detail_book_list_content, 6);
    letterLayoutIds.put(R.layout.letter_item_detail_book_list_user, 7);
    letterLayoutIds.put(R.layout.letter_item_detail_normal_content, 8);
    letterLayoutIds.put(R.layout.letter_item_topic_head, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a fresh list of three mappers on each call, with the same three entries as the other
    // modules' mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.letter_item_topic_head gives 9, and with tag
    // "layout/letter_item_topic_head_0" a LetterTitleBindingImpl is built. An id from another
    // module gives 0 and ends in the null return.
    int localizedLayoutId = letterLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read; for a layout this module owns, a missing tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // String.equals on the literal means a non-String tag never matches. It falls through to
          // the IllegalArgumentException, whose message includes the received tag.
          if ("layout/letter_activity_detail_0".equals(tag)) {
            return new LetterDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_activity_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/letter_activity_topic_detail_0".equals(tag)) {
            return new TopicDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_activity_topic_detail is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/letter_detail_comment_footer_0".equals(tag)) {
            // letter_detail_comment_footer maps to LetterItemBindingImpl and
            // letter_item_detail_normal_content maps to LetterHeaderBinding. These names do
            // not match the layouts, so each pair must be kept exactly.
            return new LetterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_detail_comment_footer is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/letter_item_all_comment_header_0".equals(tag)) {
            return new CountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_all_comment_header is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/letter_item_detail_book_list_book_0".equals(tag)) {
            // This BookItemBinding is the one imported from app.letter.binding, not a class of the
            // same simple name elsewhere.
            return new BookItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_detail_book_list_book is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/letter_item_detail_book_list_content_0".equals(tag)) {
            return new LetterDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_detail_book_list_content is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/letter_item_detail_book_list_user_0".equals(tag)) {
            return new LetterItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_detail_book_list_user is invalid. Received: " + tag);
        }
        case  8: {
          // This is the second half of the pairing described under case 3.
          if ("layout/letter_item_detail_normal_content_0".equals(tag)) {
            return new LetterHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_detail_normal_content is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/letter_item_topic_head_0".equals(tag)) {
            return new LetterTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for letter_item_topic_head is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in letterLayoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null. For a known layout only the first view's tag is checked,
    // and every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = letterLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for a null tag or a string outside the nine keys, and the resource id otherwise.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the variable names are kept by love.freebook.core.DataBinderMapperImpl, a dependency of this one
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The static initializer runs the first time getLayoutId reads sKeys. Each key must equal the
     * literal tested in the matching switch case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/letter_activity_detail_0", R.layout.letter_activity_detail);
      sKeys.put("layout/letter_activity_topic_detail_0", R.layout.letter_activity_topic_detail);
      sKeys.put("layout/letter_detail_comment_footer_0", R.layout.letter_detail_comment_footer);
      sKeys.put("layout/letter_item_all_comment_header_0", R.layout.letter_item_all_comment_header);
      sKeys.put("layout/letter_item_detail_book_list_book_0", R.layout.letter_item_detail_book_list_book);
      sKeys.put("layout/letter_item_detail_book_list_content_0", R.layout.letter_item_detail_book_list_content);
      sKeys.put("layout/letter_item_detail_book_list_user_0", R.layout.letter_item_detail_book_list_user);
      sKeys.put("layout/letter_item_detail_normal_content_0", R.layout.letter_item_detail_normal_content);
      sKeys.put("layout/letter_item_topic_head_0", R.layout.letter_item_topic_head);
    }
  }
}
