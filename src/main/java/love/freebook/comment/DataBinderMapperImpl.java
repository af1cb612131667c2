/*
 * Binds the four comment screen layouts to their generated binding classes for the data binding
 * library, in the same way as the book module's mapper. A resource layout id becomes a local
 * number from 1 to 4, getDataBinder checks the root view's tag against that layout's tag string
 * and builds the binding, and getLayoutId turns a tag back into its resource id. The same three
 * dependency mappers are listed for everything this table does not cover.
 */
package love.freebook.comment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.comment.CommentReplyListBindingImpl;
import app.binding.comment.CommentListBindingImpl;
import app.binding.comment.CommentItemBindingImpl;
import app.binding.comment.DividerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * A missing layout id reads back as 0, so local numbers start at 1 and any positive value means
   * the layout belongs here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // These numbers must stay in step with the case labels below and with the tag strings in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_activity_reply_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_fragment_comment_list, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_all_comment_header, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.comment_item_replay_header_line, 4);
  }

  /**
   * Returns a new list on each call holding the base-adapters, common and core mappers, which
   * cover the layouts and ids this class does not.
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
   * Returns null for a foreign layout, throws when an owned layout's root view has no tag or a tag
   * other than the expected one, and otherwise builds its binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Worked case: R.layout.comment_activity_reply_list maps to 1, whose view must carry the
          // tag "layout/comment_activity_reply_list_0" to get a CommentReplyListBindingImpl.
          if ("layout/comment_activity_reply_list_0".equals(tag)) {
            return new CommentReplyListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_activity_reply_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/comment_fragment_comment_list_0".equals(tag)) {
            return new CommentListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_fragment_comment_list is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/comment_item_all_comment_header_0".equals(tag)) {
            return new CommentItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_item_all_comment_header is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/comment_item_replay_header_line_0".equals(tag)) {
            return new DividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_item_replay_header_line is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-view form: an empty or null array gives null, and only the first view's tag is checked,
   * after which every path ends in null.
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
   * Gives 0 for a null or unknown tag, otherwise the resource layout id stored under that tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the variable names are kept by love.freebook.core.DataBinderMapperImpl, a dependency of this one
    return null;
  }

  /**
   * Loaded only on first access to sKeys, which holds the four tag strings mapped to their layout
   * ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/comment_activity_reply_list_0", R.layout.comment_activity_reply_list);
      sKeys.put("layout/comment_fragment_comment_list_0", R.layout.comment_fragment_comment_list);
      sKeys.put("layout/comment_item_all_comment_header_0", R.layout.comment_item_all_comment_header);
      sKeys.put("layout/comment_item_replay_header_line_0", R.layout.comment_item_replay_header_line);
    }
  }
}
