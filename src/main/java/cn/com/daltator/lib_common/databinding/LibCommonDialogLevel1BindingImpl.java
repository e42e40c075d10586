/*
 * Concrete binding that shows the content string in txtContent inside a root FrameLayout.
 * setContent stores the string, sets dirty bit 0x1, notifies listeners with BR.content and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes the
 * text when bit 0x1 or 0x2 is set. invalidateAll sets 0x2, so the first pass after construction
 * writes the current content, even when it is null.
 */
package cn.com.daltator.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.com.daltator.lib_common.BR;

public class LibCommonDialogLevel1BindingImpl extends LibCommonDialogLevel1Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Stays -1, with all bits set, until the constructor's invalidateAll replaces it.
   */
  private long mDirtyFlags = -1L;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public LibCommonDialogLevel1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two views are mapped: bindings[0] is the root and bindings[1] is txtContent.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LibCommonDialogLevel1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Both tags are cleared so no layout marker is left on these views.
    this.txtContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x2 is the full-refresh bit, and executeBindings tests it together with 0x1 through
          // the 0x3 mask.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.content is accepted. Any other id leaves the state unchanged and returns false.
    if (BR.content == variableId) {
      setContent((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContent(@Nullable String Content) {
    this.mContent = Content;
    synchronized(this) {
      // The bit is set before the notification and the rebind request, so the pass they trigger is
      // sure to see it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.content);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a setContent that arrives during this pass
      // sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String Content = mContent;
    // For example, after setContent("Hi") the flags are 0x1, 0x1 & 0x3 is non-zero, and the text
    // is set. With flags at 0 the write is skipped.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.txtContent, Content);
    }
  }
}
