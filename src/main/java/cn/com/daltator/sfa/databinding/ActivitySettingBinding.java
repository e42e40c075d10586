/*
 * Typed view holder for the activity_setting layout, built on ViewDataBinding. The inflate and
 * bind factories hand the layout id to ViewDataBinding, which inflates or finds the views and
 * creates the concrete subclass, whose constructor call stores each view in a final field here.
 * The views form four groups, account-remove, face, info and tnc, each with a ConstraintLayout, a
 * title TextView and a right ImageView. A SettingViewModel comes in through the abstract setVm,
 * and getVm returns mVm as it stands, null until set.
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

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivAccountRemoveRight;

  @NonNull
  public final android.widget.ImageView ivFaceRight;

  @NonNull
  public final android.widget.ImageView ivInfoRight;

  @NonNull
  public final android.widget.ImageView ivTncRight;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutAccountRemove;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutFace;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutInfo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutTnc;

  @NonNull
  public final android.widget.TextView tvAccountRemoveTitle;

  @NonNull
  public final android.widget.TextView tvFaceTitle;

  @NonNull
  public final android.widget.TextView tvInfoTitle;

  @NonNull
  public final android.widget.TextView tvTncTitle;

  @Bindable
  protected cn.com.daltator.sfa.module.setting.SettingViewModel mVm;

  /**
   * The views arrive in alphabetical order of field name; since many share a type, swapping two
   * arguments still compiles but binds the wrong view, so callers must keep this order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAccountRemoveRight,
      android.widget.ImageView ivFaceRight,
      android.widget.ImageView ivInfoRight,
      android.widget.ImageView ivTncRight,
      androidx.constraintlayout.widget.ConstraintLayout layoutAccountRemove,
      androidx.constraintlayout.widget.ConstraintLayout layoutFace,
      androidx.constraintlayout.widget.ConstraintLayout layoutInfo,
      androidx.constraintlayout.widget.ConstraintLayout layoutTnc,
      android.widget.TextView tvAccountRemoveTitle,
      android.widget.TextView tvFaceTitle,
      android.widget.TextView tvInfoTitle,
      android.widget.TextView tvTncTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountRemoveRight = ivAccountRemoveRight;
    this.ivFaceRight = ivFaceRight;
    this.ivInfoRight = ivInfoRight;
    this.ivTncRight = ivTncRight;
    this.layoutAccountRemove = layoutAccountRemove;
    this.layoutFace = layoutFace;
    this.layoutInfo = layoutInfo;
    this.layoutTnc = layoutTnc;
    this.tvAccountRemoveTitle = tvAccountRemoveTitle;
    this.tvFaceTitle = tvFaceTitle;
    this.tvInfoTitle = tvInfoTitle;
    this.tvTncTitle = tvTncTitle;
  }

  /**
   * Abstract so the concrete subclass decides how a new view model is stored and rebound; null is
   * accepted.
   */
  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.setting.SettingViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.setting.SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless the app has set one, so this is the usual
    // entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_setting into root, attaching it only when attachToRoot is
    // true, and returns the binding it creates.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the layout's root gets no LayoutParams from a
    // parent until the caller adds it somewhere.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_setting inflation; ViewDataBinding.bind then returns
    // the binding for it.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
