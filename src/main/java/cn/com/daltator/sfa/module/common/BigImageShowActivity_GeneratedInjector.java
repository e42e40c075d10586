/*
 * Hook through which the dependency graph injects members into BigImageShowActivity.
 */
package cn.com.daltator.sfa.module.common;

public interface BigImageShowActivity_GeneratedInjector {
  void injectBigImageShowActivity(BigImageShowActivity bigImageShowActivity);
}
