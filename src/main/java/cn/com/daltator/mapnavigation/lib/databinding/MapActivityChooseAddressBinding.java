/*
 * Holds typed references to the views of the map_activity_choose_address layout and to the
 * ChooseAddressActivity that the layout's expressions read. Every static inflate and bind method
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The shorter forms pass
 * DataBindingUtil's default component. A concrete subclass supplies the constructor arguments from
 * the inflated views and implements setAct, which callers invoke after inflating so the
 * expressions have their activity.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.mapnavigation.lib.ChooseAddressActivity;
import cn.com.daltator.mapnavigation.lib.R;
import cn.com.daltator.mapnavigation.lib.widget.CustomScrollView;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Besides the views it shares with the show-location binding, this layout adds a shop list, a
 * delete-history icon and a CustomScrollView.
 */
public abstract class MapActivityChooseAddressBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it refers to the same view for
   * the binding's lifetime.
   */
  public final LinearLayout bottomView;

  public final ImageView btnShowLocation;

  public final TextView cancelTv;

  public final TextView finish;

  public final ImageView greenLocation;

  public final ImageView ivDeleteHis;

  public final SmartRefreshLayout layoutRefresh;

  public final RecyclerView lvNear;

  public final RecyclerView lvSuggesion;

  public final MapView mapFrag;

  public final TextView ok;

  public final FrameLayout root;

  public final RecyclerView rvShop;

  public final EditText searchEt;

  public final LinearLayout searchLinear;

  public final LinearLayout searchLinear2;

  public final CustomScrollView svList;

  public final RelativeLayout topView;

  @Bindable
  protected ChooseAddressActivity mAct;

  /**
   * The views arrive already located in the inflated layout; _localFieldCount tells
   * ViewDataBinding how many observable values the layout tracks.
   */
  protected MapActivityChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, ImageView btnShowLocation, TextView cancelTv, TextView finish,
      ImageView greenLocation, ImageView ivDeleteHis, SmartRefreshLayout layoutRefresh,
      RecyclerView lvNear, RecyclerView lvSuggesion, MapView mapFrag, TextView ok, FrameLayout root,
      RecyclerView rvShop, EditText searchEt, LinearLayout searchLinear,
      LinearLayout searchLinear2, CustomScrollView svList, RelativeLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnShowLocation = btnShowLocation;
    this.cancelTv = cancelTv;
    this.finish = finish;
    this.greenLocation = greenLocation;
    this.ivDeleteHis = ivDeleteHis;
    this.layoutRefresh = layoutRefresh;
    this.lvNear = lvNear;
    this.lvSuggesion = lvSuggesion;
    this.mapFrag = mapFrag;
    this.ok = ok;
    this.root = root;
    this.rvShop = rvShop;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.searchLinear2 = searchLinear2;
    this.svList = svList;
    this.topView = topView;
  }

  public abstract void setAct(ChooseAddressActivity act);

  public ChooseAddressActivity getAct() {
    return mAct;
  }

  /**
   * With a parent and attachToRoot false, the root gets layout parameters from the parent but is
   * not added to it; the caller adds it.
   */
  public static MapActivityChooseAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapActivityChooseAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MapActivityChooseAddressBinding>inflateInternal(inflater, R.layout.map_activity_choose_address, root, attachToRoot, component);
  }

  /**
   * Inflating with no parent leaves the root's layout_ attributes without a parent to build params
   * from, so they are not applied.
   */
  public static MapActivityChooseAddressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapActivityChooseAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MapActivityChooseAddressBinding>inflateInternal(inflater, R.layout.map_activity_choose_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_activity_choose_address instead of inflating a new one.
   */
  public static MapActivityChooseAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapActivityChooseAddressBinding bind(View view, Object component) {
    return (MapActivityChooseAddressBinding)bind(component, view, R.layout.map_activity_choose_address);
  }
}
