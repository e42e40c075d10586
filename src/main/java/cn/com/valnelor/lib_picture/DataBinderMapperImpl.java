/*
 * Maps this library's six data-binding layouts to their binding classes. getDataBinder turns an
 * R.layout id into a private code 1 to 6, checks that the root view's tag names the same layout,
 * and builds the matching BindingImpl. getLayoutId does the reverse, from tag string to R.layout
 * id, and convertBrIdToString knows only id 0. collectDependencies adds the base adapters mapper,
 * so lookups this mapper does not answer can be tried there.
 */
package cn.com.valnelor.lib_picture;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.valnelor.lib_picture.databinding.ActivityBmCameraXBindingImpl;
import cn.com.valnelor.lib_picture.databinding.LayoutAlignLineBindingImpl;
import cn.com.valnelor.lib_picture.databinding.LayoutCameraBtnBindingImpl;
import cn.com.valnelor.lib_picture.databinding.LayoutExposureRoot2BindingImpl;
import cn.com.valnelor.lib_picture.databinding.LayoutExposureRootBindingImpl;
import cn.com.valnelor.lib_picture.databinding.LayoutHorizontalRootBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not one of these six.
   */
  private static final int LAYOUT_ACTIVITYBMCAMERAX = 1;

  private static final int LAYOUT_LAYOUTALIGNLINE = 2;

  private static final int LAYOUT_LAYOUTCAMERABTN = 3;

  private static final int LAYOUT_LAYOUTEXPOSUREROOT = 4;

  private static final int LAYOUT_LAYOUTEXPOSUREROOT2 = 5;

  private static final int LAYOUT_LAYOUTHORIZONTALROOT = 6;

  /**
   * Sized for exactly the six layouts filled in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bm_camera_x, LAYOUT_ACTIVITYBMCAMERAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_align_line, LAYOUT_LAYOUTALIGNLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_camera_btn, LAYOUT_LAYOUTCAMERABTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exposure_root, LAYOUT_LAYOUTEXPOSUREROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_exposure_root2, LAYOUT_LAYOUTEXPOSUREROOT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_horizontal_root, LAYOUT_LAYOUTHORIZONTALROOT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module gives 0 here, and the method falls through to return null so
    // another mapper can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Layout roots carry a tag naming their layout; without it the layout cannot be confirmed,
      // so this fails instead of guessing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBMCAMERAX: {
          // The tag must match the layout id; for example, a view tagged
          // "layout/layout_align_line_0" bound as activity_bm_camera_x throws below.
          if ("layout/activity_bm_camera_x_0".equals(tag)) {
            return new ActivityBmCameraXBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bm_camera_x is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALIGNLINE: {
          if ("layout/layout_align_line_0".equals(tag)) {
            return new LayoutAlignLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_align_line is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCAMERABTN: {
          if ("layout/layout_camera_btn_0".equals(tag)) {
            return new LayoutCameraBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_camera_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPOSUREROOT: {
          if ("layout/layout_exposure_root_0".equals(tag)) {
            return new LayoutExposureRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exposure_root is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPOSUREROOT2: {
          if ("layout/layout_exposure_root2_0".equals(tag)) {
            return new LayoutExposureRoot2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_exposure_root2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHORIZONTALROOT: {
          if ("layout/layout_horizontal_root_0".equals(tag)) {
            return new LayoutHorizontalRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_horizontal_root is invalid. Received: " + tag);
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
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unknown tags are absent from the map, and the null result is turned into 0 rather than being
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so convertBrIdToString(0) gives "_all" and any other id, such as 5,
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the base adapters mapper as a dependency so its bindings can also be resolved
    // alongside these.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so this table is built only when convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings that getDataBinder checks, each mapped back to its layout
   * resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_bm_camera_x_0", R.layout.activity_bm_camera_x);
      sKeys.put("layout/layout_align_line_0", R.layout.layout_align_line);
      sKeys.put("layout/layout_camera_btn_0", R.layout.layout_camera_btn);
      sKeys.put("layout/layout_exposure_root_0", R.layout.layout_exposure_root);
      sKeys.put("layout/layout_exposure_root2_0", R.layout.layout_exposure_root2);
      sKeys.put("layout/layout_horizontal_root_0", R.layout.layout_horizontal_root);
    }
  }
}
