/*
 * Declares the single call that injects a MainActivity's dependencies.
 */
package cn.com.daltator.sfa.module.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
