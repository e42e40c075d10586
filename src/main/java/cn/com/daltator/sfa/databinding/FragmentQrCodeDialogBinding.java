/*
 * Holds the six views of the fragment_qr_code_dialog layout plus two bindable values, a User and a
 * QR code Bitmap, and builds instances by inflating that layout or by binding an existing view.
 * Each value is set through an abstract setter left to a subclass, and the getters only return
 * what was last stored.
 */
package cn.com.daltator.sfa.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.model.User;

public abstract class FragmentQrCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Nothing in this class assigns mUser or mQrcode, so getUser and getQrcode return null until a
   * subclass stores a value.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Bitmap mQrcode;

  /**
   * Views are assigned in parameter order, and _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentQrCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivClose, ImageView ivTopBg, TextView tvCode, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * Null is accepted here, as it is in setQrcode.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setQrcode(@Nullable Bitmap qrcode);

  @Nullable
  public Bitmap getQrcode() {
    return mQrcode;
  }

  /**
   * Forwards with DataBindingUtil's default component to the overload that inflates
   * fragment_qr_code_dialog into root, adding it only when attachToRoot is true.
   */
  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_qr_code_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller adds the returned root view to
   * a parent itself.
   */
  @Deprecated
  @NonNull
  public static FragmentQrCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeDialogBinding>inflateInternal(inflater, R.layout.fragment_qr_code_dialog, null, false, component);
  }

  @NonNull
  public static FragmentQrCodeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes ViewDataBinding.bind produces the binding type registered for this layout.
   */
  @Deprecated
  @NonNull
  public static FragmentQrCodeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCodeDialogBinding)bind(component, view, R.layout.fragment_qr_code_dialog);
  }
}
