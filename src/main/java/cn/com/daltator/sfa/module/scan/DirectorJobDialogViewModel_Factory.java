/*
 * Dagger Factory that builds DirectorJobDialogViewModel with its no-argument constructor; create
 * hands out one shared factory, while get and newInstance each return a new view model.
 */
package cn.com.daltator.sfa.module.scan;

import dagger.internal.Factory;

public final class DirectorJobDialogViewModel_Factory implements Factory<DirectorJobDialogViewModel> {
  @Override
  public DirectorJobDialogViewModel get() {
    return newInstance();
  }

  public static DirectorJobDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DirectorJobDialogViewModel newInstance() {
    return new DirectorJobDialogViewModel();
  }

  /**
   * The holder class delays building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final DirectorJobDialogViewModel_Factory INSTANCE = new DirectorJobDialogViewModel_Factory();
  }
}
