/*
 * Implements the base page binding. The root ConstraintLayout includes a loading view and an empty
 * view, and two view stubs hold title and content. When the IViewModel is set or its lcee LiveData
 * emits, a bit is set in mDirtyFlags and a rebind is requested. executeBindings then reads the
 * current ShowState and shows the loading view only for LOADING and the empty view for ERROR or
 * EMPTY. It also hands the model to the empty view's binding and runs the pending bindings of the
 * included and stub-inflated children.
 */
package cn.com.daltator.lib_module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import cn.com.daltator.lib_common.databinding.DataBindingOther;
import cn.com.daltator.lib_module.BR;
import cn.com.daltator.lib_module.R;
import cn.com.daltator.lib_module.viewmodel.ShowState;
import cn.com.daltator.lib_module.viewmodel.view.IViewModel;

public class LibModuleActivityBaseBindingImpl extends LibModuleActivityBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: 0 is the root, 1 and 2 are the included loading and empty layouts, and
    // 3 and 4 are the title and content stubs. mapBindings fills the bindings array by these
    // indexes.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] { "lib_module_view_loading", "lib_module_view_empty" },
            new int[] { 1, 2 },
            new int[] { R.layout.lib_module_view_loading, R.layout.lib_module_view_empty });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lib_module_page_template_stub_title, 3);
    sViewsWithIds.put(R.id.lib_module_page_template_stub_content, 4);
  }
  private final ConstraintLayout mboundView0;
  private final LibModuleViewLoadingBinding mboundView01;
  private final LibModuleViewEmptyBinding mboundView02;

  public LibModuleActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LibModuleActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The count 1 reserves observer slot 0 for the model's lcee LiveData. Stub 4 is passed first
      // because the parent constructor takes content before title.
      super(bindingComponent, root, 1
      , new ViewStubProxy((ViewStub) bindings[4])
      , new ViewStubProxy((ViewStub) bindings[3])
      );
    this.libModulePageTemplateStubContent.setContainingBinding(this);
    this.libModulePageTemplateStubTitle.setContainingBinding(this);
    this.mboundView01 = (LibModuleViewLoadingBinding) bindings[1];
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView02 = (LibModuleViewEmptyBinding) bindings[2];
    setContainedBinding(this.mboundView02);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 means everything is stale. It lies inside both the 0x7 and 0x6 masks, so the
        // next pass recomputes visibility and also re-passes the model.
        mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.iViewModel == variableId) {
      setIViewModel((IViewModel) variable);
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIViewModel(IViewModel IViewModel) {
    mIViewModel = IViewModel;
    synchronized(this) {
      // Bit 0x2 marks a new model. The next pass re-registers observer slot 0 on that model's lcee
      // in place of the previous one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.iViewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIViewModelLcee((MutableLiveData<ShowState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIViewModelLcee(MutableLiveData<ShowState> IViewModelLcee, int fieldId) {
      // Only whole-value changes (BR._all) count. Bit 0x1 lies inside 0x7 but outside 0x6, so an
      // emission recomputes visibility without re-passing the model to the empty view.
      if (fieldId == BR._all) {
          synchronized (this) {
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
      // Flags are copied and cleared under the lock. A change that arrives during this pass
      // therefore sets fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IViewModel iViewModel = mIViewModel;
    MutableLiveData<ShowState> iViewModelLcee = null;
    ShowState iViewModelLceeValue = null;
    boolean isError = false;
    boolean isLoading = false;
    boolean isErrorOrEmpty = false;

    if ((dirtyFlags & 0x7L) != 0) {
            if (iViewModel != null) {
                // read IViewModel.lcee
                iViewModelLcee = iViewModel.getLcee();
            }
            // The registration runs even when the LiveData is null, which drops any observer left
            // on a previous model's lcee.
            updateLiveDataRegistration(0, iViewModelLcee);

            if (iViewModelLcee != null) {
                // read IViewModel.lcee.value
                iViewModelLceeValue = iViewModelLcee.getValue();
            }

            isError = iViewModelLceeValue == ShowState.ERROR;
            isLoading = iViewModelLceeValue == ShowState.LOADING;
            // Bits 0x10 and 0x8 are local branch markers only. The 0x8 bit, meaning the state is
            // not ERROR, is what lets the EMPTY comparison run.
            if (isError) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
    }
    // the empty state is only evaluated when the state is not an error
    boolean isEmpty = (dirtyFlags & 0x8L) != 0 && iViewModelLceeValue == ShowState.EMPTY;
    // For EMPTY, isError is false, bit 0x8 is set and isEmpty is true, so isErrorOrEmpty is true.
    // For LOADING, only isLoading is true.
    if ((dirtyFlags & 0x7L) != 0) {
            isErrorOrEmpty = isError ? true : isEmpty;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // With a null model or a null value, no comparison matches, so both views receive false.
        DataBindingOther.visibility(this.mboundView01.getRoot(), isLoading);
        DataBindingOther.visibility(this.mboundView02.getRoot(), isErrorOrEmpty);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView02.setLcee(iViewModel);
    }
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
    // A stub has a binding only after it is inflated, so uninflated slots are skipped.
    if ((this.libModulePageTemplateStubContent).getBinding() != null) {
        executeBindingsOn((this).libModulePageTemplateStubContent.getBinding());
    }
    if ((this.libModulePageTemplateStubTitle).getBinding() != null) {
        executeBindingsOn((this).libModulePageTemplateStubTitle.getBinding());
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll narrows them to 0x4.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
