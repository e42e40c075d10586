/*
 * Binds one Item to a nearby-address row. Setting the item, or the item reporting a change, marks
 * bits in mDirtyFlags and asks for a rebind; executeBindings then takes and clears the bits and
 * refreshes label, label2, desc and distance. Clicks on itemView reach _internalCallbackOnClick,
 * which reports viewType 1 and the stored index.
 */
package cn.com.daltator.mapnavigation.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.daltator.mapnavigation.lib.BR;
import cn.com.daltator.mapnavigation.lib.model.Item;

public class MapItemNearbyAddressBindingImpl extends MapItemNearbyAddressBinding implements cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener.Listener {
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 the item reported a change, 0x2 a new item was set, 0x10 full refresh; -1 reads as
     * pending until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public MapItemNearbyAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private MapItemNearbyAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects, only the item, held in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.desc.setTag(null);
        this.distance.setTag(null);
        this.itemView.setTag(null);
        this.label.setTag(null);
        this.label2.setTag(null);
        setRootTag(root);
        mCallback1 = new cn.com.daltator.mapnavigation.lib.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full refresh so the first binding pass attaches the click
        // listener.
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
            setItem((Item) variable);
        } else if (BR.index == variableId) {
            setIndex((Integer) variable);
        } else if (BR.listener == variableId) {
            setListener((OnListener) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable Item Item) {
        // Moves the change watch from the old item to the new one, so its later notifications
        // reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setIndex(@Nullable Integer Index) {
        // Index and listener are only stored: the click handler reads them at click time, so no
        // rebind is needed.
        this.mIndex = Index;
    }

    public void setListener(@Nullable OnListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the views depend on this change, so it schedules
            // a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set while binding runs wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Item item = mItem;
        // The listener is attached only on a full refresh, not on item changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.itemView.setOnClickListener(mCallback1);
        }
        // 0x13 covers all three bits; with a null item the views keep their previous content.
        if ((dirtyFlags & 0x13L) != 0 && item != null) {
            DataBindingAdapter.matcherSignText(this.label, item.getName(), item.getKeyword());
            DataBindingAdapter.visibility(this.label2, item.getCheck());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, item.getAddress());
            DataBindingAdapter.visibility(this.desc, !android.text.TextUtils.isEmpty(item.getAddress()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, item.getDistance());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        OnListener listener = mListener;
        Integer index = mIndex;
        if (listener != null && index != null) {
            listener.onItemClick(1, index);
        }
    }
}
