/*
 * Binds one PrivacyData row. Two text views get the item's privacyName and privacyDescrip. An
 * image view shows cb_sound_on or cb_sound_off according to the item's observable privacyStatus,
 * and a click on that image calls itemClick on the TncMangerViewModel with the view and the item.
 * Setters and the privacyStatus listener OR bits into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits are set.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public class LayoutPrivacyItemBindingImpl extends LayoutPrivacyItemBinding implements cn.com.daltator.sfa.generated.callback.OnClickListener.Listener {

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
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback24;

  public LayoutPrivacyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 4 is the number of tagged views in the layout, matching bindings[0] to bindings[3] read
    // in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutPrivacyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, index 0, is used for item.privacyStatus by executeBindings and
    // onFieldChange.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback24 = new cn.com.daltator.sfa.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the bits rather than ORing them: the field starts as all ones and this leaves
        // just 0x8, which every mask in executeBindings (0xd, 0xc, 0x8) includes, so the first
        // pass binds every view and attaches the click listener.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids not matched here leave variableSet false, so the caller can tell that the variable does
    // not belong to this layout.
    if (28 == variableId) {
      setVm((cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel) variable);
    }
    else if (14 == variableId) {
      setItem((cn.com.daltator.sfa.module.tncmanger.PrivacyData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x2 lies outside masks 0xd, 0xc and 0x8, so a new vm alone changes no view; the click
      // handler reads mVm at the moment of the click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  public void setItem(@Nullable cn.com.daltator.sfa.module.tncmanger.PrivacyData Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x4 is in both 0xd and 0xc, so a new item refreshes both texts and the image and
      // re-registers its privacyStatus.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemPrivacyStatus((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemPrivacyStatus(androidx.databinding.ObservableBoolean ItemPrivacyStatus, int fieldId) {
    // Only fieldId 0 marks bit 0x1; that bit re-runs the drawable choice but, being outside 0xc,
    // leaves the two texts alone.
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
      // Snapshot and clear under the lock; a setter running during this pass sets fresh bits and
      // gets another pass instead of being lost.
      mDirtyFlags = 0;
    }
    cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel vm = mVm;
    cn.com.daltator.sfa.module.tncmanger.PrivacyData item = mItem;
    boolean AndroidxDatabindingViewDataBindingSafeUnboxItemPrivacyStatus = false;
    android.graphics.drawable.Drawable ItemPrivacyStatusDrawable = null;
    java.lang.String ItemPrivacyDescrip = null;
    java.lang.String ItemPrivacyName = null;
    androidx.databinding.ObservableBoolean ItemPrivacyStatus = null;

    if ((dirtyFlags & 0xdL) != 0) {


                if (item != null) {
                    // read item.privacyStatus
                    ItemPrivacyStatus = item.getPrivacyStatus();
                }
                // Puts the current privacyStatus in slot 0, replacing any earlier registration;
                // with a null item it passes null, so no status is observed.
                updateRegistration(0, ItemPrivacyStatus);


                if (ItemPrivacyStatus != null) {
                    // read item.privacyStatus.get()
                    AndroidxDatabindingViewDataBindingSafeUnboxItemPrivacyStatus = ItemPrivacyStatus.get();
                }
        if((dirtyFlags & 0xdL) != 0) {
            if(AndroidxDatabindingViewDataBindingSafeUnboxItemPrivacyStatus) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Example: a null item or a false status gives cb_sound_off, and a true status gives
        // cb_sound_on, loaded through the image view's context.
        if (AndroidxDatabindingViewDataBindingSafeUnboxItemPrivacyStatus) {
                ItemPrivacyStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.cb_sound_on);
        } else {
                ItemPrivacyStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.cb_sound_off);
        }

            if ((dirtyFlags & 0xcL) != 0) {

                if (item != null) {
                    // read item.privacyName
                    ItemPrivacyName = item.getPrivacyName();
                    // read item.privacyDescrip
                    ItemPrivacyDescrip = item.getPrivacyDescrip();
                }
            }
    }
    if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, ItemPrivacyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemPrivacyDescrip);
    }
    if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the 0x8 pass, because mCallback24 never changes after construction.
            this.mboundView2.setOnClickListener(mCallback24);
    }
    if ((dirtyFlags & 0xdL) != 0) {

            cn.com.daltator.sfa.databinding.DataBindingAdapter.src(this.mboundView2, ItemPrivacyStatusDrawable);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // vm
    cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel vm = mVm;
    // item
    cn.com.daltator.sfa.module.tncmanger.PrivacyData item = mItem;
    // vm != null
    boolean vmJavaLangObjectNull = false;



    // Both fields are read once into locals; with no vm the click is ignored, while a null item is
    // still passed on to itemClick.
    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {




        vm.itemClick(callbackArg_0, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item.privacyStatus
      flag 1 (0x2L): vm
      flag 2 (0x4L): item
      flag 3 (0x8L): null
      flag 4 (0x10L): item.privacyStatus.get() ? R.drawable.cb_sound_on : R.drawable.cb_sound_off
      flag 5 (0x20L): item.privacyStatus.get() ? R.drawable.cb_sound_on : R.drawable.cb_sound_off
    flag mapping end*/
}
