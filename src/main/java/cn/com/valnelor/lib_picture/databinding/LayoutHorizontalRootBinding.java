/*
 * An abstract data-binding base that passes the component, root and local field count to
 * ViewDataBinding and keeps the three views its subclass pulls from the inflated hierarchy. The
 * views are kept as public final fields, so callers reach them directly.
 */
package cn.com.valnelor.lib_picture.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_horizontal_root: the root, the level line and the line that moves with
 * the device.
 */
public abstract class LayoutHorizontalRootBinding extends ViewDataBinding {
    protected LayoutHorizontalRootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout layoutHorizontal
        , android.widget.FrameLayout layoutHorizontalRoot
        , android.view.View layoutMoveHorizontal
    ) {
        // The super call must come first; each field is then assigned once and never changes for
        // the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHorizontal = layoutHorizontal;
        this.layoutHorizontalRoot = layoutHorizontalRoot;
        this.layoutMoveHorizontal = layoutMoveHorizontal;
    }
    @NonNull
    public final android.widget.FrameLayout layoutHorizontal;
    @NonNull
    public final android.widget.FrameLayout layoutHorizontalRoot;
    @NonNull
    public final android.view.View layoutMoveHorizontal;
}
