/*
 * Builds FaceRecordPrivacyDialogViewModel instances for Dagger. The view model takes no
 * dependencies, so get simply calls newInstance, and the factory itself is a single shared
 * instance.
 */
package cn.com.daltator.sfa.module.facerecord;

import dagger.internal.Factory;

public final class FaceRecordPrivacyDialogViewModel_Factory implements Factory<FaceRecordPrivacyDialogViewModel> {
  @Override
  public FaceRecordPrivacyDialogViewModel get() {
    return newInstance();
  }

  public static FaceRecordPrivacyDialogViewModel_Factory create() {
    // Returns the one instance, which the JVM creates when InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static FaceRecordPrivacyDialogViewModel newInstance() {
    return new FaceRecordPrivacyDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final FaceRecordPrivacyDialogViewModel_Factory INSTANCE = new FaceRecordPrivacyDialogViewModel_Factory();
  }
}
