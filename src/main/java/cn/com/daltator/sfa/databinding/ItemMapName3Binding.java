/*
 * Declares the typed binding for the item_map_name_3 layout. It exposes four views, a
 * ConstraintLayout named bottom, two TextViews and an ImageView, and holds four bindable
 * variables: a PoiItem, an isLast flag, an index and the QcMapActivity. A concrete subclass
 * implements the setters. Every inflate and bind overload ends in inflateInternal or bind with
 * this layout id, and uses DataBindingUtil's default component when none is passed.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;

import com.amap.api.services.core.PoiItem;

public abstract class ItemMapName3Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView detailBottom;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleBottom;

  @Bindable
  protected PoiItem mItem;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected QcMapActivity mAct;

  /**
   * The subclass passes in the four views it mapped from the layout; _localFieldCount is the
   * number of observable fields the base class will track.
   */
  protected ItemMapName3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottom, TextView detailBottom, ImageView image, TextView titleBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.detailBottom = detailBottom;
    this.image = image;
    this.titleBottom = titleBottom;
  }

  public abstract void setItem(@Nullable PoiItem Item);

  @Nullable
  public PoiItem getItem() {
    // Getters only hand back the last stored value and never schedule a rebind.
    return mItem;
  }

  public abstract void setIsLast(@Nullable Boolean IsLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setAct(@Nullable QcMapActivity Act);

  @Nullable
  public QcMapActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ItemMapName3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapName3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it, as in LayoutInflater.
    return ViewDataBinding.<ItemMapName3Binding>inflateInternal(inflater, R.layout.item_map_name_3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMapName3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMapName3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so no layout parameters come from a
    // parent.
    return ViewDataBinding.<ItemMapName3Binding>inflateInternal(inflater, R.layout.item_map_name_3, null, false, component);
  }

  public static ItemMapName3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapName3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_map_name_3.
    return (ItemMapName3Binding)bind(component, view, R.layout.item_map_name_3);
  }
}
