/*
 * Hilt_IndexFragment.inject() casts its component to this type and calls it once.
 */
package cn.com.daltator.sfa.module.main.fragment;

public interface IndexFragment_GeneratedInjector {
  void injectIndexFragment(IndexFragment indexFragment);
}
