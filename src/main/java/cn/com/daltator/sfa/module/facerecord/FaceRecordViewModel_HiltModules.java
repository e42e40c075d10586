/*
 * Registers FaceRecordViewModel with Hilt's view-model lookup. BindsModule maps the injected
 * instance to its fully qualified class name as a ViewModel, and KeyModule adds the same name to a
 * key set.
 */
package cn.com.daltator.sfa.module.facerecord;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaceRecordViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the two nested modules.
   */
  private FaceRecordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FaceRecordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.com.daltator.sfa.module.facerecord.FaceRecordViewModel";
    }
  }
}
