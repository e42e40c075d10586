/*
 * Dagger factory for the key string from TncMangerViewModel_HiltModules.KeyModule. get and provide
 * both return that name after a not-null check, and create always returns one shared instance.
 */
package cn.com.daltator.sfa.module.tncmanger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TncMangerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TncMangerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TncMangerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class loads on the first create call, so the single instance is built lazily under
   * class-initialization locking.
   */
  private static final class InstanceHolder {
    private static final TncMangerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TncMangerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
