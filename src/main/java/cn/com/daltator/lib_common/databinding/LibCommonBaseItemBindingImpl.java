/*
 * Concrete binding for lib_common_base_item, whose only mapped view is a root ConstraintLayout and
 * which writes nothing to any view. vm and item are stored but never read back during a rebind.
 * mDirtyFlags marks pending work: invalidateAll sets it, requestRebind schedules executeBindings,
 * and executeBindings just clears it.
 */
package cn.com.daltator.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import cn.com.daltator.lib_common.BR;

public class LibCommonBaseItemBindingImpl extends LibCommonBaseItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 with all bits set, so hasPendingBindings reports true until executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LibCommonBaseItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects 1 view for this layout, and bindings[0] is the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LibCommonBaseItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The layout tag is only needed to pick this class in the mapper, so it is cleared before
    // setRootTag attaches the binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Only a non-zero value matters here, because executeBindings ignores which bits are
          // set.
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
    // An id this layout does not declare returns false. For example, BR.content (7) falls through
    // to the else branch.
    if (BR.vm == variableId) {
      setVm((ViewModel) variable);
    }
    else if (BR.item == variableId) {
      setItem((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable ViewModel Vm) {
    // Unlike setContent in the level1 binding, this sets no dirty bit and requests no rebind, so a
    // new value changes nothing on screen.
    this.mVm = Vm;
  }

  @Override
  public void setItem(@Nullable String Item) {
    this.mItem = Item;
  }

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
}
