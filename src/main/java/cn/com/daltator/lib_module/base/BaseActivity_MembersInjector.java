/*
 * Supplies a BaseActivity with its ILoading dependency. The injector keeps a Provider, and each
 * injectMembers call asks it for a value and writes that value straight into the activity's
 * waitingDialog field through the static helper.
 */
package cn.com.daltator.lib_module.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ILoading> waitingDialogProvider;

  public BaseActivity_MembersInjector(Provider<ILoading> waitingDialogProvider) {
    this.waitingDialogProvider = waitingDialogProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<ILoading> waitingDialogProvider) {
    return new BaseActivity_MembersInjector(waitingDialogProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // get() runs again on each injection, so whether activities share one ILoading depends on how
    // the provider is scoped.
    injectWaitingDialog(instance, waitingDialogProvider.get());
  }

  /**
   * injectWaitingDialog，的作用是进行依赖注入的方法
   * @param instance BaseActivity实例对象
   * @param waitingDialog 注入到BaseActivity中的对象
   */
  public static void injectWaitingDialog(BaseActivity instance, ILoading waitingDialog) {
    instance.waitingDialog = waitingDialog;
  }
}
