/*
 * Gives typed access to the views of the map_activity_show_location layout and to the
 * LocationActivity its expressions read. It has the same search bar, two lists, refresh layout and
 * MapView as the choose-address binding, without the shop list, delete-history icon and scroll
 * view. Every static factory ends in ViewDataBinding.inflateInternal or bind with this layout id.
 * A concrete subclass fills the fields and implements setAct, which is to be called after
 * inflating.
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

import cn.com.daltator.mapnavigation.lib.LocationActivity;
import cn.com.daltator.mapnavigation.lib.R;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MapActivityShowLocationBinding extends ViewDataBinding {
  public final LinearLayout bottomView;

  public final ImageView btnShowLocation;

  public final TextView cancelTv;

  public final TextView finish;

  public final ImageView greenLocation;

  public final SmartRefreshLayout layoutRefresh;

  /**
   * Both RecyclerViews are plain fields; this class sets no adapter or layout manager on them.
   */
  public final RecyclerView lvNear;

  public final RecyclerView lvSuggesion;

  /**
   * This class makes no calls on the MapView; any lifecycle forwarding it needs is done by the
   * code holding the binding.
   */
  public final MapView mapFrag;

  public final TextView ok;

  public final FrameLayout root;

  public final EditText searchEt;

  public final LinearLayout searchLinear;

  public final LinearLayout searchLinear2;

  public final RelativeLayout topView;

  /**
   * getAct returns null until the subclass's setAct stores an activity.
   */
  @Bindable
  protected LocationActivity mAct;

  /**
   * Views come in already located in the layout, and _localFieldCount is passed through for
   * ViewDataBinding's observable tracking.
   */
  protected MapActivityShowLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomView, ImageView btnShowLocation, TextView cancelTv,
      TextView finish, ImageView greenLocation, SmartRefreshLayout layoutRefresh,
      RecyclerView lvNear, RecyclerView lvSuggesion, MapView mapFrag, TextView ok, FrameLayout root,
      EditText searchEt, LinearLayout searchLinear, LinearLayout searchLinear2,
      RelativeLayout topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btnShowLocation = btnShowLocation;
    this.cancelTv = cancelTv;
    this.finish = finish;
    this.greenLocation = greenLocation;
    this.layoutRefresh = layoutRefresh;
    this.lvNear = lvNear;
    this.lvSuggesion = lvSuggesion;
    this.mapFrag = mapFrag;
    this.ok = ok;
    this.root = root;
    this.searchEt = searchEt;
    this.searchLinear = searchLinear;
    this.searchLinear2 = searchLinear2;
    this.topView = topView;
  }

  public abstract void setAct(LocationActivity act);

  public LocationActivity getAct() {
    return mAct;
  }

  public static MapActivityShowLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller name the binding component instead of using the default.
   */
  @Deprecated
  public static MapActivityShowLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MapActivityShowLocationBinding>inflateInternal(inflater, R.layout.map_activity_show_location, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is returned detached and its layout_ attributes are not turned into
   * params.
   */
  public static MapActivityShowLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapActivityShowLocationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MapActivityShowLocationBinding>inflateInternal(inflater, R.layout.map_activity_show_location, null, false, component);
  }

  /**
   * For a view that already carries this layout, so the existing hierarchy is wrapped rather than
   * inflated again.
   */
  public static MapActivityShowLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapActivityShowLocationBinding bind(View view, Object component) {
    return (MapActivityShowLocationBinding)bind(component, view, R.layout.map_activity_show_location);
  }
}
