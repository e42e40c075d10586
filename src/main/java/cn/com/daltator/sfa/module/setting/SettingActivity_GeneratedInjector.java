/*
 * Hilt hook through which the component injects SettingActivity's fields.
 */
package cn.com.daltator.sfa.module.setting;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
