/*
 * Drives the fragment_mine views from a MineViewModel: it locates the views, observes four
 * LiveData values exposed by the model, and turns clicks into model calls. State lives in the bit
 * mask mDirtyFlags. setVm, invalidateAll and the onChange handlers set bits under the object lock,
 * and executeBindings takes and clears the bits in one step, then refreshes only the views tied to
 * the bits that were set. During that pass updateLiveDataRegistration attaches the binding to the
 * current LiveData instances, and later changes reach onFieldChange, which marks the matching bit
 * so another pass follows. Clicks arrive through six listener objects that call back into
 * _internalCallbackOnClick with their own id.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class FragmentMineBindingImpl extends FragmentMineBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that only have an id to slots 13 to 24 of the bindings array. Slots 0 to
        // 12 are the root and the views that receive values, listeners or ripple calls, so the
        // array built in the constructor has 25 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 13);
        sViewsWithIds.put(R.id.tv_changed_pwd_title, 14);
        sViewsWithIds.put(R.id.iv_change_right, 15);
        sViewsWithIds.put(R.id.tv_changed_pwd_text, 16);
        sViewsWithIds.put(R.id.tv_cache_title, 17);
        sViewsWithIds.put(R.id.iv_cache_right, 18);
        sViewsWithIds.put(R.id.tv_version_title, 19);
        sViewsWithIds.put(R.id.iv_version_right, 20);
        sViewsWithIds.put(R.id.tv_setting_title, 21);
        sViewsWithIds.put(R.id.iv_setting_right, 22);
        sViewsWithIds.put(R.id.tv_logout_title, 23);
        sViewsWithIds.put(R.id.iv_logout_right, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These two views have no public field: the root layout (slot 0), and an image (slot 10) whose
     * visibility follows vm.hasNewVersion.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * There is one listener per clickable view. The suffix numbers do not match the ids passed to
     * them; for example, mCallback40 carries id 1 and is attached to ivQrCode.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the root view tree once and returns the 25-slot array, and the private
     * constructor then casts each slot to its view type.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData sources watched, matching registration slots 0 to 3 in
        // executeBindings and onFieldChange. Argument order must match the super constructor; for
        // example, slot 13 becomes ivAvatar and slot 18 becomes ivCacheRight.
        super(bindingComponent, root, 4
            , (cn.com.daltator.sfa.ui.roundimageview.RoundedImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags that mapBindings used to find the bound views. Views listed only in
        // sViewsWithIds are found by id and are not touched here.
        this.ivQrCode.setTag(null);
        this.layoutChangePwd.setTag(null);
        this.layoutClearCache.setTag(null);
        this.layoutLogout.setTag(null);
        this.layoutSetting.setTag(null);
        this.layoutVersion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.tvCacheText.setTag(null);
        this.tvEmployeeNo.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvVersionText.setTag(null);
        // Records this binding on the root view so that later lookups on the same root can find
        // it.
        setRootTag(root);
        // listeners
        mCallback43 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 4);
        mCallback42 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 3);
        mCallback44 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 5);
        mCallback45 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 6);
        mCallback40 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback41 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. The listeners must already exist at this point, because
        // the 0x20 pass attaches them to the views.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it. Bit 0x20 alone is enough for a full refresh,
     * because every refresh test in executeBindings (0x31, 0x32, 0x34, 0x38) includes it, and the
     * listener block tests it directly.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a change being recorded and
     * executeBindings clearing the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted, the same id setVm reports to notifyPropertyChanged. Any
     * other id is ignored and reported back as false so the caller can tell it was not set. A
     * value of the wrong type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.main.vm.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 makes the next pass reread all four LiveData getters from the new model. With null,
     * each registration is dropped and the values handed to the views fall back to null or false.
     */
    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.main.vm.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding about variable id 28 before scheduling the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is userInfo, 1 is version, 2
     * is cacheSize and 3 is hasNewVersion. Returning true tells ViewDataBinding that a rebind is
     * needed, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.api.model.User>) object, fieldId);
            case 1 :
                return onChangeVmVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCacheSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmHasNewVersion((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change; other ids leave the mask alone and return false. Bit 0x1
     * is picked up only by the 0x31 tests in executeBindings, so just the name, phone and employee
     * number views are refreshed.
     */
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.api.model.User> VmUserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up only by the 0x32 tests, so tvVersionText alone is refreshed.
     */
    private boolean onChangeVmVersion(androidx.lifecycle.MutableLiveData<java.lang.String> VmVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only the 0x34 tests, so only tvCacheText is rewritten.
     */
    private boolean onChangeVmCacheSize(androidx.lifecycle.MutableLiveData<java.lang.String> VmCacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches only the 0x38 tests, so only the visibility of mboundView10 is recomputed.
     */
    private boolean onChangeVmHasNewVersion(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmHasNewVersion, int fieldId) {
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
        // Copying and zeroing the mask inside the lock means that a change recorded while this
        // pass runs sets a fresh bit and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUserInfoMobileNoTvPhoneAndroidStringFormatPhoneString = null;
        cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
        java.lang.String vmUserInfoRealName = null;
        java.lang.String vmUserInfoAccountTvEmployeeNoAndroidStringFormatEmployeeNoString = null;
        java.lang.String vmCacheSizeValue = null;
        androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.api.model.User> vmUserInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmVersion = null;
        java.lang.String vmVersionTvVersionTextAndroidStringFormatVersionString = null;
        boolean vmHasNewVersionGoneViewVisibility = false;
        java.lang.String vmVersionTvVersionTextAndroidStringFormatVersionString_1 = null;
        cn.com.daltator.sfa.api.model.User vmUserInfoValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmHasNewVersion = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmCacheSize = null;

        // 0x3f covers all six bits. Each inner block reads one LiveData when its own bit, the vm
        // bit 0x10 or the full-refresh bit 0x20 is set. For example, after a userInfo change the
        // mask is 0x1, so 0x31 matches and 0x32, 0x34 and 0x38 do not.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                    }
                    // This runs even when vmUserInfo is null, which drops any earlier observation
                    // in slot 0. Otherwise it observes the instance the model returned in this
                    // pass.
                    updateLiveDataRegistration(0, vmUserInfo);


                    if (vmUserInfo != null) {
                        // read vm.userInfo.getValue()
                        vmUserInfoValue = vmUserInfo.getValue();
                    }


                    // With no user value, the name, phone and account stay null.
                    if (vmUserInfoValue != null) {
                        // read vm.userInfo.getValue().mobileNo
                        vmUserInfoMobileNoTvPhoneAndroidStringFormatPhoneString = vmUserInfoValue.getMobileNo();
                        // read vm.userInfo.getValue().realName
                        vmUserInfoRealName = vmUserInfoValue.getRealName();
                        // read vm.userInfo.getValue().account
                        vmUserInfoAccountTvEmployeeNoAndroidStringFormatEmployeeNoString = vmUserInfoValue.getAccount();
                    }


                    // Phone and employee number are shown with a fixed prefix string joined in
                    // front of the raw value, while the name is passed through unchanged.
                    vmUserInfoMobileNoTvPhoneAndroidStringFormatPhoneString = "\u624b\u673a\uff1a" + vmUserInfoMobileNoTvPhoneAndroidStringFormatPhoneString;
                    vmUserInfoAccountTvEmployeeNoAndroidStringFormatEmployeeNoString = "\u5de5\u53f7\uff1a" + vmUserInfoAccountTvEmployeeNoAndroidStringFormatEmployeeNoString;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.version
                        vmVersion = vm.getVersion();
                    }
                    updateLiveDataRegistration(1, vmVersion);


                    if (vmVersion != null) {
                        // read vm.version.getValue()
                        vmVersionTvVersionTextAndroidStringFormatVersionString_1 = vmVersion.getValue();
                    }


                    // The version text is shown as the LiveData value without any change.
                    vmVersionTvVersionTextAndroidStringFormatVersionString = vmVersionTvVersionTextAndroidStringFormatVersionString_1;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.cacheSize
                        vmCacheSize = vm.getCacheSize();
                    }
                    updateLiveDataRegistration(2, vmCacheSize);


                    if (vmCacheSize != null) {
                        // read vm.cacheSize.getValue()
                        vmCacheSizeValue = vmCacheSize.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (vm != null) {
                        // read vm.hasNewVersion
                        vmHasNewVersion = vm.getHasNewVersion();
                    }
                    updateLiveDataRegistration(3, vmHasNewVersion);


                    // safeUnbox turns a null Boolean into false, so a missing value is handled the
                    // same as false.
                    if (vmHasNewVersion != null) {
                        // read vm.hasNewVersion.getValue()
                        vmHasNewVersionGoneViewVisibility = ViewDataBinding.safeUnbox(vmHasNewVersion.getValue());
                    }
            }
        }
        // This block runs only when bit 0x20 is set by invalidateAll, so listeners and ripple are
        // applied once rather than on every data change. setVm does not need to repeat it, because
        // the listeners read mVm at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivQrCode.setOnClickListener(mCallback40);
            this.layoutChangePwd.setOnClickListener(mCallback41);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutChangePwd, true);
            this.layoutClearCache.setOnClickListener(mCallback42);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutClearCache, true);
            this.layoutLogout.setOnClickListener(mCallback45);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutLogout, true);
            this.layoutSetting.setOnClickListener(mCallback44);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutSetting, true);
            this.layoutVersion.setOnClickListener(mCallback43);
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.ripple(this.layoutVersion, true);
        }
        // The write phase repeats the masks from the read phase, so each view is touched only when
        // the value computed for it above was refreshed.
        if ((dirtyFlags & 0x38L) != 0) {

            DataBindingAdapter.visibility(this.mboundView10, vmHasNewVersionGoneViewVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCacheText, vmCacheSizeValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmployeeNo, vmUserInfoAccountTvEmployeeNoAndroidStringFormatEmployeeNoString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, vmUserInfoRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, vmUserInfoMobileNoTvPhoneAndroidStringFormatPhoneString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionText, vmVersionTvVersionTextAndroidStringFormatVersionString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener: 1 ivQrCode calls showQrCode, 2
        // layoutChangePwd calls changePwd, 3 layoutClearCache calls clearCache, 4 layoutVersion
        // calls checkVersion, 5 layoutSetting calls setting, and 6 layoutLogout calls logout. Each
        // case reads mVm once and does nothing when it is null, so a click before setVm or after
        // setVm(null) is ignored. An unknown id also does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.showQrCode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.changePwd();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clearCache();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.checkVersion();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.setting();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.main.vm.MineViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.logout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.userInfo
        flag 1 (0x2L): vm.version
        flag 2 (0x4L): vm.cacheSize
        flag 3 (0x8L): vm.hasNewVersion
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
