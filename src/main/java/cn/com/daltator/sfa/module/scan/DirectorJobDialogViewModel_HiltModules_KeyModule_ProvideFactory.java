/*
 * Dagger Factory that supplies the DirectorJobDialogViewModel key string from KeyModule.provide;
 * create returns one lazily built shared instance.
 */
package cn.com.daltator.sfa.module.scan;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirectorJobDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DirectorJobDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(DirectorJobDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DirectorJobDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DirectorJobDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
