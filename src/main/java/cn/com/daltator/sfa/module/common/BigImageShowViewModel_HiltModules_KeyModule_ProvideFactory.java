/*
 * Supplies the view-model key string from KeyModule.provide to the graph through one shared
 * factory instance, rejecting a null result.
 */
package cn.com.daltator.sfa.module.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BigImageShowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BigImageShowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provider returns null, because a Provides method
    // without Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(BigImageShowViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BigImageShowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BigImageShowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
