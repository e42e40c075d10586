/*
 * Binds a PicUploadViewModel to a RecyclerView by handing list adapters the model's item-view list
 * and the ObservableList held in its uploadData LiveData. Two levels are observed: the LiveData in
 * slot 1 and the list it currently holds in slot 0. Both replacing the list and changing its
 * contents therefore trigger a rebind. A 4-bit dirty mask (list contents, LiveData, vm, full
 * refresh) is set by setVm, invalidateAll and the observers, and executeBindings consumes it.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPicUploadBindingImpl extends ActivityPicUploadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; both views are found through their tags as slots 0 and 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public ActivityPicUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityPicUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: slot 0 for the ObservableList and slot 1 for the LiveData
        // holding it.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; none are lost, because 0x8 is inside every mask
                // that executeBindings tests.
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
        // Only variable id 28 sets vm; any other id returns false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is in both 0xf and 0xc, so a new vm refreshes the list data and also reaches the
            // itemBinding call.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports changes to the list's contents, and slot 1 reports a new value in the
        // LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUploadDataGetValue((androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity>) object, fieldId);
            case 1 :
                return onChangeVmUploadData((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUploadDataGetValue(androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity> VmUploadDataGetValue, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadData(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity>> VmUploadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive mid-pass trigger another
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<java.lang.Integer> vmItemViewList = null;
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;
        androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity> vmUploadDataGetValue = null;
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity>> vmUploadData = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Every flag leads into this block, so both lists are re-read on any pass.
                if (vm != null) {
                    // read vm.itemViewList
                    vmItemViewList = vm.getItemViewList();
                    // read vm.uploadData
                    vmUploadData = vm.getUploadData();
                }
                // Re-registers on each pass; when vmUploadData is null, the old LiveData stops
                // being observed.
                updateLiveDataRegistration(1, vmUploadData);


                if (vmUploadData != null) {
                    // read vm.uploadData.getValue()
                    vmUploadDataGetValue = vmUploadData.getValue();
                }
                // Observes the list currently held in the LiveData. When the LiveData gets a new
                // list, observation moves from the old list to the new one, or is dropped if the
                // value is null.
                updateRegistration(0, vmUploadDataGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: adding an item sets 0x1. 0x1 & 0xf is nonzero, so this adapter receives the
            // current lists again; 0x1 & 0xc is zero, so the itemBinding call below is skipped.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.multiItemBinding(this.mboundView1, vmItemViewList, vmUploadDataGetValue, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0, false);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Mask 0xc means vm changed or a full refresh was requested; changes to the list or
            // the LiveData alone never reach this call.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.mboundView1, 0, (androidx.databinding.ObservableList) null, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uploadData.getValue()
        flag 1 (0x2L): vm.uploadData
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
