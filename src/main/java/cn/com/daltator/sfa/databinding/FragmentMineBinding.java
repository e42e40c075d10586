/*
 * Holds references to the views of the fragment_mine layout and to the MineViewModel they display.
 * It also offers static factories that build an instance either by inflating that layout or by
 * binding a view that is already inflated. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass R.layout.fragment_mine to ViewDataBinding. Pushing values into the views and wiring
 * clicks is left to a subclass through the abstract setVm.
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
import cn.com.daltator.sfa.module.main.vm.MineViewModel;
import cn.com.daltator.sfa.ui.roundimageview.RoundedImageView;

/**
 * Every view field is final and is assigned once in the constructor, so the set of referenced
 * views is fixed for the lifetime of an instance.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivCacheRight;

  @NonNull
  public final ImageView ivChangeRight;

  @NonNull
  public final ImageView ivLogoutRight;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSettingRight;

  @NonNull
  public final ImageView ivVersionRight;

  @NonNull
  public final ConstraintLayout layoutChangePwd;

  @NonNull
  public final ConstraintLayout layoutClearCache;

  @NonNull
  public final ConstraintLayout layoutLogout;

  @NonNull
  public final ConstraintLayout layoutSetting;

  @NonNull
  public final ConstraintLayout layoutVersion;

  @NonNull
  public final TextView tvCacheText;

  @NonNull
  public final TextView tvCacheTitle;

  @NonNull
  public final TextView tvChangedPwdText;

  @NonNull
  public final TextView tvChangedPwdTitle;

  @NonNull
  public final TextView tvEmployeeNo;

  @NonNull
  public final TextView tvLogoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSettingTitle;

  @NonNull
  public final TextView tvVersionText;

  @NonNull
  public final TextView tvVersionTitle;

  /**
   * Holds the last view model given to setVm and is read back by getVm. Nothing in this class
   * assigns it, so it stays null until a subclass stores a value.
   */
  @Bindable
  protected MineViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable sources the subclass will track.
   * The views arrive already located and are stored in the same order as the parameter list.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivAvatar, ImageView ivCacheRight, ImageView ivChangeRight,
      ImageView ivLogoutRight, ImageView ivQrCode, ImageView ivSettingRight,
      ImageView ivVersionRight, ConstraintLayout layoutChangePwd, ConstraintLayout layoutClearCache,
      ConstraintLayout layoutLogout, ConstraintLayout layoutSetting,
      ConstraintLayout layoutVersion, TextView tvCacheText, TextView tvCacheTitle,
      TextView tvChangedPwdText, TextView tvChangedPwdTitle, TextView tvEmployeeNo,
      TextView tvLogoutTitle, TextView tvName, TextView tvPhone, TextView tvSettingTitle,
      TextView tvVersionText, TextView tvVersionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCacheRight = ivCacheRight;
    this.ivChangeRight = ivChangeRight;
    this.ivLogoutRight = ivLogoutRight;
    this.ivQrCode = ivQrCode;
    this.ivSettingRight = ivSettingRight;
    this.ivVersionRight = ivVersionRight;
    this.layoutChangePwd = layoutChangePwd;
    this.layoutClearCache = layoutClearCache;
    this.layoutLogout = layoutLogout;
    this.layoutSetting = layoutSetting;
    this.layoutVersion = layoutVersion;
    this.tvCacheText = tvCacheText;
    this.tvCacheTitle = tvCacheTitle;
    this.tvChangedPwdText = tvChangedPwdText;
    this.tvChangedPwdTitle = tvChangedPwdTitle;
    this.tvEmployeeNo = tvEmployeeNo;
    this.tvLogoutTitle = tvLogoutTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSettingTitle = tvSettingTitle;
    this.tvVersionText = tvVersionText;
    this.tvVersionTitle = tvVersionTitle;
  }

  /**
   * A subclass implements this to store the model and schedule a rebind, and null is accepted.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  /**
   * Uses DataBindingUtil's default component, and attachToRoot decides whether the inflated layout
   * is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * The forwarded call inflates with a null root and attachToRoot false, so the caller must add
   * the returned root view to a parent itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from fragment_mine, using the default component.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding type registered for
   * R.layout.fragment_mine.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
