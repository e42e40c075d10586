/*
 * Binds one record row. Four TextViews show the record's creation date, success date, file count
 * and total size, and a nested RecyclerView lists the record's models with the view model passed
 * along. Setters and changes to the item's ObservableArrayList of models set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under a lock and updates only
 * what depends on them. The models list is the only watched observable, registered as local field
 * 0.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemPicUploadRecordBindingImpl extends ItemPicUploadRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPicUploadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views by binding tag; index 5 is the RecyclerView handed to the
        // parent as rvModel.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPicUploadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for item.models.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvModel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit and lies inside both masks, 0xc and 0xf, so all
                // texts and the list are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 28 and 14 route to setVm and setItem; other ids return false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel) variable);
        }
        else if (14 == variableId) {
            setItem((cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x2 is only in the 0xf mask, so a new view model re-runs the list binding
            // but leaves the four texts alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setItem(@Nullable cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The item bit 0x4 is in both masks, so a new item refreshes the texts, the list and
            // the list's registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot reports no change.
                return onChangeItemModels((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModels(androidx.databinding.ObservableArrayList<java.lang.String> ItemModels, int fieldId) {
        // Only fieldId 0 marks bit 0x1. That bit re-runs just the list binding, because the text
        // mask 0xc does not include it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock the setters use, so changes made during
        // the pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel vm = mVm;
        java.lang.String itemAllFileCountStr = null;
        androidx.databinding.ObservableArrayList<java.lang.String> itemModels = null;
        java.lang.String itemCreateDateStr = null;
        java.lang.String itemAllFileSizeFormatStr = null;
        java.lang.String itemUploadSuccessDateStr = null;
        cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity item = mItem;

        if ((dirtyFlags & 0xfL) != 0) {



                if (item != null) {
                    // read item.models
                    itemModels = item.getModels();
                }
                // Moves the slot-0 listener to the current item's models list, or drops it when
                // there is no item or list, so an old item's list can no longer mark this binding.
                updateRegistration(0, itemModels);


            // Example: if only the models list changed, dirtyFlags is 0x1. 0x1 & 0xc is 0, so the
            // four strings are not reread and stay null, and the text writes below are skipped as
            // well.
            if ((dirtyFlags & 0xcL) != 0) {
                if (item != null) {
                    // read item.allFileCountStr
                    itemAllFileCountStr = item.getAllFileCountStr();
                    // read item.createDateStr
                    itemCreateDateStr = item.getCreateDateStr();
                    // read item.allFileSizeFormatStr
                    itemAllFileSizeFormatStr = item.getAllFileSizeFormatStr();
                    // read item.uploadSuccessDateStr
                    itemUploadSuccessDateStr = item.getUploadSuccessDateStr();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCreateDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemUploadSuccessDateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAllFileCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemAllFileSizeFormatStr);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Gives the RecyclerView the item_pic_upload_record_model row layout, the models list
            // and the view model, with the remaining arguments fixed; with no item, itemModels is
            // null.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.rvModel, cn.com.daltator.sfa.R.layout.item_pic_upload_record_model, itemModels, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0x3, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.models
        flag 1 (0x2L): vm
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
