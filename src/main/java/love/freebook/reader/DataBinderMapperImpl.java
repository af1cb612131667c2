/*
 * Maps the single activity_main layout to its binding class and lists the ten mappers this module
 * depends on, the mine module's among them. getDataBinder turns the resource id into local code 1,
 * checks the root tag against "layout/activity_main_0" and builds MainActivityBinding. getLayoutId
 * performs the reverse lookup from tag to resource id.
 */
package love.freebook.reader;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding3.MainActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Sized for one entry. Code 1 is the only value above 0, so every other layout id reads back 0
   * and the binder methods return null for it.
   */
  public static final SparseIntArray layoutIdToCode = new SparseIntArray(1);

  static {
    layoutIdToCode.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Ten mappers are added in a fixed order, baseAdapters first and the nine love.freebook
    // modules after it. The mine mapper at the end itself lists common and core again in its own
    // collectDependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.book.DataBinderMapperImpl());
    result.add(new love.freebook.comment.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    result.add(new love.freebook.creator.DataBinderMapperImpl());
    result.add(new love.freebook.home.DataBinderMapperImpl());
    result.add(new love.freebook.letter.DataBinderMapperImpl());
    result.add(new love.freebook.login.DataBinderMapperImpl());
    result.add(new love.freebook.mine.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          // Any other non-null tag for activity_main throws, with the received tag in the message.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view form, a null tag on the first view throws for activity_main, while
      // the empty switch below leaves a null result.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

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

  private static class InnerLayoutIdLookup {
    /**
     * Built on the first call to getLayoutId; any tag other than layout/activity_main_0 maps to 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
    }
  }
}
