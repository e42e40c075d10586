/*
 * Abstract binding type for the lib_common_dialog_level5 layout. It exposes a scroll view and four
 * text views as final fields and holds five bindable values, including a nullable Float letter
 * spacing. Subclass setters store a value and schedule a rebind, while the getters here only read
 * the stored fields. The static inflate and bind overloads supply lib_common_dialog_level5 and
 * cast the framework's result to this type.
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

public abstract class LibCommonDialogLevel5Binding extends ViewDataBinding {
    @NonNull
    public final android.widget.ScrollView svContent;
    @NonNull
    public final android.widget.TextView txtCancel;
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
    protected Float mLetterSpacing;
    @Bindable
    protected String mCancelTxt;
    @Bindable
    protected String mTitle;

    /**
     * _localFieldCount goes straight to ViewDataBinding; each view arrives already located and is
     * assigned once.
     */
    protected LibCommonDialogLevel5Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView svContent
        , android.widget.TextView txtCancel
        , android.widget.TextView txtConfirm
        , android.widget.TextView txtContent
        , android.widget.TextView txtTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svContent = svContent;
        this.txtCancel = txtCancel;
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
    /**
     * Boxed Float so that null is accepted; only a subclass decides how that reaches the view.
     */
    public abstract void setLetterSpacing(@Nullable Float LetterSpacing);
    public abstract void setCancelTxt(@Nullable String CancelTxt);
    @Nullable
    public String getCancelTxt() {
        return mCancelTxt;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    @Nullable
    public Float getLetterSpacing() {
        return mLetterSpacing;
    }
    @NonNull
    public static LibCommonDialogLevel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibCommonDialogLevel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LibCommonDialogLevel5Binding)inflateInternal(inflater, R.layout.lib_common_dialog_level5, root, attachToRoot, component);
    }
    @NonNull
    public static LibCommonDialogLevel5Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LibCommonDialogLevel5Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LibCommonDialogLevel5Binding)inflateInternal(inflater, R.layout.lib_common_dialog_level5, null, false, component);
    }
    /**
     * Binds an already inflated view; the cast below holds only if the view is the root of
     * lib_common_dialog_level5.
     */
    public static LibCommonDialogLevel5Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LibCommonDialogLevel5Binding bind(@NonNull View view, @Nullable Object component) {
        return (LibCommonDialogLevel5Binding)bind(component, view, R.layout.lib_common_dialog_level5);
    }
}
