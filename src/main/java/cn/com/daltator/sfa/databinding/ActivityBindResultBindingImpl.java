/*
 * Keeps a three-view layout in step with a BindResultViewModel. setVm and changes to the tip
 * LiveData set bits in mDirtyFlags and ask for a rebind, and executeBindings later reads and
 * clears those bits to pick which views to refresh. Bit 0x1 marks a new tip value, 0x2 a new view
 * model and 0x4 the first full bind.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the result icon (vm.iconRes) and the tip text (vm.tip LiveData) of activity_bind_result.
 */
public class ActivityBindResultBindingImpl extends ActivityBindResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ActivityBindResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No views are looked up by id, so mapBindings returns the three views in tag order: the
        // root layout, the icon and the tip text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBindResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches; the only one is the tip
        // LiveData at local field 0.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Clears the binding tag that mapBindings used to find the view, so the tag is free again.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Bit 0x4 alone passes both the 0x7 and the 0x6 masks,
                // so the next pass refreshes both icon and text.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false, so the caller can tell the variable is not used by this
        // layout.
        if (cn.com.daltator.sfa.BR.vm == variableId) {
            setVm((cn.com.daltator.sfa.module.scan.BindResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.scan.BindResultViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the view-model bit, and the next pass re-reads both the tip and the icon
            // from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.com.daltator.sfa.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Only field id 0, the LiveData value itself, marks the tip dirty; any
                            // other id returns false and causes no rebind.
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.scan.BindResultViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTip = null;
        java.lang.String vmTipGetValue = null;
        int vmIconRes = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.tip
                    vmTip = vm.getTip();
                    // read vm.iconRes
                    vmIconRes = vm.getIconRes();
                }
                // Moves local field 0's observation to the current tip LiveData, and with a null
                // vm nothing is observed. LiveData changes reach onFieldChange only while the
                // binding has a lifecycle owner.
                updateLiveDataRegistration(0, vmTip);
                if (vmTip != null) {
                    // read vm.tip.getValue()
                    vmTipGetValue = vmTip.getValue();
                }
        }
        // Example: a tip change sets 0x1, and 0x1 & 0x6 is 0, so the icon is left alone. A new vm
        // sets 0x2 and the icon is reapplied, but an icon id of 0 skips the call and keeps the
        // previous image.
        if ((dirtyFlags & 0x6L) != 0 && vmIconRes != 0) {
            this.mboundView1.setImageResource(vmIconRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any of the three bits, and a null vm or null tip value passes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmTipGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.tip
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
