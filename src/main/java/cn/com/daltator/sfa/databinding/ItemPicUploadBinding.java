/*
 * Declares the bindable state for the item_pic_upload row (an UploadPicEntity item and a
 * PicUploadViewModel) and static factories that inflate that layout or attach to an existing view.
 * It exposes the row's ProgressBar by id. Getters return the protected fields directly, and the
 * setters are abstract.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel;

public abstract class ItemPicUploadBinding extends ViewDataBinding {
  /**
   * The row's progress bar, the one view exposed by id; it is received through the constructor.
   */
  @NonNull
  public final ProgressBar pbProgress;

  @Bindable
  protected UploadPicEntity mItem;

  @Bindable
  protected PicUploadViewModel mVm;

  /**
   * _localFieldCount tells the base class how many observed fields this binding tracks.
   */
  protected ItemPicUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbProgress = pbProgress;
  }

  public abstract void setItem(@Nullable UploadPicEntity item);

  public UploadPicEntity getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable PicUploadViewModel vm);

  public PicUploadViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when none is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_pic_upload and returns the binding made for it.
    return ViewDataBinding.<ItemPicUploadBinding>inflateInternal(inflater, R.layout.item_pic_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPicUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the row itself.
    return ViewDataBinding.<ItemPicUploadBinding>inflateInternal(inflater, R.layout.item_pic_upload, null, false, component);
  }

  public static ItemPicUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from item_pic_upload and casts it to this
    // type.
    return (ItemPicUploadBinding)bind(component, view, R.layout.item_pic_upload);
  }
}
