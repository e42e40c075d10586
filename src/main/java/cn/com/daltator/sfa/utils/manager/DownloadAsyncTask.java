/*
 * Downloads one URL to a file on a background thread and reports progress, success or failure to
 * an optional DownLoadListener. doInBackground checks the inputs and the external storage state,
 * then streams the response body in 1 KB chunks and publishes a percentage through
 * publishProgress. It returns true once the copy loop exits without an exception. onProgressUpdate
 * and onPostExecute run on the main thread and forward those results to the listener. cancel()
 * also notifies the listener directly, because AsyncTask calls onCancelled instead of
 * onPostExecute for a cancelled task.
 */
package cn.com.daltator.sfa.utils.manager;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.utils.FileUtil;

import com.bonree.sdk.agent.engine.external.HttpInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@Deprecated
public class DownloadAsyncTask extends AsyncTask<Void, Integer, Boolean> {

    private DownLoadListener listener;

    private String downUrl;
    private String folderPath;
    private String fileName;

    /**
     * Nothing starts here; the caller runs the task with execute(), and all three strings must be
     * non-empty or doInBackground returns false at once.
     */
    public DownloadAsyncTask(String downUrl, String folderPath, String fileName, DownLoadListener listener) {
        super();

        this.downUrl = downUrl;
        this.folderPath = folderPath;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void cancel() {
        // Passing true lets AsyncTask interrupt the worker thread, for example while it is blocked
        // in a read.
        cancel(true);

        if (listener != null) {
            listener.onCancel(downUrl);
        }
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        boolean isSucccess = false;

        // Each empty argument ends the task with false before any connection is opened, and
        // onPostExecute then reports that through onFailDown.
        if (TextUtils.isEmpty(downUrl)) {
            return isSucccess;
        }

        if (TextUtils.isEmpty(folderPath)) {
            return isSucccess;
        }

        if (TextUtils.isEmpty(fileName)) {
            return isSucccess;
        }

        String extr = Environment.getExternalStorageState();
        // An unmounted external medium fails the task before any network access.
        if (!extr.equals(Environment.MEDIA_MOUNTED)) {
            return isSucccess;
        }

        FileOutputStream fos = null;
        InputStream is = null;
        HttpURLConnection con = null;

        try {
            URL url = new URL(downUrl);
            // The connection is passed through two monitoring wrappers; the cast to
            // HttpURLConnection holds only for http and https URLs, and any other scheme ends in
            // the catch block below.
            con = (HttpURLConnection) HttpInstrumentation.openConnection(NBSInstrumentation.openConnection(url.openConnection()));
            con.connect();

            LogUtils.d("down file result =" + ((HttpURLConnection) con).getResponseCode());
            // Any 4xx or 5xx status counts as failure; lower codes go on to read the body.
            if (con.getResponseCode() >= 400) {
                return isSucccess;
            }

            // Denominator of the percentage: after 512 of 2048 bytes, (512 / 2048f) * 100 gives
            // 25.
            int max_progress = con.getContentLength();
            int cur_progress = 0;

            is = con.getInputStream();
            if (is == null) {

                return isSucccess;
            }
            File downFile = FileUtil.createFile(folderPath, fileName);
            fos = new FileOutputStream(downFile);
            byte[] buf = new byte[1024];

            while (true) {
                int numread = is.read(buf);

                cur_progress += numread;
                publishProgress((int) ((cur_progress / (float) max_progress) * 100));

                // read() returns -1 at end of stream; the loop then publishes 100 and stops, and
                // only chunks with a positive byte count are written.
                if (numread <= 0) {
                    publishProgress(100);
                    break;
                } else {
                    fos.write(buf, 0, numread);
                }

                // Cancellation is checked after each chunk, so at most one more 1 KB write follows
                // a cancel().
                if (isCancelled()) {
                    break;
                }
            }

            isSucccess = true;
        } catch (Exception e) {
            LogUtils.e(e.toString());
        } finally {
            // Streams and connection are released whether the copy succeeded, failed or stopped
            // early; errors while closing are only logged.
            try {
                if (fos != null) {
                    fos.close();
                }

                if (is != null) {
                    is.close();
                }

                if (con != null) {
                    con.disconnect();
                }
            } catch (Exception e2) {
                LogUtils.e(e2.toString());
            }
        }

        return isSucccess;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Guards against an empty varargs array before the first value is read.
        if (values == null || values.length <= 0) {
            return;
        }

        int progress = values[0];

        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    protected void onPostExecute(Boolean eBoolean) {
        super.onPostExecute(eBoolean);
        if (listener != null) {
            // On success the reported path is folderPath and fileName joined with the platform
            // separator, for example a/b and x.apk give a/b/x.apk.
            if (!eBoolean) {
                listener.onFailDown(downUrl);
            } else {
                listener.onFinishDown(downUrl, folderPath + File.separator + fileName);
            }
        }
    }

    public static interface DownLoadListener {
        /**
         * 监听下载的进度
         *
         * @param progres
         */
        public void onProgress(int progres);

        /**
         * 监听下载完成
         *
         * @param downUrl
         * @param filePath
         */
        public void onFinishDown(String downUrl, String filePath);

        /**
         * 下载错误监听
         *
         * @param downUrl
         */
        public void onFailDown(String downUrl);

        /**
         * Called from cancel() on the caller's thread, not through AsyncTask's main-thread
         * callbacks.
         */
        public void onCancel(String downUrl);
    }
}
