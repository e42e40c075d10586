/*
 * Registers AccountDestroyViewModel with Hilt's view-model lookup in two parts. BindsModule puts
 * the instance into a map keyed by the class's fully qualified name, and KeyModule adds that same
 * name to the key set. Both strings identify the same view model, so they must stay identical.
 */
package cn.com.daltator.sfa.module.account.destroy;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountDestroyViewModel_HiltModules {
  private AccountDestroyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cn.com.daltator.sfa.module.account.destroy.AccountDestroyViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AccountDestroyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "cn.com.daltator.sfa.module.account.destroy.AccountDestroyViewModel";
    }
  }
}
