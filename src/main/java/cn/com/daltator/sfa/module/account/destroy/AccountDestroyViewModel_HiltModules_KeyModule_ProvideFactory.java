/*
 * Exposes KeyModule.provide as a Dagger factory for the view-model key string. get and the static
 * provide both return the module's value after checkNotNullFromProvides rejects null, and create
 * returns one lazily built shared instance.
 */
package cn.com.daltator.sfa.module.account.destroy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountDestroyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AccountDestroyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AccountDestroyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AccountDestroyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountDestroyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
