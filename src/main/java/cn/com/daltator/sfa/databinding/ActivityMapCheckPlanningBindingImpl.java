/*
 * Implements the map-planning binding. It has no variables and observes nothing: it only locates
 * the root FrameLayout, the map and the ViewStub, and links the stub's later binding to this one.
 * A single flag marks that a pass is due. Each executeBindings pass clears that flag and forwards
 * to the stub's binding once the stub has been inflated.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.sfa.R;

import com.amap.api.maps.MapView;

public class ActivityMapCheckPlanningBindingImpl extends ActivityMapCheckPlanningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The map and the stub are found by id and go into slots 1 and 2; slot 0 is the root
        // FrameLayout, found through its tag.
        sViewsWithIds.put(R.id.map, 1);
        sViewsWithIds.put(R.id.layout_map_content, 2);
    }

    public ActivityMapCheckPlanningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMapCheckPlanningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields; the stub is wrapped in a ViewStubProxy so its inflation can
        // be tracked.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , new ViewStubProxy((ViewStub) bindings[2])
            , (MapView) bindings[1]
            );
        this.layout.setTag(null);
        // Links the proxy to this binding, so the stub's content gets its own binding under this
        // one once it is inflated.
        this.layoutMapContent.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, and setting it schedules a pass.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields were registered, so no change can be handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // the stub has no binding until it is inflated
        if (layoutMapContent.getBinding() != null) {
            // Runs the stub binding's pending work within the same pass as this one.
            executeBindingsOn(layoutMapContent.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
