/*
 * Declares the bindable variables of the item_director_job row, a DirectorJobDialogViewModel and a
 * ResultDirectorJobListData, together with static factories that inflate or bind that layout. The
 * setters are abstract, so a concrete subclass decides which views refresh, while the getters just
 * return the stored fields. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_director_job, and the overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel;
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData;

public abstract class ItemDirectorJobBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected DirectorJobDialogViewModel mVm;
    @Bindable
    protected ResultDirectorJobListData mItem;
    protected ItemDirectorJobBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
  }
    public abstract void setVm(DirectorJobDialogViewModel Vm);
    public DirectorJobDialogViewModel getVm() {
        return mVm;
    }
    public abstract void setItem(ResultDirectorJobListData Item);
    public ResultDirectorJobListData getItem() {
        return mItem;
    }
    public static ItemDirectorJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDirectorJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. With false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemDirectorJobBinding>inflateInternal(inflater, R.layout.item_director_job, root, attachToRoot, component);
    }
    public static ItemDirectorJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDirectorJobBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false returns a detached view that gets no parent layout parameters,
        // for callers that add it themselves.
        return ViewDataBinding.<ItemDirectorJobBinding>inflateInternal(inflater, R.layout.item_director_job, null, false, component);
    }
    public static ItemDirectorJobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemDirectorJobBinding bind(View view, Object component) {
        // Wraps a view already inflated from item_director_job instead of inflating a new one.
        return (ItemDirectorJobBinding)bind(component, view, R.layout.item_director_job);
    }
}
