/*
 * Shows a progress dialog that the back key cannot dismiss while FileDownloadTask fetches an APK
 * into the download folder, then launches the system installer for the downloaded file. start()
 * must run first, because it builds the dialog views and the task. The task's callbacks are routed
 * into this class's own UpdateListener methods. Those methods update or dismiss the dialog and
 * pass each event on to the optional outer listener given to the constructor. The dialog, its
 * views and the task are created anew on every start() call.
 */
package cn.com.daltator.sfa.utils.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.R;
import cn.com.daltator.sfa.utils.DialogUtil;
import cn.com.daltator.sfa.utils.FileDownloadTask;
import cn.com.daltator.sfa.utils.FileUtil;
import cn.com.daltator.sfa.utils.UpdateListener;
import cn.com.daltator.sfa.utils.ViewUtil;

import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;

import java.io.File;

/**
 * 更新app
 */
public class UpdateManager implements UpdateListener {
    private CommonAlertDialog dialog;
    private ProgressBar mProgress;
    private TextView txtTime;
    private Context context;
    private String fileName;
    private UpdateListener listener;
    private FileDownloadTask mDownloadTask;

    /**
     * The file name embeds the version, so each version downloads to its own file, e.g. version
     * 3.2 gives a name ending in 3.2.apk.
     */
    public UpdateManager(Context _context, String version, UpdateListener _listener) {
        context = _context;
        listener = _listener;
        fileName = "MoonSFA" + version + ".apk";
    }

    public void start(final String url) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the layout becomes the dialog's custom content view.
        View view = XMLParseInstrumentation.inflate(inflater, R.layout.update_progress, null);

        mProgress = (ProgressBar) view.findViewById(R.id.progress_update);
        txtTime = (TextView) view.findViewById(R.id.txt_time);
        mProgress.setProgress(0);

        dialog = DialogUtil.getCommonDialog(context)
                .setTitle(R.string.new_version_updating)
                .setView(view).setCancelable(false)
                .setNegativeButton(R.string.btn_cancel, (dialog1, which) -> {
                    // The dialog is dismissed and the task cancelled only when a task exists; the
                    // outer listener's onCancel is called in either case.
                    if (mDownloadTask != null) {
                        dialog1.dismiss();
                        mDownloadTask.cancel();
                    }

                    UpdateManager.this.onCancel(url);
                })
                .create();
        dialog.show();

        // The target is the folder from FileUtil.getPathDown() with the versioned file name. Each
        // task callback maps to the matching UpdateListener method and adds the url, which
        // FileDownloadTask does not pass back.
        mDownloadTask = FileDownloadTask.Companion.newTask(url, new File(FileUtil.getPathDown()), fileName, new FileDownloadTask.OnDownloadListener() {
            @Override
            public void onProgress(int progress) {
                UpdateManager.this.onProgress(progress);
            }

            @Override
            public void onComplete(String filePath) {
                onFinishDown(url, filePath);
            }

            @Override
            public void onCancel() {
                UpdateManager.this.onCancel(url);
            }

            @Override
            public void onError(String msg) {
                onFailDown(url);
            }
        });
        mDownloadTask.start();
    }

    @Override
    public void onProgress(int progress) {
        // Both views exist only after start(); before that, only the outer listener hears
        // progress. A progress of 42 shows the label 42%.
        if (mProgress != null && txtTime != null) {
            mProgress.setProgress(progress);
            txtTime.setText(String.format("%d%%", progress));
        }
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onFailDown(String downUrl) {
        // Without an outer listener, the failure is shown to the user as an error toast instead.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onFailDown(downUrl);
        } else {
            ViewUtil.toast(R.string.new_version_error);
        }
    }

    @Override
    public void onFinishDown(String downUrl, String filePath) {
        // Any exception from dismissing the dialog is printed and does not stop the installation.
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The installer is launched before the outer listener is told that the download finished.
        installApk(filePath);
        if (listener != null) {
            listener.onFinishDown(downUrl, filePath);
        }
    }

    private void installApk(String filePath) {
        try {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            File file = new File(filePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile throws if no provider with this authority is declared or if the
                // file lies outside its configured paths; that exception is caught below and only
                // logged.
                Uri contentUri = FileProvider.getUriForFile(context, "cn.com.wb.sfa.fileprovider", file);
                install.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // Failures here, such as no activity handling the package archive type, are logged and
            // not reported to any listener.
            context.startActivity(install);

        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        }
    }

    @Override
    public void onCancel(String downUrl) {
        if (listener != null) {
            listener.onCancel(downUrl);
        }
    }
}
