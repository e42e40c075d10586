/*
 * Declares the method through which Hilt injects the fields of an ApplyDeleteFaceDataActivity.
 */
package cn.com.daltator.sfa.module.facerecord;

public interface ApplyDeleteFaceDataActivity_GeneratedInjector {
  void injectApplyDeleteFaceDataActivity(ApplyDeleteFaceDataActivity applyDeleteFaceDataActivity);
}
