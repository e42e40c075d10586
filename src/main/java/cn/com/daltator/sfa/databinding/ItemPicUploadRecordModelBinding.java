/*
 * Declares the abstract binding for the item_pic_upload_record_model layout, which carries one
 * String variable, item, and static factories that either inflate the layout or attach to a view
 * already inflated from it. Each inflate or bind overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. The concrete
 * subclass supplies setItem and the view updates.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public abstract class ItemPicUploadRecordModelBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setItem and returned unchanged by getItem, so it stays null until
     * a value is set.
     */
    @Bindable
    protected String mItem;

    protected ItemPicUploadRecordModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable String Item);
    @Nullable
    public String getItem() {
        return mItem;
    }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
    public static ItemPicUploadRecordModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadRecordModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemPicUploadRecordModelBinding)ViewDataBinding.<ItemPicUploadRecordModelBinding>inflateInternal(inflater, R.layout.item_pic_upload_record_model, root, attachToRoot, component);
    }
  @NonNull
    public static ItemPicUploadRecordModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadRecordModelBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ItemPicUploadRecordModelBinding)ViewDataBinding.<ItemPicUploadRecordModelBinding>inflateInternal(inflater, R.layout.item_pic_upload_record_model, null, false, component);
    }
  @NonNull
    public static ItemPicUploadRecordModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadRecordModelBinding bind(View view, Object component) {
        return (ItemPicUploadRecordModelBinding)bind(component, view, R.layout.item_pic_upload_record_model);
    }
  }
