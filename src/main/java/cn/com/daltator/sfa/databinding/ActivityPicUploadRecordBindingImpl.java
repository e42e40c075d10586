/*
 * Keeps the record screen in step with PicUploadRecordViewModel by watching its recordList
 * LiveData and the ObservableArrayList that LiveData holds. A change to either, or a new model,
 * sets a bit in mDirtyFlags under the object lock and schedules a rebind. executeBindings then
 * takes and clears the bits and re-registers both observers. It pushes the list into the
 * RecyclerView and an empty-list flag into the FrameLayout.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.BR;
import cn.com.daltator.sfa.R;

public class ActivityPicUploadRecordBindingImpl extends ActivityPicUploadRecordBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView2;

    public ActivityPicUploadRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array indexed 0 to 2, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPicUploadRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots: slot 0 for the recordList LiveData and slot 1 for
        // the list it holds, matching onFieldChange.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared once the views are found, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the model as it stands at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops other bits, which loses nothing because 0x8
                // alone passes the 0xf test and every value is re-read.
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
        // 28 is the id this binding routes to setVm, the same id setVm announces; any other id
        // returns false so callers know the variable is unused here.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 marks the model itself as replaced; notifyPropertyChanged tells listeners on
            // this binding before the rebind runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordList((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity>>) object, fieldId);
            case 1 :
                return onChangeVmRecordListGetValue((androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordList(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity>> VmRecordList, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to request a rebind;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRecordListGetValue(androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity> VmRecordListGetValue, int fieldId) {
        // Same rule for the list held by the LiveData, using bit 0x2.
        if (fieldId == BR._all) {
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
        // Copying and resetting under the lock means changes arriving mid-bind set fresh bits and
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity>> vmRecordList = null;
        int vmRecordListGetValueSizeInt0Int1 = 0;
        androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity> vmRecordListGetValue = null;
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadRecordViewModel vm = mVm;
        boolean vmRecordListGetValueSizeInt0Int1Boolean1 = false;

        // The mask 0xf covers all four bits, so any change re-reads the whole chain vm,
        // recordList, getValue.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.recordList
                    vmRecordList = vm.getRecordList();
                }
                // Re-registering on each pass moves the observer to the current LiveData; when vm
                // is null, null is registered in slot 0.
                updateLiveDataRegistration(0, vmRecordList);


                if (vmRecordList != null) {
                    // read vm.recordList.getValue()
                    vmRecordListGetValue = vmRecordList.getValue();
                }
                updateRegistration(1, vmRecordListGetValue);


                // read vm.recordList.getValue().size()
                vmRecordListGetValueSizeInt0Int1 = vmRecordListGetValue != null ? vmRecordListGetValue.size() : 0;


                // read vm.recordList.getValue().size() == 0
                vmRecordListGetValueSizeInt0Int1Boolean1 = (vmRecordListGetValueSizeInt0Int1) == (0);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The empty-list flag controls the FrameLayout through DataBindingAdapter.visibility.
            DataBindingAdapter.visibility(this.mboundView1, vmRecordListGetValueSizeInt0Int1Boolean1);
            // Passes the current list, item layout item_pic_upload_record and vm to the shared
            // list adapter, with the other arguments left null, 0 or false.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.mboundView2, R.layout.item_pic_upload_record, vmRecordListGetValue, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.recordList
        flag 1 (0x2L): vm.recordList.getValue()
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
