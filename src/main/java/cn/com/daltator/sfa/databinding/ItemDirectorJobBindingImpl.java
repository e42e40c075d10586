/*
 * Fills a director job row. The post name goes into the text view in slot 1, the choose flag of
 * the item drives the image in slot 2 through DataBindingOther.inVisible, and a tap on the root
 * row calls itemClick on the view model with the clicked view and the current item. item.choose is
 * an ObservableField registered as local field 0, so toggling it sets bit 0x1 through
 * onChangeItemChoose and redraws only the image. Setters, field callbacks and invalidateAll all
 * set bits in mDirtyFlags, and executeBindings consumes them under a lock.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.daltator.lib_common.databinding.DataBindingOther;
import cn.com.daltator.sfa.generated.callback.OnClickListener;
import cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel;
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobListData;

public class ItemDirectorJobBindingImpl extends ItemDirectorJobBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final ImageView mboundView2;
    // listeners
    private final View.OnClickListener mCallback36;

    public ItemDirectorJobBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDirectorJobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, for the observed item.choose.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies every mask used later (0x8 & 0xd and 0x8 & 0xc are both
                // non-zero), so all views and the click listener are set.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setVm((DirectorJobDialogViewModel) variable);
        }
        else if (14 == variableId) {
            setItem((ResultDirectorJobListData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(DirectorJobDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in none of the masks that executeBindings tests, so a new vm redraws
            // nothing. The new value is used on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setItem(ResultDirectorJobListData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemChoose((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemChoose(ObservableField<Boolean> ItemChoose, int fieldId) {
        // Only fieldId 0 marks the row dirty. Any other id returns false and changes nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DirectorJobDialogViewModel vm = mVm;
        ResultDirectorJobListData item = mItem;

        boolean itemChooseGetBoolean = false;
        String itemPostName = null;
        ObservableField<Boolean> itemChoose = null;
        Boolean itemChooseGet = null;

        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.choose
                        itemChoose = item.getChoose();
                    }
                    // Registering on every pass moves the observer to the current item's choose
                    // field. It drops the observer when the item or the field is null, so a
                    // replaced item stops driving this row.
                    updateRegistration(0, itemChoose);

                    // A null field or null value unboxes to false, so the negated flag becomes
                    // true. For example, choose holding true passes false to inVisible.
                    if (itemChoose != null) {
                        // read item.choose.get()
                        itemChooseGet = itemChoose.get();
                    }

                    // read !(item.choose.get())
                    itemChooseGetBoolean = !(ViewDataBinding.safeUnbox(itemChooseGet));
            }
            // 0xc means item or invalidate-all. A choose-only change (0x1) skips this read and
            // leaves itemPostName null, but the text is set only under the same 0xc mask below.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (item != null) {
                        // read item.postName
                        itemPostName = item.getPostName();
                    }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener never changes, so it is attached only on an invalidate-all pass such as
            // the one at construction.
            this.mboundView0.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, itemPostName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            DataBindingOther.inVisible(this.mboundView2, itemChooseGetBoolean);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        DirectorJobDialogViewModel vm = mVm;
        ResultDirectorJobListData item = mItem;
        // With no view model the click is ignored. The item may be null and is passed on as it is.
        if (vm != null) {
            vm.itemClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.choose
        flag 1 (0x2L): vm
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
