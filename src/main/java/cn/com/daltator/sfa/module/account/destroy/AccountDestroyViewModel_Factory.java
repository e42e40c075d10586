/*
 * Supplies AccountDestroyViewModel to Dagger: get and newInstance each build a new view model with
 * no dependencies, while create returns one shared factory held lazily by InstanceHolder.
 */
package cn.com.daltator.sfa.module.account.destroy;

import dagger.internal.Factory;

public final class AccountDestroyViewModel_Factory implements Factory<AccountDestroyViewModel> {
  @Override
  public AccountDestroyViewModel get() {
    return newInstance();
  }

  public static AccountDestroyViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDestroyViewModel newInstance() {
    return new AccountDestroyViewModel();
  }

  private static final class InstanceHolder {
    private static final AccountDestroyViewModel_Factory INSTANCE = new AccountDestroyViewModel_Factory();
  }
}
