/*
 * Declares the binding for the nearby-address item layout: five views from map_item_nearby_address
 * plus three bindable values (item, index, listener). The setters are abstract and left to the
 * concrete binding, while the getters return whatever those setters stored. Each static factory
 * resolves to inflateInternal or bind with that layout id, and the shorter variants fill in the
 * default binding component.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.mapnavigation.lib.R;
import cn.com.daltator.mapnavigation.lib.model.Item;

public abstract class MapItemNearbyAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView label2;

  /**
   * Stored by a subclass's setter and returned unchanged by getItem; stays null until a setter
   * runs.
   */
  @Bindable
  protected Item mItem;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected OnListener mListener;

  /**
   * The view arguments are stored once and never reassigned, so callers reach the item's views
   * directly through these fields.
   */
  protected MapItemNearbyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView distance, LinearLayout itemView, TextView label, TextView label2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.distance = distance;
    this.itemView = itemView;
    this.label = label;
    this.label2 = label2;
  }

  public abstract void setItem(@Nullable Item Item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  public abstract void setIndex(@Nullable Integer Index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setListener(@Nullable OnListener Listener);

  @Nullable
  public OnListener getListener() {
    return mListener;
  }

  @NonNull
  public static MapItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<MapItemNearbyAddressBinding>inflateInternal(inflater, R.layout.map_item_nearby_address, root, attachToRoot, component);
  }

  @NonNull
  public static MapItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapItemNearbyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the item view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<MapItemNearbyAddressBinding>inflateInternal(inflater, R.layout.map_item_nearby_address, null, false, component);
  }

  public static MapItemNearbyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapItemNearbyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout and casts the result to
    // this type.
    return (MapItemNearbyAddressBinding)bind(component, view, R.layout.map_item_nearby_address);
  }
}
