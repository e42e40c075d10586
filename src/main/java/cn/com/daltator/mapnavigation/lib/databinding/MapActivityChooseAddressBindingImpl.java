/*
 * Binds a view tree to a ChooseAddressActivity held in mAct: it shows and hides panels, fills
 * several RecyclerViews, sets the search text and enables the ok button from the activity's
 * observable fields and lists. Any change, whether setAct or a change event from one of the eleven
 * observed fields, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, re-reads and re-registers only the affected fields, derives extra branch
 * bits on a local copy and pushes values to the views. Data also flows the other way: typing in
 * searchEt is written into act.keyword, and each of eight click listeners reports a numeric id to
 * _internalCallbackOnClick, which calls the matching activity method. mDirtyFlags is shared
 * between these paths and is only touched under synchronized(this).
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import cn.com.daltator.mapnavigation.lib.BR;
import cn.com.daltator.mapnavigation.lib.R;

/**
 * Implements the callback Listener so each click listener built in the constructor can report its
 * numeric source id back to this object.
 */
public class MapActivityChooseAddressBindingImpl extends MapActivityChooseAddressBinding implements cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts that carry their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 23 to 27 of the bindings array, so those five views are found by id:
     * root, topView, map_frag, layout_refresh and sv_list land in slots 23, 24, 25, 26 and 27,
     * which the constructor casts to FrameLayout, RelativeLayout, the map view, the refresh layout
     * and CustomScrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 23);
        sViewsWithIds.put(R.id.topView, 24);
        sViewsWithIds.put(R.id.map_frag, 25);
        sViewsWithIds.put(R.id.layout_refresh, 26);
        sViewsWithIds.put(R.id.sv_list, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These fields and mboundView0 above hold views that have no id; the number in each name is
     * the view's slot in the bindings array, so mboundView10 comes from bindings[10].
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * These fields and mCallback15 above each hold a click listener built in the constructor with
     * a source id from 1 to 8; the number in the field name is not that id, so mCallback15 carries
     * id 4 and mCallback12 carries id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when searchEt's text changes, once the watcher from the invalidate-all pass is
        // attached. It copies the text into act.keyword, and if act or keyword is null the edit is
        // dropped. Setting keyword fires field 3, which marks bit 0x8 and rebinds searchEt through
        // setText.
        @Override
        public void onChange() {
            // Inverse of act.keyword: act.getKeyword().set(searchEt text)
            java.lang.String vmKeywordGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // act != null
            boolean vmJavaLangObjectNull = false;
            // mAct is read once into a local so the null check and the later set use the same
            // activity even if setAct runs in between.
            cn.com.daltator.mapnavigation.lib.ChooseAddressActivity vm = mAct;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // act.getKeyword()
                androidx.databinding.ObservableField<java.lang.String> vmKeywordJavaLangObjectNull = vm.getKeyword();
                // act.getKeyword() != null
                boolean vmKeywordJavaLangObjectNullJavaLangObjectNull = false;

                vmKeywordJavaLangObjectNullJavaLangObjectNull = (vmKeywordJavaLangObjectNull) != (null);
                if (vmKeywordJavaLangObjectNullJavaLangObjectNull) {
                    // act.getKeyword().set(text)
                    vmKeywordJavaLangObjectNull.set(((java.lang.String) (vmKeywordGet)));
                }
            }
        }
    };
    /**
     * Bits 0 to 12 follow the flag mapping at the end of the class. The value starts with every
     * bit set, and the constructor's invalidateAll then replaces it with 0x1000.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills an array of 28 slots, indices 0 to 27,
     * using the layout's view tags and sViewsWithIds.
     */
    public MapActivityChooseAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed up is the number of observed fields, matching localFieldId 0 to 10 in
     * onFieldChange. The views taken from the array slots become the superclass's named view
     * fields.
     */
    private MapActivityChooseAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.amap.api.maps.MapView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (cn.com.daltator.mapnavigation.lib.widget.CustomScrollView) bindings[27]
            , (android.widget.RelativeLayout) bindings[24]
            );
        // Clears the tag each bound view carried for lookup once mapBindings has found it, leaving
        // the tags free for other use.
        this.bottomView.setTag(null);
        this.btnShowLocation.setTag(null);
        this.cancelTv.setTag(null);
        this.finish.setTag(null);
        this.greenLocation.setTag(null);
        this.ivDeleteHis.setTag(null);
        this.lvNear.setTag(null);
        this.lvSuggesion.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.recyclerview.widget.RecyclerView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.ok.setTag(null);
        this.rvShop.setTag(null);
        this.searchEt.setTag(null);
        this.searchLinear.setTag(null);
        this.searchLinear2.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 4);
        mCallback19 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 8);
        mCallback16 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 5);
        mCallback12 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 1);
        mCallback17 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 6);
        mCallback13 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 2);
        mCallback14 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 3);
        mCallback18 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 7);
        // Called last, after every view field and listener exists, so the first pass binds
        // everything.
        invalidateAll();
    }

    /**
     * Sets only bit 12 and replaces any other bits instead of ORing. This is enough because every
     * top-level mask tested in executeBindings includes 0x1000, so each block runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to consume it.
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
     * Only BR.act is recognised. Any other id returns false so the caller knows the variable does
     * not belong to this layout. An object of the wrong type fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.act == variableId) {
            setAct((cn.com.daltator.mapnavigation.lib.ChooseAddressActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new activity before marking bit 11 (0x800). That bit is in every top-level mask,
     * so the next pass re-reads every getter on the new activity and re-registers each observed
     * field.
     */
    @Override
    public void setAct(@Nullable cn.com.daltator.mapnavigation.lib.ChooseAddressActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration for that observable; for example,
     * updateRegistration(3, actKeyword) routes its changes to case 3, which sets bit 0x8.
     * Returning true asks the base class to rebind. An unknown id, or a change with another
     * fieldId, returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActMaxList((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActLoadingShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActNearList((androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item>) object, fieldId);
            case 3 :
                return onChangeActKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeActOkQueryEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeActShopList((androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item>) object, fieldId);
            case 6 :
                return onChangeActOkNearEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActIsNear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeActSearchHistoryList((androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item>) object, fieldId);
            case 9 :
                return onChangeActSuggesionList((androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item>) object, fieldId);
            case 10 :
                return onChangeActShowCenter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Like every handler below, this marks its bit only when fieldId is BR._all, meaning the whole
     * observable changed. Any other fieldId is ignored and reported as false.
     */
    private boolean onChangeActMaxList(androidx.databinding.ObservableBoolean ActMaxList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActLoadingShow(androidx.databinding.ObservableBoolean ActLoadingShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActNearList(androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> ActNearList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides changes made by the activity, this is also reached when the inverse text listener
     * writes the user's typing into keyword.
     */
    private boolean onChangeActKeyword(androidx.databinding.ObservableField<java.lang.String> ActKeyword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActOkQueryEnable(androidx.databinding.ObservableBoolean ActOkQueryEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActShopList(androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> ActShopList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActOkNearEnable(androidx.databinding.ObservableBoolean ActOkNearEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActIsNear(androidx.databinding.ObservableBoolean ActIsNear, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActSearchHistoryList(androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> ActSearchHistoryList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActSuggesionList(androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> ActSuggesionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActShowCenter(androidx.databinding.ObservableBoolean ActShowCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so changes that arrive during this pass set
     * fresh bits and trigger another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep null or false unless their block runs. With act null, every list binds
        // as null and every flag as false.
        java.lang.String actKeywordGet = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actNearList = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actShopList = null;
        boolean actIsNearGet = false;
        androidx.databinding.ObservableBoolean actMaxList = null;
        boolean actMaxListGet = false;
        androidx.databinding.ObservableBoolean actLoadingShow = null;
        boolean actLoadingShowGet = false;
        cn.com.daltator.mapnavigation.lib.ChooseAddressActivity act = mAct;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actSearchHistoryList = null;
        androidx.databinding.ObservableBoolean actShowCenter = null;
        boolean actShowCenterGet = false;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actSuggesionList = null;
        androidx.databinding.ObservableField<java.lang.String> actKeyword = null;
        // !act.isNear.get()
        boolean notActIsNearGet = false;
        boolean okNearEnableGet = false;
        androidx.databinding.ObservableBoolean okNearEnable = null;
        boolean okQueryEnableGet = false;
        androidx.databinding.ObservableBoolean okQueryEnable = null;
        androidx.databinding.ObservableBoolean actIsNear = null;
        boolean actKeywordEmpty = false;
        boolean actSearchHistoryListNotEmpty = false;
        boolean mboundView16Visible = false;
        boolean mboundView18Visible = false;

        // 0x1fff covers bits 0 to 12, the only bits stored in mDirtyFlags. Bits 13 to 24 are only
        // ever ORed into the local copy below, to record which branch of a condition was taken.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is maxList (bit 0), act (bit 11) and invalidate-all (bit 12). Each block
            // below follows the same pattern: its own field's bit, plus bits 11 and 12.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (act != null) {
                        // read act.maxList
                        actMaxList = act.getMaxList();
                    }
                    // Called even when actMaxList is null, so a new null value still takes the
                    // place of the old registration for id 0.
                    updateRegistration(0, actMaxList);


                    if (actMaxList != null) {
                        // read act.maxList.get()
                        actMaxListGet = actMaxList.get();
                    }
            }
            // 0x1882 includes isNear (bit 7) as well as loadingShow (bit 1), because
            // mboundView16's visibility depends on both. The branch bit set below, 14 when loading
            // and 13 when not, decides whether isNear must be read later.
            if ((dirtyFlags & 0x1882L) != 0) {

                    if (act != null) {
                        // read act.loadingShow
                        actLoadingShow = act.getLoadingShow();
                    }
                    updateRegistration(1, actLoadingShow);


                    if (actLoadingShow != null) {
                        // read act.loadingShow.get()
                        actLoadingShowGet = actLoadingShow.get();
                    }
                if ((dirtyFlags & 0x1882L) != 0) {
                    if(actLoadingShowGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            // Only the list object is fetched and registered here; its items are handed to
            // itemBinding at the end of the pass.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (act != null) {
                        // read act.nearList
                        actNearList = act.getNearList();
                    }
                    updateRegistration(2, actNearList);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (act != null) {
                        // read act.keyword
                        actKeyword = act.getKeyword();
                    }
                    updateRegistration(3, actKeyword);


                    if (actKeyword != null) {
                        // read act.keyword.get()
                        actKeywordGet = actKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (act != null) {
                        // read act.shopList
                        actShopList = act.getShopList();
                    }
                    updateRegistration(5, actShopList);
            }
            // 0x19d8 is the union of the two masks below: ok-button inputs 0x18d0 (okQueryEnable,
            // okNearEnable, isNear) and history-panel inputs 0x1988 (keyword, searchHistoryList,
            // isNear), plus bits 11 and 12.
            if ((dirtyFlags & 0x19d8L) != 0) {

                    if (act != null) {
                        // read act.isNear
                        actIsNear = act.isNear();
                    }
                    updateRegistration(7, actIsNear);


                    if (actIsNear != null) {
                        // read act.isNear.get()
                        actIsNearGet = actIsNear.get();
                    }
                // Bit 18 (isNear true) causes okNearEnable to be read; bit 17 leaves it unread.
                if ((dirtyFlags & 0x18d0L) != 0) {
                    if(actIsNearGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // The history panel only matters when isNear is false. Bit 24 marks that keyword
                // must be read for the empty test, and bit 23 marks that it need not be.
                if ((dirtyFlags & 0x1988L) != 0) {

                        // read !act.isNear.get()
                        notActIsNearGet = !actIsNearGet;
                    if ((dirtyFlags & 0x80000L) != 0) {
                        if(notActIsNearGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x1988L) != 0) {
                        if(notActIsNearGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (act != null) {
                        // read act.searchHistoryList
                        actSearchHistoryList = act.getSearchHistoryList();
                    }
                    updateRegistration(8, actSearchHistoryList);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (act != null) {
                        // read act.suggesionList
                        actSuggesionList = act.getSuggesionList();
                    }
                    updateRegistration(9, actSuggesionList);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (act != null) {
                        // read act.showCenter
                        actShowCenter = act.getShowCenter();
                    }
                    updateRegistration(10, actShowCenter);


                    if (actShowCenter != null) {
                        // read act.showCenter.get()
                        actShowCenterGet = actShowCenter.get();
                    }
            }
        }
        // Covers a pass where only loadingShow changed. For example, with dirty 0x2 the 0x19d8
        // block is skipped, but the 0x1882 block sets 0x4000, so isNear is read here for
        // mboundView16Visible.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (act != null) {
                    // read act.isNear
                    actIsNear = act.isNear();
                }
                updateRegistration(7, actIsNear);


                if (actIsNear != null) {
                    // read act.isNear.get()
                    actIsNearGet = actIsNear.get();
                }
            // Repeats the isNear branch choice for the read just made, so bit 18 or 17 reflects
            // this value.
            if ((dirtyFlags & 0x18d0L) != 0) {
                if(actIsNearGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }

        // read act.loadingShow.get() ? act.isNear.get() : false
        mboundView16Visible = (((dirtyFlags & 0x1882L) != 0) && actLoadingShowGet) ? actIsNearGet : false;

        // okNearEnable is read only in the isNear-true branch; otherwise okNearEnableGet stays
        // false.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (act != null) {
                    // read act.okNearEnable
                    okNearEnable = act.getOkNearEnable();
                }
                updateRegistration(6, okNearEnable);


                if (okNearEnable != null) {
                    // read act.okNearEnable.get()
                    okNearEnableGet = okNearEnable.get();
                }
        }
        // okNearEnableGet becomes isNear && okNearEnable. Bit 20 marks true; bit 19 marks false,
        // meaning the ok state must come from the okQueryEnable path.
        if ((dirtyFlags & 0x18d0L) != 0) {

                // read act.isNear.get() && act.okNearEnable.get()
                if (!actIsNearGet) {
                    okNearEnableGet = false;
                }
            if ((dirtyFlags & 0x18d0L) != 0) {
                if(okNearEnableGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            okNearEnableGet = false;
        }
        // In the bit-19 case, computes !isNear and picks bit 16 (okQueryEnable needed) or bit 15.
        // It also picks the history-branch bit 24 or 23.
        if ((dirtyFlags & 0x80000L) != 0) {

                // read !act.isNear.get()
                notActIsNearGet = !actIsNearGet;
            if ((dirtyFlags & 0x80000L) != 0) {
                if(notActIsNearGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1988L) != 0) {
                if(notActIsNearGet) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // 0x1010000 is bit 24 or bit 16, the only branches that need keyword or okQueryEnable read
        // here.
        if ((dirtyFlags & 0x1010000L) != 0) {

            if ((dirtyFlags & 0x1000000L) != 0) {

                    if (act != null) {
                        // read act.keyword
                        actKeyword = act.getKeyword();
                    }
                    updateRegistration(3, actKeyword);


                    if (actKeyword != null) {
                        // read act.keyword.get()
                        actKeywordGet = actKeyword.get();
                    }


                    // read act.keyword.get().length() == 0
                    actKeywordEmpty = ((actKeywordGet != null) ? (actKeywordGet.length()) : (0)) == 0;
            }
            // okQueryEnable is read only when isNear is false and the near path gave false.
            if ((dirtyFlags & 0x10000L) != 0) {

                    if (act != null) {
                        // read act.okQueryEnable
                        okQueryEnable = act.getOkQueryEnable();
                    }
                    updateRegistration(4, okQueryEnable);


                    if (okQueryEnable != null) {
                        // read act.okQueryEnable.get()
                        okQueryEnableGet = okQueryEnable.get();
                    }
            }
        }
        // Clears the value unless bit 19 is set and isNear is false, leaving okQueryEnableGet
        // equal to !isNear && okQueryEnable.
        if ((dirtyFlags & 0x80000L) == 0 || !notActIsNearGet) {
            okQueryEnableGet = false;
        }
        // actKeywordEmpty becomes !isNear && keyword empty. Bit 22 (true) means the history size
        // must be read; bit 21 means it need not be.
        if ((dirtyFlags & 0x1988L) != 0) {

                // read !act.isNear.get() && act.keyword.get().length() == 0
                if (!notActIsNearGet) {
                    actKeywordEmpty = false;
                }
                dirtyFlags |= actKeywordEmpty ? 0x400000L : 0x200000L;
        }
        else {
            actKeywordEmpty = false;
        }
        // The final ok state is (isNear && okNearEnable) || (!isNear && okQueryEnable). For
        // example, with isNear false and okQueryEnable true, bits 19 and 16 keep okQueryEnableGet
        // true, and okNearEnableGet being false leaves it unchanged, so the button is enabled.
        if ((dirtyFlags & 0x18d0L) != 0) {

                // read act.isNear.get() ? act.okNearEnable.get() : act.okQueryEnable.get()
                if (okNearEnableGet) {
                    okQueryEnableGet = true;
                }
        }
        else {
            okQueryEnableGet = false;
        }
        // The history list is fetched and registered only in the bit-22 branch. A null list counts
        // as size 0.
        if ((dirtyFlags & 0x400000L) != 0) {

                if (act != null) {
                    // read act.searchHistoryList
                    actSearchHistoryList = act.getSearchHistoryList();
                }
                updateRegistration(8, actSearchHistoryList);


                // read act.searchHistoryList.size() > 0
                actSearchHistoryListNotEmpty = ((actSearchHistoryList != null) ? (actSearchHistoryList.size()) : (0)) > 0;
        }
        // For example, with isNear false, an empty keyword and a history of 2 items, mboundView18
        // shows. Typing "ab" hides it.
        if ((dirtyFlags & 0x1988L) != 0) {

                // read (!act.isNear.get() && act.keyword.get().length() == 0) ? act.searchHistoryList.size() > 0 : false
                mboundView18Visible = (actKeywordEmpty) ? (actSearchHistoryListNotEmpty) : (false);
        }

        // Bit 12 is only set by invalidateAll, so this block runs once per full invalidation. It
        // sets the fixed background shapes from dimension and colour resources, attaches all eight
        // click listeners and hooks the text watcher.
        if ((dirtyFlags & 0x1000L) != 0) {
            android.graphics.drawable.GradientDrawable.Orientation orientation = null;
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.bottomView,
                0f,
                this.bottomView.getResources().getDimension(cn.com.daltator.mapnavigation.lib.R.dimen.map_bottom_radius),
                0f,
                this.bottomView.getResources().getDimension(cn.com.daltator.mapnavigation.lib.R.dimen.map_bottom_radius),
                0f,
                getColorFromResource(this.bottomView, cn.com.daltator.mapnavigation.lib.R.color.map_white),
                0,
                0f,
                0,
                orientation);
            this.btnShowLocation.setOnClickListener(mCallback12);
            this.cancelTv.setOnClickListener(mCallback16);
            this.finish.setOnClickListener(mCallback18);
            this.ivDeleteHis.setOnClickListener(mCallback17);
            this.mboundView10.setOnClickListener(mCallback15);
            this.mboundView4.setOnClickListener(mCallback13);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.mboundView5,
                this.mboundView5.getResources().getDimension(cn.com.daltator.mapnavigation.lib.R.dimen.map_dp_10),
                0f,
                0f,
                0f,
                0f,
                getColorFromResource(this.mboundView5, cn.com.daltator.mapnavigation.lib.R.color.map_f2),
                0,
                0f,
                0,
                orientation);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.mboundView8,
                this.mboundView8.getResources().getDimension(cn.com.daltator.mapnavigation.lib.R.dimen.map_bottom_radius),
                0f,
                0f,
                0f,
                0f,
                getColorFromResource(this.mboundView8, cn.com.daltator.mapnavigation.lib.R.color.map_f7),
                0,
                0f,
                0,
                orientation);
            this.ok.setOnClickListener(mCallback19);
            // Attaches the inverse listener above as the text-change hook. The before, on and
            // after callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt,
                (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
                (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
                searchEtandroidTextAttrChanged);
            this.searchLinear.setOnClickListener(mCallback14);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.searchLinear,
                this.searchLinear.getResources().getDimension(cn.com.daltator.mapnavigation.lib.R.dimen.map_bottom_radius),
                0f,
                0f,
                0f,
                0f,
                getColorFromResource(this.searchLinear, cn.com.daltator.mapnavigation.lib.R.color.map_f7),
                0,
                0f,
                0,
                orientation);
        }
        // 0x1c00 is showCenter (bit 10), act and invalidate-all.
        if ((dirtyFlags & 0x1c00L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.greenLocation, actShowCenterGet);
        }
        // notActIsNearGet is valid here because every bit in 0x1880 also lies in 0x1988, so the
        // !isNear value was computed earlier in this pass. lvNear, mboundView12, mboundView14 and
        // searchLinear show when isNear is true; lvSuggesion and searchLinear2 show when it is
        // false.
        if ((dirtyFlags & 0x1880L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.lvNear, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.lvSuggesion, notActIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView12, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView14, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.searchLinear, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.searchLinear2, notActIsNearGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The near list and the suggestion list below use the same item layout. act is handed
            // to itemBinding together with the list.
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.lvNear, cn.com.daltator.mapnavigation.lib.R.layout.map_item_nearby_address, actNearList, act);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.lvSuggesion, cn.com.daltator.mapnavigation.lib.R.layout.map_item_nearby_address, actSuggesionList, act);
        }
        if ((dirtyFlags & 0x1882L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView16, mboundView16Visible);
        }
        if ((dirtyFlags & 0x1988L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView18, mboundView18Visible);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.mboundView20, cn.com.daltator.mapnavigation.lib.R.layout.map_item_search_history, actSearchHistoryList, act);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView4, actMaxListGet);
        }
        // okQueryEnableGet here holds the combined result worked out at the isNear ? okNearEnable
        // : okQueryEnable step.
        if ((dirtyFlags & 0x18d0L) != 0) {
            this.ok.setEnabled(okQueryEnableGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.rvShop, cn.com.daltator.mapnavigation.lib.R.layout.map_item_shop, actShopList, act);
        }
        // Pushes keyword into searchEt whenever bit 3, 11 or 12 is set, including right after the
        // inverse listener wrote the user's own text.
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, actKeywordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.com.daltator.mapnavigation.lib.ChooseAddressActivity vm = mAct;
        // act != null
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        switch(sourceId) {
            case 4: {
                if (vmJavaLangObjectNull) {
                    vm.delete();
                }
                break;
            }
            case 8: {
                if (vmJavaLangObjectNull) {
                    vm.ok();
                }
                break;
            }
            case 5: {
                if (vmJavaLangObjectNull) {
                    vm.cancel(cancelTv);
                }
                break;
            }
            case 1: {
                if (vmJavaLangObjectNull) {
                    vm.checkPermissionRequestLocation();
                }
                break;
            }
            case 6: {
                if (vmJavaLangObjectNull) {
                    vm.deleteSearchHistory(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (vmJavaLangObjectNull) {
                    vm.setListDown();
                }
                break;
            }
            case 3: {
                if (vmJavaLangObjectNull) {
                    vm.searchAddress();
                }
                break;
            }
            case 7: {
                if (vmJavaLangObjectNull) {
                    vm.finish();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): act.maxList
        flag 1 (0x2L): act.loadingShow
        flag 2 (0x4L): act.nearList
        flag 3 (0x8L): act.keyword
        flag 4 (0x10L): act.okQueryEnable
        flag 5 (0x20L): act.shopList
        flag 6 (0x40L): act.okNearEnable
        flag 7 (0x80L): act.isNear
        flag 8 (0x100L): act.searchHistoryList
        flag 9 (0x200L): act.suggesionList
        flag 10 (0x400L): act.showCenter
        flag 11 (0x800L): act
        flag 12 (0x1000L): invalidate all
        flag 13 (0x2000L): act.loadingShow.get() false
        flag 14 (0x4000L): act.loadingShow.get() true
        flag 15 (0x8000L): !act.isNear.get() false (ok button branch)
        flag 16 (0x10000L): !act.isNear.get() true (ok button branch)
        flag 17 (0x20000L): act.isNear.get() false
        flag 18 (0x40000L): act.isNear.get() true
        flag 19 (0x80000L): act.isNear.get() && act.okNearEnable.get() false
        flag 20 (0x100000L): act.isNear.get() && act.okNearEnable.get() true
        flag 21 (0x200000L): empty keyword branch false
        flag 22 (0x400000L): empty keyword branch true
        flag 23 (0x800000L): !act.isNear.get() false (history branch)
        flag 24 (0x1000000L): !act.isNear.get() true (history branch)
    flag mapping end*/
}
