/*
 * Ties the two login layouts to their binding classes. getDataBinder goes from resource id to
 * local number to binding, and accepts a view only if its tag matches. getLayoutId goes from tag
 * back to resource id using InnerLayoutIdLookup. collectDependencies supplies the three mappers
 * used alongside this one.
 */
package love.freebook.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;


import app.login.databinding.LoginBindingImpl;
import app.login.databinding.BindPhoneBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds local numbers 1 and 2, which match the switch cases. An absent key reads as 0, meaning
   * the layout is not this module's.
   */
  public static final SparseIntArray loginLayoutIds = new SparseIntArray(2);

  static {
    loginLayoutIds.put(R.layout.login_activity, 1);
    loginLayoutIds.put(R.layout.login_activity_bindphone, 2);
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
    // Example: R.layout.login_activity_bindphone gives 2, and with tag
    // "layout/login_activity_bindphone_0" a BindPhoneBindingImpl is returned. Any other id gives 0
    // and leads to null.
    int localizedLayoutId = loginLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag string matches; any other tag throws IllegalArgumentException.
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/login_activity_bindphone_0".equals(tag)) {
            return new BindPhoneBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_bindphone is invalid. Received: " + tag);
        }
      }
    }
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
    int localizedLayoutId = loginLayoutIds.get(layoutId);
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
    // A null tag, or any string but the two keys, yields 0.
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
     * Filled on first use by getLayoutId; its keys must stay identical to the tag literals in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/login_activity_bindphone_0", R.layout.login_activity_bindphone);
    }
  }
}
