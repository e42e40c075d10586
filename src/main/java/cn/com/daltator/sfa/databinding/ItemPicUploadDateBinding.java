/*
 * Declares the binding for the item_pic_upload_date layout, which holds one UploadPicEntity.
 * Factory methods inflate or bind through the default component, and a subclass supplies setItem
 * and the view updates.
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
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity;

public abstract class ItemPicUploadDateBinding extends ViewDataBinding {
    @NonNull
    public static ItemPicUploadDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each short overload fills in DataBindingUtil's default component and calls its
        // deprecated counterpart, which does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicUploadDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicUploadDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_pic_upload_date and returns its binding, which
        // this cast expects to be of this type.
        return (ItemPicUploadDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pic_upload_date, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPicUploadDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pic_upload_date, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadDateBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout, naming the layout id
        // explicitly.
        return (ItemPicUploadDateBinding)bind(component, view, R.layout.item_pic_upload_date);
    }
    /**
     * No views are exposed as fields here; only the local field count is passed on.
     */
    protected ItemPicUploadDateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable UploadPicEntity Item);

    @Nullable
    public UploadPicEntity getItem() {
        return mItem;
    }
    /**
     * Marked Bindable so the item property can be observed; setItem implementations store the
     * entity here.
     */
    @Bindable
    protected UploadPicEntity mItem;
}
