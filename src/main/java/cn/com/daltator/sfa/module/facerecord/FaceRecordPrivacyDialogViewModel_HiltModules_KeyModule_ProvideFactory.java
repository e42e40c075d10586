/*
 * Exposes the view-model key string from FaceRecordPrivacyDialogViewModel_HiltModules.KeyModule to
 * Dagger as a Factory<String>. get delegates to the static provide.
 */
package cn.com.daltator.sfa.module.facerecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceRecordPrivacyDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaceRecordPrivacyDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FaceRecordPrivacyDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class lets the JVM create the single stateless instance the first time create is
   * called.
   */
  private static final class InstanceHolder {
    private static final FaceRecordPrivacyDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceRecordPrivacyDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
