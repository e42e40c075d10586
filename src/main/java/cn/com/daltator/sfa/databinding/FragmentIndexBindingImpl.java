/*
 * Binds the index fragment's tips text to the view model's newMessage LiveData, showing its
 * msgContent, and sends taps on that text to vm.newsClick. setVm, onFieldChange and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings clears the bits under the lock,
 * walks vm → newMessage → value → msgContent, re-registers the observer and sets the text. The
 * refresh layout and list are only captured for callers; nothing here binds them.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.generated.callback.OnClickListener;

public class FragmentIndexBindingImpl extends FragmentIndexBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The refresh layout and list carry only view ids and no binding tags. Mapping them to
        // slots 2 and 3 lets mapBindings capture them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 2);
        sViewsWithIds.put(R.id.rv_main, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    // dirty flags: 0x1 vm.newMessage, 0x2 vm, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array: index 0 the root, 1 txtTips, 2 layoutRefresh, 3
        // rvMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for newMessage.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (cn.com.daltator.lib_widget.module.other.AlwaysMarqueeTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views have their tags cleared; the two views found by id are left as
        // they are.
        this.txtTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-binding bit. It lies in both masks executeBindings tests (0x4
                // and 0x7), so the next pass sets both the listener and the text.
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
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.main.vm.IndexViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.main.vm.IndexViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 falls within mask 0x7, so a new model re-reads newMessage and moves the observer
            // to its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the newMessage LiveData registered in executeBindings. Other slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewMessage((androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewMessage(androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo> VmNewMessage, int fieldId) {
        // Only fieldId 0, a new value posted to the LiveData, marks bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change flagged during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNewMessageGetValueMsgContent = null;
        cn.com.daltator.sfa.module.main.vm.IndexViewModel vm = mVm;
        androidx.lifecycle.MutableLiveData<cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo> vmNewMessage = null;
        cn.com.daltator.sfa.repo.bean.ResultNewMessageInfo vmNewMessageGetValue = null;

        // 0x7 = newMessage (0x1) | vm (0x2) | initial (0x4). Any pending bit re-reads the whole
        // chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.newMessage
                    vmNewMessage = vm.getNewMessage();
                }
                // Passing null when vm is null drops any observer left in slot 0 from an earlier
                // model.
                updateLiveDataRegistration(0, vmNewMessage);


                if (vmNewMessage != null) {
                    // read vm.newMessage.getValue()
                    vmNewMessageGetValue = vmNewMessage.getValue();
                }


                // A null at any step (no vm, no LiveData, no value) leaves msgContent null, which
                // clears the tips text.
                if (vmNewMessageGetValue != null) {
                    // read vm.newMessage.getValue().msgContent
                    vmNewMessageGetValueMsgContent = vmNewMessageGetValue.getMsgContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the initial pass. mCallback37 reads mVm at tap time, so a later
            // setVm needs no new listener.
            this.txtTips.setOnClickListener(mCallback37);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTips, vmNewMessageGetValueMsgContent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // mVm is read once into a local so the null check and the call use the same model. A tap
        // while no model is set does nothing.
        cn.com.daltator.sfa.module.main.vm.IndexViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // sourceId is not checked because mCallback37, with id 1, is the only listener routed
            // here.
            vm.newsClick(callbackArg_0);
        }
    }
}
