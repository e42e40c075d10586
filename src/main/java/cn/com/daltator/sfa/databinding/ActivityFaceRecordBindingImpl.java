/*
 * Keeps the views of a record screen in step with a FaceRecordViewModel and sends the screen's
 * clicks and check box changes back to it. setVm and the eight LiveData observers set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, reads only
 * the LiveData values whose bits are set, and writes texts, colors, visibility, checked and
 * enabled states onto the views. The click listeners, created once in the constructor, all call
 * _internalCallbackOnClick with a source id that picks the view model method to run. The privacy
 * check box is two-way: the inverse listener writes its state into vm.checkAgreement, and the next
 * rebind writes that value back onto the box.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import cn.com.daltator.sfa.R;

/**
 * Implements the callback Listener so each of the eight click listeners built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityFaceRecordBindingImpl extends ActivityFaceRecordBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to their slot in the bindings
     * array.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 22 is the view the constructor passes to the superclass as its second view; nothing
        // in executeBindings writes to it.
        sViewsWithIds.put(R.id.tv_privacy, 22);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each mboundViewN holds bindings[N], so the number in the name is the view's slot in the
     * array built by mapBindings.
     */
    private final android.widget.FrameLayout mboundView1;
    private final android.widget.LinearLayout mboundView10;
    private final android.widget.TextView mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.LinearLayout mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.FrameLayout mboundView2;
    private final cn.com.daltator.sfa.ui.BubbleLayout mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.LinearLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.TextView mboundView9;
    // writes the privacy check box state back to vm.checkAgreement
    private androidx.databinding.InverseBindingListener cbPrivacyandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the check box state changes; the new state is read first so it can be
            // stored even though the rest of the method only touches the view model.
            boolean callbackArg_0 = cbPrivacy.isChecked();
            // localize variables for thread safety
            // vm
            cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.checkAgreement != null
            boolean vmCheckAgreementJavaLangObjectNull = false;

            // If vm or its checkAgreement LiveData is null, the new state is dropped and the box
            // keeps whatever the user set until the next full bind.
            vmJavaLangObjectNull = (vm != null);
            if (vmJavaLangObjectNull) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheckAgreement = vm.getCheckAgreement();

                vmCheckAgreementJavaLangObjectNull = (vmCheckAgreement != null);
                if (vmCheckAgreementJavaLangObjectNull) {
                    // Setting the value makes the LiveData observer report local field 7, which
                    // sets bit 0x80 and binds the value back onto the same box.
                    vmCheckAgreement.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x80 stand for the eight LiveData fields in local field order, 0x100 for the vm
     * variable and 0x200 for a full bind. Starting at -1 keeps hasPendingBindings true until the
     * constructor's invalidateAll sets the value to exactly 0x200.
     */
    private long mDirtyFlags = -1L;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The number in each callback field name is not its source id; the ids 1 to 8 are assigned in
     * the constructor and matched in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityFaceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 23 views of the layout into an array indexed by slot, using
        // sViewsWithIds for views that have only an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFaceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching the ids 0 to 7 used with
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag is free for other use.
        this.cbPrivacy.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (cn.com.daltator.sfa.ui.BubbleLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRecordAgainTip.setTag(null);
        this.vPrivacy.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 8);
        // Source ids and their views, as wired in executeBindings: 1 mboundView5, 2 mboundView7, 3
        // mboundView9, 4 mboundView10, 5 mboundView12, 6 mboundView14, 7 mboundView16, 8
        // mboundView21.
        mCallback19 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 4);
        mCallback16 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback17 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        mCallback21 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 6);
        mCallback20 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 5);
        mCallback22 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 7);
        mCallback18 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 3);
        // Queues the first bind; with no vm set yet, every value is read as null, 0 or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x200 rather than OR-ing it is enough because 0x200 is part of every
                // mask that executeBindings tests, so all values are recomputed and the listeners
                // are attached again.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, setVm or invalidateAll, means a bind is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 28, the one setVm reports through notifyPropertyChanged, is accepted; any other
        // id returns false so callers can tell the variable does not belong to this layout.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel Vm) {
        // The new view model is read by executeBindings and the callbacks through mVm, so it takes
        // effect at the next bind or click.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x100 appears in every value mask in executeBindings, so a new vm re-reads all
            // eight LiveData fields and moves each observer to the new objects; it does not
            // re-attach listeners, which need 0x200.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration for that LiveData, so case N
        // marks bit 1 << N. Unknown ids fall through to false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRecordAgainTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmDiantouLocalPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmYaotouLocalPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmZhayanLocalPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmZhangzuiLocalPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmSubmitBtnEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmPageType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmCheckAgreement((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRecordAgainTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmRecordAgainTip, int fieldId) {
        // Only fieldId 0 counts as a change; returning true is what makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDiantouLocalPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmDiantouLocalPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmYaotouLocalPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmYaotouLocalPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZhayanLocalPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmZhayanLocalPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmZhangzuiLocalPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmZhangzuiLocalPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubmitBtnEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmSubmitBtnEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmPageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same bit is set whether the change came from the view model or from the check box
     * through the inverse listener.
     */
    private boolean onChangeVmCheckAgreement(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmCheckAgreement, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs sets fresh bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once so every step of this pass uses the same view model even if setVm runs
        // meanwhile.
        cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel vm = mVm;
        java.lang.String vmRecordAgainTipValue = null;
        java.lang.String vmDiantouLocalPathStatusText = null;
        int vmDiantouLocalPathStatusColor = 0;
        java.lang.String vmYaotouLocalPathStatusText = null;
        int vmYaotouLocalPathStatusColor = 0;
        java.lang.String vmZhayanLocalPathStatusText = null;
        int vmZhayanLocalPathStatusColor = 0;
        java.lang.String vmZhangzuiLocalPathStatusText = null;
        int vmZhangzuiLocalPathStatusColor = 0;
        boolean vmSubmitBtnEnableUnboxed = false;
        boolean vmPageTypeInt1 = false;
        boolean vmPageTypeInt2 = false;
        boolean vmPageTypeInt3 = false;
        boolean vmPageTypeInt4 = false;
        boolean vmPageTypeInt5 = false;
        boolean vmCheckAgreementUnboxed = false;
        boolean vmCheckAgreementNot = false;

        // 0x3ff covers all eight LiveData bits plus 0x100 and 0x200. Each block below tests its
        // own bit together with 0x300, so a LiveData change recomputes only its own value while a
        // new vm or a full bind recomputes all of them.
        if ((dirtyFlags & 0x3ffL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmRecordAgainTip = null;

                    if (vm != null) {
                        // read vm.recordAgainTip
                        vmRecordAgainTip = vm.getRecordAgainTip();
                    }
                    // Observes the current LiveData under local field 0 and stops observing any
                    // earlier one; a null argument just removes the observer.
                    updateLiveDataRegistration(0, vmRecordAgainTip);

                    if (vmRecordAgainTip != null) {
                        // read vm.recordAgainTip.getValue()
                        vmRecordAgainTipValue = vmRecordAgainTip.getValue();
                    }
                }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmDiantouLocalPath = null;
                java.lang.String vmDiantouLocalPathValue = null;
                boolean vmDiantouLocalPathIsEmpty = false;

                    if (vm != null) {
                        // read vm.diantouLocalPath
                        vmDiantouLocalPath = vm.getDiantouLocalPath();
                    }
                    updateLiveDataRegistration(1, vmDiantouLocalPath);

                    // With a null LiveData or a null value the path counts as not empty, so it
                    // gets the same text and color as a filled path; only an empty string selects
                    // the other pair.
                    if (vmDiantouLocalPath != null) {
                        vmDiantouLocalPathValue = vmDiantouLocalPath.getValue();
                    }
                    if (vmDiantouLocalPathValue != null) {
                        vmDiantouLocalPathIsEmpty = vmDiantouLocalPathValue.isEmpty();
                    }
                    if(vmDiantouLocalPathIsEmpty) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }

                    // For example, an empty path selects color_d92a2a and the first string
                    // literal, while a path that is not empty selects color_1eb8fe and the second
                    // literal. Both colors are resolved through mboundView15's resources.
                    vmDiantouLocalPathStatusColor = ((vmDiantouLocalPathIsEmpty) ? (getColorFromResource(mboundView15, R.color.color_d92a2a)) : (getColorFromResource(mboundView15, R.color.color_1eb8fe)));
                    vmDiantouLocalPathStatusText = ((vmDiantouLocalPathIsEmpty) ? ("\u672a\u5b8c\u6210") : ("\u5df2\u5b8c\u6210"));
                }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmYaotouLocalPath = null;
                java.lang.String vmYaotouLocalPathValue = null;
                boolean vmYaotouLocalPathIsEmpty = false;

                    if (vm != null) {
                        // read vm.yaotouLocalPath
                        vmYaotouLocalPath = vm.getYaotouLocalPath();
                    }
                    // Same steps as the block above, for local field 2; the result is written to
                    // mboundView17.
                    updateLiveDataRegistration(2, vmYaotouLocalPath);

                    if (vmYaotouLocalPath != null) {
                        vmYaotouLocalPathValue = vmYaotouLocalPath.getValue();
                    }
                    if (vmYaotouLocalPathValue != null) {
                        vmYaotouLocalPathIsEmpty = vmYaotouLocalPathValue.isEmpty();
                    }
                    if(vmYaotouLocalPathIsEmpty) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }

                    vmYaotouLocalPathStatusColor = ((vmYaotouLocalPathIsEmpty) ? (getColorFromResource(mboundView17, R.color.color_d92a2a)) : (getColorFromResource(mboundView17, R.color.color_1eb8fe)));
                    vmYaotouLocalPathStatusText = ((vmYaotouLocalPathIsEmpty) ? ("\u672a\u5b8c\u6210") : ("\u5df2\u5b8c\u6210"));
                }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmZhayanLocalPath = null;
                java.lang.String vmZhayanLocalPathValue = null;
                boolean vmZhayanLocalPathIsEmpty = false;

                    if (vm != null) {
                        // read vm.zhayanLocalPath
                        vmZhayanLocalPath = vm.getZhayanLocalPath();
                    }
                    // Same steps for local field 3; the result is written to mboundView11.
                    updateLiveDataRegistration(3, vmZhayanLocalPath);

                    if (vmZhayanLocalPath != null) {
                        vmZhayanLocalPathValue = vmZhayanLocalPath.getValue();
                    }
                    if (vmZhayanLocalPathValue != null) {
                        vmZhayanLocalPathIsEmpty = vmZhayanLocalPathValue.isEmpty();
                    }
                    if(vmZhayanLocalPathIsEmpty) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }

                    vmZhayanLocalPathStatusText = ((vmZhayanLocalPathIsEmpty) ? ("\u672a\u5b8c\u6210") : ("\u5df2\u5b8c\u6210"));
                    vmZhayanLocalPathStatusColor = ((vmZhayanLocalPathIsEmpty) ? (getColorFromResource(mboundView11, R.color.color_d92a2a)) : (getColorFromResource(mboundView11, R.color.color_1eb8fe)));
                }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> vmZhangzuiLocalPath = null;
                java.lang.String vmZhangzuiLocalPathValue = null;
                boolean vmZhangzuiLocalPathIsEmpty = false;

                    if (vm != null) {
                        // read vm.zhangzuiLocalPath
                        vmZhangzuiLocalPath = vm.getZhangzuiLocalPath();
                    }
                    // Same steps for local field 4; the result is written to mboundView13.
                    updateLiveDataRegistration(4, vmZhangzuiLocalPath);

                    if (vmZhangzuiLocalPath != null) {
                        vmZhangzuiLocalPathValue = vmZhangzuiLocalPath.getValue();
                    }
                    if (vmZhangzuiLocalPathValue != null) {
                        vmZhangzuiLocalPathIsEmpty = vmZhangzuiLocalPathValue.isEmpty();
                    }
                    if(vmZhangzuiLocalPathIsEmpty) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }

                    vmZhangzuiLocalPathStatusText = ((vmZhangzuiLocalPathIsEmpty) ? ("\u672a\u5b8c\u6210") : ("\u5df2\u5b8c\u6210"));
                    vmZhangzuiLocalPathStatusColor = ((vmZhangzuiLocalPathIsEmpty) ? (getColorFromResource(mboundView13, R.color.color_d92a2a)) : (getColorFromResource(mboundView13, R.color.color_1eb8fe)));
                }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmSubmitBtnEnable = null;

                    if (vm != null) {
                        // read vm.submitBtnEnable
                        vmSubmitBtnEnable = vm.getSubmitBtnEnable();
                    }
                    updateLiveDataRegistration(5, vmSubmitBtnEnable);

                    // safeUnbox turns a missing LiveData or a null value into false, so the button
                    // starts disabled until the view model sets true.
                    vmSubmitBtnEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmSubmitBtnEnable != null ? vmSubmitBtnEnable.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Integer> vmPageType = null;

                    if (vm != null) {
                        // read vm.pageType
                        vmPageType = vm.getPageType();
                    }
                    updateLiveDataRegistration(6, vmPageType);

                    // A missing LiveData or a null value unboxes to 0, which matches none of the
                    // page types 1 to 5, so every section bound to pageType gets false.
                    int vmPageTypeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmPageType != null ? vmPageType.getValue() : null);

                    vmPageTypeInt2 = (vmPageTypeUnboxed) == (2);
                    vmPageTypeInt3 = (vmPageTypeUnboxed) == (3);
                    vmPageTypeInt4 = (vmPageTypeUnboxed) == (4);
                    vmPageTypeInt5 = (vmPageTypeUnboxed) == (5);
                    vmPageTypeInt1 = (vmPageTypeUnboxed) == (1);
                    dirtyFlags |= vmPageTypeInt1 ? 0x8000000L : 0x4000000L;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmCheckAgreement = null;

                    if (vm != null) {
                        // read vm.checkAgreement
                        vmCheckAgreement = vm.getCheckAgreement();
                    }
                    updateLiveDataRegistration(7, vmCheckAgreement);

                    // A null value unboxes to false, so the box shows unchecked and the negated
                    // value passed to mboundView20 is true.
                    vmCheckAgreementUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(vmCheckAgreement != null ? vmCheckAgreement.getValue() : null);
                    // read !vm.checkAgreement.getValue()
                    vmCheckAgreementNot = !vmCheckAgreementUnboxed;
            }
        }

        // pageType == 1 || pageType == 3
        boolean vmPageTypeInt1OrInt3 = false;
        if ((dirtyFlags & 0x340L) != 0) {
            // Written as a conditional, this is pageType 1 or 3. For example, pageType 4 gives
            // false here and then true in the next step.
            vmPageTypeInt1OrInt3 = vmPageTypeInt1 ? true : vmPageTypeInt3;
            dirtyFlags |= vmPageTypeInt1OrInt3 ? 0x2000000L : 0x1000000L;
        }
        // pageType == 1 || pageType == 3 || pageType == 4
        boolean vmPageTypeInt1OrInt3OrInt4 = false;
        // Uses the same 0x340 test as above, so it only runs on a pass that also computed
        // vmPageTypeInt1OrInt3 and vmPageTypeInt4.
        if ((dirtyFlags & 0x340L) != 0) {
            vmPageTypeInt1OrInt3OrInt4 = vmPageTypeInt1OrInt3 ? true : vmPageTypeInt4;
        }

        if ((dirtyFlags & 0x380L) != 0) {
            // setChecked changes the box only when its state differs from the value, which lets
            // the inverse listener's round trip end instead of firing again.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbPrivacy, vmCheckAgreementUnboxed);
            // mboundView20 receives the negation of checkAgreement, so it gets true while the
            // agreement is not checked.
            DataBindingAdapter.visibility(this.mboundView20, vmCheckAgreementNot);
        }
        // Only invalidateAll sets 0x200, so listeners are attached on the first bind and on any
        // later full bind, never on ordinary value changes.
        if ((dirtyFlags & 0x200L) != 0) {
            // No plain check change listener is set; the inverse binding listener is the one that
            // carries the box state into vm.checkAgreement.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(cbPrivacy, (android.widget.CompoundButton.OnCheckedChangeListener)null, cbPrivacyandroidCheckedAttrChanged);
            this.mboundView10.setOnClickListener(mCallback19);
            this.mboundView12.setOnClickListener(mCallback20);
            this.mboundView14.setOnClickListener(mCallback21);
            this.mboundView16.setOnClickListener(mCallback22);
            this.mboundView21.setOnClickListener(mCallback23);
            this.mboundView5.setOnClickListener(mCallback16);
            this.mboundView7.setOnClickListener(mCallback17);
            this.mboundView9.setOnClickListener(mCallback18);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Each page type enables a different set of sections: 1 gives mboundView1 and
            // vPrivacy, 2 gives mboundView8, 3 gives mboundView1 and mboundView4, 4 gives
            // mboundView1 and mboundView6, and 5 gives only mboundView2.
            DataBindingAdapter.visibility(this.mboundView1, vmPageTypeInt1OrInt3OrInt4);
            DataBindingAdapter.visibility(this.mboundView2, vmPageTypeInt5);
            DataBindingAdapter.visibility(this.mboundView4, vmPageTypeInt3);
            DataBindingAdapter.visibility(this.mboundView6, vmPageTypeInt4);
            DataBindingAdapter.visibility(this.mboundView8, vmPageTypeInt2);
            DataBindingAdapter.visibility(this.vPrivacy, vmPageTypeInt1);
        }
        // Text and color are written together so a status label never shows one path's text with
        // the other state's color.
        if ((dirtyFlags & 0x308L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmZhayanLocalPathStatusText);
            this.mboundView11.setTextColor(vmZhayanLocalPathStatusColor);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, vmZhangzuiLocalPathStatusText);
            this.mboundView13.setTextColor(vmZhangzuiLocalPathStatusColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmDiantouLocalPathStatusText);
            this.mboundView15.setTextColor(vmDiantouLocalPathStatusColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, vmYaotouLocalPathStatusText);
            this.mboundView17.setTextColor(vmYaotouLocalPathStatusColor);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // mboundView21 is also the view whose click runs submitBtnClick, so disabling it
            // through submitBtnEnable stops that click as well.
            this.mboundView21.setEnabled(vmSubmitBtnEnableUnboxed);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // A null tip is passed through as is, so the tip label is cleared when recordAgainTip
            // is missing or empty of a value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordAgainTip, vmRecordAgainTipValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel vm = mVm;

        // Source ids come from the constructor; an id without a case does nothing. Every case
        // skips the call when no view model is set, so clicks before setVm are ignored.
        switch(sourceId) {
            // Id 8 belongs to mboundView21.
            case 8: {
                // vm.submitBtnClick(callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.submitBtnClick(callbackArg_0);
                }
                break;
            }
            // Ids 4 to 7 belong to mboundView10, mboundView12, mboundView14 and mboundView16, and
            // pass 1, 2, 3 and 4 to itemClick in that order.
            case 4: {
                // vm.itemClick(callbackArg_0, 1)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.itemClick(callbackArg_0, 1);
                }
                break;
            }
            // Id 1 belongs to mboundView5.
            case 1: {
                // vm.cancelApplyBtnClick(callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.cancelApplyBtnClick(callbackArg_0);
                }
                break;
            }
            // Id 2 belongs to mboundView7.
            case 2: {
                // vm.applyDeleteFaceData(callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.applyDeleteFaceData(callbackArg_0);
                }
                break;
            }
            case 6: {
                // vm.itemClick(callbackArg_0, 3)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.itemClick(callbackArg_0, 3);
                }
                break;
            }
            case 5: {
                // vm.itemClick(callbackArg_0, 2)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.itemClick(callbackArg_0, 2);
                }
                break;
            }
            case 7: {
                // vm.itemClick(callbackArg_0, 4)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.itemClick(callbackArg_0, 4);
                }
                break;
            }
            // Id 3 belongs to mboundView9.
            case 3: {
                // vm.closeBtnClick(callbackArg_0)
                boolean vmJavaLangObjectNull = false;
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.closeBtnClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
