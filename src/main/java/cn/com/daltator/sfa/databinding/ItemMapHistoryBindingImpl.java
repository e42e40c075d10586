/*
 * Binds one history row: a LinearLayout holding a Button that shows an Address's store name, and a
 * View whose visibility follows the isLast flag. Each setter stores its variable, ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bits are set. A tap on the button ends in
 * _internalCallbackOnClick, which passes the current item to the activity's historyClick.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class ItemMapHistoryBindingImpl extends ItemMapHistoryBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views found by id, so
     * mapBindings finds the three views from their binding tags alone.
     */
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
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public ItemMapHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sets the size of the array that mapBindings fills; slots 0, 1 and 2 are cast below
        // to the root LinearLayout, the Button and the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new OnClickListener(this, 1);
        // This runs last, after every view and the callback are assigned, so the first scheduled
        // binding never sees an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The 0x10 bit alone is enough because every mask in
                // executeBindings (0x11, 0x14, 0x10) includes it, so all three view updates run on
                // the next pass.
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
        // Each recognised id is cast to that variable's type, so an object of the wrong type
        // throws ClassCastException. An unknown id changes nothing and returns false.
        if (13 == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setAct((cn.com.daltator.sfa.module.qcmap.QcMapActivity) variable);
        }
        else if (14 == variableId) {
            setItem((cn.com.daltator.sfa.module.qcmap.dao.Address) variable);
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
            // No mask in executeBindings tests 0x2, so setting act on its own updates no view; the
            // click handler reads mAct at the moment of the tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable cn.com.daltator.sfa.module.qcmap.dao.Address Item) {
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
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLast = mIsLast;
        cn.com.daltator.sfa.module.qcmap.QcMapActivity act = mAct;
        boolean isLastIsLastNot = false;
        cn.com.daltator.sfa.module.qcmap.dao.Address item = mItem;
        java.lang.String itemStoreName = null;

        // 0x11 means isLast or invalidate-all. Example: after only setIsLast(true), dirtyFlags is
        // 0x1, so 0x1 & 0x11 recomputes visibility while 0x1 & 0x14 is 0 and the text is left
        // alone. safeUnbox turns a null isLast into false, which gives true here.
        if ((dirtyFlags & 0x11L) != 0) {
            // read !isLast
            isLastIsLastNot = !androidx.databinding.ViewDataBinding.safeUnbox(isLast);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // A null item leaves itemStoreName null, and the button text is then set to that
                // null.
                if (item != null) {
                    // read item.storeName
                    itemStoreName = item.getStoreName();
                }
        }
        // The callback object never changes, so it is attached only on a full invalidate and not
        // on every variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemStoreName);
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
        // item
        cn.com.daltator.sfa.module.qcmap.dao.Address item = mItem;



        // With no activity set, the tap is ignored; item is not checked and may reach historyClick
        // as null.
        actJavaLangObjectNull = (act) != (null);
        if (actJavaLangObjectNull) {



            act.historyClick(item);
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
