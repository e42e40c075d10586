/*
 * Base for PicUploadActivity that handles its Hilt member injection and view-model creation.
 * Injection runs once, on the first context-available callback, through the component that
 * componentManager() builds lazily. After super.onCreate, the activity's creation extras go to the
 * component manager's SavedStateHandleHolder, and onDestroy clears that holder. Every view model
 * is created with this activity's extras rather than those the caller hands in.
 */
package cn.com.daltator.sfa.module.offlineuploadpic;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Written in the shape Hilt's processor gives a Hilt_X activity base. */
public abstract class Hilt_PicUploadActivity extends HiltBaseActivity<PicUploadViewModel> implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  Hilt_PicUploadActivity() {
    super();
    // activity 1.3.x predates CreationExtras: do here what ComponentActivity 1.5+ does itself
    SavedStateHandleSupport.enableSavedStateHandles(this);
    // ComponentActivity dispatches this callback at the start of its onCreate, so fields are
    // injected before any code that follows super.onCreate in a subclass.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) { inject(); }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid; a holder that is already
      // valid keeps what it has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The extras set on the holder name this activity as saved-state and view-model-store owner,
    // so the holder is cleared once this activity is destroyed.
    if (savedStateHandleHolder != null) savedStateHandleHolder.clear();
  }

  @Override
  public final Object generatedComponent() { return this.componentManager().generatedComponent(); }

  protected ActivityComponentManager createComponentManager() { return new ActivityComponentManager(this); }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: after the first build no lock is taken, and the
    // inner check stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) componentManager = createComponentManager();
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so if injection throws, later calls do not try again.
      injected = true;
      ((PicUploadActivity_GeneratedInjector) this.generatedComponent()).injectPicUploadActivity(UnsafeCasts.<PicUploadActivity>unsafeCast(this));
    }
  }

  /** What ComponentActivity 1.5+ returns; activity 1.3.x returns CreationExtras.Empty. */
  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    MutableCreationExtras extras = new MutableCreationExtras(super.getDefaultViewModelCreationExtras());
    if (getApplication() != null) extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
    extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
    extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
    // Intent extras become the SavedStateHandle default arguments: an intent carrying id=7 yields
    // a handle that starts with id=7, and without intent extras the key is simply absent.
    if (getIntent() != null && getIntent().getExtras() != null) {
      extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
    }
    return extras;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory hilt =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    // activity-ktx 1.3.x `by viewModels()` hands the factory CreationExtras.Empty: add this activity's
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        return hilt.create(modelClass, getDefaultViewModelCreationExtras());
      }

      @Override
      public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras given) {
        MutableCreationExtras merged = new MutableCreationExtras(getDefaultViewModelCreationExtras());
        // Only the per-request view-model key is taken from the given extras, and all other
        // entries are ignored; createSavedStateHandle needs that key to keep each view model's
        // handle apart.
        String key = given.get(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY);
        if (key != null) merged.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key);
        return hilt.create(modelClass, merged);
      }
    };
  }
}
