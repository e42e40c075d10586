/*
 * Hilt entry point through which a component injects fields into a WriteBindInfoActivity.
 */
package cn.com.daltator.sfa.module.scan;

public interface WriteBindInfoActivity_GeneratedInjector {
  void injectWriteBindInfoActivity(WriteBindInfoActivity writeBindInfoActivity);
}
