package cn.com.daltator.sfa.module.account.destroy;

/**
 * Injects the dependencies of {@link AccountDestroyActivity}.
 */
public interface AccountDestroyActivity_GeneratedInjector {
  /**
   * Implemented by the generated component to fill the injected members of AccountDestroyActivity.
   */
  void injectAccountDestroyActivity(AccountDestroyActivity accountDestroyActivity);
}
