/*
 * Concrete binding for the camera button strip: it maps a twelve-slot array, with the
 * HorizontalScrollView root in slot 0 and eleven views found by resource id in slots 1 to 11. It
 * then hands these to the superclass in its parameter order. It observes no fields and holds no
 * variables, so its only state is a dirty mask that invalidateAll sets and executeBindings clears.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.valnelor.lib_picture.R;

public class LayoutCameraBtnBindingImpl extends LayoutCameraBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers fix which view each cast in the constructor receives. For example,
        // iv_flash is stored in slot 7 and becomes the ivFlash argument, while iv_flash_parent
        // sits in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_menus, 1);
        sViewsWithIds.put(R.id.align_line_parent, 2);
        sViewsWithIds.put(R.id.align_line, 3);
        sViewsWithIds.put(R.id.base_horizontal_parent, 4);
        sViewsWithIds.put(R.id.base_horizontal, 5);
        sViewsWithIds.put(R.id.iv_flash_parent, 6);
        sViewsWithIds.put(R.id.iv_flash, 7);
        sViewsWithIds.put(R.id.iv_switch_camera_parent, 8);
        sViewsWithIds.put(R.id.iv_switch_camera, 9);
        sViewsWithIds.put(R.id.iv_switch_exposure_parent, 10);
        sViewsWithIds.put(R.id.iv_switch_exposure, 11);
    }
    // views
    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    public LayoutCameraBtnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 equals the root plus the eleven id entries, so slots 0 to 11 are all filled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutCameraBtnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the scroll-view root, kept privately since no public field exposes it; its
        // mapping tag is cleared next.
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 (0x1) is the only flag; it stays set until executeBindings runs.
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observed fields are registered, so change notices never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
