/*
 * Binds one input-tip row: btnMap shows the Tip's name, and a separate View's visibility follows
 * isLast. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and touches only the views those bits
 * select. The constructor maps three views, creates the click callback with source id 1 and calls
 * invalidateAll, so the first pass attaches the listener. A tap reaches _internalCallbackOnClick,
 * which passes the current index and the tapped view to the activity's tipItemClick.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class ItemMapInputTipBindingImpl extends ItemMapInputTipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemMapInputTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapInputTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the mapped array becomes the base class's btnMap; slots 0 and 2 are kept here
        // as the root and the plain View.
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
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns only 0x10. Every mask below (0x11, 0x14, 0x10) contains it, so a
                // full invalidate refreshes text, listener and visibility together.
                mDirtyFlags = 0x10L;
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
        // An id that is not handled leaves all state alone and returns false; a value of the wrong
        // type for a handled id throws ClassCastException at the cast.
        if (13 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (14 == variableId) {
            setItem((com.amap.api.services.help.Tip) variable);
        }
        else if (12 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAct(@Nullable cn.com.daltator.sfa.module.qcmap.QcMapActivity Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.amap.api.services.help.Tip Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            // Bit 0x8 is recorded, but no mask in executeBindings tests it, so changing index
            // updates no view; the click handler reads mIndex when the tap happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter are not lost but left for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        boolean isLastIsLastNot = false;
        com.amap.api.services.help.Tip item = mItem;
        java.lang.String itemName = null;
        java.lang.Integer index = mIndex;

        // Example: after only setItem, dirtyFlags is 0x4, so 0x4 & 0x11 is 0 and visibility is not
        // recomputed, while 0x4 & 0x14 is nonzero and the name is read. A null isLast unboxes to
        // false, so the value passed on is true.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !isLast
            isLastIsLastNot = !androidx.databinding.ViewDataBinding.safeUnbox(isLast);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // For a null Tip, itemName stays null and the button text is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, itemName);
        }
        // The callback object is fixed for the binding's life, so it is set only when the
        // invalidate-all bit is present.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnMap.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            cn.com.daltator.sfa.databinding.DataBindingAdapter.visibility(this.mboundView2, isLastIsLastNot);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // act != null
        boolean actJavaLangObjectNull = false;
        // act
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        // index
        java.lang.Integer index = mIndex;


        actJavaLangObjectNull = (act) != (null);
        // A null activity makes the tap do nothing; index is passed as stored and may be null.
        if (actJavaLangObjectNull) {



            act.tipItemClick(index, callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLast
        flag 1 (0x2L): act
        flag 2 (0x4L): item
        flag 3 (0x8L): index
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
