/*
 * Registers ApplyDeleteFaceDataViewModel with Hilt's view-model lookup. BindsModule puts the
 * injected instance into a map of ViewModel keyed by its fully qualified class name, and KeyModule
 * adds that same name to a key set.
 */
package cn.com.daltator.sfa.module.facerecord;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplyDeleteFaceDataViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules and is never
   * instantiated.
   */
  private ApplyDeleteFaceDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ApplyDeleteFaceDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.com.daltator.sfa.module.facerecord.ApplyDeleteFaceDataViewModel";
    }
  }
}
