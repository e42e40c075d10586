/*
 * Hilt base layer for IndexFragment. It wraps the fragment's context and layout inflater in Hilt's
 * component context and injects the fragment once on attach. It also supplies a ViewModel factory
 * that resolves view models with this fragment's creation extras. componentManager() lazily builds
 * one FragmentComponentManager; generatedComponent() goes through it, and inject() casts that
 * component to IndexFragment_GeneratedInjector. getDefaultViewModelCreationExtras() adds the
 * application, the owners and the arguments, and the factory passes them on to each view model.
 */
package cn.com.daltator.sfa.module.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import cn.com.daltator.sfa.module.main.vm.IndexViewModel;

/** Written in the shape Hilt's processor gives a Hilt_X fragment base. */
public abstract class Hilt_IndexFragment extends BaseMainFragment<IndexViewModel> implements GeneratedComponentManagerHolder {
  /**
   * Built once, on first attach, from the host's context; getContext() returns it from then on.
   */
  private ContextWrapper componentContext;
  /**
   * volatile together with the lock below gives double-checked lazy creation, so concurrent
   * callers all see one manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject(); this flag makes only the first call inject.
   */
  private boolean injected = false;

  Hilt_IndexFragment() {
    super();
    // fragment 1.4.x predates CreationExtras: do here what Fragment 1.5+ does itself
    SavedStateHandleSupport.enableSavedStateHandles(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach, the base context is null and so is the result.
    if (super.getContext() == null) return null;
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater handed out is wrapped anew, so inflated views get a context tied to this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() { return this.componentManager().generatedComponent(); }

  protected FragmentComponentManager createComponentManager() { return new FragmentComponentManager(this); }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two managers.
        if (componentManager == null) componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a nested onAttach during injection does not inject a second time.
      injected = true;
      ((IndexFragment_GeneratedInjector) this.generatedComponent()).injectIndexFragment(UnsafeCasts.<IndexFragment>unsafeCast(this));
    }
  }

  /** What Fragment 1.5+ returns; fragment 1.4.x returns CreationExtras.Empty. */
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    MutableCreationExtras extras = new MutableCreationExtras(super.getDefaultViewModelCreationExtras());
    // requireActivity() throws IllegalStateException when the fragment is not attached, so this
    // must run after onAttach.
    extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, requireActivity().getApplication());
    extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
    extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
    // Added only when arguments are set; with none, the extras have no DEFAULT_ARGS_KEY entry.
    if (getArguments() != null) extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
    return extras;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory, which falls back to the base factory for view models that are not
    // bound through Hilt.
    final ViewModelProvider.Factory hilt =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    // fragment-ktx 1.3.x `by viewModels()` hands the factory CreationExtras.Empty: add this fragment's
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        // The no-extras path still builds the full fragment extras, so view models get a
        // SavedStateHandle.
        return hilt.create(modelClass, getDefaultViewModelCreationExtras());
      }

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras given) {
        MutableCreationExtras merged = new MutableCreationExtras(getDefaultViewModelCreationExtras());
        // Only the caller's VIEW_MODEL_KEY is kept; other entries in the given extras give way to
        // this fragment's. Example: if the given extras hold VIEW_MODEL_KEY and an application
        // entry, merged holds this fragment's application, both owners, the arguments if set, and
        // that key.
        String key = given.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
        if (key != null) merged.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key);
        return hilt.create(modelClass, merged);
      }
    };
  }
}
