/*
 * Hilt_PicUploadRecordActivity.inject() casts its component to this to fill
 * PicUploadRecordActivity's fields.
 */
package cn.com.daltator.sfa.module.offlineuploadpic;

public interface PicUploadRecordActivity_GeneratedInjector {
  void injectPicUploadRecordActivity(PicUploadRecordActivity picUploadRecordActivity);
}
