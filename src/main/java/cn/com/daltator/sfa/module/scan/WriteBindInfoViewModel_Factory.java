/*
 * Dagger Factory that builds WriteBindInfoViewModel from a ScanBindService. Each create call
 * returns a new factory holding the given provider, and every get asks that provider for a service
 * before constructing a fresh view model.
 */
package cn.com.daltator.sfa.module.scan;

import cn.com.daltator.sfa.repo.remote.scan.ScanBindService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteBindInfoViewModel_Factory implements Factory<WriteBindInfoViewModel> {
  private final Provider<ScanBindService> repoProvider;

  public WriteBindInfoViewModel_Factory(Provider<ScanBindService> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public WriteBindInfoViewModel get() {
    // Whether this returns the same service each time is decided by the provider passed in, not by
    // this factory.
    return newInstance(repoProvider.get());
  }

  public static WriteBindInfoViewModel_Factory create(Provider<ScanBindService> repoProvider) {
    return new WriteBindInfoViewModel_Factory(repoProvider);
  }

  public static WriteBindInfoViewModel newInstance(ScanBindService repo) {
    return new WriteBindInfoViewModel(repo);
  }
}
