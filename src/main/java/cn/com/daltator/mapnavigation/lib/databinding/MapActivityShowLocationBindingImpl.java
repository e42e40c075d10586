/*
 * Binds the show-location screen's views to a LocationActivity held in mAct. Observable flags and
 * lists on the activity drive visibility, list contents, label and hint text, and whether the ok
 * button is enabled, while view clicks call back into the activity. Changes are tracked as bits in
 * mDirtyFlags: 0x1 to 0x100 mark the nine observables (local field ids 0 to 8), 0x200 marks a new
 * activity, and 0x400 marks a full refresh. setAct, invalidateAll and the observable callbacks
 * only mark bits and lead to a rebind. executeBindings later takes and clears those bits, re-reads
 * just what they cover and pushes the results into the views, while typing in searchEt flows back
 * into act.keyword through an inverse listener.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.mapnavigation.lib.BR;
import cn.com.daltator.mapnavigation.lib.R;

/**
 * Clicks from the seven wrapped listeners come back through the Listener interface as
 * _internalCallbackOnClick with the id each wrapper was built with.
 */
public class MapActivityShowLocationBindingImpl extends MapActivityShowLocationBinding implements cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, mapped to their slot in the bindings array:
     * topView to 18, map_frag to 19, layout_refresh to 20, which is why mapBindings is asked for
     * 21 slots (0 to 20).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 18);
        sViewsWithIds.put(R.id.map_frag, 19);
        sViewsWithIds.put(R.id.layout_refresh, 20);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * Bound views with no id of their own are held only here, under their bindings-array index
     * (for example mboundView14 is slot 14), since the base class exposes just the views that have
     * ids.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each listener forwards to _internalCallbackOnClick with an id one less than its field
     * suffix; for example mCallback2 carries id 1, which runs checkPermissionRequestLocation.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers
    private InverseBindingListener searchEtTextAttrChanged = new InverseBindingListener() {
        // Two-way half of the searchEt binding: runs when the EditText text changes and writes the
        // new text into act.keyword.
        @Override
        public void onChange() {
            // Inverse of act.keyword
            //         is act.getKeyword().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchEt);
            // localize variables for thread safety
            // act != null
            boolean actJavaLangObjectNull = false;
            // act.keyword
            androidx.databinding.ObservableField<java.lang.String> actKeyword1 = null;
            // act
            cn.com.daltator.mapnavigation.lib.LocationActivity act = mAct;


            // If no activity is set, or it has no keyword field, the typed text is dropped and
            // nothing else changes.
            actJavaLangObjectNull = (act) != (null);
            if (actJavaLangObjectNull) {


                actKeyword1 = act.getKeyword();

                actJavaLangObjectNull = (actKeyword1) != (null);
                if (actJavaLangObjectNull) {


                    // Setting the field makes it report a change, which marks bit 0x8 through
                    // onChangeActKeyword, so the next pass writes the same text back to searchEt.
                    actKeyword1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };



    public MapActivityShowLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a 21-slot array, placing each tagged
        // view at its index and the views in sViewsWithIds at 18 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MapActivityShowLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can watch, matching cases 0 to 8 in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.amap.api.maps.MapView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            );
        // Clearing the tags removes the markers left by inflation so that views can later carry
        // ordinary tags; the root gets the binding itself through setRootTag instead.
        this.bottomView.setTag(null);
        this.btnShowLocation.setTag(null);
        this.cancelTv.setTag(null);
        this.finish.setTag(null);
        this.greenLocation.setTag(null);
        this.lvNear.setTag(null);
        this.lvSuggesion.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.ok.setTag(null);
        this.root.setTag(null);
        this.searchEt.setTag(null);
        this.searchLinear.setTag(null);
        this.searchLinear2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 5);
        mCallback2 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 1);
        mCallback5 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 4);
        mCallback8 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 7);
        mCallback4 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 3);
        mCallback7 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 6);
        mCallback3 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x400 and requests the first pass, so every view gets its initial state even
        // before an activity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x400 is part of every mask in
                // executeBindings, so it alone makes every section run; for example 0x400 & 0x601
                // is non-zero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over from a change not yet bound counts as pending; executeBindings
            // sets the field back to 0 once it has taken the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the act variable belongs to this layout; any other id leaves the binding
            // untouched and returns false so the caller can tell.
            if (BR.act == variableId) {
                setAct((cn.com.daltator.mapnavigation.lib.LocationActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAct(@Nullable cn.com.daltator.mapnavigation.lib.LocationActivity Act) {
        // Only bit 0x200 is marked, so a new activity refreshes every value read from it, while
        // the one-time 0x400 setup (listeners, backgrounds, text watcher) is not repeated.
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged tells anyone observing this binding that act changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each case
        // casts to the type that slot was registered with; an unknown slot reports no change.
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
                return onChangeActOkNearEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActIsNear((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActSuggesionList((androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item>) object, fieldId);
            case 8 :
                return onChangeActShowCenter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActMaxList(androidx.databinding.ObservableBoolean ActMaxList, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change reported for any other
        // field id is ignored and returns false, so no rebind follows.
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
    private boolean onChangeActKeyword(androidx.databinding.ObservableField<java.lang.String> ActKeyword, int fieldId) {
        // Bit 0x8 selects the keyword read and the searchEt text update in executeBindings.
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
    private boolean onChangeActOkNearEnable(androidx.databinding.ObservableBoolean ActOkNearEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActIsNear(androidx.databinding.ObservableBoolean ActIsNear, int fieldId) {
        // Bit 0x40 feeds several outputs at once: the list and search-bar visibility, the loading
        // indicator and the ok button state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActSuggesionList(androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> ActSuggesionList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActShowCenter(androidx.databinding.ObservableBoolean ActShowCenter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change that arrives while views are
        // updating sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean actIsNear = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actSuggesionList = null;
        androidx.databinding.ObservableBoolean actShowCenter = null;
        androidx.databinding.ObservableBoolean actLoadingShow = null;
        androidx.databinding.ObservableArrayList<cn.com.daltator.mapnavigation.lib.model.Item> actNearList = null;
        androidx.databinding.ObservableBoolean actMaxList = null;
        androidx.databinding.ObservableBoolean actOkQueryEnable = null;
        androidx.databinding.ObservableField<java.lang.String> actKeyword = null;
        androidx.databinding.ObservableBoolean actOkNearEnable = null;
        cn.com.daltator.mapnavigation.lib.LocationActivity act = mAct;
        boolean actJavaLangObjectNull = false;
        boolean actMaxListGet = false;
        boolean actLoadingShowGet = false;
        boolean actIsNearGet = false;
        boolean notActIsNear = false;
        boolean actShowCenterGet = false;
        boolean actOkNearEnableGet = false;
        boolean actOkQueryEnableGet = false;
        boolean actLoadingShowAndActIsNear = false;
        boolean okEnabled = false;
        java.lang.String actKeywordGet = null;
        java.lang.String mboundView7Text = null;
        java.lang.String searchEtHint = null;
        boolean actTypeEqualsZero = false;
        int actType = 0;

        // Bits 0 to 10 (0x7ff) cover every input; if none is set, nothing is read from the
        // activity.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // read act != null
                actJavaLangObjectNull = (act) != (null);
            if ((dirtyFlags & 0x601L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.getMaxList()
                        actMaxList = act.getMaxList();
                }


                // Re-points slot 0 at the activity's current maxList, so later changes to that
                // object reach onChangeActMaxList; a null activity leaves null here.
                updateRegistration(0, actMaxList);


                if (actMaxList != null) {
                    // read act.getMaxList().get()
                    actMaxListGet = actMaxList.get();
                }
            }
            if ((dirtyFlags & 0x642L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.getLoadingShow()
                        actLoadingShow = act.getLoadingShow();
                }


                updateRegistration(1, actLoadingShow);


                if (actLoadingShow != null) {
                    // read act.getLoadingShow().get()
                    actLoadingShowGet = actLoadingShow.get();
                }
                // The result records which branch of loadingShow && isNear applies: true sets
                // 0x4000 (isNear must also be read), false sets 0x2000.
                if((dirtyFlags & 0x642L) != 0) {
                    if(actLoadingShowGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.nearList
                        actNearList = act.nearList;
                }


                updateRegistration(2, actNearList);
            }
            // type is not observable, so it is re-read only when the activity itself changes
            // (0x200) or on a full refresh (0x400).
            if ((dirtyFlags & 0x600L) != 0) {

                        if (actJavaLangObjectNull) {
                            // read act.getType()
                            actType = act.getType();
                        }


                        // read act.getType() == 0
                        actTypeEqualsZero = (actType) == (0);
                    if((dirtyFlags & 0x600L) != 0) {
                        if(actTypeEqualsZero) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read act.getType() == 0 ? @string/query_address : @string/query_store_address
                        mboundView7Text = ((actTypeEqualsZero) ? (mboundView7.getResources().getString(R.string.query_address)) : (mboundView7.getResources().getString(R.string.query_store_address)));


                        // read act.getType() == 0 ? @string/query_address : @string/query_store_address
                        searchEtHint = ((actTypeEqualsZero) ? (searchEt.getResources().getString(R.string.query_address)) : (searchEt.getResources().getString(R.string.query_store_address)));
            }
            if ((dirtyFlags & 0x608L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.getKeyword()
                        actKeyword = act.getKeyword();
                }


                updateRegistration(3, actKeyword);


                if (actKeyword != null) {
                    // read act.getKeyword().get()
                    actKeywordGet = actKeyword.get();
                }
            }
            if ((dirtyFlags & 0x670L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.isNear()
                        actIsNear = act.isNear();
                }


                updateRegistration(6, actIsNear);


                if (actIsNear != null) {
                    // read act.isNear().get()
                    actIsNearGet = actIsNear.get();
                }
                // True sets 0x40000, meaning okNearEnable must be read for the ok-button
                // expression; false sets 0x20000.
                if((dirtyFlags & 0x670L) != 0) {
                    if(actIsNearGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    // read !act.isNear().get()
                    notActIsNear = !actIsNearGet;
                    if((dirtyFlags & 0x80000L) != 0) {
                        if(notActIsNear) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.suggesionList
                        actSuggesionList = act.suggesionList;
                }


                updateRegistration(7, actSuggesionList);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (actJavaLangObjectNull) {


                        // read act.getShowCenter()
                        actShowCenter = act.getShowCenter();
                }


                updateRegistration(8, actShowCenter);


                if (actShowCenter != null) {
                    // read act.getShowCenter().get()
                    actShowCenterGet = actShowCenter.get();
                }
            }
        }
        // Covers a pass where only loadingShow was dirty (for example flags 0x2): the 0x670 block
        // did not run, so isNear is read here to finish loadingShow && isNear.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (act != null) {
                // read act.isNear()
                actIsNear = act.isNear();
            }
            updateRegistration(6, actIsNear);
            if (actIsNear != null) {
                // read act.isNear().get()
                actIsNearGet = actIsNear.get();
            }
            if((dirtyFlags & 0x670L) != 0) {
                if(actIsNearGet) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // read act.getLoadingShow().get() && act.isNear().get()
        actLoadingShowAndActIsNear = (dirtyFlags & 0x642L) != 0 && actLoadingShowGet && actIsNearGet;
        // okNearEnable is read and watched only when isNear is true, the sole case where it can
        // affect the ok button.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (act != null) {
                // read act.getOkNearEnable()
                actOkNearEnable = act.getOkNearEnable();
            }


            updateRegistration(5, actOkNearEnable);


            if (actOkNearEnable != null) {
                // read act.getOkNearEnable().get()
                actOkNearEnableGet = actOkNearEnable.get();
            }
        }
        // First half of the ok-button expression; when it is false, 0x80000 marks that the second
        // half (not isNear && okQueryEnable) must be worked out.
        if ((dirtyFlags & 0x670L) != 0) {
            // read act.isNear().get() && act.getOkNearEnable().get()
            actOkNearEnableGet = actIsNearGet && actOkNearEnableGet;
            if(actOkNearEnableGet) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        else {
            actOkNearEnableGet = false;
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read !act.isNear().get()
                notActIsNear = !actIsNearGet;
            if((dirtyFlags & 0x80000L) != 0) {
                if(notActIsNear) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // okQueryEnable is read and watched only when isNear is false. Example: isNear false gives
        // 0x20000, so okNearEnable is skipped, the first half is false, 0x80000 then 0x10000 are
        // set, and okEnabled equals okQueryEnable.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (act != null) {
                // read act.getOkQueryEnable()
                actOkQueryEnable = act.getOkQueryEnable();
            }


            updateRegistration(4, actOkQueryEnable);


            if (actOkQueryEnable != null) {
                // read act.getOkQueryEnable().get()
                actOkQueryEnableGet = actOkQueryEnable.get();
            }
        }
        // read !act.isNear().get() && act.getOkQueryEnable().get()
        if ((dirtyFlags & 0x80000L) == 0 || !notActIsNear) {
            actOkQueryEnableGet = false;
        }
        if((dirtyFlags & 0x670L) != 0) {
                // read (act.isNear().get() && act.getOkNearEnable().get()) || (!act.isNear().get() && act.getOkQueryEnable().get())
                okEnabled = actOkNearEnableGet || actOkQueryEnableGet;
        }
        // One-time setup run only on a full refresh (0x400): rounded backgrounds, all seven click
        // listeners and the text watcher that drives the two-way keyword binding.
        if ((dirtyFlags & 0x400L) != 0) {
            java.lang.Object bottomViewRadiusRadiusLeanLeftRadius = this.bottomView.getResources().getDimension(R.dimen.map_bottom_radius);
            java.lang.Object bottomViewRadiusRadiusLeanRightRadius = this.bottomView.getResources().getDimension(R.dimen.map_bottom_radius);
            java.lang.Object bottomViewRadiusColorTopLeftColor = getColorFromResource(this.bottomView, R.color.map_white);
            // bottomView gets the map_bottom_radius dimension in the second and fourth radius
            // arguments and the map_white color; the other views below get a single first radius
            // and their own color.
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.bottomView, 0f, (float) bottomViewRadiusRadiusLeanLeftRadius, 0f, (float) bottomViewRadiusRadiusLeanRightRadius, 0f, (int) bottomViewRadiusColorTopLeftColor, 0, 0f, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
            this.btnShowLocation.setOnClickListener(mCallback2);
            this.cancelTv.setOnClickListener(mCallback6);
            this.finish.setOnClickListener(mCallback7);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView4.setOnClickListener(mCallback3);
            java.lang.Object mboundView5RadiusTopLeftRadius = (float) this.mboundView5.getResources().getDimension(R.dimen.map_dp_10);
            java.lang.Object mboundView5RadiusColorTopLeftColor = getColorFromResource(this.mboundView5, R.color.map_f2);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.mboundView5, (float) mboundView5RadiusTopLeftRadius, 0f, 0f, 0f, 0f, (int) mboundView5RadiusColorTopLeftColor, 0, 0f, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
            java.lang.Object mboundView9RadiusTopLeftRadius = this.mboundView9.getResources().getDimension(R.dimen.map_bottom_radius);
            java.lang.Object mboundView9RadiusColorTopLeftColor = getColorFromResource(this.mboundView9, R.color.map_f7);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.mboundView9, (float) mboundView9RadiusTopLeftRadius, 0f, 0f, 0f, 0f, (int) mboundView9RadiusColorTopLeftColor, 0, 0f, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
            this.ok.setOnClickListener(mCallback8);
            // Only the after-change hook is passed (searchEtTextAttrChanged), so each edit in
            // searchEt writes its text back into act.keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchEtTextAttrChanged);
            this.searchLinear.setOnClickListener(mCallback4);
            java.lang.Object searchLinearRadiusTopLeftRadius = this.searchLinear.getResources().getDimension(R.dimen.map_bottom_radius);
            java.lang.Object searchLinearRadiusColorTopLeftColor = getColorFromResource(this.searchLinear, R.color.map_f7);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.radius(this.searchLinear, (float) searchLinearRadiusTopLeftRadius, 0f, 0f, 0f, 0f, (int) searchLinearRadiusColorTopLeftColor, 0, 0f, 0, (android.graphics.drawable.GradientDrawable.Orientation) null);
        }
        if ((0x700L & dirtyFlags) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.greenLocation, actShowCenterGet);
        }
        // isNear goes to lvNear and searchLinear and its negation to lvSuggesion and
        // searchLinear2, so the two pairs always receive opposite values.
        if ((0x640L & dirtyFlags) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.lvNear, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.lvSuggesion, notActIsNear);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.searchLinear, actIsNearGet);
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.searchLinear2, notActIsNear);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // Both lists use the map_suggestion_list_item layout and are handed the activity along
            // with their items; a null activity passes null for both.
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.lvNear, R.layout.map_suggestion_list_item, actNearList, act);
        }
        if ((0x680L & dirtyFlags) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.itemBinding(this.lvSuggesion, R.layout.map_suggestion_list_item, actSuggesionList, act);
        }
        if ((dirtyFlags & 0x642L) != 0) {
            // mboundView14 receives loadingShow && isNear.
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView14, actLoadingShowAndActIsNear);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            cn.com.daltator.mapnavigation.lib.databinding.DataBindingAdapter.visibility(this.mboundView4, actMaxListGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            this.searchEt.setHint(searchEtHint);
        }
        if ((dirtyFlags & 0x670L) != 0) {
            // okEnabled is (isNear && okNearEnable) || (!isNear && okQueryEnable), so the ok
            // button follows whichever flag matches the current mode.
            this.ok.setEnabled(okEnabled);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEt, actKeywordGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act != null
        boolean actJavaLangObjectNull = false;
        // act
        cn.com.daltator.mapnavigation.lib.LocationActivity act = mAct;



        // Ids come from the wrappers: 1 btnShowLocation, 2 mboundView4, 3 searchLinear, 4
        // mboundView11, 5 cancelTv, 6 finish, 7 ok. An unknown id or a null activity does nothing.
        switch(sourceId) {
            case 6: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.finish();
                }
                break;
            }
            case 2: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.setListDown();
                }
                break;
            }
            case 5: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    // cancel is the only action that gets a view, and it always receives cancelTv
                    // whichever view was clicked.
                    act.cancel(cancelTv);
                }
                break;
            }
            case 7: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.ok();
                }
                break;
            }
            case 1: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.checkPermissionRequestLocation();
                }
                break;
            }
            case 4: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.delete();
                }
                break;
            }
            case 3: {

                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.searchAddress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
