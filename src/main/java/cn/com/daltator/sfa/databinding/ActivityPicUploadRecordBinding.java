/*
 * Ties the activity_pic_upload_record layout to one PicUploadRecordViewModel variable. The static
 * inflate and bind methods end in ViewDataBinding.inflateInternal or bind with that layout id. The
 * short overloads first fill in DataBindingUtil's default component. A concrete subclass supplies
 * setVm and the view updates, while this type only holds the variable and exposes getVm.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel;

public abstract class ActivityPicUploadRecordBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setVm, so getVm returns null until a view model is
   * assigned.
   */
  @Bindable
  protected PicUploadRecordViewModel mVm;

  protected ActivityPicUploadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind of the views that read it.
   */
  public abstract void setVm(PicUploadRecordViewModel vm);

  public PicUploadRecordViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  public static ActivityPicUploadRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicUploadRecordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPicUploadRecordBinding>inflateInternal(inflater, R.layout.activity_pic_upload_record, root, attachToRoot, component);
  }

  public static ActivityPicUploadRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicUploadRecordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityPicUploadRecordBinding>inflateInternal(inflater, R.layout.activity_pic_upload_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_pic_upload_record instead of inflating a new one.
   */
  public static ActivityPicUploadRecordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicUploadRecordBinding bind(View view, Object component) {
    return (ActivityPicUploadRecordBinding)bind(component, view, R.layout.activity_pic_upload_record);
  }
}
