/*
 * Keeps the offline upload tip dialog's views in step with three LiveData fields of the view model
 * (btnEnable, needCountDown, timeRemainStr) and sends taps on tvKnown to vm.iKnowClick. setVm,
 * onFieldChange and invalidateAll only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the lock, re-reads only the LiveData
 * whose bits are set, re-registers observers on them and pushes the values to the views. The
 * constructor ends with invalidateAll, so the first pass attaches the click listener and applies
 * every value.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class DialogOfflineUploadTipBindingImpl extends DialogOfflineUploadTipBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views known only by id, so
     * mapBindings finds the three views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    // dirty flags: 0x1 vm.btnEnable, 0x2 vm.needCountDown, 0x4 vm.timeRemainStr, 0x8 vm, 0x10 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogOfflineUploadTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array: index 0 the root LinearLayout, 1 the view toggled by
        // needCountDown, 2 tvKnown.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogOfflineUploadTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves observer slots 0 to 2, one for each LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvKnown.setTag(null);
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10. Every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x10)
                // contains 0x10, so the next pass recomputes all values and reattaches the
                // listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 left by invalidateAll before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the variable id of vm. Any other id changes nothing and returns false, so the
        // caller can tell that this layout has no such variable.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in all three field masks (0x19, 0x1a, 0x1c). A new model therefore re-reads
            // every LiveData and moves the observers onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 btnEnable, 1
        // needCountDown, 2 timeRemainStr. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmNeedCountDown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTimeRemainStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmBtnEnable, int fieldId) {
        // Only fieldId 0, a change of the LiveData's own value, marks bit 0x1 and returns true.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedCountDown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmNeedCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTimeRemainStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmTimeRemainStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change flagged while this
            // pass runs therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTimeRemainStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmBtnEnable = null;
        boolean vmBtnEnableGetValueBoolean = false;
        cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmNeedCountDownGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTimeRemainStr = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmNeedCountDown = null;
        java.lang.Boolean vmNeedCountDownGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = btnEnable (0x1) | vm (0x8) | initial (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.btnEnable
                        vmBtnEnable = vm.getBtnEnable();
                    }
                    // Passing null when vm is null or has no btnEnable drops any observer left in
                    // slot 0 from an earlier model.
                    updateLiveDataRegistration(0, vmBtnEnable);


                    // A missing LiveData or null value leaves the default false, so tvKnown
                    // becomes disabled.
                    if (vmBtnEnable != null) {
                        // read vm.btnEnable.getValue()
                        vmBtnEnableGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmBtnEnable.getValue());
                    }
            }
            // 0x1a = needCountDown (0x2) | vm (0x8) | initial (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.needCountDown
                        vmNeedCountDown = vm.getNeedCountDown();
                    }
                    updateLiveDataRegistration(1, vmNeedCountDown);


                    // The value is unboxed (null becomes false) and then negated. For example,
                    // needCountDown = true gives false to mboundView1, and a missing value gives
                    // true.
                    if (vmNeedCountDown != null) {
                        // read vm.needCountDown.getValue()
                        vmNeedCountDownGetValue = vmNeedCountDown.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.needCountDown.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmNeedCountDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmNeedCountDownGetValue);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(vm.needCountDown.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxVmNeedCountDownGetValue = !(androidxDatabindingViewDataBindingSafeUnboxVmNeedCountDownGetValue);
            }
            // 0x1c = timeRemainStr (0x4) | vm (0x8) | initial (0x10). A missing LiveData or value
            // leaves null text on tvKnown.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.timeRemainStr
                        vmTimeRemainStr = vm.getTimeRemainStr();
                    }
                    updateLiveDataRegistration(2, vmTimeRemainStr);


                    if (vmTimeRemainStr != null) {
                        // read vm.timeRemainStr.getValue()
                        vmTimeRemainStrGetValue = vmTimeRemainStr.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives the negated needCountDown flag computed above; what it does with the flag
            // is defined by DataBindingAdapter.
            DataBindingAdapter.visibility(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxVmNeedCountDownGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // tvKnown serves as both the countdown label and the button: its enabled state follows
            // btnEnable and its text follows timeRemainStr.
            this.tvKnown.setEnabled(vmBtnEnableGetValueBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on the initial pass. mCallback5 reads mVm at tap time, so a later
            // setVm needs no new listener.
            this.tvKnown.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKnown, vmTimeRemainStrGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // mVm is read once into a local so the null check and the call use the same model. A tap
        // while no model is set does nothing.
        cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadTipViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // sourceId is not checked because mCallback5, with id 1, is the only listener routed
            // here.
            vm.iKnowClick(callbackArg_0);
        }
    }
}
