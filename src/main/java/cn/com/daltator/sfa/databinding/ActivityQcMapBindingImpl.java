/*
 * Binds a map search screen layout to a QcMapActivity and to three plain variables (showClear,
 * address, state), keeping the views in step with the activity's observable lists and its address
 * input text. Setters and observable callbacks each OR one bit into mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits, clears them, and then reads and
 * pushes only the values whose bits are set. The address EditText is two-way: a text listener
 * writes typed text into act.addressInput.value, and that change flows back through the same
 * dirty-bit path. Five click listeners share one dispatcher that maps a source id to an activity
 * method and does nothing while no activity is set.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.sfa.R;

/**
 * Observable slots 0 to 6 map to dirty bits 0x1 through 0x40. The address, act and state variables
 * use 0x80, 0x100 and 0x200. Bit 0x400 forces a full pass that also installs the one-time
 * listeners and background.
 */
public class ActivityQcMapBindingImpl extends ActivityQcMapBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three ids sit at array slots 20 to 22, past the tagged views. They are found by
        // id, and the parent binding receives them, but nothing is ever pushed into them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 20);
        sViewsWithIds.put(R.id.map_layout, 21);
        sViewsWithIds.put(R.id.map, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView10;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.view.View mboundView14;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView15;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAddressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of act.addressInput.value.get()
            //         is act.addressInput.value.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddressInput);
            // localize variables for thread safety
            // act.addressInput.value
            androidx.databinding.ObservableField<java.lang.String> actAddressInputGetValue = null;
            // act
            cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
            // act != null
            boolean actJavaLangObjectNull = false;
            // act.addressInput
            androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> actAddressInput = null;
            // act.addressInput != null
            boolean actAddressInputJavaLangObjectNull = false;
            // act.addressInput.value != null
            boolean actAddressInputValueJavaLangObjectNull = false;



            // Each link of act.addressInput.value is checked in turn; if the activity, the
            // LiveData or its current field is null, the typed text is dropped silently.
            actJavaLangObjectNull = (act) != (null);
            if (actJavaLangObjectNull) {




                actAddressInput = act.getAddressInput();

                actAddressInputJavaLangObjectNull = (actAddressInput) != (null);
                if (actAddressInputJavaLangObjectNull) {




                    actAddressInputGetValue = actAddressInput.getValue();
                    actAddressInputValueJavaLangObjectNull = (actAddressInputGetValue) != (null);
                    if (actAddressInputValueJavaLangObjectNull) {


                        // Setting the field notifies slot 3, which sets bit 0x8 and schedules a
                        // rebind that writes the same text back. The setText adapter compares it
                        // with the current text and skips the write, so no edit loop forms.
                        actAddressInputGetValue.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    // ViewDataBinding init method, set DataBindingComponent and Root View.
    private ActivityQcMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 7 is the number of observable registration slots (0 to 6) used with
        // updateRegistration. The casts pick fixed indexes from the array that mapBindings filled,
        // so these indexes must match the layout's tag order.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.amap.api.maps.MapView) bindings[22]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clearing the tags that inflation used to locate bound views leaves them free for other
        // uses once the views are captured.
        this.bottom.setTag(null);
        this.dell.setTag(null);
        this.detailBottom.setTag(null);
        this.etAddressInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ScrollView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.recyclerview.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.recyclerview.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.recyclerview.widget.RecyclerView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchView.setTag(null);
        this.srl.setTag(null);
        this.titleBottom.setTag(null);
        // Links the root view back to this binding so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback11 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 is
        // dell, 2 is mboundView4, 3 is mboundView5, 4 is mboundView9 and 5 is mboundView13.
        mCallback12 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 4);
        mCallback9 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback13 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 5);
        mCallback10 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // This must come after the listeners are built, because the first pass attaches them; it
        // replaces the field's initial -1 with just 0x400.
        invalidateAll();
    }
    public ActivityQcMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, covering indexes 0 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x400 by itself passes
                // every mask tested in executeBindings.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a lone 0x400 before the first pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the variable ids for showClear (24), address (2), act (1) and state (25).
        // Any other id is left unset and reported with false, and a wrong object type for a known
        // id throws ClassCastException from the cast.
        if (24 == variableId) {
            setShowClear((androidx.databinding.ObservableBoolean) variable);
        }
        else if (2 == variableId) {
            setAddress((cn.com.daltator.sfa.module.qcmap.dao.Address) variable);
        }
        else if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (25 == variableId) {
            setState((cn.com.daltator.sfa.module.qcmap.State) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowClear(@Nullable androidx.databinding.ObservableBoolean ShowClear) {
        // showClear is the only variable that is itself observable, so it is put in slot 0.
        // Toggling it later reaches onChangeShowClear without calling this setter again, and
        // passing null drops the old listener.
        updateRegistration(0, ShowClear);
        this.mShowClear = ShowClear;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable cn.com.daltator.sfa.module.qcmap.dao.Address Address) {
        // Address is not registered, so changing its store name or address in place is not seen;
        // only calling this setter again marks bit 0x80.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable cn.com.daltator.sfa.module.qcmap.QcMapActivity Act) {
        // Replacing act marks 0x100, which every act-derived mask includes. The next pass then
        // re-reads all five activity properties and re-points their registrations.
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable cn.com.daltator.sfa.module.qcmap.State State) {
        // A plain value with no registration; only this setter marks bit 0x200.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, which decides which handler and
        // dirty bit apply. An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeShowClear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActTipsList((androidx.databinding.ObservableArrayList<com.amap.api.services.help.Tip>) object, fieldId);
            case 2 :
                return onChangeActPoiList((androidx.databinding.ObservableArrayList<com.amap.api.services.core.PoiItem>) object, fieldId);
            case 3 :
                return onChangeActAddressInputGetValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActSearchHistoryList((androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address>) object, fieldId);
            case 5 :
                return onChangeActAddressInput((androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>>) object, fieldId);
            case 6 :
                return onChangeActStoreListAndLocation((androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowClear(androidx.databinding.ObservableBoolean ShowClear, int fieldId) {
        // Only a whole-object change id sets the bit and returns true to ask for a rebind. Every
        // other property id is ignored, and the same rule holds in each handler below.
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActTipsList(androidx.databinding.ObservableArrayList<com.amap.api.services.help.Tip> ActTipsList, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActPoiList(androidx.databinding.ObservableArrayList<com.amap.api.services.core.PoiItem> ActPoiList, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActAddressInputGetValue(androidx.databinding.ObservableField<java.lang.String> ActAddressInputGetValue, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActSearchHistoryList(androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address> ActSearchHistoryList, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActAddressInput(androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> ActAddressInput, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActStoreListAndLocation(androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address> ActStoreListAndLocation, int fieldId) {
        if (fieldId == cn.com.daltator.sfa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that a setter running at the same time cannot
        // change them halfway through this pass.
        androidx.databinding.ObservableBoolean showClear = mShowClear;
        cn.com.daltator.sfa.module.qcmap.dao.Address address = mAddress;
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        cn.com.daltator.sfa.module.qcmap.State state = mState;
        boolean AddressStoreNameInt0 = false;
        int showClearViewGONEViewVISIBLE = 0;
        boolean showClearGet = false;
        boolean stateDEFAULT = false;
        boolean stateKEYWORD = false;
        boolean stateEMPTY = false;
        java.lang.String AddressStoreName = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address> actSearchHistoryList = null;
        java.lang.String AddressStoreAddress = null;
        boolean AndroidxDatabindingViewDataBindingSafeUnboxIntSize = false;
        java.lang.String actAddressInputGetValue1 = null;
        androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableField<java.lang.String>> actAddressInput = null;
        boolean stateTIPS = false;
        androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.module.qcmap.dao.Address> actStoreListAndLocation = null;
        androidx.databinding.ObservableArrayList<com.amap.api.services.core.PoiItem> actPoiList = null;
        androidx.databinding.ObservableArrayList<com.amap.api.services.help.Tip> actTipsList = null;

        // A null showClear counts as false, which gives GONE. For example, showClear holding true
        // gives VISIBLE for both dell and mboundView4.
        if ((dirtyFlags & 0x401L) != 0) {
                // read showClear

                if(showClear != null) {
                    // read showClear.get()
                    showClearGet = showClear.get();
                }
            if((dirtyFlags & 0x401L) != 0) {
                if(showClearGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read showClear ? View.VISIBLE : View.GONE
            showClearViewGONEViewVISIBLE = ((showClearGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The flag is only address != null, so the bottom panel shows whenever any address is set,
        // even one with null store name and address.
        if ((dirtyFlags & 0x480L) != 0) {


            // read address != null
            AddressStoreNameInt0 = (address) != (null);
            if (address != null) {
                // read address.storeName
                AddressStoreName = address.getStoreName();
                // read address.storeAddress
                AddressStoreAddress = address.getStoreAddress();
            }
        }
        // 0x57e is the union of the act bit, the full-pass bit and slots 1 to 6, which lets the
        // whole act block be skipped when only state or address changed.
        if ((dirtyFlags & 0x57eL) != 0) {


            // The input text depends on three links, so a change to the activity (0x100), to the
            // LiveData slot (0x20) or to the inner field slot (0x8) all lead here.
            if ((dirtyFlags & 0x528L) != 0) {

                    // read act.addressInput.value
                    androidx.databinding.ObservableField<java.lang.String> actAddressInputValue = null;

                if(act != null) {
                    // read act.addressInput
                    actAddressInput = act.getAddressInput();
                }
                // This re-points the LiveData observer at the current object, or clears it when
                // act is null, so slot 5 always tracks the present LiveData.
                updateLiveDataRegistration(5, actAddressInput);


                if (actAddressInput != null) {
                    // read act.addressInput.value
                    actAddressInputValue = actAddressInput.getValue();
                }
                // The inner field is registered again after each read, because the LiveData may
                // now hold a different ObservableField than last time.
                updateRegistration(3, actAddressInputValue);


                // If any link is null the text stays null, and setText then clears the EditText.
                if (actAddressInputValue != null) {
                    // read act.addressInput.value.get()
                    actAddressInputGetValue1 = actAddressInputValue.get();
                }
            }


            // Each list block reads its property only when act or that list's own slot changed,
            // and registers the result so that later edits to the list set its bit.
            if ((dirtyFlags & 0x504L) != 0) {

                if (act != null) {
                    // read act.poiList
                    actPoiList = act.getPoiList();
                }
                updateRegistration(2, actPoiList);
            }
            if ((dirtyFlags & 0x502L) != 0) {

                if (act != null) {
                    // read act.tipsList
                    actTipsList = act.getTipsList();
                }
                updateRegistration(1, actTipsList);
            }
            // Example: a null history list counts as size 0 and gives false, while a list of 3
            // entries gives 3 > 0, which is true.
            if ((dirtyFlags & 0x510L) != 0) {

                if (act != null) {
                    // read act.searchHistoryList
                    actSearchHistoryList = act.getSearchHistoryList();
                }
                updateRegistration(4, actSearchHistoryList);


                // read (act.searchHistoryList != null ? act.searchHistoryList.size() : 0) > 0
                AndroidxDatabindingViewDataBindingSafeUnboxIntSize = ((actSearchHistoryList != null) ? (actSearchHistoryList.size()) : (0)) > 0;
            }

            if ((dirtyFlags & 0x540L) != 0) {

                if (act != null) {
                    // read act.storeListAndLocation
                    actStoreListAndLocation = act.getStoreListAndLocation();
                }
                updateRegistration(6, actStoreListAndLocation);
            }

        }
        // Each flag is an identity test against one enum constant, so at most one is true. A null
        // state gives false for all four.
        if ((dirtyFlags & 0x600L) != 0) {

                // read state == State.DEFAULT
                stateDEFAULT = (state) == (cn.com.daltator.sfa.module.qcmap.State.DEFAULT);
                // read state == State.KEYWORD
                stateKEYWORD = (state) == (cn.com.daltator.sfa.module.qcmap.State.KEYWORD);
                // read state == State.EMPTY
                stateEMPTY = (state) == (cn.com.daltator.sfa.module.qcmap.State.EMPTY);
                // read state == State.TIPS
                stateTIPS = (state) == (cn.com.daltator.sfa.module.qcmap.State.TIPS);
        }
        // The panel visibility and both texts come from the same address read, so they always
        // update together.
        if ((dirtyFlags & 0x480L) != 0) {

            DataBindingAdapter.visibility(this.bottom, AddressStoreNameInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailBottom, AddressStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleBottom, AddressStoreName);
        }
        // This block runs only on a full pass. The click listeners, the text watcher that feeds
        // etAddressInputandroidTextAttrChanged and the rounded background are set once rather than
        // on every change.
        if ((dirtyFlags & 0x400L) != 0) {

            this.dell.setOnClickListener(mCallback9);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddressInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddressInputandroidTextAttrChanged);
            // The dimension and color resources are resolved here from mboundView1's own
            // resources, so the values follow the current configuration at the time of binding.
            DataBindingAdapter.radius(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.dp_14), 0.0F, 0.0F, 0.0F, 0.0F, getColorFromResource(this.mboundView1, R.color.color_f9), 0, this.mboundView1.getResources().getDimension(R.dimen.dp_1), getColorFromResource(this.mboundView1, R.color.color_ce), (android.graphics.drawable.GradientDrawable.Orientation) null);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView4.setOnClickListener(mCallback10);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView9.setOnClickListener(mCallback12);
        }
        // dell and mboundView4 share one visibility value and so are always shown or hidden
        // together.
        if ((dirtyFlags & 0x401L) != 0) {

            this.dell.setVisibility(showClearViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(showClearViewGONEViewVISIBLE);
        }
        // The same three bits tested in the read block gate the write, so the text is set only
        // when one of its links changed.
        if ((dirtyFlags & 0x528L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddressInput, actAddressInputGetValue1);
        }
        // These four containers each receive one of the mutually exclusive state flags.
        if ((dirtyFlags & 0x600L) != 0) {

            DataBindingAdapter.visibility(this.mboundView10, stateDEFAULT);
            DataBindingAdapter.visibility(this.mboundView16, stateTIPS);
            DataBindingAdapter.visibility(this.mboundView17, stateEMPTY);
            DataBindingAdapter.visibility(this.srl, stateKEYWORD);
        }
        // The activity is passed along with each list; bit 0x40 alone is set when only the list's
        // contents change.
        if ((dirtyFlags & 0x540L) != 0) {

            DataBindingAdapter.itemBinding(this.mboundView11, R.layout.item_map_store, actStoreListAndLocation, false, (RecyclerView.LayoutManager) null, act);
        }
        // The history header and searchView share the non-empty flag with the history list's
        // rebinding, so all three refresh from one read.
        if ((dirtyFlags & 0x510L) != 0) {

            DataBindingAdapter.visibility(this.mboundView14, AndroidxDatabindingViewDataBindingSafeUnboxIntSize);
            DataBindingAdapter.itemBinding(this.mboundView15, R.layout.item_map_history, actSearchHistoryList, false, (RecyclerView.LayoutManager) null, act);
            DataBindingAdapter.visibility(this.searchView, AndroidxDatabindingViewDataBindingSafeUnboxIntSize);
        }
        // mboundView16 receives these items, and the state block also drives its visibility from
        // the TIPS state.
        if ((dirtyFlags & 0x502L) != 0) {

            DataBindingAdapter.itemBinding(this.mboundView16, R.layout.item_map_input_tip, actTipsList, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, act);
        }
        // Points mboundView19 at the current POI list whenever the activity or that list changes.
        if ((dirtyFlags & 0x504L) != 0) {

            DataBindingAdapter.itemBinding(this.mboundView19, R.layout.item_map_name_3, actPoiList, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, act);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        // act != null
        boolean actJavaLangObjectNull = false;



        // mAct is read once into a local, so a concurrent setAct cannot null it between the check
        // and the call. A click with no activity set does nothing, and an unknown source id falls
        // through with no action.
        switch(sourceId) {
            case 1: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.deleteAddressInput();
                }
                break;
            }
            case 2: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.searchAddress(callbackArg_0, 1);
                }
                break;
            }
            case 3: {

                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {



                    act.startLocation();
                }
                break;
            }
            case 4: {

                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    // call
                    act.showNavigateDialog();
                }
                break;
            }
            case 5: {

                // act != null
                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    // call
                    act.delectHistory();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
