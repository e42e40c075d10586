/*
 * Binds a settings screen to a SettingViewModel. It links four clickable rows to the view model's
 * faceData, tnc, info and accountRemove methods, and shows the face status text and its colour in
 * one TextView. All pending work is kept in mDirtyFlags, a bitmask: 0x1 marks the colour LiveData,
 * 0x2 the text LiveData, 0x4 a new view model and 0x8 a full rebind. setVm and invalidateAll set
 * bits and request a rebind, and the LiveData change handlers set bits and return true.
 * executeBindings then takes and clears the mask under the lock and updates only the views that
 * depend on the set bits. Clicks arrive through _internalCallbackOnClick and are routed by their
 * source id.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots 6 to 13 in the bindings array
        // that mapBindings fills; slots 0 to 5 are the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_face_title, 6);
        sViewsWithIds.put(R.id.iv_face_right, 7);
        sViewsWithIds.put(R.id.tv_tnc_title, 8);
        sViewsWithIds.put(R.id.iv_tnc_right, 9);
        sViewsWithIds.put(R.id.tv_info_title, 10);
        sViewsWithIds.put(R.id.iv_info_right, 11);
        sViewsWithIds.put(R.id.tv_account_remove_title, 12);
        sViewsWithIds.put(R.id.iv_account_remove_right, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback31;
    // runtime flags
    private long mDirtyFlags = -1L;
    
    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns 14 views indexed by those slots, and the
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: slot 0 is vm.faceStatusTextColor and slot 1 is
        // vm.faceStatusText, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.layoutAccountRemove.setTag(null);
        this.layoutFace.setTag(null);
        this.layoutInfo.setTag(null);
        this.layoutTnc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // After the bound views' tags are cleared, the root is tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback29 = new OnClickListener(this, 2);
        mCallback30 = new OnClickListener(this, 3);
        mCallback28 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 4);
        // Runs once at construction so that the first executeBindings attaches the listeners and
        // fills in the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but the 0xd and 0xe masks in executeBindings both
                // include 0x8, so a full rebind still re-reads both LiveData values.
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
        // 28 is the only variable id this binding accepts; any other id leaves the state unchanged
        // and returns false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0xd and 0xe both contain 0x4, so replacing the view model re-reads both LiveData
            // fields and moves their observers to the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFaceStatusTextColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmFaceStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFaceStatusTextColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmFaceStatusTextColor, int fieldId) {
        // Only fieldId 0 sets the colour bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFaceStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> VmFaceStatusText, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmFaceStatusTextGetValue = null;
        cn.com.daltator.sfa.module.setting.SettingViewModel vm = mVm;
        int vmFaceStatusTextColorValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmFaceStatusTextColor = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmFaceStatusText = null;
        java.lang.Integer vmFaceStatusTextColorGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8: the colour changed, the view model was replaced, or a full
            // rebind was asked for. For example, after setVm alone the flags are 0x4, and 0x4 &
            // 0xd = 0x4, so the colour is read again.
            if((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.faceStatusTextColor
                    vmFaceStatusTextColor = vm.getFaceStatusTextColor();
                }
                // Registers slot 0 on whatever LiveData was found, or on null if vm is null, so
                // that later colour changes reach onFieldChange case 0.
                updateLiveDataRegistration(0, vmFaceStatusTextColor);


                if (vmFaceStatusTextColor != null) {
                    // read vm.faceStatusTextColor.getValue()
                    vmFaceStatusTextColorGetValue = vmFaceStatusTextColor.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.faceStatusTextColor.getValue())
                vmFaceStatusTextColorValue = androidx.databinding.ViewDataBinding.safeUnbox(vmFaceStatusTextColorGetValue);
            }
            // 0xe is 0x2|0x4|0x8. It is the same test as above, but for the text LiveData in slot
            // 1.
            if((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.faceStatusText
                        vmFaceStatusText = vm.getFaceStatusText();
                    }
                updateLiveDataRegistration(1, vmFaceStatusText);


                if (vmFaceStatusText != null) {
                    // read vm.faceStatusText.getValue()
                    vmFaceStatusTextGetValue = vmFaceStatusText.getValue();
                }
            }
        }
        // The ripples and click listeners read no data, so only the full-rebind bit reapplies
        // them, that is, after construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutAccountRemove, true);
            this.layoutAccountRemove.setOnClickListener(mCallback31);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutFace, true);
            this.layoutFace.setOnClickListener(mCallback28);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutInfo, true);
            this.layoutInfo.setOnClickListener(mCallback30);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutTnc, true);
            this.layoutTnc.setOnClickListener(mCallback29);
        }
        // Text and colour are applied in separate branches, so a text-only change (0x2) leaves the
        // colour untouched; with a null vm the text becomes null and the colour 0.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmFaceStatusTextGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setTextColor(vmFaceStatusTextColorValue);
        }
    }
    // callback impls
    // SettingViewModel.accountRemove() callbackArg_0
    private boolean SettingViewModelAccountRemoveCallbackArg0(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        cn.com.daltator.sfa.module.setting.SettingViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // With no view model the click does nothing and returns false; _internalCallbackOnClick
        // ignores this result.
        if (vmJavaLangObjectNull) {




            vm.accountRemove(callbackArg_0);
            return true;
        }
        return false;
    }

    // SettingViewModel.info() callbackArg_0
    private boolean SettingViewModelInfoCallbackArg0(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        cn.com.daltator.sfa.module.setting.SettingViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.info(callbackArg_0);
            return true;
        }
        return false;
    }

    // SettingViewModel.faceData() callbackArg_0
    private boolean SettingViewModelFaceDataCallbackArg0(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        cn.com.daltator.sfa.module.setting.SettingViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.faceData(callbackArg_0);
            return true;
        }
        return false;
    }

    // SettingViewModel.tnc() callbackArg_0
    private boolean SettingViewModelTncCallbackArg0(android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        cn.com.daltator.sfa.module.setting.SettingViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.tnc(callbackArg_0);
            return true;
        }
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids are the ones given to the four listeners in the constructor; an unknown
        // id is ignored.
        switch(sourceId) {
            case 1: {
                // faceData
                SettingViewModelFaceDataCallbackArg0(callbackArg_0);
                return;
            }
            case 2: {
                // tnc
                SettingViewModelTncCallbackArg0(callbackArg_0);
                return;
            }
            case 3: {
                // info
                SettingViewModelInfoCallbackArg0(callbackArg_0);
                return;
            }
            case 4: {
                // accountRemove
                SettingViewModelAccountRemoveCallbackArg0(callbackArg_0);
                return;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.faceStatusTextColor
        flag 1 (0x2L): vm.faceStatusText
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
