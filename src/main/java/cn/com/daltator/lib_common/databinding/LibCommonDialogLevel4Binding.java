/*
 * Abstract binding type for the lib_common_dialog_level4 layout. It exposes a scroll view and
 * three text views as final fields and holds the content, confirm text and title strings.
 * Subclasses implement the three setters so that storing a value also schedules a rebind, while
 * the getters here return the stored fields. The static inflate and bind overloads supply the
 * layout resource and cast the result of the framework call to this type.
 */
package cn.com.daltator.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_common.R;

public abstract class LibCommonDialogLevel4Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.TextView txtConfirm;
    @NonNull
    public final android.widget.TextView txtContent;
    @NonNull
    public final android.widget.TextView txtTitle;
    @Bindable
    protected String mContent;
    @Bindable
    protected String mConfirmTxt;
    @Bindable
    protected String mTitle;

    /**
     * Views are passed in already located from the root and assigned once; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected LibCommonDialogLevel4Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView svContent
        , android.widget.TextView txtConfirm
        , android.widget.TextView txtContent
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svContent = svContent;
        this.txtConfirm = txtConfirm;
        this.txtContent = txtContent;
        this.txtTitle = txtTitle;
    }
    public abstract void setContent(@Nullable String Content);
    @Nullable
    public String getContent() {
        return mContent;
    }
    public abstract void setConfirmTxt(@Nullable String ConfirmTxt);
    @Nullable
    public String getConfirmTxt() {
        return mConfirmTxt;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @NonNull
    public static LibCommonDialogLevel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibCommonDialogLevel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LibCommonDialogLevel4Binding)inflateInternal(inflater, R.layout.lib_common_dialog_level4, root, attachToRoot, component);
    }
    @NonNull
    public static LibCommonDialogLevel4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibCommonDialogLevel4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LibCommonDialogLevel4Binding)inflateInternal(inflater, R.layout.lib_common_dialog_level4, null, false, component);
    }
    public static LibCommonDialogLevel4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibCommonDialogLevel4Binding bind(@NonNull View view, @Nullable Object component) {
        return (LibCommonDialogLevel4Binding)bind(component, view, R.layout.lib_common_dialog_level4);
    }
}
