/*
 * Binds one map-name row: btnMap shows the MapNameBean's name, and a separate View's visibility
 * follows isLast. Each setter stores its value, ORs its bit into mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears the bits under the lock and updates only the
 * matching views. The constructor maps three views, builds the click callback with source id 1 and
 * calls invalidateAll so the first pass attaches the listener. A tap reaches
 * _internalCallbackOnClick, which calls the activity's onClick with the index carried by the item
 * itself.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class ItemMapName2BindingImpl extends ItemMapName2Binding implements OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback52;

    public ItemMapName2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapName2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 of the mapped array becomes btnMap in the base class; the root LinearLayout is
        // slot 0 and the plain View is slot 2.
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
        mCallback52 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is assigned. It is part of every mask in executeBindings, so all three
                // updates run on the next pass.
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
        // A handled id casts the value to that variable's type, and a mismatch throws
        // ClassCastException; any other id returns false with no change.
        if (13 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (14 == variableId) {
            setItem((cn.com.daltator.mapnavigation.lib.model.MapNameBean) variable);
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
            // No mask in executeBindings tests 0x2, so setting act alone leaves the views as they
            // are; the click handler reads mAct when the tap occurs.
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
    public void setIndex(@Nullable java.lang.Integer Index) {
        this.mIndex = Index;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked block keeps bits from a setter that runs
            // mid-binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        boolean isLastIsLastNot = false;
        cn.com.daltator.mapnavigation.lib.model.MapNameBean item = mItem;
        java.lang.String itemName = null;

        // Example: when only setIsLast(false) was called, dirtyFlags is 0x1, so visibility is
        // recomputed with true and the 0x14 text step is skipped. A null isLast unboxes to false
        // as well.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !isLast
            isLastIsLastNot = !androidx.databinding.ViewDataBinding.safeUnbox(isLast);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null item leaves itemName null, and the button text is set to that null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnMap, itemName);
        }
        // The listener is a single fixed object, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnMap.setOnClickListener(mCallback52);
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
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        cn.com.daltator.mapnavigation.lib.model.MapNameBean item = mItem;



        actJavaLangObjectNull = (act) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // The tap is ignored unless both activity and item are set. The value passed on comes from
        // item.getIndex(), not from the index variable.
        if ((actJavaLangObjectNull) && (itemJavaLangObjectNull)) {



            act.onClick(item.getIndex());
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
