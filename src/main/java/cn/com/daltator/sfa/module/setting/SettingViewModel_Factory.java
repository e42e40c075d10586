/*
 * Dagger factory that builds SettingViewModel from a FaceRecordService. get asks the provider for
 * a service on each call; create wraps a provider, and newInstance builds directly from a given
 * service.
 */
package cn.com.daltator.sfa.module.setting;

import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<FaceRecordService> repoProvider;

  public SettingViewModel_Factory(Provider<FaceRecordService> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<FaceRecordService> repoProvider) {
    return new SettingViewModel_Factory(repoProvider);
  }

  public static SettingViewModel newInstance(FaceRecordService repo) {
    return new SettingViewModel(repo);
  }
}
