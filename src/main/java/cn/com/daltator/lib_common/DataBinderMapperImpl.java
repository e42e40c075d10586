/*
 * Maps this module's six layout resources to their binding classes so that a binding can be built
 * from an already inflated view. A layout resource id is first turned into a private index from 1
 * to 6 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching Impl is created. getLayoutId maps a tag back to its
 * resource id, and convertBrIdToString turns a variable id into its name. collectDependencies adds
 * the library's base adapters mapper.
 */
package cn.com.daltator.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.databinding.LibCommonBaseItemBindingImpl;
import cn.com.daltator.lib_common.databinding.LibCommonDialogLevel1BindingImpl;
import cn.com.daltator.lib_common.databinding.LibCommonDialogLevel2BindingImpl;
import cn.com.daltator.lib_common.databinding.LibCommonDialogLevel3BindingImpl;
import cn.com.daltator.lib_common.databinding.LibCommonDialogLevel4BindingImpl;
import cn.com.daltator.lib_common.databinding.LibCommonDialogLevel5BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean a layout that does not belong to this module.
   */
  private static final int LAYOUT_LIBCOMMONBASEITEM = 1;

  private static final int LAYOUT_LIBCOMMONDIALOGLEVEL1 = 2;

  private static final int LAYOUT_LIBCOMMONDIALOGLEVEL2 = 3;

  private static final int LAYOUT_LIBCOMMONDIALOGLEVEL3 = 4;

  private static final int LAYOUT_LIBCOMMONDIALOGLEVEL4 = 5;

  private static final int LAYOUT_LIBCOMMONDIALOGLEVEL5 = 6;

  /**
   * Capacity 6 matches the six entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_base_item, LAYOUT_LIBCOMMONBASEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_dialog_level1, LAYOUT_LIBCOMMONDIALOGLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_dialog_level2, LAYOUT_LIBCOMMONDIALOGLEVEL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_dialog_level3, LAYOUT_LIBCOMMONDIALOGLEVEL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_dialog_level4, LAYOUT_LIBCOMMONDIALOGLEVEL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_common_dialog_level5, LAYOUT_LIBCOMMONDIALOGLEVEL5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0, skips the switch entirely and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag set on the layout's root is what proves the view came from the expected layout, so
      // a view without one is rejected outright.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBCOMMONBASEITEM: {
          // The tag must match exactly. For example, a root tagged
          // "layout/lib_common_dialog_level1_0" passed with this layout's id throws here instead
          // of building a binding for the wrong view tree.
          if ("layout/lib_common_base_item_0".equals(tag)) {
            return new LibCommonBaseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_base_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCOMMONDIALOGLEVEL1: {
          if ("layout/lib_common_dialog_level1_0".equals(tag)) {
            return new LibCommonDialogLevel1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_dialog_level1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCOMMONDIALOGLEVEL2: {
          if ("layout/lib_common_dialog_level2_0".equals(tag)) {
            return new LibCommonDialogLevel2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_dialog_level2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCOMMONDIALOGLEVEL3: {
          if ("layout/lib_common_dialog_level3_0".equals(tag)) {
            return new LibCommonDialogLevel3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_dialog_level3 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCOMMONDIALOGLEVEL4: {
          if ("layout/lib_common_dialog_level4_0".equals(tag)) {
            return new LibCommonDialogLevel4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_dialog_level4 is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCOMMONDIALOGLEVEL5: {
          if ("layout/lib_common_dialog_level5_0".equals(tag)) {
            return new LibCommonDialogLevel5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_common_dialog_level5 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag. No case builds a binding
    // here, so the result is null for every id unless the tag check throws.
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
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/lib_common_dialog_level3_0" returns R.layout.lib_common_dialog_level3,
    // and any string not among the six keys gives null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only keys 0 through 8 exist, so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested holder so the table is built on the first call to convertBrIdToString rather
   * than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "cancelTxt");
      sKeys.put(2, "confirmTxt");
      sKeys.put(3, "confirmTxtColor");
      sKeys.put(4, "content");
      sKeys.put(5, "item");
      sKeys.put(6, "letterSpacing");
      sKeys.put(7, "title");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, and values are the resource ids that
   * INTERNAL_LAYOUT_ID_LOOKUP accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/lib_common_base_item_0", R.layout.lib_common_base_item);
      sKeys.put("layout/lib_common_dialog_level1_0", R.layout.lib_common_dialog_level1);
      sKeys.put("layout/lib_common_dialog_level2_0", R.layout.lib_common_dialog_level2);
      sKeys.put("layout/lib_common_dialog_level3_0", R.layout.lib_common_dialog_level3);
      sKeys.put("layout/lib_common_dialog_level4_0", R.layout.lib_common_dialog_level4);
      sKeys.put("layout/lib_common_dialog_level5_0", R.layout.lib_common_dialog_level5);
    }
  }
}
