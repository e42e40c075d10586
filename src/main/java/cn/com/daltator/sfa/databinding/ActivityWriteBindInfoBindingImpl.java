/*
 * Connects a six-view layout to a WriteBindInfoViewModel: it shows a position string and a job
 * post name, toggles two tip views from Boolean LiveData, and sends two clicks back to the view
 * model. setVm and LiveData change events only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then reads and clears those bits and updates only the views whose bits were set.
 * Click listeners are created once in the constructor and attached only in a pass where the 0x20
 * bit is set.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWriteBindInfoBindingImpl extends ActivityWriteBindInfoBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    /**
     * mapBindings walks the inflated root and collects the six bound views into array slots 0–5,
     * which the private constructor casts in order.
     */
    public ActivityWriteBindInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWriteBindInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData observer slots, numbered 0–3 by
        // updateLiveDataRegistration and by onFieldChange.
        super(bindingComponent, root, 4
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
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback15 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // This first invalidateAll overwrites the all-ones initial value of mDirtyFlags with 0x20,
        // so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x20 is contained in every mask that executeBindings
                // tests, so this one bit redraws every view and re-attaches both click listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one that executeBindings has not yet consumed, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the id setVm itself notifies with, and any other id returns false so the caller
        // knows this binding did not take it.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of all four masks (0x31, 0x32, 0x34, 0x38), so a new view model
            // re-reads all four LiveData; it is not 0x20, so listeners are not re-attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number used by updateLiveDataRegistration, so slot 3
        // changing, for example, sets only 0x8 and later refreshes only the position text; an
        // unknown slot returns false and no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowDirectorJobRedTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShowTempJobRedTip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmDirectorJob((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData>) object, fieldId);
            case 3 :
                return onChangeVmPosition((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowDirectorJobRedTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowDirectorJobRedTip, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the bit and returns true;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowTempJobRedTip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmShowTempJobRedTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDirectorJob(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData> VmDirectorJob, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPosition(androidx.lifecycle.MutableLiveData<java.lang.String> VmPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmGetDirectorJobPostName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowDirectorJobRedTip = null;
        java.lang.Boolean vmShowDirectorJobRedTipGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowDirectorJobRedTipGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmShowTempJobRedTip = null;
        java.lang.Boolean vmShowTempJobRedTipGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmShowTempJobRedTipGetValue = false;
        androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData> vmDirectorJob = null;
        cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData vmDirectorJobGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPosition = null;
        java.lang.String vmPositionGetValue = null;
        cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel vm = mVm;

        // 0x3f covers all six flag bits; when none of them is set, the reads are skipped and the
        // view updates below see only zero masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: 0x31 is bits 0, 4 and 5, so this block runs when the tip LiveData changed,
            // the view model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.showDirectorJobRedTip
                        vmShowDirectorJobRedTip = vm.getShowDirectorJobRedTip();
                    }
                    // Re-registering each pass moves slot 0's observer to the current LiveData, or
                    // to none when vm is null, so changes to a replaced LiveData no longer mark
                    // this slot.
                    updateLiveDataRegistration(0, vmShowDirectorJobRedTip);


                    // With no LiveData or a null value the Boolean stays null, and safeUnbox turns
                    // it into false, which later hides the tip view.
                    if (vmShowDirectorJobRedTip != null) {
                        // read vm.showDirectorJobRedTip.getValue()
                        vmShowDirectorJobRedTipGetValue = vmShowDirectorJobRedTip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showDirectorJobRedTip.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowDirectorJobRedTipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowDirectorJobRedTipGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.showTempJobRedTip
                        vmShowTempJobRedTip = vm.getShowTempJobRedTip();
                    }
                    updateLiveDataRegistration(1, vmShowTempJobRedTip);


                    if (vmShowTempJobRedTip != null) {
                        // read vm.showTempJobRedTip.getValue()
                        vmShowTempJobRedTipGetValue = vmShowTempJobRedTip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.showTempJobRedTip.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmShowTempJobRedTipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShowTempJobRedTipGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.directorJob
                        vmDirectorJob = vm.getDirectorJob();
                    }
                    // Slot 2 is registered before its value is read so that later changes to the
                    // job LiveData set bit 0x4.
                    updateLiveDataRegistration(2, vmDirectorJob);


                    if (vmDirectorJob != null) {
                        // read vm.directorJob.getValue()
                        vmDirectorJobGetValue = vmDirectorJob.getValue();
                    }


                    // With no job value the post name stays null, and that null is what gets
                    // written into mboundView3.
                    if (vmDirectorJobGetValue != null) {
                        // read vm.directorJob.getValue().getPostName()
                        vmGetDirectorJobPostName = vmDirectorJobGetValue.getPostName();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.position
                        vmPosition = vm.getPosition();
                    }
                    updateLiveDataRegistration(3, vmPosition);


                    if (vmPosition != null) {
                        // read vm.position.getValue()
                        vmPositionGetValue = vmPosition.getValue();
                    }
            }
        }
        // The view updates reuse the same masks as the reads above, so each view is written only
        // in a pass where its own source or the view model changed.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmPositionGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A primitive boolean selects the boolean overload of DataBindingAdapter.visibility,
            // so false means GONE rather than INVISIBLE.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmShowTempJobRedTipGetValue);
        }
        // Only a full invalidate sets 0x20; replacing the view model keeps the listeners already
        // attached, because they read mVm at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback14);
            this.mboundView5.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmGetDirectorJobPostName);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmShowDirectorJobRedTipGetValue);
        }
    }
    /**
     * With no view model bound, the click is silently dropped.
     */
    private void chooseDirectorJobCallback(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.chooseDirectorJob(callbackArg_0);
        }
    }
    /**
     * Like the other callback, it reads mVm once, so the value it checks for null is the same one
     * it calls.
     */
    private void submitCallback(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.com.daltator.sfa.module.scan.WriteBindInfoViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.submitClick(callbackArg_0);
        }
    }
    /**
     * sourceId 1 comes from mboundView3 and 2 from mboundView5; any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                this.chooseDirectorJobCallback(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                this.submitCallback(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showDirectorJobRedTip
        flag 1 (0x2L): vm.showTempJobRedTip
        flag 2 (0x4L): vm.directorJob
        flag 3 (0x8L): vm.position
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
