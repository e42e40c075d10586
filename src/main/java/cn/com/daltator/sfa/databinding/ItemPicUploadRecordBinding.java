/*
 * Declares the binding for the item_pic_upload_record layout. It shows one UploadPicRecordEntity,
 * holds a nested RecyclerView and keeps a PicUploadRecordViewModel alongside. Static inflate and
 * bind methods resolve the layout and the default component, while the subclass implements both
 * setters and the view updates.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel;

public abstract class ItemPicUploadRecordBinding extends ViewDataBinding {
    @NonNull
    public static ItemPicUploadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Short overloads add DataBindingUtil's default component and defer to the deprecated
        // versions.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicUploadRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicUploadRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_pic_upload_record and casts the resulting binding to this type.
        return (ItemPicUploadRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pic_upload_record, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemPicUploadRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_pic_upload_record, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemPicUploadRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPicUploadRecordBinding)bind(component, view, R.layout.item_pic_upload_record);
    }
    /**
     * The subclass passes in the RecyclerView after collecting the views, and it is kept as
     * rvModel.
     */
    protected ItemPicUploadRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvModel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvModel = rvModel;
    }
    /**
     * Nested list for the record's models, filled by the subclass during binding.
     */
    @NonNull
    public final RecyclerView rvModel;
    public abstract void setVm(@Nullable PicUploadRecordViewModel vm);
    public abstract void setItem(@Nullable UploadPicRecordEntity item);

    @Nullable
    public PicUploadRecordViewModel getVm() {
        return mVm;
    }

    @Nullable
    public UploadPicRecordEntity getItem() {
        return mItem;
    }

    /**
     * Both variables are Bindable and are written only through the subclass setters.
     */
    @Bindable
    protected PicUploadRecordViewModel mVm;
    @Bindable
    protected UploadPicRecordEntity mItem;
}
