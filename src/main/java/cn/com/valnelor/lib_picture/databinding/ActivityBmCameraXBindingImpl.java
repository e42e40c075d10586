/*
 * Binds the camera screen's view tree. The constructor has the library walk the root view once,
 * filling a 29-slot array with the views listed by id, three container views located by tag, and
 * five nested bindings for the included layouts. It then hands all of these to the superclass as
 * fields. The five nested bindings are tied to this one, so invalidating, checking for pending
 * work, setting a lifecycle owner and executing bindings all reach them in the same fixed order. A
 * long bit mask records which nested binding reported a change, and executeBindings clears it; no
 * layout variables are held here.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.valnelor.lib_picture.BR;
import cn.com.valnelor.lib_picture.R;

public class ActivityBmCameraXBindingImpl extends ActivityBmCameraXBinding {

    /**
     * Tells the library which included layouts sit inside which container slot, so mapping builds
     * a nested binding for each include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 29 is the total slot count, the same size passed to mapBindings, covering slots 0
        // through 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // Container slot 1 holds one include, layout_camera_btn, whose binding lands in slot 3;
        // the constructor casts slot 3 to the camera-button binding type.
        sIncludes.setIncludes(1,
                new String[] {"layout_camera_btn"},
                new int[] {3},
                new int[] {R.layout.layout_camera_btn});
        // Container slot 2 holds four includes, stored in slots 4 to 7 in the order given, so slot
        // 6 becomes the first exposure-root binding and slot 7 the second. Reordering these arrays
        // without changing the casts in the constructor would hand a binding to the wrong type.
        sIncludes.setIncludes(2,
                new String[] {"layout_align_line", "layout_horizontal_root", "layout_exposure_root", "layout_exposure_root2"},
                new int[] {4, 5, 6, 7},
                new int[] {R.layout.layout_align_line, R.layout.layout_horizontal_root,
                        R.layout.layout_exposure_root, R.layout.layout_exposure_root2});
        // Views found by resource id take slots 8 to 28. Slots 0 to 2 have no entry here and are
        // reached through the binding tags on those views, and slots 3 to 7 are the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.iv_last_photo, 9);
        sViewsWithIds.put(R.id.viewFinder, 10);
        sViewsWithIds.put(R.id.v_focus, 11);
        sViewsWithIds.put(R.id.iv_preview, 12);
        sViewsWithIds.put(R.id.v_face_take_photo_cover, 13);
        sViewsWithIds.put(R.id.v_face_cover_1, 14);
        sViewsWithIds.put(R.id.iv_face_cover, 15);
        sViewsWithIds.put(R.id.tv_face_cover_tip, 16);
        sViewsWithIds.put(R.id.v_face_cover_2, 17);
        sViewsWithIds.put(R.id.tips1, 18);
        sViewsWithIds.put(R.id.txt_tips, 19);
        sViewsWithIds.put(R.id.tips2, 20);
        sViewsWithIds.put(R.id.txt_tips2, 21);
        sViewsWithIds.put(R.id.v_pics, 22);
        sViewsWithIds.put(R.id.rv_pics, 23);
        sViewsWithIds.put(R.id.v_take_picture, 24);
        sViewsWithIds.put(R.id.v_confirm, 25);
        sViewsWithIds.put(R.id.v_cancel, 26);
        sViewsWithIds.put(R.id.v_continue, 27);
        sViewsWithIds.put(R.id.v_ok, 28);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Maps the whole tree into the array first, because the private constructor reads every slot
     * by index.
     */
    public ActivityBmCameraXBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityBmCameraXBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local fields this binding can observe, one per included binding,
        // matching cases 0 to 4 in onFieldChange. Each cast picks a slot by index, so the argument
        // order must match both the superclass constructor's parameters and the slot numbers fixed
        // above.
        super(bindingComponent, root, 5
            , (cn.com.valnelor.lib_picture.databinding.LayoutAlignLineBinding) bindings[4]
            , (cn.com.valnelor.lib_picture.databinding.LayoutCameraBtnBinding) bindings[3]
            , (cn.com.valnelor.lib_picture.databinding.LayoutExposureRoot2Binding) bindings[7]
            , (cn.com.valnelor.lib_picture.databinding.LayoutExposureRootBinding) bindings[6]
            , (cn.com.valnelor.lib_picture.databinding.LayoutHorizontalRootBinding) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (cn.com.valnelor.lib_picture.widget.FocusImageView) bindings[11]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.camera.view.PreviewView) bindings[10]
            );
        // Registers each included binding as contained in this one, so the include's rebind
        // requests are routed through this parent instead of running on their own.
        setContainedBinding(this.alignInclude);
        setContainedBinding(this.btnInclude);
        setContainedBinding(this.exposure2Include);
        setContainedBinding(this.exposureInclude);
        setContainedBinding(this.horizontalInclude);
        // Slot 0 is the root FrameLayout, kept privately because no public field exposes it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags on the root and the two tagged container views removes the markers the
        // mapping step relied on, leaving the tags free for other use.
        this.mboundView0.setTag(null);
        this.vCover.setTag(null);
        this.vTitleBar.setTag(null);
        // Tags the root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Marks everything dirty and requests a first pass, so the initial state is applied.
        invalidateAll();
    }

    /**
     * Sets only bit 5 (0x20), the bit reserved for a full refresh, which replaces any per-include
     * bits. It then invalidates each include in turn before scheduling one rebind for this
     * binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        btnInclude.invalidateAll();
        alignInclude.invalidateAll();
        horizontalInclude.invalidateAll();
        exposureInclude.invalidateAll();
        exposure2Include.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any include reports pending work,
     * checking in a fixed order; it returns false only when all six checks are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnInclude.hasPendingBindings()) {
            return true;
        }
        if (alignInclude.hasPendingBindings()) {
            return true;
        }
        if (horizontalInclude.hasPendingBindings()) {
            return true;
        }
        if (exposureInclude.hasPendingBindings()) {
            return true;
        }
        if (exposure2Include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are held here, so nothing is stored and every id, known or not, yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner to the superclass first and then to each include, so nested layouts follow
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        btnInclude.setLifecycleOwner(lifecycleOwner);
        alignInclude.setLifecycleOwner(lifecycleOwner);
        horizontalInclude.setLifecycleOwner(lifecycleOwner);
        exposureInclude.setLifecycleOwner(lifecycleOwner);
        exposure2Include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notice by local field id: 0 is the camera-button include, 1 the first
     * exposure include, 2 the second exposure include, 3 the horizontal include and 4 the
     * align-line include. Any other id returns false and leaves the mask untouched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBmCameraXBtnInclude((cn.com.valnelor.lib_picture.databinding.LayoutCameraBtnBinding) object, fieldId);
            case 1 :
                return onChangeBmCameraXExposureRoot((cn.com.valnelor.lib_picture.databinding.LayoutExposureRootBinding) object, fieldId);
            case 2 :
                return onChangeBmCameraXExposureRoot2((cn.com.valnelor.lib_picture.databinding.LayoutExposureRoot2Binding) object, fieldId);
            case 3 :
                return onChangeBmCameraXHorizontal((cn.com.valnelor.lib_picture.databinding.LayoutHorizontalRootBinding) object, fieldId);
            case 4 :
                return onChangeBmCameraXAlignLine((cn.com.valnelor.lib_picture.databinding.LayoutAlignLineBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts: it sets bit 0 and returns true, while a change
     * to a single property returns false. For example, an _all notice from the first exposure
     * include (id 1) ORs in 0x2 in the next method, so hasPendingBindings reports true until
     * executeBindings resets the mask.
     */
    private boolean onChangeBmCameraXBtnInclude(cn.com.valnelor.lib_picture.databinding.LayoutCameraBtnBinding BmCameraXBtnInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, setting bit 1 (0x2).
     */
    private boolean onChangeBmCameraXExposureRoot(cn.com.valnelor.lib_picture.databinding.LayoutExposureRootBinding BmCameraXExposureRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBmCameraXExposureRoot2(cn.com.valnelor.lib_picture.databinding.LayoutExposureRoot2Binding BmCameraXExposureRoot2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBmCameraXHorizontal(cn.com.valnelor.lib_picture.databinding.LayoutHorizontalRootBinding BmCameraXHorizontal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBmCameraXAlignLine(cn.com.valnelor.lib_picture.databinding.LayoutAlignLineBinding BmCameraXAlignLine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the mask before touching the includes, so a change that arrives during this pass sets
     * new bits that survive it. The includes then execute in the same order that invalidateAll
     * uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(btnInclude);
        executeBindingsOn(alignInclude);
        executeBindingsOn(horizontalInclude);
        executeBindingsOn(exposureInclude);
        executeBindingsOn(exposure2Include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnInclude
        flag 1 (0x2L): exposureInclude
        flag 2 (0x4L): exposure2Include
        flag 3 (0x8L): horizontalInclude
        flag 4 (0x10L): alignInclude
        flag 5 (0x20L): null
    flag mapping end*/
}
