/*
 * Hilt entry point through which a component injects fields into a BindResultActivity.
 */
package cn.com.daltator.sfa.module.scan;

public interface BindResultActivity_GeneratedInjector {
  void injectBindResultActivity(BindResultActivity bindResultActivity);
}
