/*
 * Declares the abstract binding for the item_pic_upload_top layout, which takes an UploadPicEntity
 * item and a PicUploadViewModel vm, plus static factories that inflate the layout or bind an
 * existing view. The overloads without a component use DataBindingUtil's default component and
 * delegate to the overloads that take one. The concrete subclass implements both setters and
 * decides which variables drive the views.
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
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel;

public abstract class ItemPicUploadTopBinding extends ViewDataBinding {
    /**
     * Returned unchanged by getItem; whether views refresh when it changes depends on the
     * subclass's setItem.
     */
    @Bindable
    protected UploadPicEntity mItem;
    /**
     * The view model whose uploadData list and click handler the subclass binds to; null until
     * setVm is called.
     */
    @Bindable
    protected PicUploadViewModel mVm;

    protected ItemPicUploadTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable UploadPicEntity Item);
    @Nullable
    public UploadPicEntity getItem() {
        return mItem;
    }

    public abstract void setVm(@Nullable PicUploadViewModel Vm);
    @Nullable
    public PicUploadViewModel getVm() {
        return mVm;
    }

  @NonNull
    public static ItemPicUploadTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemPicUploadTopBinding)ViewDataBinding.<ItemPicUploadTopBinding>inflateInternal(inflater, R.layout.item_pic_upload_top, root, attachToRoot, component);
    }
  @NonNull
    public static ItemPicUploadTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadTopBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root view.
        return (ItemPicUploadTopBinding)ViewDataBinding.<ItemPicUploadTopBinding>inflateInternal(inflater, R.layout.item_pic_upload_top, null, false, component);
    }
  @NonNull
    public static ItemPicUploadTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
  @NonNull
    public static ItemPicUploadTopBinding bind(View view, Object component) {
        return (ItemPicUploadTopBinding)bind(component, view, R.layout.item_pic_upload_top);
    }
  }
