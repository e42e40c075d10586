/*
 * Declares four bindable variables for the item_map_history row: an Address item, a Boolean
 * isLast, an Integer index and the QcMapActivity. It also provides the static inflate and bind
 * factories for that layout. The getters return the stored fields, and the setters are abstract,
 * so a concrete subclass decides how each value reaches the views. Because Boolean and Integer are
 * boxed types, each of those variables stays null until a caller sets it.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.QcMapActivity;
import cn.com.daltator.sfa.module.qcmap.dao.Address;

public abstract class ItemMapHistoryBinding extends ViewDataBinding {
    @Bindable
    protected Address mItem;
    @Bindable
    protected Boolean mIsLast;
    @Bindable
    protected Integer mIndex;
    @Bindable
    protected QcMapActivity mAct;
    /**
     * _localFieldCount is the number of observable fields that the subclass may register for
     * change callbacks.
     */
    protected ItemMapHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(Address Item);
    public Address getItem() {
        return mItem;
    }
    public abstract void setIsLast(Boolean IsLast);
    public Boolean getIsLast() {
        return mIsLast;
    }
    public abstract void setIndex(Integer Index);
    public Integer getIndex() {
        return mIndex;
    }
    public abstract void setAct(QcMapActivity Act);
    public QcMapActivity getAct() {
        return mAct;
    }
    public static ItemMapHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_map_history through ViewDataBinding, which creates the concrete binding
        // for that layout.
        return ViewDataBinding.<ItemMapHistoryBinding>inflateInternal(inflater, R.layout.item_map_history, root, attachToRoot, component);
    }
    public static ItemMapHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the view comes back detached, and the caller must add it.
        return ViewDataBinding.<ItemMapHistoryBinding>inflateInternal(inflater, R.layout.item_map_history, null, false, component);
    }
    public static ItemMapHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMapHistoryBinding bind(View view, Object component) {
        // Wraps an existing item_map_history view instead of inflating a new one.
        return (ItemMapHistoryBinding)bind(component, view, R.layout.item_map_history);
    }
}
