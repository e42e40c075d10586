/*
 * Download callbacks: progress as an int, and cancel, finish with a file path, or failure, each
 * given a version code.
 */
package cn.com.daltator.sfa.utils;

/**
 * @description 文件下载过程接口监听回调
 */
public interface UpdateListener {
    //取消下载时回调方法
    public void onCancel(String versionCode);

    //下载进度
    public void onProgress(int progress);

    //下载完成
    public void onFinishDown(String versionCode, String file);

    public void onFailDown(String versionCode);
}
