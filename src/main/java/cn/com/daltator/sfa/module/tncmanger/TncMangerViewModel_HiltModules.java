/*
 * Registers TncMangerViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map keyed by its class name, and KeyModule adds the same name to the key set. Both strings must
 * stay identical, or the lookup fails.
 */
package cn.com.daltator.sfa.module.tncmanger;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TncMangerViewModel_HiltModules {
  private TncMangerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(TncMangerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "cn.com.daltator.sfa.module.tncmanger.TncMangerViewModel";
    }
  }
}
