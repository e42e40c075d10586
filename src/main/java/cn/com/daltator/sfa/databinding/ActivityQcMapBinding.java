/*
 * Abstract binding for the activity_qc_map layout. It holds ten view references handed to its
 * constructor and four bindable variables: a QcMapActivity, an ObservableBoolean for showClear, an
 * Address and a State, whose setters a subclass implements. Callers get an instance through
 * inflate or bind, which pass the layout id to ViewDataBinding. They then set the variables and
 * use the views directly.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;
import cn.com.daltator.sfa.module.qcmap.State;
import cn.com.daltator.sfa.module.qcmap.dao.Address;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQcMapBinding extends ViewDataBinding {
  /**
   * The four m-prefixed fields are written only through the subclass setters, and each getter
   * returns the last value set or null before any set.
   */
  @Bindable
  protected QcMapActivity mAct;

  @Bindable
  protected ObservableBoolean mShowClear;

  @Bindable
  protected Address mAddress;

  @Bindable
  protected State mState;

  /**
   * Final references filled once in the constructor, so they stay tied to the views found when
   * this binding was created.
   */
  public final ConstraintLayout bottom;

  public final ImageView dell;

  public final TextView detailBottom;

  public final EditText etAddressInput;

  public final MapView map;

  public final FrameLayout mapLayout;

  public final LinearLayout searchView;

  public final SmartRefreshLayout srl;

  public final TextView titleBottom;

  public final LinearLayout top;

  /**
   * _localFieldCount goes to ViewDataBinding to size its observed-field slots, and the view
   * arguments arrive in the order the fields are declared.
   */
  protected ActivityQcMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, ImageView dell, TextView detailBottom, EditText etAddressInput,
      MapView map, FrameLayout mapLayout, LinearLayout searchView, SmartRefreshLayout srl,
      TextView titleBottom, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.dell = dell;
    this.detailBottom = detailBottom;
    this.etAddressInput = etAddressInput;
    this.map = map;
    this.mapLayout = mapLayout;
    this.searchView = searchView;
    this.srl = srl;
    this.titleBottom = titleBottom;
    this.top = top;
  }

  public abstract void setAct(QcMapActivity act);

  public QcMapActivity getAct() {
    return mAct;
  }

  /**
   * Takes the ObservableBoolean itself rather than a boolean, so a subclass can observe later
   * changes to its value.
   */
  public abstract void setShowClear(ObservableBoolean showClear);

  public ObservableBoolean getShowClear() {
    return mShowClear;
  }

  public abstract void setAddress(Address address);

  public Address getAddress() {
    return mAddress;
  }

  public abstract void setState(State state);

  public State getState() {
    return mState;
  }

  /**
   * Short overloads fill in DataBindingUtil's default component and delegate to the deprecated
   * forms.
   */
  public static ActivityQcMapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQcMapBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityQcMapBinding>inflateInternal(inflater, R.layout.activity_qc_map, root, attachToRoot, component);
  }

  public static ActivityQcMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQcMapBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityQcMapBinding>inflateInternal(inflater, R.layout.activity_qc_map, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_qc_map instead of inflating a new one.
   */
  public static ActivityQcMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQcMapBinding bind(View view, Object component) {
    return (ActivityQcMapBinding)bind(component, view, R.layout.activity_qc_map);
  }
}
