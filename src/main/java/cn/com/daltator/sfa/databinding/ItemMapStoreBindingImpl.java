/*
 * Binds one store row for an Address. Two buttons both show storeName, and isLocation decides how
 * each one's visibility is set. A divider view is driven by isLast, and a click on either button
 * hands the item to QcMapActivity.storeClick. Setters set dirty bits (0x1 act, 0x2 item, 0x8
 * isLast, 0x10 full refresh) and request a rebind. executeBindings copies and clears the bits
 * under lock and recomputes only the expressions those bits cover.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMapStoreBindingImpl extends ItemMapStoreBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view is reached through an expression, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback35;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the buttons and 3 is the divider
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMapStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the base class, and 0 observed fields matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback35 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x10. Every mask below (0x10, 0x12, 0x18) contains
                // it, so a full pass follows.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 14, 12 and 13 map to act, item, index and isLast. Any other id returns false, and
        // a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (14 == variableId) {
            setItem((cn.com.daltator.sfa.module.qcmap.dao.Address) variable);
        }
        else if (12 == variableId) {
            setIndex((Integer) variable);
        }
        else if (13 == variableId) {
            setIsLast((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAct(@Nullable cn.com.daltator.sfa.module.qcmap.QcMapActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // No view expression tests 0x1, so a new act changes no view; it is read only when a
            // button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable cn.com.daltator.sfa.module.qcmap.dao.Address Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        // Stores the value without a dirty bit or rebind, since no expression reads index.
        this.mIndex = Index;
    }
    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setter running meanwhile lands its bit in the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        cn.com.daltator.sfa.module.qcmap.dao.Address item = mItem;
        java.lang.Boolean isLast = mIsLast;
        java.lang.String mboundView1AndroidStringItemStoreName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsLocation = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemIsLocation1 = false;
        java.lang.Boolean itemIsLocation = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast1 = false;
        int mboundView2AndroidViewViewVISIBLEViewGONE = 0;

        // 0x12 means item changed or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item, storeName and isLocation both stay null. safeUnbox then gives
                // false, so button 2 is GONE and button 1's flag is true.
                if (item != null) {
                    // read item.storeName
                    mboundView1AndroidStringItemStoreName = item.getStoreName();
                    // read item.isLocation
                    itemIsLocation = item.isLocation();
                }


                // read safeUnbox(item.isLocation)
                androidxDatabindingViewDataBindingSafeUnboxItemIsLocation1 = androidx.databinding.ViewDataBinding.safeUnbox(itemIsLocation);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxItemIsLocation1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read !(safeUnbox(item.isLocation))
                androidxDatabindingViewDataBindingSafeUnboxItemIsLocation = !(androidxDatabindingViewDataBindingSafeUnboxItemIsLocation1);
                // read (safeUnbox(item.isLocation)) ? (View.VISIBLE) : (View.GONE)
                mboundView2AndroidViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemIsLocation1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x18 means isLast changed or a full refresh. Null isLast unboxes to false, so the
        // divider flag is true.
        if ((dirtyFlags & 0x18L) != 0) {


                // read !(safeUnbox(isLast))
                androidxDatabindingViewDataBindingSafeUnboxIsLast1 = !(androidx.databinding.ViewDataBinding.safeUnbox(isLast));
                // read safeUnbox(!(safeUnbox(isLast)))
                androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIsLast1);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener instances never change, so they are attached only under 0x10.
            this.mboundView1.setOnClickListener(mCallback34);
            this.mboundView2.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Both buttons get the same storeName text; only their visibility inputs differ.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringItemStoreName);
            // The app's visibility adapter receives !isLocation, while button 2 below is set
            // directly from isLocation.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView1, (androidxDatabindingViewDataBindingSafeUnboxItemIsLocation));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView1AndroidStringItemStoreName);
            this.mboundView2.setVisibility(mboundView2AndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes !isLast to the visibility adapter for the divider.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView3, (androidxDatabindingViewDataBindingSafeUnboxIsLast));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Button 1: calls storeClick when act is set, passing the item even if it is null.
            case 1: {
                // act
                cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
                // item
                cn.com.daltator.sfa.module.qcmap.dao.Address item = mItem;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.storeClick(item);
                }
                break;
            }
            // Button 2 makes the same storeClick call as button 1, so both buttons lead to
            // identical handling.
            case 2: {
                // act
                cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
                // item
                cn.com.daltator.sfa.module.qcmap.dao.Address item = mItem;
                // act != null
                boolean actJavaLangObjectNull = false;



                actJavaLangObjectNull = (act) != (null);
                if (actJavaLangObjectNull) {


                    act.storeClick(item);
                }
                break;
            }
        }
    }
}
