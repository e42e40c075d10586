/*
 * Resolves this module's data-binding layouts to their binding classes. A layout resource id is
 * first mapped to a local index from 1 to 6. The root view's tag, which must read
 * "layout/<name>_0", is then checked before the matching BindingImpl is built. An unknown layout
 * gives null, so another mapper, such as the one from collectDependencies, can handle it.
 * getLayoutId and convertBrIdToString answer the reverse lookups, from tag to layout id and from
 * variable id to name, through two holder classes whose tables are built on first use.
 */
package cn.com.daltator.mapnavigation.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.mapnavigation.lib.databinding.MapActivityChooseAddressBindingImpl;
import cn.com.daltator.mapnavigation.lib.databinding.MapActivityShowLocationBindingImpl;
import cn.com.daltator.mapnavigation.lib.databinding.MapItemNearbyAddressBindingImpl;
import cn.com.daltator.mapnavigation.lib.databinding.MapItemSearchHistoryBindingImpl;
import cn.com.daltator.mapnavigation.lib.databinding.MapItemShopBindingImpl;
import cn.com.daltator.mapnavigation.lib.databinding.MapSuggestionListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for "not this module's layout".
   */
  private static final int LAYOUT_MAPACTIVITYCHOOSEADDRESS = 1;

  private static final int LAYOUT_MAPACTIVITYSHOWLOCATION = 2;

  private static final int LAYOUT_MAPITEMNEARBYADDRESS = 3;

  private static final int LAYOUT_MAPITEMSEARCHHISTORY = 4;

  private static final int LAYOUT_MAPITEMSHOP = 5;

  private static final int LAYOUT_MAPSUGGESTIONLISTITEM = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_activity_choose_address, LAYOUT_MAPACTIVITYCHOOSEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_activity_show_location, LAYOUT_MAPACTIVITYSHOWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_item_nearby_address, LAYOUT_MAPITEMNEARBYADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_item_search_history, LAYOUT_MAPITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_item_shop, LAYOUT_MAPITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.map_suggestion_list_item, LAYOUT_MAPSUGGESTIONLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id not added in the static block yields 0, fails the check below and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag fails with an exception instead of returning
        // null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MAPACTIVITYCHOOSEADDRESS: {
          // Each layout is matched only by its "_0" tag; any other value throws
          // IllegalArgumentException naming the tag received.
          if("layout/map_activity_choose_address_0".equals(tag)) {
            return new MapActivityChooseAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_activity_choose_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPACTIVITYSHOWLOCATION: {
          if("layout/map_activity_show_location_0".equals(tag)) {
            return new MapActivityShowLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_activity_show_location is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITEMNEARBYADDRESS: {
          if("layout/map_item_nearby_address_0".equals(tag)) {
            return new MapItemNearbyAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_item_nearby_address is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITEMSEARCHHISTORY: {
          if("layout/map_item_search_history_0".equals(tag)) {
            return new MapItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPITEMSHOP: {
          if("layout/map_item_shop_0".equals(tag)) {
            return new MapItemShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_item_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_MAPSUGGESTIONLISTITEM: {
          if("layout/map_suggestion_list_item_0".equals(tag)) {
            return new MapSuggestionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_suggestion_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout still ends in null here, though a missing tag
      // on the first view throws first.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same "no layout" value as in the internal lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, that is, outside 0 to 12.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters mapper so that its bindings resolve alongside this module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holder class: the table is built the first time convertBrIdToString touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "act");
      sKeys.put(2, "address");
      sKeys.put(3, "check");
      sKeys.put(4, "detail");
      sKeys.put(5, "distance");
      sKeys.put(6, "index");
      sKeys.put(7, "item");
      sKeys.put(8, "keyword");
      sKeys.put(9, "latLng");
      sKeys.put(10, "listener");
      sKeys.put(11, "name");
      sKeys.put(12, "poi");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each tag string maps back to its layout resource
     * id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/map_activity_choose_address_0", R.layout.map_activity_choose_address);
      sKeys.put("layout/map_activity_show_location_0", R.layout.map_activity_show_location);
      sKeys.put("layout/map_item_nearby_address_0", R.layout.map_item_nearby_address);
      sKeys.put("layout/map_item_search_history_0", R.layout.map_item_search_history);
      sKeys.put("layout/map_item_shop_0", R.layout.map_item_shop);
      sKeys.put("layout/map_suggestion_list_item_0", R.layout.map_suggestion_list_item);
    }
  }
}
