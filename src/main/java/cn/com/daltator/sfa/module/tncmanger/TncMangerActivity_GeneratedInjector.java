/*
 * Hilt hook through which the component injects TncMangerActivity's fields.
 */
package cn.com.daltator.sfa.module.tncmanger;

public interface TncMangerActivity_GeneratedInjector {
  void injectTncMangerActivity(TncMangerActivity tncMangerActivity);
}
