/*
 * Binds the RecyclerView of the activity_tnc_manger layout to a TncMangerViewModel's listP, a
 * LiveData that holds an ObservableArrayList of PrivacyData. Two slots are observed: slot 1 is the
 * LiveData and slot 0 is the list it currently holds, so both replacing the list and changing its
 * contents set bits in mDirtyFlags. executeBindings takes and clears those bits, re-reads listP,
 * and passes the list, the layout_privacy_item row layout and vm to
 * DataBindingAdapter.itemBinding. setVm and invalidateAll set bits and request a rebind.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class ActivityTncMangerBindingImpl extends ActivityTncMangerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No unbound view needs an id, so mapBindings only collects the two bound views counted in
        // the constructor.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // runtime flags
    private long mDirtyFlags = -1L;
    
    public ActivityTncMangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTncMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for the list and slot 1 for the LiveData holding it.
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
                // 0x8 is the full-rebind bit; the 0xf mask in executeBindings includes it, so the
                // list is bound again.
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
        // 28 is the only accepted variable id; any other id returns false and changes nothing.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 fires when the list's contents change, and case 1 fires when the LiveData holds a
        // new list; each sets its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeVmListPGetValue((androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData>) object, fieldId);
            case 1 :
                return onChangeVmListP((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmListPGetValue(androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData> VmListPGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmListP(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData>> VmListP, int fieldId) {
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
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData>> vmListP = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.tncmanger.PrivacyData> vmListPGetValue = null;
        cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel vm = mVm;

        // Every one of the four bits leads here, because the list depends on the view model, on
        // the LiveData and on its contents.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.listP
                    vmListP = vm.getListP();
                }
                // The LiveData is registered before the list it holds, so when it emits a new
                // list, the next pass moves slot 0's observation to that new list.
                updateLiveDataRegistration(1, vmListP);


                if (vmListP != null) {
                    // read vm.listP.getValue()
                    vmListPGetValue = vmListP.getValue();
                }
                updateRegistration(0, vmListPGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // When vm or its list is null, a null list is passed on; vm itself goes along with the
            // list, the row layout and the fixed remaining arguments.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.mboundView1, R.layout.layout_privacy_item, vmListPGetValue, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.listP.getValue()
        flag 1 (0x2L): vm.listP
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
