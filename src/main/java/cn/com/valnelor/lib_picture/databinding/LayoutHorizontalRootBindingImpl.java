/*
 * The binding for a layout with no variables or expressions. A static table maps two view ids to
 * slots, the public constructor lets mapBindings fill a three-element array from the inflated
 * tree, and the private constructor hands those views to the base class. The dirty-flag methods
 * keep ViewDataBinding's rebind cycle working even though a pass has nothing to bind.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.valnelor.lib_picture.R;

/**
 * 3 slots. Slot 0 is the FrameLayout root, slots 1 and 2 are layout_horizontal and
 * layout_move_horizontal. No includes.
 */
public class LayoutHorizontalRootBindingImpl extends LayoutHorizontalRootBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must agree with the bindings[] indexes read in the private
        // constructor; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.layout_horizontal, 1);
        sViewsWithIds.put(R.id.layout_move_horizontal, 2);
    }
    public LayoutHorizontalRootBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes (layout_horizontal, root, layout_move_horizontal), so slot 1 comes before
        // slot 0 in this argument list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Clears the tag left on the root during mapping; setRootTag then marks the root with this
        // binding.
        this.layoutHorizontalRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit marks a pass as pending.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as accepted without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
