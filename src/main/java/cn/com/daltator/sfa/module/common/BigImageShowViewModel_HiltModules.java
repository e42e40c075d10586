/*
 * Registers BigImageShowViewModel with Hilt in two parts: a map entry from its class-name key to
 * the view model, and that same key in the set of known view-model keys.
 */
package cn.com.daltator.sfa.module.common;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BigImageShowViewModel_HiltModules {
  private BigImageShowViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Both key strings equal the class's qualified name; moving or renaming the class means
     * updating both together.
     */
    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.common.BigImageShowViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BigImageShowViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.com.daltator.sfa.module.common.BigImageShowViewModel";
    }
  }
}
