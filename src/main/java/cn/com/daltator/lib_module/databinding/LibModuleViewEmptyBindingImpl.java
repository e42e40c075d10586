/*
 * Wires the empty-state layout to an ILceeViewModel: the refresh text gets a click listener that
 * calls onRefresh() on whichever model is set at click time. Because the model is read only in the
 * click handler, setting it sets a dirty bit and requests a rebind without changing any view. Only
 * a full refresh, which the constructor triggers, attaches the listener.
 */
package cn.com.daltator.lib_module.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.lib_module.BR;
import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.viewmodel.view.ILceeViewModel;

public class LibModuleViewEmptyBindingImpl extends LibModuleViewEmptyBinding implements cn.com.daltator.lib_module.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null; 

        // Views that have ids but no binding tag are listed here with their slots 2 to 5, so
        // mapBindings can place them in the array; slot 0 is the root and slot 1 is the refresh
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.img_empty, 3);
        sViewsWithIds.put(R.id.txt_content, 4);
        sViewsWithIds.put(R.id.view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public LibModuleViewEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus the five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LibModuleViewEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared, so nothing is registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new cn.com.daltator.lib_module.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh that attaches the click listener, and bit 0x1 marks
                // a new model.
                mDirtyFlags = 0x2L;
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
        if (BR.lcee == variableId) {
            setLcee((ILceeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLcee(@Nullable ILceeViewModel Lcee) {
        this.mLcee = Lcee;
        synchronized(this) {
            // Only 0x1 is set here, so executeBindings attaches nothing; the new model is picked
            // up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lcee);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass cause
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.lib_module.viewmodel.view.ILceeViewModel lcee = mLcee;

        // Example: right after construction the flags are 0x2 and the listener is attached; after
        // setLcee alone they are 0x1 and this pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.txtRefresh.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // lcee
        cn.com.daltator.lib_module.viewmodel.view.ILceeViewModel lcee = mLcee;
        // lcee != null
        boolean lceeJavaLangObjectNull = false;



        // A click while no model is set does nothing.
        lceeJavaLangObjectNull = (lcee) != (null);
        if (lceeJavaLangObjectNull) {


            lcee.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
