/*
 * Declares the method through which Hilt injects the fields of a FaceRecordActivity.
 */
package cn.com.daltator.sfa.module.facerecord;

public interface FaceRecordActivity_GeneratedInjector {
  void injectFaceRecordActivity(FaceRecordActivity faceRecordActivity);
}
