/*
 * Shows the view model's picture path in the PhotoView through DataBindingBgImg.srcNoLoading. Bit
 * 0x1 means the vm was replaced and bit 0x2 is the full invalidate. The binding watches no
 * observable fields, so onFieldChange always returns false. getPicPath is read only when setVm or
 * invalidateAll has set a bit, and any other change to the path stays unshown until one of them
 * runs.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBigImageShowBindingImpl extends ActivityBigImageShowBinding  {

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
    private final android.widget.LinearLayout mboundView0;

    public ActivityBigImageShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 2 gives the root at bindings[0] and the PhotoView at bindings[1].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityBigImageShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local slots, because nothing is observed.
        super(bindingComponent, root, 0
            , (com.luck.picture.lib.photoview.PhotoView) bindings[1]
            );
        this.ivImagePreview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 makes hasPendingBindings return true, and executeBindings loads the
                // image on the next frame.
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
        // 28 is the vm variable id, the same id that setVm notifies. Any other id returns false.
        if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.common.BigImageShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable cn.com.daltator.sfa.module.common.BigImageShowViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 falls within the 0x3 mask, so the next pass reads getPicPath again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The bits are copied and cleared under the lock, so a setVm call during the pass
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPicPath = null;
        cn.com.daltator.sfa.module.common.BigImageShowViewModel vm = mVm;

        // 0x3 covers both bits. For example, after setVm the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the path is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vm != null) {
                    // read vm.picPath
                    vmPicPath = vm.getPicPath();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Called with a null path when vm is null.
            cn.com.daltator.lib_common.databinding.DataBindingBgImg.srcNoLoading(this.ivImagePreview, vmPicPath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
