/*
 * Binds the login screen's views to a LoginViewModel in both directions. The phone and password
 * LiveData values are pushed into the two edit fields, and text typed into those fields is written
 * back into the same LiveData through text-watcher listeners. A 4-bit dirty mask records what
 * changed: phone, password, vm, or a full refresh. setVm, invalidateAll and the LiveData observers
 * set bits, and executeBindings consumes them in one pass. Clicks on the forgot-password text and
 * the login button both go through one numbered callback method, which forwards them to the view
 * model.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.sfa.R;

/**
 * Acts as the target of both click listeners: each listener carries its own source id, and
 * _internalCallbackOnClick switches on that id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 12-entry bindings array. Slots 5 to 11 hold views found
        // only by id, while slots 0 to 4 hold the bound views whose tags the constructor later
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 5);
        sViewsWithIds.put(R.id.login_line, 6);
        sViewsWithIds.put(R.id.pwd_line, 7);
        sViewsWithIds.put(R.id.v_privacy, 8);
        sViewsWithIds.put(R.id.cb_tnc, 9);
        sViewsWithIds.put(R.id.tnc, 10);
        sViewsWithIds.put(R.id.layout_tnc_tips, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 serves txtForgetPsw and this one serves btnLogin; both are created once in the
     * constructor and attached in the first binding pass.
     */
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener userNameListener = new androidx.databinding.InverseBindingListener() {
        // Runs when etUserName is edited and copies its current text into vm.phone. If vm or
        // vm.phone is null, the edit is simply not stored. Setting the LiveData fires
        // onChangeVmPhone, so a rebind follows and pushes the same text back into the field.
        @Override
        public void onChange() {
            // Inverse of vm.phone.getValue()
            java.lang.String inputPhoneinputGetEditableTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // vm
            cn.com.daltator.sfa.module.account.login.LoginViewModel vm = mVm;
            // vm.phone
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
            // vm.phone != null
            boolean vmPhoneJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPhone = vm.getPhone();

                vmPhoneJavaLangObjectNull = (vmPhone) != (null);
                if (vmPhoneJavaLangObjectNull) {




                    vmPhone.setValue(((java.lang.String) (inputPhoneinputGetEditableTextAndroidTextAttrChanged)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener userPswListener = new androidx.databinding.InverseBindingListener() {
        // Works like the phone listener, but for etUserPsw and vm.pwd. Its setValue leads to flag
        // 0x2, so the rebind refreshes only the password field.
        @Override
        public void onChange() {
            // Inverse of vm.pwd.getValue()
            java.lang.String inputPswinputGetEditableTextAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserPsw);
            // vm
            cn.com.daltator.sfa.module.account.login.LoginViewModel vm = mVm;
            // vm.pwd
            androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
            // vm.pwd != null
            boolean vmPwdJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmPwd = vm.getPwd();

                vmPwdJavaLangObjectNull = (vmPwd) != (null);
                if (vmPwdJavaLangObjectNull) {




                    vmPwd.setValue(((java.lang.String) (inputPswinputGetEditableTextAndroidTextAttrChanged)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans root once to fill the 12 slots, using sViewsWithIds and the bound-view tags, then
        // hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is vm.phone and slot 1 is vm.pwd,
        // matching the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[9]
            , (cn.com.daltator.lib_widget.module.form.BMEditText) bindings[1]
            , (cn.com.daltator.lib_widget.module.form.BMEditText) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (cn.com.daltator.sfa.ui.BubbleLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (cn.com.daltator.lib_widget.module.other.TextViewForClick) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            );
        // The tags on these bound views were only needed to locate them in mapBindings, so they
        // are reset to null.
        this.btnLogin.setTag(null);
        this.etUserName.setTag(null);
        this.etUserPsw.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgetPsw.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the flag 0x8 it sets makes the first
        // executeBindings pass attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This loses no pending bits, because 0x8 is inside every
                // mask that executeBindings tests, so a full refresh covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that executeBindings has not yet consumed counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is routed to setVm; any other id is reported back as not set.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.account.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.account.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x4 is in both 0xd and 0xe, so the next pass re-reads phone and password from
            // the new vm and moves both LiveData registrations to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for vm.phone, 1 for
        // vm.pwd. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPwd((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPhone(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhone, int fieldId) {
        // Only fieldId 0 marks vm.phone dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPwd(androidx.lifecycle.MutableLiveData<java.lang.String> VmPwd, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPhoneGetValue = null;
        java.lang.String vmPwdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmPwd = null;
        cn.com.daltator.sfa.module.account.login.LoginViewModel vm = mVm;

        // 0xf covers every flag, and the inner masks narrow it. Example: a phone change sets only
        // 0x1; 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only etUserName is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.phone
                    vmPhone = vm.getPhone();
                }
                // Runs even when vmPhone is null, so the LiveData observed before, such as one
                // from an older vm, stops being observed.
                updateLiveDataRegistration(0, vmPhone);


                if (vmPhone != null) {
                    // read vm.phone.getValue()
                    vmPhoneGetValue = vmPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.pwd
                    vmPwd = vm.getPwd();
                }
                updateLiveDataRegistration(1, vmPwd);


                if (vmPwd != null) {
                    // read vm.pwd.getValue()
                    vmPwdGetValue = vmPwd.getValue();
                }
            }
        }
        // Flag 0x8 comes from invalidateAll. Listeners and text watchers are therefore attached on
        // the first pass and on full refreshes, not on each value change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogin.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserPsw, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, userPswListener);
            this.txtForgetPsw.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // vmPhoneGetValue is still null here when vm, vm.phone or its value is missing, and it
            // is passed on as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, vmPhoneGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserPsw, vmPwdGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        cn.com.daltator.sfa.module.account.login.LoginViewModel vm = mVm;



        // vm was read once into a local above, so a concurrent setVm cannot swap objects
        // mid-click. With a null vm, neither click does anything.
        switch(sourceId) {
            case 1: {
                // vm.forgetPwd()
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.forgetPwd();
                }
                break;
            }
            // login receives the clicked button plus cbTnc and layoutTncTips from this binding.
            case 2: {

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.login(callbackArg_0, cbTnc, layoutTncTips);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.phone
        flag 1 (0x2L): vm.pwd
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
