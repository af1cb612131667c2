/*
 * Connects the four home layouts to their binding classes. getDataBinder turns a layout resource
 * id into a local number via homeLayoutIds, checks the root view's tag against the expected
 * string, and builds the matching binding. getLayoutId goes the other way, from tag to layout id,
 * through InnerLayoutIdLookup. collectDependencies names the three mappers this one relies on.
 */
package love.freebook.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import home.databinding.HomeFavFragmentBindingImpl;
import home.databinding.HomeMainBindingImpl;
import home.databinding.HomeRecommendBindingImpl;
import home.databinding.ShadowImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 4 must match the switch cases in getDataBinder. Zero is left for layouts
   * outside this module, because SparseIntArray.get returns 0 for a missing key.
   */
  public static final SparseIntArray homeLayoutIds = new SparseIntArray(4);

  static {
    homeLayoutIds.put(R.layout.home_fragment_fav, 1);
    homeLayoutIds.put(R.layout.home_fragment_main, 2);
    homeLayoutIds.put(R.layout.home_fragment_recommend, 3);
    homeLayoutIds.put(R.layout.home_item_search, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new love.freebook.common.DataBinderMapperImpl());
    result.add(new love.freebook.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.home_item_search gives 4, and with tag "layout/home_item_search_0" the
    // result is a ShadowImageBindingImpl.
    int localizedLayoutId = homeLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A known layout whose view has the wrong tag throws IllegalArgumentException. This is
          // unlike an unknown layout id, which yields null.
          if ("layout/home_fragment_fav_0".equals(tag)) {
            return new HomeFavFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_fav is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/home_fragment_main_0".equals(tag)) {
            return new HomeMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_main is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/home_fragment_recommend_0".equals(tag)) {
            return new HomeRecommendBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_recommend is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/home_item_search_0".equals(tag)) {
            return new ShadowImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when homeLayoutIds has no entry for layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null. A known layout whose first view has no tag throws; every
    // other path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = homeLayoutIds.get(layoutId);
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
    // Any tag other than the four keys yields 0.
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
     * Filled by the nested class's static initializer the first time getLayoutId uses it. Its keys
     * must equal the tag literals checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/home_fragment_fav_0", R.layout.home_fragment_fav);
      sKeys.put("layout/home_fragment_main_0", R.layout.home_fragment_main);
      sKeys.put("layout/home_fragment_recommend_0", R.layout.home_fragment_recommend);
      sKeys.put("layout/home_item_search_0", R.layout.home_item_search);
    }
  }
}
