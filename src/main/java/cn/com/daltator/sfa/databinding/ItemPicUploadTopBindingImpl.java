/*
 * Binds the upload-top header layout to a PicUploadViewModel. Two views forward clicks to
 * vm.goUploadRecordPage, and a third view's visibility follows whether vm's uploadData list holds
 * exactly one entry. setVm marks vm dirty and requests a rebind. executeBindings then reads
 * vm.getUploadData(), registers on both the LiveData and the ObservableList it holds, and
 * reapplies visibility. Changes to either observable come back through onFieldChange, which sets
 * their own dirty bits so the next pass recomputes the size.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity;
import cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel;

public class ItemPicUploadTopBindingImpl extends ItemPicUploadTopBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Click listeners with source id 2 for the ImageView and 1 for the TextView; each is created
     * once in the constructor and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    public ItemPicUploadTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPicUploadTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable fields: slot 0 for the ObservableList value and slot 1 for
        // the uploadData LiveData, matching the slots used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        mCallback48 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit 0x10, so the first pass both installs the click listeners
        // and computes visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (28 == variableId) {
            setVm((PicUploadViewModel) variable);
        }
        else if (14 == variableId) {
            setItem((UploadPicEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PicUploadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable UploadPicEntity Item) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings reads vm, not item.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change reported with fieldId 0 sets the matching dirty bit; returning
                // true tells the caller a rebind is needed.
                return onChangeVmUploadDataGetValue((androidx.databinding.ObservableList<UploadPicEntity>) object, fieldId);
            case 1 :
                return onChangeVmUploadData((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<UploadPicEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUploadDataGetValue(androidx.databinding.ObservableList<UploadPicEntity> VmUploadDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUploadData(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<UploadPicEntity>> VmUploadData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;
        androidx.databinding.ObservableList<UploadPicEntity> vmUploadDataGetValue = null;
        int vmUploadDataGetValueSize = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmUploadDataGetValueSize1 = false;
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableList<UploadPicEntity>> vmUploadData = null;

        // Mask 0x17 combines list (0x1), LiveData (0x2), vm (0x4) and full refresh (0x10); any of
        // them forces the whole chain vm, uploadData, value and size to be read again.
        if ((dirtyFlags & 0x17L) != 0) {



                if (vm != null) {
                    // read vm.uploadData
                    vmUploadData = vm.getUploadData();
                }
                // Called even with null so the registration in slot 1 always follows the current
                // LiveData, or none.
                updateLiveDataRegistration(1, vmUploadData);


                if (vmUploadData != null) {
                    // read vm.uploadData.getValue()
                    vmUploadDataGetValue = vmUploadData.getValue();
                }
                // Registering on the list itself means adds and removes inside it, which leave the
                // LiveData untouched, still trigger a rebind.
                updateRegistration(0, vmUploadDataGetValue);
                // A null vm, LiveData or list leaves the size at 0, so the flag below comes out
                // false.
                if (vmUploadDataGetValue != null) {
                    // read vm.uploadData.getValue().size
                    vmUploadDataGetValueSize = vmUploadDataGetValue.size();
                }


                // read vm.uploadData.getValue().size == 1
                androidxDatabindingViewDataBindingSafeUnboxVmUploadDataGetValueSize1 = (vmUploadDataGetValueSize) == (1);
        }
        // Listeners are set only on a full refresh; because they read mVm when clicked, a later
        // setVm needs no reinstall.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback48);
            this.mboundView2.setOnClickListener(mCallback49);
        }
        // Example: a list with one entry gives size 1 and flag true; zero or two entries, or no
        // list, give false, which DataBindingAdapter.visibility applies to the third view.
        if ((dirtyFlags & 0x17L) != 0) {

            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxVmUploadDataGetValueSize1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;



        // Both source ids call the same handler, and a click with a null vm does nothing.
        switch(sourceId) {
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goUploadRecordPage(callbackArg_0);
                }
                break;
            }
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.goUploadRecordPage(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uploadData.getValue()
        flag 1 (0x2L): vm.uploadData
        flag 2 (0x4L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
