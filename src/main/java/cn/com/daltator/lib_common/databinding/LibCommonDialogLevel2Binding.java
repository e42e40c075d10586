/*
 * Abstract binding for lib_common_dialog_level2, a layout with a title, scrollable content and a
 * confirm text view. It exposes four views: svContent, txtConfirm, txtContent and txtTitle. It
 * also holds four bindable variables: content, title and confirmTxt strings plus the int
 * confirmTxtColor, whose setters are left to a subclass. The static inflate and bind overloads
 * follow the same default-component pattern as the other bindings, using
 * R.layout.lib_common_dialog_level2.
 */
package cn.com.daltator.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.R;

public abstract class LibCommonDialogLevel2Binding extends ViewDataBinding {
  /**
   * This is the ScrollView that contains the content, so long text scrolls instead of stretching
   * the dialog.
   */
  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtTitle;

  @Bindable
  protected String mContent;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mConfirmTxt;

  /**
   * Being a primitive, it reads 0 until setConfirmTxtColor runs, while the string variables read
   * null.
   */
  @Bindable
  protected int mConfirmTxtColor;

  /**
   * Three parameters share the type TextView, so a subclass must pass them in exactly this order.
   * Swapping any two would compile but bind each variable to the wrong view.
   */
  protected LibCommonDialogLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView svContent, TextView txtConfirm, TextView txtContent, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svContent = svContent;
    this.txtConfirm = txtConfirm;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  public String getContent() {
    return mContent;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getConfirmTxt() {
    return mConfirmTxt;
  }

  public int getConfirmTxtColor() {
    return mConfirmTxtColor;
  }

  public abstract void setContent(String content);

  public abstract void setTitle(String title);

  public abstract void setConfirmTxt(String confirmTxt);

  /**
   * The getters only return stored fields, so the subclass setters are responsible for any dirty
   * flags and rebinds.
   */
  public abstract void setConfirmTxtColor(int confirmTxtColor);

  public static LibCommonDialogLevel2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel2Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LibCommonDialogLevel2Binding>inflateInternal(inflater, R.layout.lib_common_dialog_level2, root, attachToRoot, component);
  }

  public static LibCommonDialogLevel2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel2Binding inflate(LayoutInflater inflater, Object component) {
    // A null root gives a detached view that the caller must add to a parent.
    return ViewDataBinding.<LibCommonDialogLevel2Binding>inflateInternal(inflater, R.layout.lib_common_dialog_level2, null, false, component);
  }

  public static LibCommonDialogLevel2Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibCommonDialogLevel2Binding bind(View view, Object component) {
    // A view whose root tag names another layout of this module makes the mapper throw instead of
    // the cast being reached.
    return (LibCommonDialogLevel2Binding)bind(component, view, R.layout.lib_common_dialog_level2);
  }
}
