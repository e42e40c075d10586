/*
 * Base binding for the fragment_index layout. It exposes the pull-to-refresh container, the main
 * RecyclerView and the scrolling tips text, plus the bound IndexViewModel, whose subclass
 * implements setVm. The static inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand the
 * layout id to ViewDataBinding.inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.com.daltator.lib_widget.module.other.AlwaysMarqueeTextView;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.module.main.vm.IndexViewModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentIndexBinding extends ViewDataBinding {

  /**
   * Refresh container found by its view id; the binding sets nothing on it.
   */
  @NonNull
  public final SmartRefreshLayout layoutRefresh;

  /**
   * List found by its view id; the binding sets nothing on it, so callers set its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvMain;

  /**
   * Shows the latest message content and forwards taps to vm.newsClick.
   */
  @NonNull
  public final AlwaysMarqueeTextView txtTips;

  /**
   * Read by getVm and written only by the subclass's setVm. It is null until setVm is called.
   */
  @Bindable
  protected IndexViewModel mVm;

  protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout layoutRefresh, RecyclerView rvMain, AlwaysMarqueeTextView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.rvMain = rvMain;
    this.txtTips = txtTips;
  }

  public abstract void setVm(@Nullable IndexViewModel vm);

  @Nullable
  public IndexViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // hierarchy.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
  }

  public static FragmentIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id on the given view.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
