/*
 * Keeps one list row in sync with an UploadPicEntity and a PicUploadViewModel. Setters and the
 * item's observable fields set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under a lock and writes only the views that depend on them. Five
 * ObservableFields of the item are registered as local fields 0 to 4: status text and color, and
 * progress text, color and value. A change to one of them marks just its own bit. Clicks on the
 * image and on the status text come back through numbered listeners into _internalCallbackOnClick,
 * which forwards them to the view model along with the current item.
 */
package cn.com.daltator.sfa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the abstract row binding and receives click events from its two listener objects
 * through _internalCallbackOnClick, keyed by the source id each listener was built with.
 */
public class ItemPicUploadBindingImpl extends ItemPicUploadBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings looks for no included layouts and no id-only views;
     * every captured view comes from a binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Image view that shows the item's localPath and forwards clicks to the view model's
     * itemPicClick.
     */
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;
    /**
     * mboundView2 to mboundView4 show eventName, timeStr and fileFormatSizeStr; each is rewritten
     * only when a new item is set or on full invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows progressStr in progressTextColor; the text and the color have separate dirty bits.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows statusStr in statusTextColor and also takes retry clicks.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Retry listener, built with source id 2 and attached to mboundView7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Picture listener, built with source id 1 and attached to mboundView1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemPicUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views from the inflated tree into an array indexed by binding
        // tag, and the private constructor reads them back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPicUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one per ObservableField that executeBindings registers
        // (slots 0 to 4); bindings[5] is passed up as the progress bar pbProgress.
        super(bindingComponent, root, 5
            , (android.widget.ProgressBar) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's binding tag is cleared once it has been read, as for every view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbProgress.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 2);
        // The source ids, 2 for mCallback3 and 1 for mCallback2, are what _internalCallbackOnClick
        // switches on; swapping them would swap the retry and picture actions.
        mCallback2 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
        // Ends with a full invalidation so the first executeBindings fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; every mask in executeBindings that writes a
                // view includes it, so everything is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including the vm bit 0x40, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 14 and 28 route to setItem and setVm; any other id returns false to report
        // it was not handled.
        if (14 == variableId) {
            setItem((cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity) variable);
        }
        else if (28 == variableId) {
            setVm((cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity Item) {
        // The field is stored before the dirty bit is set, so a pass triggered by the bit reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x20 lies inside every item-dependent mask (0xa0, 0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A
            // new item therefore refreshes all texts, colors and progress and re-registers all
            // five observables. The click listeners are not touched, because they need 0x80.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id, 14, that setVariable maps to the item.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setVm(@Nullable cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The vm bit 0x40 is in no view mask; the view model is read only when a click
            // arrives, so setVm just leaves a pass pending.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slots 0 to 4
        // map to statusStr, statusTextColor, progressTextColor, progressInt and progressStr; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStatusStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemStatusTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemProgressTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeItemProgressInt((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeItemProgressStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemStatusStr(androidx.databinding.ObservableField<java.lang.String> ItemStatusStr, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField raises on set, marks the bit;
        // any other id returns false and schedules nothing. The four handlers below follow the
        // same rule with bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatusTextColor(androidx.databinding.ObservableField<java.lang.Integer> ItemStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressTextColor(androidx.databinding.ObservableField<java.lang.Integer> ItemProgressTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressInt(androidx.databinding.ObservableField<java.lang.Integer> ItemProgressInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemProgressStr(androidx.databinding.ObservableField<java.lang.String> ItemProgressStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A change that lands
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPickFileSizeStr = null;
        java.lang.String itemEventName = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemStatusTextColor = null;
        java.lang.String itemPickFileLocalPath = null;
        // mVm and mItem are read once into locals, so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;
        cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity item = mItem;
        java.lang.String itemStatusStr = null;
        int colorValueItemStatusTextColor = 0;
        java.lang.Integer itemProgressTextColorGet = null;
        java.lang.Integer itemStatusTextColorGet = null;
        int colorValueItemProgressTextColor = 0;
        int itemProgressInt = 0;
        androidx.databinding.ObservableField<java.lang.Integer> itemProgressInt1 = null;
        java.lang.String itemPickFileTime = null;
        androidx.databinding.ObservableField<java.lang.String> itemStatusStr2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> itemProgressTextColor = null;
        androidx.databinding.ObservableField<java.lang.String> itemProgressStr = null;
        java.lang.Integer itemProgressIntGet = null;
        java.lang.String itemProgressStr2 = null;

        // 0xbf is every bit except the vm bit 0x40.
        if ((dirtyFlags & 0xbfL) != 0) {


            // The four plain strings are read only for a new item or a full invalidation; with a
            // null item they stay null and their views are cleared.
            if ((dirtyFlags & 0xa0L) != 0) {

                if (item != null) {
                    // read item.fileFormatSizeStr
                    itemPickFileSizeStr = item.getFileFormatSizeStr();
                    // read item.timeStr
                    itemPickFileTime = item.getTimeStr();
                    // read item.localPath
                    itemPickFileLocalPath = item.getLocalPath();
                    // read item.eventName
                    itemEventName = item.getEventName();
                }
            }
        }

        if ((dirtyFlags & 0xa1L) != 0) {

                if (item != null) {
                    // read item.statusStr
                    itemStatusStr2 = item.getStatusStr();
                }
                // Moves the slot-0 listener onto the current statusStr field, or removes it when
                // the field is null, so changes to an item that is no longer bound do not mark
                // this binding.
                updateRegistration(0, itemStatusStr2);


                // Example: item.getStatusStr().set("x") sets only 0x1. 0x1 & 0xa1 is nonzero, so
                // this block rereads the value and the status text of mboundView7 is rewritten,
                // while every other block is skipped.
                if (itemStatusStr2 != null) {
                    // read item.statusStr.get()
                    itemStatusStr = itemStatusStr2.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (item != null) {
                    // read item.statusTextColor
                    itemStatusTextColor = item.getStatusTextColor();
                }
                updateRegistration(1, itemStatusTextColor);


                // If the item or its color field is null, itemStatusTextColorGet stays null;
                // safeUnbox turns that into 0, which is then passed to setTextColor.
                if (itemStatusTextColor != null) {
                    // read item.statusTextColor.get()
                    itemStatusTextColorGet = itemStatusTextColor.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.statusTextColor.get())
                colorValueItemStatusTextColor = androidx.databinding.ViewDataBinding.safeUnbox(itemStatusTextColorGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                if (item != null) {
                    // read item.progressTextColor
                    itemProgressTextColor = item.getProgressTextColor();
                }
                updateRegistration(2, itemProgressTextColor);


                // As with the status color, a missing item or field yields color 0 for
                // mboundView6.
                if (itemProgressTextColor != null) {
                    // read item.progressTextColor.get()
                    itemProgressTextColorGet = itemProgressTextColor.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.progressTextColor.get())
                colorValueItemProgressTextColor = androidx.databinding.ViewDataBinding.safeUnbox(itemProgressTextColorGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (item != null) {
                    // read item.progressInt
                    itemProgressInt1 = item.getProgressInt();
                }
                updateRegistration(3, itemProgressInt1);


                // A null progress value unboxes to 0, so the bar is set to 0.
                if (itemProgressInt1 != null) {
                    // read item.progressInt.get()
                    itemProgressIntGet = itemProgressInt1.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.progressInt.get())
                itemProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(itemProgressIntGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                if (item != null) {
                    // read item.progressStr
                    itemProgressStr = item.getProgressStr();
                }
                // Slot 4 follows the same registration rule as slot 0.
                updateRegistration(4, itemProgressStr);


                if (itemProgressStr != null) {
                    // read item.progressStr.get()
                    itemProgressStr2 = itemProgressStr.get();
                }
        }
        // The listeners are attached only under the full-invalidation bit, that is, after
        // construction or invalidateAll, because they never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Receives the item's local path, or null when there is no item.
            DataBindingAdapter.src(this.mboundView1, itemPickFileLocalPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemEventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPickFileTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemPickFileSizeStr);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // The text and the color of mboundView6 are checked against separate masks, so a
            // progress-string change leaves the color untouched and vice versa.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemProgressStr2);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView6.setTextColor(colorValueItemProgressTextColor);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemStatusStr);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView7.setTextColor(colorValueItemStatusTextColor);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Runs for bit 0x8, a new item or a full invalidation.
            this.pbProgress.setProgress(itemProgressInt);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener that fired: 1 for the image, 2 for the status text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;
                // item
                cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity item = mItem;
                // vm != null
                boolean vmItemPicClickJavaLangObjectNull = false;



                // Without a view model the click is dropped; item may still be null and is passed
                // on as it is.
                vmItemPicClickJavaLangObjectNull = (vm) != (null);
                if (vmItemPicClickJavaLangObjectNull) {


                    // Receives the clicked view and the row's current item.
                    vm.itemPicClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                cn.com.daltator.sfa.module.offlineuploadpic.PicUploadViewModel vm = mVm;
                // item
                cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity item = mItem;
                // vm != null
                boolean vmItemRetryClickJavaLangObjectNull = false;



                vmItemRetryClickJavaLangObjectNull = (vm) != (null);
                if (vmItemRetryClickJavaLangObjectNull) {




                    // Retry clicks on the status text reach itemRetryClick with the same
                    // arguments.
                    vm.itemRetryClick(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.statusStr
        flag 1 (0x2L): item.statusTextColor
        flag 2 (0x4L): item.progressTextColor
        flag 3 (0x8L): item.progressInt
        flag 4 (0x10L): item.progressStr
        flag 5 (0x20L): item
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
