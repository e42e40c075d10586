/*
 * Registers BindResultViewModel for Hilt's view-model lookup: BindsModule puts the instance into a
 * map keyed by the class's fully qualified name, and KeyModule adds that same name to the key set.
 */
package cn.com.daltator.sfa.module.scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BindResultViewModel_HiltModules {

  private BindResultViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.scan.BindResultViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BindResultViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, because the key set and the map are looked up
      // by the same string.
      return "cn.com.daltator.sfa.module.scan.BindResultViewModel";
    }
  }
}
