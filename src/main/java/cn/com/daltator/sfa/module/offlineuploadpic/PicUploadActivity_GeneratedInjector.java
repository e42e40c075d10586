/*
 * inject() in Hilt_PicUploadActivity casts its component to this to inject PicUploadActivity.
 */
package cn.com.daltator.sfa.module.offlineuploadpic;

public interface PicUploadActivity_GeneratedInjector {
  void injectPicUploadActivity(PicUploadActivity picUploadActivity);
}
