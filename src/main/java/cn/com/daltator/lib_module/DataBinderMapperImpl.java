/*
 * Resolves this module's layout resource ids to their generated binding classes. A layout id is
 * first turned into a local constant, and an unknown id yields null so another mapper can handle
 * it. The root view's tag must then match the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns property ids into names. collectDependencies lists the mappers of
 * other modules, whose layouts this mapper does not cover.
 */
package cn.com.daltator.lib_module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.databinding.LibModuleActivityBaseBindingImpl;
import cn.com.daltator.lib_module.databinding.LibModuleActivityRefreshBindingImpl;
import cn.com.daltator.lib_module.databinding.LibModuleActivitySampleBindingImpl;
import cn.com.daltator.lib_module.databinding.LibModuleTitleBindingImpl;
import cn.com.daltator.lib_module.databinding.LibModuleViewEmptyBindingImpl;
import cn.com.daltator.lib_module.databinding.LibModuleViewLoadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_LIBMODULEACTIVITYBASE = 1;

  private static final int LAYOUT_LIBMODULEACTIVITYREFRESH = 2;

  private static final int LAYOUT_LIBMODULEACTIVITYSAMPLE = 3;

  private static final int LAYOUT_LIBMODULETITLE = 4;

  private static final int LAYOUT_LIBMODULEVIEWEMPTY = 5;

  private static final int LAYOUT_LIBMODULEVIEWLOADING = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_activity_base, LAYOUT_LIBMODULEACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_activity_refresh, LAYOUT_LIBMODULEACTIVITYREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_activity_sample, LAYOUT_LIBMODULEACTIVITYSAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_title, LAYOUT_LIBMODULETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_view_empty, LAYOUT_LIBMODULEVIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.com.daltator.lib_module.R.layout.lib_module_view_loading, LAYOUT_LIBMODULEVIEWLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of lib_module_title maps to 4, while an id from another module maps to 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Inflated binding layouts carry a tag on the root view; a view without one cannot be
      // matched, so this fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBMODULEACTIVITYBASE: {
          // A wrong tag for a known layout throws IllegalArgumentException naming the received tag
          // instead of falling back.
          if ("layout/lib_module_activity_base_0".equals(tag)) {
            return new LibModuleActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMODULEACTIVITYREFRESH: {
          if ("layout/lib_module_activity_refresh_0".equals(tag)) {
            return new LibModuleActivityRefreshBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_activity_refresh is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMODULEACTIVITYSAMPLE: {
          if ("layout/lib_module_activity_sample_0".equals(tag)) {
            return new LibModuleActivitySampleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_activity_sample is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMODULETITLE: {
          if ("layout/lib_module_title_0".equals(tag)) {
            return new LibModuleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMODULEVIEWEMPTY: {
          if ("layout/lib_module_view_empty_0".equals(tag)) {
            return new LibModuleViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBMODULEVIEWLOADING: {
          if ("layout/lib_module_view_loading_0".equals(tag)) {
            return new LibModuleViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_module_view_loading is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. No case here builds a binding, so every path ends in
      // null.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag maps to 0, the "unknown layout" value.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag also gives 0 instead of a null unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing id; for example, 11 gives "vm" and 12 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each dependency's mapper resolves its own layouts and property ids, so bindings from those
    // modules work alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new bluemoon.com.lib_x5.DataBinderMapperImpl());
    result.add(new cn.com.daltator.lib_common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 12 id-to-name pairs, numbered from 0 by "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cancelTxt");
      sKeys.put(2, "confirmTxt");
      sKeys.put(3, "confirmTxtColor");
      sKeys.put(4, "content");
      sKeys.put(5, "iTitle");
      sKeys.put(6, "iViewModel");
      sKeys.put(7, "item");
      sKeys.put(8, "lcee");
      sKeys.put(9, "letterSpacing");
      sKeys.put(10, "title");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same "layout/<name>_0" strings the first getDataBinder compares against, so
     * the two must change together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/lib_module_activity_base_0", cn.com.daltator.lib_module.R.layout.lib_module_activity_base);
      sKeys.put("layout/lib_module_activity_refresh_0", cn.com.daltator.lib_module.R.layout.lib_module_activity_refresh);
      sKeys.put("layout/lib_module_activity_sample_0", cn.com.daltator.lib_module.R.layout.lib_module_activity_sample);
      sKeys.put("layout/lib_module_title_0", cn.com.daltator.lib_module.R.layout.lib_module_title);
      sKeys.put("layout/lib_module_view_empty_0", cn.com.daltator.lib_module.R.layout.lib_module_view_empty);
      sKeys.put("layout/lib_module_view_loading_0", cn.com.daltator.lib_module.R.layout.lib_module_view_loading);
    }
  }
}
