/*
 * Binds the director job dialog. A view model's LiveData item list fills the RecyclerView through
 * a list adapter, and two TextViews forward clicks to hideDialog and okClick. setVm and list
 * changes set bits in mDirtyFlags (0x2 for a new model, 0x1 for a new list value, 0x4 for the
 * first bind), and executeBindings reads and clears them. Clicks go through
 * _internalCallbackOnClick, which reads the current view model at click time.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class DialogDirectorJobBindingImpl extends DialogDirectorJobBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so all four are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogDirectorJobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array: root, first text, RecyclerView and second text at
        // indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogDirectorJobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is registered: the item-list LiveData at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Clears the binding tag that mapBindings used to find the view, so the tag is free again.
        this.rvJobList.setTag(null);
        setRootTag(root);
        // Both listeners send clicks back to this object with source ids 1 and 2, which
        // _internalCallbackOnClick switches on.
        mCallback1 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 mask and the 0x4 test, so the first pass sets the
                // listeners and the list.
                mDirtyFlags = 0x4L;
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
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The new-model bit makes the next pass re-read the item list LiveData from the new
            // model and re-register it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 of the list LiveData marks the list dirty; any other change is
                // ignored.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel vm = mVm;
        androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData> vmItemListGetValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.MutableLiveData<androidx.databinding.ObservableArrayList<cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData>> vmItemList = null;
                if (vm != null) {
                    vmItemList = vm.getItemList();
                }
                // Moves the observation of local field 0 to the current LiveData. It is observed
                // only while the binding has a lifecycle owner, and a null vm leaves nothing
                // observed.
                updateLiveDataRegistration(0, vmItemList);
                if (vmItemList != null) {
                    vmItemListGetValue = vmItemList.getValue();
                }
        }
        // The listeners never change, so they are attached only on the first-bind bit and not on
        // later list or model updates.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Passes the list value, the row layout item_director_job and vm to the adapter, with
            // fixed nulls, false and 0 for the other arguments. Example: a new list value sets
            // 0x1, and 0x1 & 0x7 is nonzero, so the list is rebound while the listeners are left
            // untouched.
            cn.com.daltator.lib_common.databinding.list.DataBindingAdapter.itemBinding(this.rvJobList, R.layout.item_director_job, vmItemListGetValue, false, (androidx.recyclerview.widget.RecyclerView.LayoutManager) null, (androidx.recyclerview.widget.RecyclerView.ItemDecoration) null, vm, (androidx.databinding.ObservableList.OnListChangedCallback) null, 0, false);
        }
    }
    /**
     * The constructor's invalidateAll later replaces this initial all-bits value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read at click time, so clicks reach whichever view model is current, even one set
        // after the listeners were attached.
        cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // With no view model set, the click is dropped.
                if (vm != null) {
                    vm.hideDialog(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (vm != null) {
                    vm.okClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
