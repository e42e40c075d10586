/*
 * Binds one row that shows a MapNameBean's name on a button and drives a divider view from isLast.
 * A button click sends the item's own index to the WebViewActivity. Setters record dirty bits and
 * request a rebind, and executeBindings copies and clears the bits under lock before touching only
 * the affected views. Bit 0x1 is isLast, 0x2 act, 0x4 item and 0x10 a full refresh; setIndex sets
 * no bit.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMapNameWebBindingImpl extends ItemMapNameWebBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view here is reached through a binding expression, so no extra id-to-slot table is
        // needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    // listeners
    private final View.OnClickListener mCallback4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMapNameWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 is the button and 2 is the divider view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapNameWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.btnMap.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x10. Every mask tested (0x10, 0x11, 0x14) contains
                // it, so all views refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains, including the all-ones value held before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 13, 1, 14 and 12 select isLast, act, item and index. Any other id returns false, and
        // a value of the wrong type fails at the cast.
        if (13 == variableId) {
            setIsLast((Boolean) variable);
        }
        else if (1 == variableId) {
            setAct((cn.com.daltator.sfa.WebViewActivity) variable);
        }
        else if (14 == variableId) {
            setItem((cn.com.daltator.mapnavigation.lib.model.MapNameBean) variable);
        }
        else if (12 == variableId) {
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLast(@Nullable Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable cn.com.daltator.sfa.WebViewActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            // Bit 0x2 is in no mask below, so a new act triggers a pass that changes no view; act
            // is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable cn.com.daltator.mapnavigation.lib.model.MapNameBean Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        // Only stores the value; nothing in this row reads index, so no redraw is needed.
        this.mIndex = Index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock keeps a concurrent setter's bit for the next pass instead
        // of dropping it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        cn.com.daltator.sfa.WebViewActivity act = mAct;
        java.lang.String itemName = null;
        cn.com.daltator.mapnavigation.lib.model.MapNameBean item = mItem;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast1 = false;

        // 0x11 means isLast changed or a full refresh. safeUnbox maps null to false, so isLast
        // null or false yields true and true yields false.
        if ((dirtyFlags & 0x11L) != 0) {


                // read !(safeUnbox(isLast))
                androidxDatabindingViewDataBindingSafeUnboxIsLast1 = !(androidx.databinding.ViewDataBinding.safeUnbox(isLast));
                // read safeUnbox(!(safeUnbox(isLast)))
                androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxIsLast1);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // A null item leaves itemName null, and setText then receives null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, itemName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The same listener instance is reused, so it is attached only on a full refresh.
            this.btnMap.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Passes !isLast to the app's visibility adapter for the divider.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView2, (androidxDatabindingViewDataBindingSafeUnboxIsLast));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        cn.com.daltator.sfa.WebViewActivity act = mAct;
        // item
        cn.com.daltator.mapnavigation.lib.model.MapNameBean item = mItem;
        // item == null
        boolean itemJavaLangObjectNull = false;
        // act != null
        boolean actJavaLangObjectNull = false;



        actJavaLangObjectNull = (act) != (null);
        itemJavaLangObjectNull = (item) == (null);
        // Both act and item must be non-null for a click to do anything.
        if (actJavaLangObjectNull) {


            if(!itemJavaLangObjectNull) {


                // Sends the index stored in the MapNameBean, not the binding's index field. For
                // example, an item holding index 3 calls onClick(3) whatever setIndex received.
                act.onClick(item.getIndex());
            }
        }
    }
}
