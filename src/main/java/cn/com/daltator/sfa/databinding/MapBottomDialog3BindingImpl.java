/*
 * Binds the map_bottom_dialog3 layout by passing the RecyclerView, the item_map_name_web row
 * layout, the MapNameBean list and the WebViewActivity to DataBindingAdapter.itemBinding. setAct
 * and setList OR bits into mDirtyFlags and request a rebind. The list is observed as well, so
 * edits to its contents mark it dirty. executeBindings then takes and clears the bits and calls
 * the adapter if any bit is set.
 */
package cn.com.daltator.sfa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.sfa.R;

public class MapBottomDialog3BindingImpl extends MapBottomDialog3Binding  {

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

  public MapBottomDialog3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the number of tagged views, read back as bindings[0], the root layout, and bindings[1],
    // listView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MapBottomDialog3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, holds the list registered in setList.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    this.listView.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Keeps only 0x4, replacing the all-ones start value; 0x4 is inside mask 0x7, so the first
        // pass calls itemBinding even before act or list is set.
        mDirtyFlags = 0x4L;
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
    if (1 == variableId) {
      setAct((cn.com.daltator.sfa.WebViewActivity) variable);
    }
    else if (19 == variableId) {
      setList((androidx.databinding.ObservableList<cn.com.daltator.mapnavigation.lib.model.MapNameBean>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setAct(@Nullable cn.com.daltator.sfa.WebViewActivity Act) {
    this.mAct = Act;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public void setList(@Nullable androidx.databinding.ObservableList<cn.com.daltator.mapnavigation.lib.model.MapNameBean> List) {
    // Moves the slot 0 listener to the new list before the field is replaced, so onChangeList
    // reacts to this list only; passing null removes the listener.
    updateRegistration(0, List);
    this.mList = List;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeList((androidx.databinding.ObservableList<cn.com.daltator.mapnavigation.lib.model.MapNameBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeList(androidx.databinding.ObservableList<cn.com.daltator.mapnavigation.lib.model.MapNameBean> List, int fieldId) {
    // Only fieldId 0 marks the list dirty; any other id returns false without touching the flags.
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
      // Snapshot and clear under the lock; a setter that runs during this pass sets new bits and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    cn.com.daltator.sfa.WebViewActivity act = mAct;
    androidx.databinding.ObservableList<cn.com.daltator.mapnavigation.lib.model.MapNameBean> list = mList;
    if ((dirtyFlags & 0x7L) != 0) {

            // Any of list (0x1), act (0x2) or the initial bit (0x4) repeats the full call; the
            // layout manager argument is always null and the boolean argument always false.
            cn.com.daltator.sfa.databinding.DataBindingAdapter.itemBinding(this.listView, R.layout.item_map_name_web, list, false, (RecyclerView.LayoutManager) null, act);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): list
      flag 1 (0x2L): act
      flag 2 (0x4L): null
    flag mapping end*/
}
