/*
 * Renders one tab option row. The item string is the label, and the row is highlighted when the
 * name of the value in the view model's currentStatusAccept equals that string. Highlighting
 * switches the text color and shows the image in slot 2. currentStatusAccept is a MutableLiveData
 * registered as local field 0, so a value change sets bit 0x1 through
 * onChangeVmCurrentStatusAccept and the highlight is recomputed. Tapping the root row passes the
 * item string to clickSpinner on the view model, and all changes are recorded as bits in
 * mDirtyFlags that executeBindings reads and clears under a lock.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.generated.callback.OnClickListener;
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel;
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.TabOption;

public class ItemMapCheckListTab2BindingImpl extends ItemMapCheckListTab2Binding implements OnClickListener.Listener {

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
    private final View.OnClickListener mCallback25;

    public ItemMapCheckListTab2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMapCheckListTab2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, for the LiveData observer.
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
        mCallback25 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 satisfies all three masks below (0xf, 0x8 and 0xa), so the first pass sets
                // the color, visibility, listener and text.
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
        // 14 is the id for item and 28 the id for vm, the same numbers ItemDirectorJobBindingImpl
        // uses for its item and vm.
        if (14 == variableId) {
            setItem((String) variable);
        }
        else if (28 == variableId) {
            setVm((MapCheckPlanningViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(String Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls in both 0xf and 0xa, so a new item updates the label and recomputes
            // the highlight.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setVm(MapCheckPlanningViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls only in 0xf. A new vm re-registers the LiveData and recomputes the
            // highlight but leaves the label as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentStatusAccept((MutableLiveData<TabOption>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentStatusAccept(MutableLiveData<TabOption> VmCurrentStatusAccept, int fieldId) {
        // Only fieldId 0 marks the highlight dirty. Other ids return false.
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
        String item = mItem;
        MapCheckPlanningViewModel vm = mVm;

        MutableLiveData<TabOption> vmCurrentStatusAccept = null;
        boolean equalsItem = false;
        TabOption vmCurrentStatusAcceptGetValue = null;
        String vmCurrentStatusAcceptGetValueGetName = null;

        // Any of the four bits enters this block, so the highlight follows changes to item, vm,
        // the LiveData value or invalidate-all.
        if ((dirtyFlags & 0xfL) != 0) {

                if (vm != null) {
                    // read vm.currentStatusAccept
                    vmCurrentStatusAccept = vm.getCurrentStatusAccept();
                }
                // LiveData updates reach this binding only while a lifecycle owner is set on it. A
                // null vm passes null, which removes any earlier observer.
                updateLiveDataRegistration(0, vmCurrentStatusAccept);

                if (vmCurrentStatusAccept != null) {
                    // read vm.currentStatusAccept.getValue()
                    vmCurrentStatusAcceptGetValue = vmCurrentStatusAccept.getValue();
                }

                // A null at any step (vm, LiveData, value or name) leaves equalsItem false. For
                // example, name "A" with item "A" gives true, and name "A" with a null item gives
                // false.
                if (vmCurrentStatusAcceptGetValue != null) {
                    // read vm.currentStatusAccept.getValue().getName()
                    vmCurrentStatusAcceptGetValueGetName = vmCurrentStatusAcceptGetValue.getName();
                }

                // read vm.currentStatusAccept.getValue().getName().equals(item)
                equalsItem = (vmCurrentStatusAcceptGetValueGetName) != null ? (vmCurrentStatusAcceptGetValueGetName).equals(item) : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Highlighted rows use color_4D73F6 and show the image. Other rows use color_242633
            // and hide the image with GONE, so it takes no space.
            this.mboundView1.setTextColor(getColorFromResource(this.mboundView1, equalsItem ? R.color.color_4D73F6 : R.color.color_242633));
            this.mboundView2.setVisibility(equalsItem ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback25);
        }
        // 0xa means item or invalidate-all. A change to the LiveData alone (0x1) leaves the label
        // text untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, item);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        MapCheckPlanningViewModel vm = mVm;
        String item = mItem;
        // Reads the fields at click time, so the current item string is sent. With no vm the tap
        // does nothing.
        if (vm != null) {
            vm.clickSpinner(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.currentStatusAccept
        flag 1 (0x2L): item
        flag 2 (0x4L): vm
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
