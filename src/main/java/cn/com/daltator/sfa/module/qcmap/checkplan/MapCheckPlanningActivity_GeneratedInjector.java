/*
 * Member-injection entry point that Hilt_MapCheckPlanningActivity.inject() reaches by casting its
 * component to it.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan;

public interface MapCheckPlanningActivity_GeneratedInjector {
  void injectMapCheckPlanningActivity(MapCheckPlanningActivity mapCheckPlanningActivity);
}
