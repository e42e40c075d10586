/*
 * Runs the splash screen. On first launch it shows a privacy-terms dialog and continues only after
 * acceptance; init then records location consent, creates the push channel and requests storage
 * permission. Whether that permission is granted or not, afterPermission starts a background timer
 * task that keeps the splash up for about one second after init began. A version check can hold
 * navigation through checkVersionLock until its callback decides what happens next. toNext opens
 * the main screen for a logged-in user or the login screen otherwise, then finishes this activity,
 * and tracing calls bracket each lifecycle method.
 */
package cn.com.daltator.sfa;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;
import butterknife.BindView;

import cn.com.daltator.lib_hotfix.SophixQueryAdnLoadManager;
import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.lib_module.bean.EventId;
import cn.com.daltator.lib_module.bean.MessageEvent;
import cn.com.daltator.lib_module.bean.ResultBase;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.module.account.login.LoginActivity;
import cn.com.daltator.sfa.module.base.BaseFragmentActivity;
import cn.com.daltator.sfa.module.main.MainActivity;
import cn.com.daltator.sfa.utils.CheckVersionHelper;
import cn.com.daltator.sfa.utils.PublicUtil;
import cn.com.daltator.sfa.utils.UmentEventTools;
import cn.com.daltator.sfa.utils.location.AppLocationUtil;

import com.amap.api.location.AMapLocationClient;
import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.igexin.sdk.PushManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：欢迎界面
 */
