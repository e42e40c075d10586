/*
 * Builds ApplyDeleteFaceDataViewModel instances for Dagger. create wraps a FaceRecordService
 * provider, and get asks that provider for a service and passes it to newInstance, which calls the
 * constructor.
 */
package cn.com.daltator.sfa.module.facerecord;

import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyDeleteFaceDataViewModel_Factory implements Factory<ApplyDeleteFaceDataViewModel> {
  private final Provider<FaceRecordService> repoProvider;

  public ApplyDeleteFaceDataViewModel_Factory(Provider<FaceRecordService> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public ApplyDeleteFaceDataViewModel get() {
    // The provider is asked on every call, so whether the service is shared depends on the
    // provider's binding, not on this factory.
    return newInstance(repoProvider.get());
  }

  public static ApplyDeleteFaceDataViewModel_Factory create(
      Provider<FaceRecordService> repoProvider) {
    return new ApplyDeleteFaceDataViewModel_Factory(repoProvider);
  }

  public static ApplyDeleteFaceDataViewModel newInstance(FaceRecordService repo) {
    return new ApplyDeleteFaceDataViewModel(repo);
  }
}
