/*
 * Hilt_MineFragment.inject() casts its component to this type and calls it once per instance.
 */
package cn.com.daltator.sfa.module.main.fragment;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
