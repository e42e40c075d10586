/*
 * Exposes the FaceRecordViewModel key string from KeyModule to Dagger as a Factory<String>. get
 * delegates to the static provide.
 */
package cn.com.daltator.sfa.module.facerecord;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaceRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(FaceRecordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class lets the JVM create the single instance when create is first called.
   */
  private static final class InstanceHolder {
    private static final FaceRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
