/*
 * Declares the typed binding for the lib_module_title layout. It holds two ImageViews, two
 * TextViews and a ConstraintLayout, each a final field set once in the constructor. An ITitle is
 * the layout's bindable variable, and the abstract setter lets the implementation apply it. The
 * static inflate and bind overloads all resolve to the same layout id and use the default
 * component unless one is passed.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.base.ITitle;

public abstract class LibModuleTitleBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivRight;

  public final ConstraintLayout libModulePageTemplateStubTitle;

  public final TextView tvRight;

  public final TextView tvTbbTitle;

  /**
   * Read by getITitle, and set through the implementation's setITitle.
   */
  @Bindable
  protected ITitle mITitle;

  protected LibModuleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivRight,
      ConstraintLayout libModulePageTemplateStubTitle,
      TextView tvRight, TextView tvTbbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.libModulePageTemplateStubTitle = libModulePageTemplateStubTitle;
    this.tvRight = tvRight;
    this.tvTbbTitle = tvTbbTitle;
  }

  public abstract void setITitle(ITitle iTitle);

  public ITitle getITitle() {
    return mITitle;
  }

  public static LibModuleTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // This overload takes an explicit component, and the three-argument overload above calls it
    // with the default one.
    return ViewDataBinding.<LibModuleTitleBinding>inflateInternal(inflater, R.layout.lib_module_title, root, attachToRoot, component);
  }

  public static LibModuleTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleTitleBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false as the attach flag, the result is detached.
    return ViewDataBinding.<LibModuleTitleBinding>inflateInternal(inflater, R.layout.lib_module_title, null, false, component);
  }

  public static LibModuleTitleBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibModuleTitleBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from lib_module_title.
    return (LibModuleTitleBinding)bind(component, view, R.layout.lib_module_title);
  }
}
