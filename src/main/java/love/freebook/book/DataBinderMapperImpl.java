/*
 * Maps the layouts of the book screens to their generated binding classes for the data binding
 * library, in both directions. INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a small
 * local number, and getDataBinder switches on that number, checks the root view's tag and builds
 * the matching binding. getLayoutId goes the other way, from a tag string to the resource id,
 * through the nested InnerLayoutIdLookup table. Layouts this mapper does not own give null or 0,
 * and collectDependencies names the other mappers that cover shared modules and the variable
 * names.
 */
package love.freebook.book;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.book.binding.ItemRelativeWatchBinding;
import app.book.binding.BookDetailBinding;
import app.book.binding.ItemRelativeWatchGroupBinding;
import app.book.binding.BookSearchActivityBinding;
import app.book.binding.BookItemBinding;
import app.book.binding.BookDetailWatchBinding;
import app.book.binding.BookInfoBinding;
import app.book.binding.BookNodeBinding;
import app.book.binding.BookReviewFragmentBinding;
import app.book.binding.ActivityItemBinding;
import app.book.binding.ShadowRecyclerBinding;
import app.book.binding.BookDetailBinding2;
import app.book.binding.BookDetailBinding3;
import app.book.binding.StringBinding;
import app.book.binding.ItemLetterBinding;
import app.book.binding.ShadowListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Resource layout id to local case number, from 1 to 16. SparseIntArray.get returns 0 for a
   * missing key, so 0 is kept free to mean the layout is not owned here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Each number here must match a case label in both getDataBinder methods and a tag string in
    // InnerLayoutIdLookup, or that layout stops binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_activity_book_detail, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_activity_search_book, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_book_detail_pager_item, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_detail_footer, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_detail_intro, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_fragment_detail_book_node, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_fragment_detail_review, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_activity, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_activity_group, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_book_detail_header, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_detail_tab, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_relative_book_list, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_relative_book_list_group, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_relative_watch, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_relative_watch_group, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bk_item_search_book, 16);
  }

  /**
   * Builds a new list on each call holding the base-adapters mapper and the common and core module
   * mappers, so layouts and ids not listed in this class can be resolved elsewhere.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Takes a resource layout id and the inflated root view, turns the id into a local case number,
   * then compares the view's tag with the one tag string for that layout before building the
   * binding. It returns null for layouts not owned here and throws when the view has no tag or the
   * tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any layout id missing from the table comes back as 0, which skips straight to the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be owned here, so views of other modules
      // never need a tag for this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: R.layout.bk_detail_intro maps to 5, so case 5 needs the tag
          // "layout/bk_detail_intro_0" and then returns a BookInfoBinding. The equals is called on
          // the literal, and the tag was already checked for null.
          if ("layout/bk_activity_book_detail_0".equals(tag)) {
            return new BookDetailBinding(bindingComponent, view);
          }
          // A layout known here whose root view has a different tag is treated as an error and
          // does not fall through to null.
          throw new IllegalArgumentException("The tag for bk_activity_book_detail is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bk_activity_search_book_0".equals(tag)) {
            return new BookSearchActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_activity_search_book is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bk_book_detail_pager_item_0".equals(tag)) {
            return new BookDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_book_detail_pager_item is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/bk_detail_footer_0".equals(tag)) {
            return new BookDetailWatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_detail_footer is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/bk_detail_intro_0".equals(tag)) {
            return new BookInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_detail_intro is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/bk_fragment_detail_book_node_0".equals(tag)) {
            return new BookNodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_fragment_detail_book_node is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/bk_fragment_detail_review_0".equals(tag)) {
            return new BookReviewFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_fragment_detail_review is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/bk_item_activity_0".equals(tag)) {
            return new ActivityItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_activity is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/bk_item_activity_group_0".equals(tag)) {
            return new ShadowRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_activity_group is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/bk_item_book_detail_header_0".equals(tag)) {
            return new BookDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_book_detail_header is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/bk_item_detail_tab_0".equals(tag)) {
            return new StringBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_detail_tab is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/bk_item_relative_book_list_0".equals(tag)) {
            return new ItemLetterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_relative_book_list is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/bk_item_relative_book_list_group_0".equals(tag)) {
            return new ShadowListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_relative_book_list_group is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/bk_item_relative_watch_0".equals(tag)) {
            return new ItemRelativeWatchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_relative_watch is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/bk_item_relative_watch_group_0".equals(tag)) {
            return new ItemRelativeWatchGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_relative_watch_group is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/bk_item_search_book_0".equals(tag)) {
            return new BookItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bk_item_search_book is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, since each listed case either returns or throws.
    return null;
  }

  /**
   * Form for a layout whose binding spans several root views. Only the first view's tag is read,
   * and with no case in the switch, every path ends in null or in the missing-tag exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the table above: takes a tag such as "layout/bk_item_search_book_0" and gives
   * R.layout.bk_item_search_book, or 0 when the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested class is initialised on its first use, so its map is filled only once getLayoutId
    // is first called with a non-null tag.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the variable names are kept by love.freebook.core.DataBinderMapperImpl, a dependency of this one
    return null;
  }

  /**
   * Holds the sixteen tag strings this mapper accepts, each one the layout name with a "layout/"
   * prefix and a "_0" suffix, mapped to its resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/bk_activity_book_detail_0", R.layout.bk_activity_book_detail);
      sKeys.put("layout/bk_activity_search_book_0", R.layout.bk_activity_search_book);
      sKeys.put("layout/bk_book_detail_pager_item_0", R.layout.bk_book_detail_pager_item);
      sKeys.put("layout/bk_detail_footer_0", R.layout.bk_detail_footer);
      sKeys.put("layout/bk_detail_intro_0", R.layout.bk_detail_intro);
      sKeys.put("layout/bk_fragment_detail_book_node_0", R.layout.bk_fragment_detail_book_node);
      sKeys.put("layout/bk_fragment_detail_review_0", R.layout.bk_fragment_detail_review);
      sKeys.put("layout/bk_item_activity_0", R.layout.bk_item_activity);
      sKeys.put("layout/bk_item_activity_group_0", R.layout.bk_item_activity_group);
      sKeys.put("layout/bk_item_book_detail_header_0", R.layout.bk_item_book_detail_header);
      sKeys.put("layout/bk_item_detail_tab_0", R.layout.bk_item_detail_tab);
      sKeys.put("layout/bk_item_relative_book_list_0", R.layout.bk_item_relative_book_list);
      sKeys.put("layout/bk_item_relative_book_list_group_0", R.layout.bk_item_relative_book_list_group);
      sKeys.put("layout/bk_item_relative_watch_0", R.layout.bk_item_relative_watch);
      sKeys.put("layout/bk_item_relative_watch_group_0", R.layout.bk_item_relative_watch_group);
      sKeys.put("layout/bk_item_search_book_0", R.layout.bk_item_search_book);
    }
  }
}
