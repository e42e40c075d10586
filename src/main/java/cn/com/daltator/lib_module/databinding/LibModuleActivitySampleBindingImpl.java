/*
 * Implements the sample binding over a layout whose only mapped view is the root ConstraintLayout.
 * The vm variable can be set directly or by id through setVariable. executeBindings only clears
 * the dirty flags, so the model is stored without being applied to any view.
 */
package cn.com.daltator.lib_module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.lib_module.BR;
import cn.com.daltator.lib_module.viewmodel.BaseViewModel;

public class LibModuleActivitySampleBindingImpl extends LibModuleActivitySampleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both tables are null: there are no included layouts and no views with ids, which leaves slot
    // 0, the root, as the only binding.
    sIncludes = null;
    sViewsWithIds = null;
  }
  private final ConstraintLayout mboundView0;

  public LibModuleActivitySampleBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LibModuleActivitySampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag used, and hasPendingBindings reports true until executeBindings
        // clears it.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((BaseViewModel) variable);
    }
    else  {
      // Other ids return false so the caller can tell that the layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(BaseViewModel Vm) {
    // No dirty bit is set and no rebind is requested, so changing vm alone schedules no binding
    // pass.
    this.mVm = Vm;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
