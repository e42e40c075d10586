/*
 * Downloads one file per start command and reports its status on the default EventBus as
 * DownloadEvent objects. The URL comes from the "url" extra, and the file is saved in
 * FileUtil.getPathDown() under the "name" extra plus the URL's extension. While running, each
 * event carries a percentage; -2 marks completion and -3 an error, and a cancel posts nothing.
 * Each start replaces the held task, so onDestroy can cancel only the most recent download.
 */
package cn.com.daltator.sfa.module.contract;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.utils.FileDownloadTask;
import cn.com.daltator.sfa.utils.FileUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownLoadPdfService extends Service {

    private FileDownloadTask mFileDownloadTask;

    private boolean isRun = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        String url = intent.getStringExtra("url");
        String name = intent.getStringExtra("name");
        try {
            // A last path segment without "." makes lastIndexOf return -1 and substring throw, and a
            // null url throws too; either way the name keeps no suffix.
            String segment = url.substring(url.lastIndexOf("/") + 1);
            // Example: url ".../docs/contract.pdf" with name "合同" gives segment "contract.pdf",
            // suffix ".pdf" and name "合同.pdf".
            String suffix = segment.substring(segment.lastIndexOf("."));
            name = name + suffix;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This fallback applies only when no name was passed and the suffix step threw.
        if (name == null) {
            name = "temp.pdf";
        }
        LogUtils.e("name=" + name + ",url=" + url + ",path=" + FileUtil.getPathDown());
        // Overwrites any previous task reference without cancelling it, so an earlier download
        // keeps running unreferenced.
        mFileDownloadTask = FileDownloadTask.Companion.newTask(url, new File(FileUtil.getPathDown()), name,
                new FileDownloadTask.OnDownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // Every event uses id 0, so subscribers cannot tell concurrent downloads
                        // apart by id.
                        DownloadEvent event = new DownloadEvent(0);
                        event.setProgress(progress);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onComplete(String name) {
                        DownloadEvent event = new DownloadEvent(0);
                        // -2 tells subscribers the file is complete; it cannot clash with a
                        // percentage.
                        event.setProgress(-2);
                        EventBus.getDefault().post(event);
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(String msg) {
                        DownloadEvent event = new DownloadEvent(0);
                        // -3 signals failure; the error message is not forwarded.
                        event.setProgress(-3);
                        EventBus.getDefault().post(event);
                    }
                });
        mFileDownloadTask.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isRun = false;
        if (mFileDownloadTask != null) {
            mFileDownloadTask.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Carries either a download percentage or a negative status code in progress, so subscribers
     * must check the sign before treating it as a percentage.
     */
    public static class DownloadEvent {

        private long downloadId;

        private int progress;

        public DownloadEvent(long downloadId) {
            this.downloadId = downloadId;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public long getDownloadId() {
            return downloadId;
        }

        public void setDownloadId(long downloadId) {
            this.downloadId = downloadId;
        }
    }
}
