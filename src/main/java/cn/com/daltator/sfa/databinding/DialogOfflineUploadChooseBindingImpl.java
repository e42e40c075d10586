/*
 * Concrete binding for the offline upload choice dialog. It maps the layout's views, stores the
 * view model and sends clicks on the two option text views to it. The constructor maps views into
 * a slot array, creates one click listener per option and marks everything dirty. The first
 * executeBindings pass then attaches those listeners. Each click comes back through
 * _internalCallbackOnClick, which reads mVm at click time, so a view model set after inflation
 * still receives clicks. Every read and write of the dirty flags is synchronized on the binding.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class DialogOfflineUploadChooseBindingImpl extends DialogOfflineUploadChooseBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 are the tip views, found by id. Slots 0 to 2 are the root and the two
        // clickable text views, which the mapping finds by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_retry_tip, 3);
        sViewsWithIds.put(R.id.tv_cache_tip, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogOfflineUploadChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the slot array, covering indices 0 to 4 as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOfflineUploadChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which matches onFieldChange never reporting a change. Slot
        // 4 goes to tvCacheTip and slot 3 to tvRetryTip, in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view has its binding tag cleared once it is captured in a field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // Source ids 1 and 2 are the cases _internalCallbackOnClick switches on: 1 calls
        // retryClick and 2 calls tempSaveClick.
        mCallback1 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, the full-rebind bit, instead of ORing it in, so a pending vm bit
                // 0x1 is replaced. executeBindings only tests 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, whether it is a vm change or a full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only bit 0x1. executeBindings has no branch for that bit, so a new view model
            // changes no view; it is only read later by the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never forces a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a flag set while bindings run is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel vm = mVm;
        // Listeners are attached only when the full-rebind bit is set. That happens on the first
        // pass after construction and again after any invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll call then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read when the click happens. If no view model is set, the click does nothing.
        cn.com.daltator.sfa.module.offlineuploadpic.OfflineUploadChooseViewModel vm = mVm;
        // A source id other than 1 or 2 matches no case, and the click is ignored.
        switch(sourceId) {
            case 1: {
                if (vm != null) {
                    vm.retryClick();
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.tempSaveClick();
                }
                break;
            }
        }
    }
}
