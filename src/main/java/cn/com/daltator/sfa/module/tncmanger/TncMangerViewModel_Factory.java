/*
 * Dagger factory that builds TncMangerViewModel from an AccountService. get asks the provider for
 * a service on each call; create wraps a provider, and newInstance builds directly from a given
 * service.
 */
package cn.com.daltator.sfa.module.tncmanger;

import cn.com.daltator.sfa.repo.remote.account.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TncMangerViewModel_Factory implements Factory<TncMangerViewModel> {
  private final Provider<AccountService> repoProvider;

  public TncMangerViewModel_Factory(Provider<AccountService> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public TncMangerViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static TncMangerViewModel_Factory create(Provider<AccountService> repoProvider) {
    return new TncMangerViewModel_Factory(repoProvider);
  }

  public static TncMangerViewModel newInstance(AccountService repo) {
    return new TncMangerViewModel(repo);
  }
}
