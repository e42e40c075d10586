/*
 * Builds UploadVideoFailTipDialogViewModel instances for Dagger. The view model takes no
 * dependencies, so get only calls newInstance, and one stateless factory instance is shared.
 */
package cn.com.daltator.sfa.module.facerecord;

import dagger.internal.Factory;

public final class UploadVideoFailTipDialogViewModel_Factory implements Factory<UploadVideoFailTipDialogViewModel> {
  @Override
  public UploadVideoFailTipDialogViewModel get() {
    return newInstance();
  }

  public static UploadVideoFailTipDialogViewModel_Factory create() {
    // Returns the shared instance, which the JVM creates the first time InstanceHolder is used.
    return InstanceHolder.INSTANCE;
  }

  public static UploadVideoFailTipDialogViewModel newInstance() {
    return new UploadVideoFailTipDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final UploadVideoFailTipDialogViewModel_Factory INSTANCE = new UploadVideoFailTipDialogViewModel_Factory();
  }
}
