/*
 * Maps this module's ten layout resources to the binding classes that wrap their inflated views,
 * and maps layout tags back to resource ids. getDataBinder first turns a layout resource id into a
 * small local number through creatorLayoutIds. It then uses a switch on that number to pick a
 * binding, but only after the root view's tag equals the expected tag string; otherwise it throws.
 * InnerLayoutIdLookup holds the reverse map from tag to resource id, which getLayoutId uses.
 * collectDependencies lists the other mappers that cover layouts and names outside this module.
 */
package love.freebook.creator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import app.ui.databinding.AddBookBindingImpl;
import app.ui.databinding.AddTopicBindingImpl;
import app.ui.databinding.LetterCreatorBindingImpl;
import app.ui.databinding.ShareDialogBinding;
import app.ui.databinding.BookItemBinding;
import app.ui.databinding.TopicItemBinding;
import app.ui.databinding.IconTitleBinding;
import app.ui.databinding.ImageHolderBinding;
import app.ui.databinding.LetterCreatorBinding2;
import app.ui.databinding.TopicItemBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local number from 1 to 10, and these numbers must stay equal
   * to the switch cases in getDataBinder. Zero is never assigned, because SparseIntArray.get
   * returns 0 for a missing key, so 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray creatorLayoutIds = new SparseIntArray(10);

  static {
    creatorLayoutIds.put(R.layout.ct_activity_add_book, 1);
    creatorLayoutIds.put(R.layout.ct_activity_add_topic, 2);
    creatorLayoutIds.put(R.layout.ct_activity_letter_creator, 3);
    creatorLayoutIds.put(R.layout.ct_dialog_letter_create, 4);
    creatorLayoutIds.put(R.layout.ct_item_add_book, 5);
    creatorLayoutIds.put(R.layout.ct_item_add_topic, 6);
    creatorLayoutIds.put(R.layout.ct_item_dialog_create, 7);
    creatorLayoutIds.put(R.layout.ct_item_image, 8);
    creatorLayoutIds.put(R.layout.ct_item_letter_book, 9);
    creatorLayoutIds.put(R.layout.ct_item_topic, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, and it holds exactly three mappers, which matches the
    // initial capacity of 3.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.ct_item_image yields 8, and a view tagged "layout/ct_item_image_0" then
    // gets an ImageHolderBinding. Any layout id not in the table yields 0, so the method skips the
    // switch and returns null at the end.
    int localizedLayoutId = creatorLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this module owns, a root view without a tag is an error, not a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The check uses String.equals on the literal. A tag of another type, or a string with a
          // different suffix, therefore reaches the throw below instead of returning null.
          if ("layout/ct_activity_add_book_0".equals(tag)) {
            return new AddBookBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_activity_add_book is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/ct_activity_add_topic_0".equals(tag)) {
            return new AddTopicBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_activity_add_topic is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/ct_activity_letter_creator_0".equals(tag)) {
            return new LetterCreatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_activity_letter_creator is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/ct_dialog_letter_create_0".equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_dialog_letter_create is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/ct_item_add_book_0".equals(tag)) {
            return new BookItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_add_book is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/ct_item_add_topic_0".equals(tag)) {
            return new TopicItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_add_topic is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/ct_item_dialog_create_0".equals(tag)) {
            return new IconTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_dialog_create is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/ct_item_image_0".equals(tag)) {
            return new ImageHolderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_image is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/ct_item_letter_book_0".equals(tag)) {
            return new LetterCreatorBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_letter_book is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/ct_item_topic_0".equals(tag)) {
            return new TopicItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ct_item_topic is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when creatorLayoutIds has no entry for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. For a known layout the first view must
    // carry a tag or a RuntimeException is thrown; every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = creatorLayoutIds.get(layoutId);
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
    // This is the reverse of getDataBinder's tag check: it turns a tag string into its layout
    // resource id, and gives 0 for a null or unknown tag.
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

  private static class InnerLayoutIdLookup {
    /**
     * Because the map sits in a nested class, its static initializer fills it only when
     * getLayoutId first touches sKeys. Its keys must match the tag literals in getDataBinder
     * exactly.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/ct_activity_add_book_0", R.layout.ct_activity_add_book);
      sKeys.put("layout/ct_activity_add_topic_0", R.layout.ct_activity_add_topic);
      sKeys.put("layout/ct_activity_letter_creator_0", R.layout.ct_activity_letter_creator);
      sKeys.put("layout/ct_dialog_letter_create_0", R.layout.ct_dialog_letter_create);
      sKeys.put("layout/ct_item_add_book_0", R.layout.ct_item_add_book);
      sKeys.put("layout/ct_item_add_topic_0", R.layout.ct_item_add_topic);
      sKeys.put("layout/ct_item_dialog_create_0", R.layout.ct_item_dialog_create);
      sKeys.put("layout/ct_item_image_0", R.layout.ct_item_image);
      sKeys.put("layout/ct_item_letter_book_0", R.layout.ct_item_letter_book);
      sKeys.put("layout/ct_item_topic_0", R.layout.ct_item_topic);
    }
  }
}
