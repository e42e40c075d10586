package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.mapnavigation.lib.BR;
import cn.com.daltator.mapnavigation.lib.model.Item;

/**
 * Binds one Item to a search-history row: the root LinearLayout takes clicks, and three TextViews
 * show the name, the address and a view whose visibility follows check. Item changes arrive
 * through setVariable or the item's own notifications, mark mDirtyFlags and ask for a rebind;
 * executeBindings applies them, and clicks report viewType 2 with the stored index.
 */
public class MapItemSearchHistoryBindingImpl extends ViewDataBinding implements cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener.Listener {
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private Item mItem;
    @Nullable
    private Integer mIndex;
    @Nullable
    private OnListener mListener;
    /**
     * Dirty bits: 0x1 an item field changed, 0x2 item replaced, 0x10 everything; it starts at -1
     * so it reads as pending before the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MapItemSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the four views, indexes 0 to 3, that the fields below are cast from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private MapItemSearchHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback1 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 1);
        // A full refresh at the end wires the click listener on the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            // Moves the change watch to the new item; a null item just removes the watch.
            updateRegistration(0, (Item) variable);
            this.mItem = (Item) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.item);
            super.requestRebind();
        } else if (BR.index == variableId) {
            // Index and listener only feed the click handler, which reads them when clicked, so
            // they set no dirty bit.
            this.mIndex = (Integer) variable;
        } else if (BR.listener == variableId) {
            this.mListener = (OnListener) variable;
        } else {
            // Unknown ids return false: the variable is not part of this layout.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                // Any notification from the item, such as setCheck, marks 0x1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock; later changes set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // Runs when any of bits 0x1, 0x2 or 0x10 is set and an item exists; a null item leaves the
        // old text.
        if ((dirtyFlags & 0x13L) != 0 && item != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, item.getName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, item.getAddress());
            DataBindingAdapter.visibility(this.mboundView3, item.getCheck());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        OnListener listener = mListener;
        Integer index = mIndex;
        if (listener != null && index != null) {
            listener.onItemClick(2, index);
        }
    }
}
