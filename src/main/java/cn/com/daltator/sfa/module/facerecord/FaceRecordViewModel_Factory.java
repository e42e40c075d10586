/*
 * Builds FaceRecordViewModel instances for Dagger. create stores a FaceRecordService provider, and
 * get pulls a service from it and passes it to newInstance, which runs the constructor.
 */
package cn.com.daltator.sfa.module.facerecord;

import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceRecordViewModel_Factory implements Factory<FaceRecordViewModel> {
  private final Provider<FaceRecordService> repoProvider;

  public FaceRecordViewModel_Factory(Provider<FaceRecordService> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public FaceRecordViewModel get() {
    // The provider is asked on every call, so sharing of the service is decided by its binding.
    return newInstance(repoProvider.get());
  }

  public static FaceRecordViewModel_Factory create(Provider<FaceRecordService> repoProvider) {
    return new FaceRecordViewModel_Factory(repoProvider);
  }

  public static FaceRecordViewModel newInstance(FaceRecordService repo) {
    return new FaceRecordViewModel(repo);
  }
}