public class AppStartActivity extends BaseFragmentActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Elapsed-realtime stamp taken in init. The timer task measures its one-second minimum from
     * here, so replacing the task never lengthens the total wait.
     */
    private long splashScreenStartTime = 0;
    /**
     * Current timer task, or null. gotoNextActivity replaces it, and toNext cancels and clears it.
     */
    private SplashScreenTimerTask splashScreenTimerTask = null;
    /**
     * True from a version-refresh event until the version check's callback runs. While it is true,
     * a finishing timer task does not navigate.
     */
    private boolean checkVersionLock;
    /**
     * When set, the next onResume clears it and runs init again.
     */
    private boolean gotoSettingPermission;
    /**
     * Terms dialog, shown only when the terms were not yet accepted. Its two buttons dismiss it
     * through this field.
     */
    private AlertDialog tncDialog = null;
    private boolean appStartEventSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super, and the matching end calls run on both the early-return
        // path and the normal path, so each started trace is closed.
        NBSTraceEngine.startTracing(getClass().getName());
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // 已在任务栈中被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            ActivityInfo.endTraceActivity(getClass().getName());
            NBSAppInstrumentation.activityCreateEndIns();
            return;
        }
        // From Android P on, lets the window draw into short-edge display cutouts so the splash
        // image fills the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // 未同意隐私政策时先弹出隐私政策对话框
        if (!ClientStateManager.getAcceptTnc()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog2);
            LayoutInflater inflater = LayoutInflater.from(this);
            View view;
            if (!(inflater instanceof LayoutInflater)) {
                view = inflater.inflate(R.layout.layout_tnc_dialog, null);
            } else {
                view = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.layout_tnc_dialog, null);
            }
            // Highlights the policy title inside the terms text and makes it clickable, opening
            // the policy page in a web view.
            PublicUtil.setTextHighLightWithClick((TextView) view.findViewById(R.id.tnc_content),
                    getString(R.string.sfa_tnc_3), "《隐私权政策》",
                    getResources().getColor(R.color.colorPrimary), true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            MethodInfo.onClickEventEnter(v, AppStartActivity.class);
                            WebViewActivity.startAction(AppStartActivity.this,
                                    "https://mallapi.example/FE/wbsfa/privacyManagement/privacyPolicy", null);
                            MethodInfo.onClickEventEnd();
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
            // Accepting saves the choice before calling init, so later launches skip the dialog
            // and initView calls init directly.
            view.findViewById(R.id.ok).setOnClickListener(clickedView -> {
                MethodInfo.onClickEventEnter(clickedView, AppStartActivity.class);
                tncDialog.dismiss();
                ClientStateManager.setAcceptTnc(true);
                init();
                MethodInfo.onClickEventEnd();
            });
            // Declining shows a toast and finishes one second later, giving the toast time to
            // appear. init is never called on this path.
            view.findViewById(R.id.finish).setOnClickListener(clickedView -> {
                MethodInfo.onClickEventEnter(clickedView, AppStartActivity.class);
                toast("需要获取您的同意才能继续使用星河出勤App");
                tncDialog.dismiss();
                img.postDelayed(() -> finish(), 1000L);
                MethodInfo.onClickEventEnd();
            });
            // Not cancelable, so Back or a touch outside cannot close the dialog without a choice.
            builder.setCancelable(false);
            builder.setView(view);
            tncDialog = builder.show();
        }
        ActivityInfo.endTraceActivity(getClass().getName());
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView(View rootView) {
        // Loads the welcome image with disk caching turned off.
        Glide.with(this).load(R.mipmap.welcome).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
        // Calls init only when the terms were already accepted; otherwise the dialog's accept
        // button calls it.
        if (ClientStateManager.getAcceptTnc()) {
            init();
        }
    }

    private void init() {
        //-----高德地图隐私合规 -start
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);//标记已同意隐私政策
        //-----高德地图隐私合规 -end
        AppLocationUtil.init(getApplicationContext());
        initPush();
        // The splash clock starts before the permission prompt, so time spent in the prompt counts
        // toward the one-second minimum.
        splashScreenStartTime = SystemClock.elapsedRealtime();
        // Both callbacks lead to afterPermission, so a denied storage permission does not block
        // startup.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        afterPermission();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        afterPermission();
                    }
                });
    }

    private void afterPermission() {
        // Queries for a patch, then starts the splash timer at once, so only a version-refresh
        // event that set checkVersionLock can hold navigation.
        SophixQueryAdnLoadManager.queryAndLoadNewPatchExamine(this);
        gotoNextActivity();

        // The callback releases the lock. With a new version it cancels the timer and navigates at
        // once. Without one it restarts the timer, which finishes immediately if a second has
        // already passed since init.
        CheckVersionHelper.getInstance().checkVersion(hasNewVersion -> {
            checkVersionLock = false;
            if (hasNewVersion) {
                if (splashScreenTimerTask != null) {
                    splashScreenTimerTask.cancel(false);
                }
                toNext();
            } else {
                gotoNextActivity();
            }
        });
    }

    private void initPush() {
        // NotificationUtil posts the push messages to this channel.
        NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannelCompat.Builder(
                "default_channel_id", NotificationManagerCompat.IMPORTANCE_DEFAULT).setName(getString(R.string.app_name)).build());
        // The push SDK is initialized with the application-wide context, not with this activity.
        PushManager.getInstance().initialize(AppContext.getInstance());
    }

    private static void logPushMessage(String log) {
        Log.d("GTIntentService", log);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.appstart;
    }

    @Override
    public void initData() {
        // Copies the login token from the app-level state holder into the library-level holder
        // when the library value is null or empty and the app value is not null. Otherwise the
        // library value is left as it is.
        if ((ClientStateManager.getLoginToken() == null || "".equals(ClientStateManager.getLoginToken()))
                && cn.com.daltator.sfa.utils.manager.ClientStateManager.getLoginToken() != null) {
            ClientStateManager.setLoginToken(cn.com.daltator.sfa.utils.manager
                    .ClientStateManager.getLoginToken());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This fires on every focus change, whether focus is gained or lost, so the start event
        // is sent only on the first focus gain.
        if (hasFocus && !appStartEventSent) {
            appStartEventSent = true;
            UmentEventTools.getInstance(this).sendAppStartEvent();
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        ActivityInfo.resumeActivity(this.getClass().getName());
        super.onResume();
        // The flag is cleared before init runs, so one return from the settings screen triggers
        // init only once.
        if (gotoSettingPermission) {
            gotoSettingPermission = false;
            init();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onSuccessResponse(int requestCode, String jsonString, ResultBase resultBase) {

    }

    /**
     * Runs on the main thread. A version-refresh event sets the lock, removes the sticky event so
     * it is not delivered again, and starts the check whose callback was registered in
     * afterPermission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent ev) {
        if (ev.getId() == EventId.REFRESH_AFTER_GET_VERSION) {
            checkVersionLock = true;
            EventBus.getDefault().removeStickyEvent(ev);
            CheckVersionHelper.getInstance().startCheckVersion();
        }
    }

    /**
     * Cancels any running timer so that at most one task can navigate, then starts a fresh one
     * unless the activity is finishing.
     */
    private void gotoNextActivity() {
        if (splashScreenTimerTask != null && !splashScreenTimerTask.isCancelled()) {
            splashScreenTimerTask.cancel(false);
        }
        if (!isFinishing()) {
            LogUtils.d("splashScreenTimerTask execute");
            splashScreenTimerTask = new SplashScreenTimerTask();
            splashScreenTimerTask.execute();
        }
    }

    /**
     * Logged-in users go to the main screen, with this intent's view and url extras passed on; all
     * other users go to the login screen.
     */
    private void toNext() {
        try {
            if (isLogin()) {
                //已经登录 直接去首页

                Intent intent = new Intent(this, MainActivity.class);
                Intent intentData = getIntent();
                if (intentData != null) {
                    intent.putExtra("view", intentData.getStringExtra("view"));
                    intent.putExtra("url", intentData.getStringExtra("url"));
                }
                startActivity(intent);
            } else {
                LoginActivity.actStart(this);
            }
            // Clears the version listener and the timer so that neither can call toNext again
            // after navigation has started.
            CheckVersionHelper.getInstance().clearListener();
            if (splashScreenTimerTask != null) {
                splashScreenTimerTask.cancel(false);
                splashScreenTimerTask = null;
            }
            if (!isFinishing()) {
                finish();
            }
        } catch (Exception e) {
            // Any failure while starting the next screen is logged and shown to the user, and the
            // splash screen still closes.
            LogUtils.e(e.toString());
            toast(getString(R.string.start_error));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    /**
     * Builds a plain explicit intent with no extras and no flags.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, AppStartActivity.class);
    }

    /**
     * Delay task. doInBackground sleeps only for what remains of one second since init: 300 ms
     * elapsed gives a 700 ms sleep, and 1200 ms gives none. onPostExecute then runs on the main
     * thread.
     */
    private class SplashScreenTimerTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            long elapse = SystemClock.elapsedRealtime() - splashScreenStartTime;
            if (elapse < 1000) {
                try {
                    Thread.sleep(1000 - elapse);
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Skips navigation when the task was cancelled, the activity is finishing, or a
            // pending version check holds the lock; in that last case the check's callback
            // navigates instead.
            if (!isCancelled() && !isFinishing() && !checkVersionLock) {
                toNext();
            }
        }
    }
}
