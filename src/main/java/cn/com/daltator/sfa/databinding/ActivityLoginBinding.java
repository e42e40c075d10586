/*
 * Gives typed access to the activity_login layout: two BMEditText fields, a clickable
 * TextViewForClick, a BubbleLayout, a checkbox with its text and container, a logo, two plain
 * divider-like Views and a TextView, plus a LoginViewModel bound through the abstract setVm. The
 * static inflate overloads build the layout from R.layout.activity_login, and the bind overloads
 * wrap a view that is already inflated. All of them take the default DataBindingComponent unless
 * one is passed in.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnLogin;

  @NonNull
  public final android.widget.CheckBox cbTnc;

  @NonNull
  public final cn.com.daltator.lib_widget.module.form.BMEditText etUserName;

  @NonNull
  public final cn.com.daltator.lib_widget.module.form.BMEditText etUserPsw;

  @NonNull
  public final android.widget.ImageView imgLogo;

  @NonNull
  public final cn.com.daltator.sfa.ui.BubbleLayout layoutTncTips;

  @NonNull
  public final android.view.View loginLine;

  @NonNull
  public final android.view.View pwdLine;

  @NonNull
  public final android.widget.TextView tnc;

  @NonNull
  public final cn.com.daltator.lib_widget.module.other.TextViewForClick txtForgetPsw;

  @NonNull
  public final android.widget.LinearLayout vPrivacy;

  @Bindable
  protected cn.com.daltator.sfa.module.account.login.LoginViewModel mVm;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnLogin,
      android.widget.CheckBox cbTnc,
      cn.com.daltator.lib_widget.module.form.BMEditText etUserName,
      cn.com.daltator.lib_widget.module.form.BMEditText etUserPsw,
      android.widget.ImageView imgLogo,
      cn.com.daltator.sfa.ui.BubbleLayout layoutTncTips,
      android.view.View loginLine,
      android.view.View pwdLine,
      android.widget.TextView tnc,
      cn.com.daltator.lib_widget.module.other.TextViewForClick txtForgetPsw,
      android.widget.LinearLayout vPrivacy) {
    // The local field count is passed through unchanged, and it sizes the base class's table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.cbTnc = cbTnc;
    this.etUserName = etUserName;
    this.etUserPsw = etUserPsw;
    this.imgLogo = imgLogo;
    this.layoutTncTips = layoutTncTips;
    this.loginLine = loginLine;
    this.pwdLine = pwdLine;
    this.tnc = tnc;
    this.txtForgetPsw = txtForgetPsw;
    // The eleven final view references are set once and never reassigned, so they stay tied to
    // this inflated view tree.
    this.vPrivacy = vPrivacy;
  }

  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.account.login.LoginViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.account.login.LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only supplies layout
    // params and the caller must add the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means the layout's root view is returned on its own.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_login layout, and the cast in the
    // overload below relies on that.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for the view's layout, and the cast fails if the view came from
    // another layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
