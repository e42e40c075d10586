/*
 * Gives typed access to the dialog_director_job layout: one RecyclerView for the job list and a
 * DirectorJobDialogViewModel set through the abstract setVm. The static inflate overloads create
 * the layout from R.layout.dialog_director_job, and the bind overloads wrap a view already built
 * from it.
 */
package cn.com.daltator.sfa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.daltator.sfa.R;

public abstract class DialogDirectorJobBinding extends ViewDataBinding {
  /**
   * The job list is filled by the subclass's binding pass from the view model's item list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvJobList;

  @Bindable
  protected cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel mVm;

  protected DialogDirectorJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvJobList) {
    // The RecyclerView reference is final and tied to this one inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvJobList = rvJobList;
  }

  public abstract void setVm(@Nullable cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel vm);

  @Nullable
  public cn.com.daltator.sfa.module.scan.DirectorJobDialogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogDirectorJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, and attachToRoot decides whether the dialog view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDirectorJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDirectorJobBinding>inflateInternal(inflater, R.layout.dialog_director_job, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDirectorJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDirectorJobBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no root, the caller receives the layout's root view and attaches it itself.
    return ViewDataBinding.<DialogDirectorJobBinding>inflateInternal(inflater, R.layout.dialog_director_job, null, false, component);
  }

  public static DialogDirectorJobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDirectorJobBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_director_job layout, or the cast fails.
    return (DialogDirectorJobBinding)bind(component, view, R.layout.dialog_director_job);
  }
}
