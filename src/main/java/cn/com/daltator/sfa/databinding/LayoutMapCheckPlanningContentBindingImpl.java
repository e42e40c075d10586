/*
 * Binds a map check-planning layout to a MapCheckPlanningViewModel. Eight observable values on the
 * view model (a tab list, the current store, two show/hide flags, three tab options and the search
 * text) each get a numbered observer slot. A change in a slot, a new view model or invalidateAll
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock, reads only the values whose bits are set, derives texts, colors and
 * visibilities, and writes them to the matching views. Input goes the other way: edtSearch text is
 * copied into vm.inputSearchText, and clicks on textView and llSpinner reach toSearch and
 * closeSpinner by callback id.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.mapnavigation.lib.databinding.BmDataBindingUtil;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckUtils;
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.DatabindingAdapter;
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption;
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans;
import cn.com.daltator.sfa.utils.DateUtil;

/**
 * Implements the click Listener so that the two OnClickListener instances created in the
 * constructor can pass their numeric id back to _internalCallbackOnClick.
 */
public class LayoutMapCheckPlanningContentBindingImpl extends LayoutMapCheckPlanningContentBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are used, so this stays null and is passed as null to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the bindings
     * array, so mapBindings can still place them. Slots 21 to 26 sit after the 21 expression-bound
     * views at indices 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 21);
        sViewsWithIds.put(R.id.btn_voice, 22);
        sViewsWithIds.put(R.id.ll_location, 23);
        sViewsWithIds.put(R.id.btn_currentLocation, 24);
        sViewsWithIds.put(R.id.tag, 25);
        sViewsWithIds.put(R.id.line1, 26);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Shows the store's clsNam text and is hidden when that text is null or empty.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Shows the store's levNam text and is hidden when that text is null or empty, by the same
     * rule as mboundView13.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both callbacks are built once in the constructor with ids 1 and 2. They are attached only
     * when bit 0x200 is set, which only invalidateAll sets.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when edtSearch's text changes and copies the text into vm.inputSearchText. If there
        // is no view model, or its LiveData is null, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.inputSearchText.getValue()
            String vmInputSearchTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtSearch);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel vm = mVm;
            // vm.inputSearchText != null
            boolean vmInputSearchTextJavaLangObjectNull = false;
            // vm.inputSearchText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmInputSearchText = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmInputSearchText = vm.getInputSearchText();

                vmInputSearchTextJavaLangObjectNull = (vmInputSearchText) != (null);
                if (vmInputSearchTextJavaLangObjectNull) {




                    // Setting the value fires slot 5's observer, which marks 0x20. The next
                    // executeBindings then writes this same text back to edtSearch.
                    vmInputSearchText.setValue(((java.lang.String) vmInputSearchTextGetValue));
                }
            }
        }
    };


    /**
     * Pending-change bits: 0x1 to 0x80 match observer slots 0 to 7, 0x100 marks a new view model
     * and 0x200 a full invalidation. Starting at all ones marks everything as pending. Every later
     * read and write of this field is inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point. mapBindings finds 27 views under root (21 bound ones plus the 6
     * listed in sViewsWithIds) and returns them as an array indexed by slot.
     */
    public LayoutMapCheckPlanningContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutMapCheckPlanningContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed to the superclass is the number of observer slots, matching cases 0 to 7 in
        // onFieldChange. The views follow in the order the superclass constructor declares its
        // fields, so reordering them would assign views to the wrong fields.
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, once each view has been
        // captured in a field.
        this.btnLeft.setTag(null);
        this.btnRight.setTag(null);
        this.btnSelectTab1.setTag(null);
        this.btnSelectTab2.setTag(null);
        this.btnSelectTab3.setTag(null);
        this.cardShop.setTag(null);
        this.edtSearch.setTag(null);
        this.iconShop.setTag(null);
        this.layout.setTag(null);
        this.line2.setTag(null);
        this.listSpinner.setTag(null);
        this.llSpinner.setTag(null);
        // These three text views are bound only in this class, so they are kept in private fields
        // instead of superclass fields.
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.textView.setTag(null);
        this.tvCardDate.setTag(null);
        this.tvCardDistance.setTag(null);
        this.tvCardStatue.setTag(null);
        this.tvCardStroeAddr.setTag(null);
        this.tvCardTitle.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick, so changing an id here
        // requires changing its case there.
        mCallback1 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Until it runs, no view shows view-model data.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, because every mask tested in executeBindings includes 0x200, so this
     * one bit makes every block run. Assigning instead of OR-ing loses nothing, since 0x200
     * already covers what the other bits would trigger.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the all-ones start value, until executeBindings
     * clears them.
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
     * Only variable id 28, the vm variable, is accepted. Any other id changes nothing and returns
     * false, telling the caller this layout has no such variable. An object of another type passed
     * with id 28 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before marking 0x100, so the next executeBindings reads the new reference.
     * Because 0x100 is in every block mask, all values are reread and each observer slot is
     * registered against the new model's LiveData. Passing null makes the next bind write the
     * default values (null text, false flags, hidden card and spinner).
     */
    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Property id 28 matches the id that setVariable accepts for vm.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes. localFieldId is the slot number given to
     * updateRegistration or updateLiveDataRegistration in executeBindings, so these cases must
     * stay in step with those calls. Returning true means a bit was set and a rebind is wanted; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmTab2Data((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmCurrentStore((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans>) object, fieldId);
            case 2 :
                return onChangeVmIsShowShopCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmCurrentCity((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption>) object, fieldId);
            case 4 :
                return onChangeVmIsShowSpinner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmInputSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmCurrentStatusExecute((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption>) object, fieldId);
            case 7 :
                return onChangeVmCurrentStatusAccept((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the object as a whole, marks the slot dirty, and any other field
     * id is ignored. All seven handlers below follow the same pattern, each owning one bit from
     * 0x2 to 0x80.
     */
    private boolean onChangeVmTab2Data(androidx.databinding.ObservableArrayList<java.lang.String> VmTab2Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: drives every shop-card text, the shop icon, and the visibility of btnLeft
     * and line2.
     */
    private boolean onChangeVmCurrentStore(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans> VmCurrentStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: affects only cardShop's visibility.
     */
    private boolean onChangeVmIsShowShopCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowShopCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives btnSelectTab1's text, color and tint.
     */
    private boolean onChangeVmCurrentCity(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption> VmCurrentCity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives llSpinner's visibility and, through the 0x390 mask, btnSelectTab2's
     * highlight.
     */
    private boolean onChangeVmIsShowSpinner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowSpinner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: drives edtSearch's text. It also fires after the inverse listener's own
     * setValue.
     */
    private boolean onChangeVmInputSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmInputSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives btnSelectTab3's text, color and tint.
     */
    private boolean onChangeVmCurrentStatusExecute(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption> VmCurrentStatusExecute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives btnSelectTab2's name and highlight.
     */
    private boolean onChangeVmCurrentStatusAccept(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption> VmCurrentStatusAccept, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every displayed value first and writes views afterwards. Each write is guarded by
     * the same mask that decided whether its source was read, so views whose sources did not
     * change are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass. Bits above 0x200 are later
        // OR-ed into this local copy only, to record which branch a choice took. They never reach
        // mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once makes the whole pass use one model reference, even if setVm runs
        // meanwhile.
        MapCheckPlanningViewModel vm = mVm;
        // Locals start at null, false or 0, and a block that finds no vm or no value leaves them
        // there. For example, a null isShowShopCard value unboxes to false and hides cardShop.
        java.lang.String vmCurrentCityIsChangeBooleanTruePrimaryColor = null;
        boolean vmCurrentCityIsChange = false;
        java.lang.Boolean vmIsShowSpinnerGetValue = null;
        int vmIsShowShopCardBooleanFalseViewGONEViewVISIBLE = 0;
        int vmCurrentStoreReceiveFlagInt1ImgIcon = 0;
        java.lang.String vmCurrentCityName = null;
        int vmIsShowSpinnerBooleanFalseViewGONEViewVISIBLE = 0;
        java.lang.String vmInputSearchTextValue = null;
        java.lang.String vmCurrentStatusExecuteName = null;
        java.lang.String vmCurrentStatusAcceptName = null;
        int vmCurrentCityIsChangeColor = 0;
        int vmCurrentStoreLevNamVisibility = 0;
        int vmCurrentStatusExecuteIsChangeColor = 0;
        java.lang.String vmCurrentStoreStoreIdLineVmCurrentStoreStoreName = null;
        java.lang.Integer vmCurrentStoreTskStatus = null;
        java.lang.String vmCurrentStoreClsNam = null;
        boolean vmCurrentStoreReceiveFlagInt1 = false;
        boolean vmCurrentStatusAcceptIsChange = false;
        int vmCurrentStoreClsNamVisibility = 0;
        java.lang.String vmCurrentStoreTskTypText = null;
        java.lang.String vmCurrentStorePlanDate = null;
        boolean vmCurrentStatusExecuteIsChange = false;
        java.lang.String vmCurrentStoreLevNam = null;
        java.lang.String vmCurrentStoreStoreAddr = null;
        ObservableArrayList<java.lang.String> vmTab2Data = null;
        java.lang.String vmCurrentStoreDistanceText = null;
        java.lang.String vmCurrentStoreReceiveFlagInt0Text = null;
        java.lang.String vmCurrentStatusExecuteIsChangePrimaryColor = null;
        int vmCurrentStoreTskStatusTextColor = 0;
        java.lang.String vmCurrentStoreTskStatusText = null;
        MutableLiveData<java.lang.Boolean> vmIsShowSpinner = null;
        boolean vmIsShowSpinnerBoolean = false;

        // 0x3ff covers every slot bit plus 0x100 and 0x200; if none is set there is nothing to
        // read. Each inner block tests its own slot bit together with 0x300, so a new vm or a full
        // invalidation rereads every value.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    if (vm != null) {
                        // read vm.tab2Data
                        vmTab2Data = vm.getTab2Data();
                    }
                // updateRegistration is called even when vmTab2Data is null, so slot 0 stops
                // following the list of a previous view model.
                updateRegistration(0, vmTab2Data);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData<ResultPlans> vmCurrentStore = null;
                ResultPlans vmCurrentStoreGetValue = null;
                java.lang.Integer vmCurrentStoreStoreId = null;
                java.lang.String vmCurrentStoreStoreName = null;
                java.lang.Integer vmCurrentStoreTskTyp = null;
                java.lang.Integer vmCurrentStoreReceiveFlag = null;
                java.lang.Long vmCurrentStoreEndDate = null;
                java.lang.Long vmCurrentStoreStartDate = null;
                java.lang.Integer vmCurrentStoreDistance = null;

                    if (vm != null) {
                        // read vm.currentStore
                        vmCurrentStore = vm.getCurrentStore();
                    }
                // Observing the LiveData object, not its value, is what routes later setValue
                // calls to onChangeVmCurrentStore.
                updateLiveDataRegistration(1, vmCurrentStore);


                // read vm.currentStore.getValue()
                if (vmCurrentStore != null) {
                    vmCurrentStoreGetValue = vmCurrentStore.getValue();
                }


                // With no current store every field stays null, and the safeUnbox calls below turn
                // the numeric ones into 0.
                if (vmCurrentStoreGetValue != null) {
                    vmCurrentStoreClsNam = vmCurrentStoreGetValue.getClsNam();
                    vmCurrentStoreTskStatus = vmCurrentStoreGetValue.getTskStatus();
                    vmCurrentStoreStoreId = vmCurrentStoreGetValue.getStoreId();
                    vmCurrentStoreStoreName = vmCurrentStoreGetValue.getStoreName();
                    vmCurrentStoreTskTyp = vmCurrentStoreGetValue.getTskTyp();
                    vmCurrentStoreLevNam = vmCurrentStoreGetValue.getLevNam();
                    vmCurrentStoreReceiveFlag = vmCurrentStoreGetValue.getReceiveFlag();
                    vmCurrentStoreEndDate = vmCurrentStoreGetValue.getEndDate();
                    vmCurrentStoreStoreAddr = vmCurrentStoreGetValue.getStoreAddr();
                    vmCurrentStoreDistance = vmCurrentStoreGetValue.getDistance();
                    vmCurrentStoreStartDate = vmCurrentStoreGetValue.getStartDate();
                }


                // read currentStore.clsNam.length()
                int vmCurrentStoreClsNamLength = vmCurrentStoreClsNam != null ? vmCurrentStoreClsNam.length() : 0;
                // The status color, status text, type text and distance text all come from
                // MapCheckUtils, and null values from a missing store are passed to it unchanged.
                vmCurrentStoreTskStatusTextColor = MapCheckUtils.INSTANCE.tskStatusTextColor(vmCurrentStoreTskStatus);
                vmCurrentStoreTskStatusText = MapCheckUtils.INSTANCE.tskStatusText(vmCurrentStoreTskStatus);
                // read currentStore.storeId + "-"
                java.lang.String vmCurrentStoreStoreIdLine = vmCurrentStoreStoreId + "-";
                vmCurrentStoreTskTypText = MapCheckUtils.INSTANCE.tskTypText(vmCurrentStoreTskTyp);
                // safeUnbox maps a null receiveFlag to 0, so a store without the flag is treated
                // like one with receiveFlag 0.
                int vmCurrentStoreReceiveFlagUnboxed = ViewDataBinding.safeUnbox(vmCurrentStoreReceiveFlag);
                long vmCurrentStoreEndDateUnboxed = ViewDataBinding.safeUnbox(vmCurrentStoreEndDate);
                vmCurrentStoreDistanceText = MapCheckUtils.INSTANCE.distance(vmCurrentStoreDistance);
                // Both dates go through safeUnbox first, so a missing start or end date reaches
                // DateUtil.getTime as 0.
                long vmCurrentStoreStartDateUnboxed = ViewDataBinding.safeUnbox(vmCurrentStoreStartDate);
                // read currentStore.levNam.length()
                int vmCurrentStoreLevNamLength = vmCurrentStoreLevNam != null ? vmCurrentStoreLevNam.length() : 0;
                boolean vmCurrentStoreClsNamLengthGreaterThan0 = vmCurrentStoreClsNamLength > 0;
                // read currentStore.storeId + "-" + currentStore.storeName
                vmCurrentStoreStoreIdLineVmCurrentStoreStoreName = vmCurrentStoreStoreIdLine + vmCurrentStoreStoreName;
                // Worked cases: receiveFlag 0 gives the first btnRight label and the select-shop
                // icon. receiveFlag 1 gives the second label and the unselect-shop icon. Any other
                // value, such as 2, gives the second label and the select-shop icon.
                boolean vmCurrentStoreReceiveFlagInt0 = vmCurrentStoreReceiveFlagUnboxed == 0;
                vmCurrentStoreReceiveFlagInt1 = vmCurrentStoreReceiveFlagUnboxed == 1;
                java.lang.String vmCurrentStoreEndDateTime = DateUtil.getTime(vmCurrentStoreEndDateUnboxed);
                java.lang.String vmCurrentStoreStartDateTime = DateUtil.getTime(vmCurrentStoreStartDateUnboxed);
                // A null or empty levNam counts as length 0 and hides mboundView14. A non-empty
                // clsNam such as "A" likewise shows mboundView13.
                boolean vmCurrentStoreLevNamLengthGreaterThan0 = vmCurrentStoreLevNamLength > 0;
                // Of the branch bits set in this block, 0x2000000 (receiveFlag equals 1) is the
                // one that the tskStatus check further down depends on.
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmCurrentStoreClsNamLengthGreaterThan0) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmCurrentStoreReceiveFlagInt0) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmCurrentStoreReceiveFlagInt1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x302L) != 0) {
                    if(vmCurrentStoreLevNamLengthGreaterThan0) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }


                // read currentStore.clsNam.length() > 0 ? View.VISIBLE : View.GONE
                vmCurrentStoreClsNamVisibility = vmCurrentStoreClsNamLengthGreaterThan0 ? View.VISIBLE : View.GONE;
                // read $safeUnbox(currentStore.receiveFlag) == 0 ? "接收任务" : "执行稽查任务"
                vmCurrentStoreReceiveFlagInt0Text = vmCurrentStoreReceiveFlagInt0 ? "\u63a5\u6536\u4efb\u52a1" : "\u6267\u884c\u7a3d\u67e5\u4efb\u52a1";
                // read $safeUnbox(currentStore.receiveFlag) == 1 ? @mipmap/icon_map_unselect_shop : @mipmap/icon_map_select_shop
                vmCurrentStoreReceiveFlagInt1ImgIcon = vmCurrentStoreReceiveFlagInt1 ? R.mipmap.icon_map_unselect_shop : R.mipmap.icon_map_select_shop;
                // read currentStore.levNam.length() > 0 ? View.VISIBLE : View.GONE
                vmCurrentStoreLevNamVisibility = vmCurrentStoreLevNamLengthGreaterThan0 ? View.VISIBLE : View.GONE;
                // read "计划日期：" + startDate + "至" + endDate
                vmCurrentStorePlanDate = (("\u8ba1\u5212\u65e5\u671f\uff1a" + vmCurrentStoreStartDateTime) + "\u81f3") + vmCurrentStoreEndDateTime;
            }
            // Only cardShop depends on this value. A null LiveData or a null value hides the card;
            // true shows it.
            if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData<java.lang.Boolean> vmIsShowShopCard = null;

                    if (vm != null) {
                        // read vm.isShowShopCard
                        vmIsShowShopCard = vm.isShowShopCard();
                    }
                updateLiveDataRegistration(2, vmIsShowShopCard);


                // read vm.isShowShopCard.getValue()
                boolean vmIsShowShopCardBoolean1 = ViewDataBinding.safeUnbox(vmIsShowShopCard != null ? vmIsShowShopCard.getValue() : null);
                if((dirtyFlags & 0x304L) != 0) {
                    if(vmIsShowShopCardBoolean1) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }


                // read vm.isShowShopCard.getValue() ? View.VISIBLE : View.GONE
                vmIsShowShopCardBooleanFalseViewGONEViewVISIBLE = vmIsShowShopCardBoolean1 ? View.VISIBLE : View.GONE;
            }
            // currentCity drives the first tab. When isHaveChanged is true, both the resource
            // color and the hex string use the color_4D73F6 pair, otherwise color_242633. A null
            // TabOption leaves the name null and the flag false, giving the unhighlighted pair.
            if ((dirtyFlags & 0x308L) != 0) {
                MutableLiveData<TabOption> vmCurrentCity = null;
                TabOption vmCurrentCityGetValue = null;

                    if (vm != null) {
                        // read vm.currentCity
                        vmCurrentCity = vm.getCurrentCity();
                    }
                updateLiveDataRegistration(3, vmCurrentCity);


                // read vm.currentCity.getValue()
                if (vmCurrentCity != null) {
                    vmCurrentCityGetValue = vmCurrentCity.getValue();
                }


                if(vmCurrentCityGetValue != null) {
                    // read vm.currentCity.getValue().name
                    vmCurrentCityName = vmCurrentCityGetValue.getName();
                    // read vm.currentCity.getValue().isHaveChanged()
                    vmCurrentCityIsChange = vmCurrentCityGetValue.isHaveChanged();
                }
                if((dirtyFlags & 0x308L) != 0) {
                    if(vmCurrentCityIsChange) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                }


                // read vm.currentCity.isHaveChanged() ? @color/color_4D73F6 : @color/color_242633
                vmCurrentCityIsChangeColor = vmCurrentCityIsChange ? getColorFromResource(btnSelectTab1, R.color.color_4D73F6) : getColorFromResource(btnSelectTab1, R.color.color_242633);
                // read vm.currentCity.isHaveChanged() ? "#4D73F6" : "#242633"
                vmCurrentCityIsChangeBooleanTruePrimaryColor = vmCurrentCityIsChange ? "#4D73F6" : "#242633";
            }
            // Besides llSpinner's visibility, the boolean read here is kept for the second tab's
            // highlight, which is computed after this outer block.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.isShowSpinner
                        vmIsShowSpinner = vm.isShowSpinner();
                    }
                updateLiveDataRegistration(4, vmIsShowSpinner);


                // read vm.isShowSpinner.getValue()
                if (vmIsShowSpinner != null) {
                    vmIsShowSpinnerGetValue = vmIsShowSpinner.getValue();
                }
                vmIsShowSpinnerBoolean = ViewDataBinding.safeUnbox(vmIsShowSpinnerGetValue);
                if((dirtyFlags & 0x310L) != 0) {
                    if(vmIsShowSpinnerBoolean) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                // read vm.isShowSpinner.getValue() ? View.VISIBLE : View.GONE
                vmIsShowSpinnerBooleanFalseViewGONEViewVISIBLE = vmIsShowSpinnerBoolean ? View.VISIBLE : View.GONE;
            }
            // Only the current value is read here; changes typed by the user reach this LiveData
            // through the inverse listener.
            if ((dirtyFlags & 0x320L) != 0) {
                MutableLiveData<java.lang.String> vmInputSearchText = null;

                    if (vm != null) {
                        // read vm.inputSearchText
                        vmInputSearchText = vm.getInputSearchText();
                    }
                updateLiveDataRegistration(5, vmInputSearchText);


                // read vm.inputSearchText.getValue()
                if (vmInputSearchText != null) {
                    vmInputSearchTextValue = vmInputSearchText.getValue();
                }
            }
            // The third tab follows the same rule as the first: isHaveChanged chooses between the
            // same two color resources and hex strings.
            if ((dirtyFlags & 0x340L) != 0) {
                MutableLiveData<TabOption> vmCurrentStatusExecute = null;
                TabOption vmCurrentStatusExecuteGetValue = null;

                    if (vm != null) {
                        // read vm.currentStatusExecute
                        vmCurrentStatusExecute = vm.getCurrentStatusExecute();
                    }
                updateLiveDataRegistration(6, vmCurrentStatusExecute);


                // read vm.currentStatusExecute.getValue()
                if (vmCurrentStatusExecute != null) {
                    vmCurrentStatusExecuteGetValue = vmCurrentStatusExecute.getValue();
                }


                if(vmCurrentStatusExecuteGetValue != null) {
                    // read vm.currentStatusExecute.getValue().isHaveChanged()
                    vmCurrentStatusExecuteIsChange = vmCurrentStatusExecuteGetValue.isHaveChanged();
                    // read vm.currentStatusExecute.getValue().name
                    vmCurrentStatusExecuteName = vmCurrentStatusExecuteGetValue.getName();
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(vmCurrentStatusExecuteIsChange) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }


                // read vm.currentStatusExecute.isHaveChanged() ? @color/color_4D73F6 : @color/color_242633
                vmCurrentStatusExecuteIsChangeColor = vmCurrentStatusExecuteIsChange ? getColorFromResource(btnSelectTab3, R.color.color_4D73F6) : getColorFromResource(btnSelectTab3, R.color.color_242633);
                // read vm.currentStatusExecute.isHaveChanged() ? "#4D73F6" : "#242633"
                vmCurrentStatusExecuteIsChangePrimaryColor = vmCurrentStatusExecuteIsChange ? "#4D73F6" : "#242633";
            }
            // The mask includes 0x10, so a spinner change also re-runs this block, because the
            // second tab's highlight depends on isShowSpinner.
            if ((dirtyFlags & 0x390L) != 0) {
                MutableLiveData<TabOption> vmCurrentStatusAccept = null;
                TabOption acceptTab = null;

                    if (vm != null) {
                        // read vm.currentStatusAccept
                        vmCurrentStatusAccept = vm.getCurrentStatusAccept();
                    }
                updateLiveDataRegistration(7, vmCurrentStatusAccept);


                // read vm.currentStatusAccept.getValue()
                if (vmCurrentStatusAccept != null) {
                    acceptTab = vmCurrentStatusAccept.getValue();
                }


                // The name is read only for accept-tab, vm or full changes. A spinner-only change
                // skips it, which matches the 0x380 mask that guards setting btnSelectTab2's text,
                // so the existing text stays.
                if ((dirtyFlags & 0x380L) != 0 && acceptTab != null) {
                    // read vm.currentStatusAccept.getValue().name
                    vmCurrentStatusAcceptName = acceptTab.getName();
                }
                // A null accept value leaves isChange false. That sets bit 0x100000, so the
                // spinner step below decides the highlight.
                if(acceptTab != null) {
                    // read vm.currentStatusAccept.getValue().isHaveChanged()
                    vmCurrentStatusAcceptIsChange = acceptTab.isHaveChanged();
                }
                if((dirtyFlags & 0x390L) != 0) {
                    if(vmCurrentStatusAcceptIsChange) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // read $safeUnbox(currentStore.tskStatus) == 2, only needed when receiveFlag == 1
        boolean vmCurrentStoreTskStatusInt2 = (dirtyFlags & 0x2000000L) != 0 && ViewDataBinding.safeUnbox(vmCurrentStoreTskStatus) == 2;
        // Runs only when the accept block found the tab unchanged; if that block did not run,
        // 0x100000 is unset and this step is skipped. Slot 4 is registered again against the
        // current model's isShowSpinner.
        if ((dirtyFlags & 0x100000L) != 0) {
            // the accept tab is not selected, so its highlight follows vm.isShowSpinner
            if (vm != null) {
                vmIsShowSpinner = vm.isShowSpinner();
            }
            updateLiveDataRegistration(4, vmIsShowSpinner);
            // If the LiveData is null, the value read earlier in this pass is used instead, and
            // safeUnbox turns a null value into false.
            vmIsShowSpinnerBoolean = ViewDataBinding.safeUnbox(vmIsShowSpinner != null ? vmIsShowSpinner.getValue() : vmIsShowSpinnerGetValue);
            if((dirtyFlags & 0x310L) != 0) {
                if(vmIsShowSpinnerBoolean) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
        }
        boolean vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner = false;
        java.lang.String vmCurrentStatusAcceptPrimaryColor = null;
        int vmCurrentStatusAcceptColor = 0;
        // The second tab is highlighted when its option is marked changed or, failing that, while
        // the spinner is showing. Example: isHaveChanged false and isShowSpinner true give
        // color_4D73F6 and "#4D73F6"; both false give color_242633 and "#242633".
        if ((dirtyFlags & 0x390L) != 0) {
            // read vm.currentStatusAccept.isHaveChanged() ? true : vm.isShowSpinner.getValue()
            vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner = vmCurrentStatusAcceptIsChange ? true : vmIsShowSpinnerBoolean;
            if((dirtyFlags & 0x390L) != 0) {
                if(vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x200000000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x100000000L;
                }
            }


            vmCurrentStatusAcceptPrimaryColor = vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner ? "#4D73F6" : "#242633";
            vmCurrentStatusAcceptColor = vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner ? getColorFromResource(btnSelectTab2, R.color.color_4D73F6) : getColorFromResource(btnSelectTab2, R.color.color_242633);
        }
        int vmCurrentStoreBtnLeftVisibility = 0;
        if ((dirtyFlags & 0x302L) != 0) {
            // read $safeUnbox(currentStore.receiveFlag) == 1 ? $safeUnbox(currentStore.tskStatus) == 2 : false
            if (!vmCurrentStoreReceiveFlagInt1) {
                // btnLeft and line2 are shown only when receiveFlag is 1 and tskStatus is 2.
                // receiveFlag 1 with tskStatus 3, or receiveFlag 0 with tskStatus 2, hides both.
                vmCurrentStoreTskStatusInt2 = false;
            }
            if((dirtyFlags & 0x302L) != 0) {
                if(vmCurrentStoreTskStatusInt2) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
            vmCurrentStoreBtnLeftVisibility = vmCurrentStoreTskStatusInt2 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x302L) != 0) {

                // btnLeft and line2 share one visibility value, so they always appear and
                // disappear together.
                this.btnLeft.setVisibility(vmCurrentStoreBtnLeftVisibility);
                TextViewBindingAdapter.setText(this.btnRight, vmCurrentStoreReceiveFlagInt0Text);
                // setSrc receives a resource id, and which id depends only on whether receiveFlag
                // is 1.
                BmDataBindingUtil.setSrc(this.iconShop, vmCurrentStoreReceiveFlagInt1ImgIcon);
                this.line2.setVisibility(vmCurrentStoreBtnLeftVisibility);
                TextViewBindingAdapter.setText(this.mboundView12, vmCurrentStoreTskTypText);
                this.mboundView13.setVisibility(vmCurrentStoreClsNamVisibility);
                TextViewBindingAdapter.setText(this.mboundView13, vmCurrentStoreClsNam);
                this.mboundView14.setVisibility(vmCurrentStoreLevNamVisibility);
                TextViewBindingAdapter.setText(this.mboundView14, vmCurrentStoreLevNam);
                TextViewBindingAdapter.setText(this.tvCardDate, vmCurrentStorePlanDate);
                TextViewBindingAdapter.setText(this.tvCardDistance, vmCurrentStoreDistanceText);
                TextViewBindingAdapter.setText(this.tvCardStatue, vmCurrentStoreTskStatusText);
                // The text color is whatever MapCheckUtils.tskStatusTextColor returns for this
                // tskStatus, including for a null tskStatus.
                this.tvCardStatue.setTextColor(vmCurrentStoreTskStatusTextColor);
                TextViewBindingAdapter.setText(this.tvCardStroeAddr, vmCurrentStoreStoreAddr);
                TextViewBindingAdapter.setText(this.tvCardTitle, vmCurrentStoreStoreIdLineVmCurrentStoreStoreName);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.btnSelectTab1, vmCurrentCityName);
            this.btnSelectTab1.setTextColor(vmCurrentCityIsChangeColor);
            // adaptDrawableTint receives both the hex string and the changed flag; how the
            // drawable is tinted is decided inside DatabindingAdapter.
            DatabindingAdapter.adaptDrawableTint(this.btnSelectTab1, vmCurrentCityIsChangeBooleanTruePrimaryColor, vmCurrentCityIsChange);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            TextViewBindingAdapter.setText(this.btnSelectTab2, vmCurrentStatusAcceptName);
        }
        // Unlike its text, btnSelectTab2's color and tint also refresh when only the spinner flag
        // changes.
        if ((dirtyFlags & 0x390L) != 0) {

                this.btnSelectTab2.setTextColor(vmCurrentStatusAcceptColor);
                DatabindingAdapter.adaptDrawableTint(this.btnSelectTab2, vmCurrentStatusAcceptPrimaryColor, vmCurrentStatusAcceptIsChangeBooleanTrueVmIsShowSpinner);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.btnSelectTab3, vmCurrentStatusExecuteName);
            this.btnSelectTab3.setTextColor(vmCurrentStatusExecuteIsChangeColor);
            DatabindingAdapter.adaptDrawableTint(this.btnSelectTab3, vmCurrentStatusExecuteIsChangePrimaryColor, vmCurrentStatusExecuteIsChange);
        }
        if ((dirtyFlags & 0x304L) != 0) {

                this.cardShop.setVisibility(vmIsShowShopCardBooleanFalseViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // Writes the LiveData value into the field; a null value from a missing vm or LiveData
            // is passed to setText as null.
            TextViewBindingAdapter.setText(this.edtSearch, vmInputSearchTextValue);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers.
        // setVm alone does not reattach them, and it does not need to, because the callbacks and
        // the inverse listener read mVm when they fire.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the inverse-binding listener is supplied; the before, on and after text-change
            // hooks are null.
            TextViewBindingAdapter.setTextWatcher(this.edtSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edtSearchandroidTextAttrChanged);
            this.llSpinner.setOnClickListener(mCallback2);
            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Passes item_map_check_list_tab2 as the row layout, tab2Data as the items and vm as
            // an extra value for the rows. The remaining arguments are null, false or 0.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.listSpinner, R.layout.item_map_check_list_tab2, vmTab2Data, false, (RecyclerView.LayoutManager) null, (RecyclerView.ItemDecoration) null, vm, (ObservableList.OnListChangedCallback) null, 0, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {

                // llSpinner is visible only while isShowSpinner holds true; null or false hides
                // it.
                this.llSpinner.setVisibility(vmIsShowSpinnerBooleanFalseViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is the id given to OnClickListener in the constructor: 2 for llSpinner and 1
        // for textView. A click with no view model does nothing, and other ids are ignored.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.closeSpinner();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.toSearch();
                }
                break;
            }
        }
    }
}
