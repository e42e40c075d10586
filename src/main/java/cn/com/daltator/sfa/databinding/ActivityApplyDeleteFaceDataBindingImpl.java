/*
 * Keeps the apply-delete-face-data screen in step with ApplyDeleteFaceDataViewModel. The reason
 * EditText is two-way bound to vm.applyReason, vm.submitBtnEnable enables the submit TextView, and
 * clicks on that TextView go to vm.submitBtnClick. Dirty bits: 0x1 means applyReason fired, 0x2
 * means submitBtnEnable fired, 0x4 means the vm was replaced, and 0x8 is the one-time full
 * invalidate. Observers are registered in slots 0 and 1 and report through onFieldChange, which
 * sets bits. executeBindings takes and clears the bits under the lock, then pushes only the values
 * those bits cover.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class ActivityApplyDeleteFaceDataBindingImpl extends ActivityApplyDeleteFaceDataBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression are put at indexes 3 to 5 so mapBindings can
        // find them. Indexes 0 to 2 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rg_apply_type, 3);
        sViewsWithIds.put(R.id.rb_record_again, 4);
        sViewsWithIds.put(R.id.rb_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etApplyReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.applyReason.get()
            //         is vm.applyReason.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etApplyReason);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.applyReason != null
            boolean vmApplyReasonJavaLangObjectNull = false;
            // vm
            cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel vm = mVm;
            // vm.applyReason
            androidx.databinding.ObservableField<java.lang.String> vmApplyReason = null;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmApplyReason = vm.getApplyReason();
                // vm.applyReason != null
                vmApplyReasonJavaLangObjectNull = (vmApplyReason) != (null);
                if (vmApplyReasonJavaLangObjectNull) {
                    vmApplyReason.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityApplyDeleteFaceDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 6 covers bindings[0] through bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityApplyDeleteFaceDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local slots are 0 for the applyReason ObservableField and 1 for the
        // submitBtnEnable LiveData. The view indexes come from the tags and sViewsWithIds, so
        // rbDelete comes from 5 and rgApplyType from 3.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.etApplyReason.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both masks in executeBindings include it (0x8 & 0xd and 0x8
                // & 0xe are both nonzero), so every value is read again. 0x8 alone also triggers
                // the one-time listener wiring.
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
        // 28 is the variable id for vm, and setVm passes the same id to notifyPropertyChanged. Any
        // other id returns false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 is part of both 0xd (binary 1101) and 0xe (binary 1110), so a new vm makes both
            // fields be read again and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those given to updateRegistration (0) and updateLiveDataRegistration
        // (1) in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmApplyReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSubmitBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmApplyReason(androidx.databinding.ObservableField<java.lang.String> VmApplyReason, int fieldId) {
        // Only BR._all marks the field dirty. Any other property id returns false, and no rebind
        // follows.
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSubmitBtnEnable, int fieldId) {
        // Same rule as above, but it sets bit 0x2, so only the enabled state is read again.
        if (fieldId == cn.com.daltator.sfa.BR._all) {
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
        // The bits are taken and cleared together under the lock. A change that arrives during the
        // pass sets new bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel vm = mVm;
        java.lang.String vmApplyReasonGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmApplyReason = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSubmitBtnEnable = null;
        java.lang.Boolean vmSubmitBtnEnableGetValue = null;
        boolean vmSubmitBtnEnableGetValueJavaLangBooleanUnboxed = false;

        // 0xf covers all four bits. For example, after setVm alone the flags are 0x4 and both
        // inner branches run.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines applyReason (0x1), vm (0x4) and invalidate (0x8). When only
            // submitBtnEnable has changed (0x2), this branch is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.applyReason
                        vmApplyReason = vm.getApplyReason();
                    }
                    // This also runs with null, which drops the observer on the previous field in
                    // slot 0 when vm or its field is gone.
                    updateRegistration(0, vmApplyReason);


                    if (vmApplyReason != null) {
                        // read vm.applyReason.get()
                        vmApplyReasonGet = vmApplyReason.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.submitBtnEnable
                        vmSubmitBtnEnable = vm.getSubmitBtnEnable();
                    }
                    // Slot 1 observes the LiveData, and a null argument releases the earlier
                    // registration.
                    updateLiveDataRegistration(1, vmSubmitBtnEnable);


                    if (vmSubmitBtnEnable != null) {
                        // read vm.submitBtnEnable.getValue()
                        vmSubmitBtnEnableGetValue = vmSubmitBtnEnable.getValue();
                    }


                    // safeUnbox turns a null Boolean into false. A missing vm, a missing LiveData
                    // or an unset value therefore leaves the submit view disabled.
                    vmSubmitBtnEnableGetValueJavaLangBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSubmitBtnEnableGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApplyReason, vmApplyReasonGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // This runs only when 0x8 is set, so the text watcher and the click listener are
            // attached once. The three null hooks leave only the inverse listener, which writes
            // back to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(etApplyReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etApplyReasonandroidTextAttrChanged);
            this.mboundView2.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With mask 0xe, the enabled state is updated after a LiveData change, a new vm, or an
            // invalidate.
            this.mboundView2.setEnabled(vmSubmitBtnEnableGetValueJavaLangBooleanUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel vm = mVm;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            // Clicks are ignored while no vm is set.
            vm.submitBtnClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
