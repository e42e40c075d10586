/*
 * Builds BigImageShowViewModel, which takes no dependencies, through one shared factory instance
 * that returns a fresh view model on every get call.
 */
package cn.com.daltator.sfa.module.common;

import dagger.internal.Factory;

public final class BigImageShowViewModel_Factory implements Factory<BigImageShowViewModel> {
  @Override
  public BigImageShowViewModel get() {
    return newInstance();
  }

  public static BigImageShowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BigImageShowViewModel newInstance() {
    return new BigImageShowViewModel();
  }

  /**
   * The holder class creates the shared instance only when create first runs, and class
   * initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BigImageShowViewModel_Factory INSTANCE = new BigImageShowViewModel_Factory();
  }
}
