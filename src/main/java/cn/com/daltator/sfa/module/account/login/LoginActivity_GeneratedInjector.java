package cn.com.daltator.sfa.module.account.login;

/**
 * Injects the dependencies of {@link LoginActivity}.
 */
public interface LoginActivity_GeneratedInjector {
  /**
   * Implemented by the generated component to fill the injected members of LoginActivity.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
