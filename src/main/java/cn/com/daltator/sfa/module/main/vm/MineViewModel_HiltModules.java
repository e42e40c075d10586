/*
 * Registers MineViewModel with Hilt's view-model factory: BindsModule maps its class name to the
 * instance, and KeyModule adds the same name to the key set.
 */
package cn.com.daltator.sfa.module.main.vm;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineViewModel_HiltModules {
  private MineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal MineViewModel's fully qualified name and the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.main.vm.MineViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.com.daltator.sfa.module.main.vm.MineViewModel";
    }
  }
}
