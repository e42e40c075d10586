/*
 * Declares the two bindable variables of the item_map_check_list_tab2 row, a
 * MapCheckPlanningViewModel and a String item. The getters return the stored fields, and the
 * abstract setters are left to a concrete subclass that refreshes views. All static inflate and
 * bind overloads resolve to ViewDataBinding with this layout id, and those without a component
 * argument pass DataBindingUtil's default component.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel;

public abstract class ItemMapCheckListTab2Binding extends ViewDataBinding {
  // variables
    @Bindable
    protected MapCheckPlanningViewModel mVm;
    @Bindable
    protected String mItem;
    protected ItemMapCheckListTab2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
  }
    public abstract void setVm(MapCheckPlanningViewModel Vm);
    public MapCheckPlanningViewModel getVm() {
        return mVm;
    }
    public abstract void setItem(String Item);
    public String getItem() {
        return mItem;
    }
    public static ItemMapCheckListTab2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapCheckListTab2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing root with attachToRoot false still lets the parent supply layout parameters
        // while leaving the view unattached.
        return ViewDataBinding.<ItemMapCheckListTab2Binding>inflateInternal(inflater, R.layout.item_map_check_list_tab2, root, attachToRoot, component);
    }
    public static ItemMapCheckListTab2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapCheckListTab2Binding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<ItemMapCheckListTab2Binding>inflateInternal(inflater, R.layout.item_map_check_list_tab2, null, false, component);
    }
    public static ItemMapCheckListTab2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapCheckListTab2Binding bind(View view, Object component) {
        // Expects a view already inflated from item_map_check_list_tab2 and wraps it instead of
        // inflating a new one.
        return (ItemMapCheckListTab2Binding)bind(component, view, R.layout.item_map_check_list_tab2);
    }
}
