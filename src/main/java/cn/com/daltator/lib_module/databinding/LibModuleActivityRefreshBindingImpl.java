/*
 * Implements the refresh page binding. mapBindings finds the root refresh layout and the stub, and
 * the stub is linked back to this binding. executeBindings only forwards pending work to the
 * binding inflated inside the stub. With no variables and no observed fields, the one dirty bit is
 * set only by invalidateAll.
 */
package cn.com.daltator.lib_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import cn.com.daltator.lib_module.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LibModuleActivityRefreshBindingImpl extends LibModuleActivityRefreshBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // There are two slots: 0 is the root SmartRefreshLayout and 1 is the stub. No layouts are
    // included.
    sViewsWithIds.put(R.id.lib_module_page_template_stub_refresh_layout, 1);
  }

  public LibModuleActivityRefreshBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LibModuleActivityRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed fields are declared, so no LiveData or observable is watched, and
      // onFieldChange returns false.
      super(bindingComponent, root, 0
      , (SmartRefreshLayout) bindings[0]
      , new ViewStubProxy((ViewStub) bindings[1])
      );
    this.libModulePageTemplateSmartRefreshLayout.setTag(null);
    this.libModulePageTemplateStubRefreshLayout.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id and value, and nothing is stored.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The child binding exists only after the stub has been inflated.
    if ((this.libModulePageTemplateStubRefreshLayout).getBinding() != null) {
        executeBindingsOn((this).libModulePageTemplateStubRefreshLayout.getBinding());
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
