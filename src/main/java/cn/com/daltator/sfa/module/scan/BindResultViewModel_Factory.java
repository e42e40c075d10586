/*
 * Dagger Factory that builds BindResultViewModel with its no-argument constructor; create hands
 * out one shared factory, while get and newInstance each return a fresh view model.
 */
package cn.com.daltator.sfa.module.scan;

import dagger.internal.Factory;

public final class BindResultViewModel_Factory implements Factory<BindResultViewModel> {
  @Override
  public BindResultViewModel get() {
    return newInstance();
  }

  public static BindResultViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindResultViewModel newInstance() {
    return new BindResultViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final BindResultViewModel_Factory INSTANCE = new BindResultViewModel_Factory();
  }
}
