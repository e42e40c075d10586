/*
 * Sets up the hotfix SDK with the app version and credentials, asks for new patches at most once
 * per configured interval, and restarts once a loaded patch needs a relaunch. init stores the
 * application object that every later call reads, so it must run first; before that,
 * queryAndLoadNewPatchExamine does nothing. The patch callback sets a static flag. Both the
 * callback and each later query then try the relaunch, which only happens when the app is idle.
 */
package cn.com.daltator.lib_hotfix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.taobao.sophix.PatchStatus;
import com.taobao.sophix.SophixManager;

/**
 * 热修复补丁的初始化、按间隔查询和重启生效
 */
public class SophixQueryAdnLoadManager {
    private static ISophixApplication sophixApp;
    /**
     * Set when a patch reports that it needs a relaunch; no shown code clears it.
     */
    private static boolean needRelaunch;

    static void init(ISophixApplication app) {
        sophixApp = app;
        Application application = app.getSophixApplication();
        // If the package lookup fails, the version stays empty and setup continues.
        String version = "";
        try {
            version = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SophixManager.getInstance().setContext(application)
                .setAppVersion(version)
                .setSecretMetaData(app.getAppId(), app.getAppSecret(), app.getRsa())
                .setEnableDebug(!"release".equals(app.buildType()))
                .setPatchLoadStatusStub((mode, code, info, handlePatchVersion) -> {
                    // 补丁已下载，需重启才能生效
                    if (code == PatchStatus.CODE_LOAD_RELAUNCH) {
                        needRelaunch = true;
                        relaunchIfIdle();
                    }
                })
                .initialize();
    }

    /**
     * 距上次查询超过间隔时查询新补丁；未初始化热修复时不查询
     */
    public static void queryAndLoadNewPatchExamine(Context context) {
        if (sophixApp == null) {
            return;
        }
        // Each query first retries a pending relaunch, so a patch still waiting from an earlier
        // callback can take effect at the next idle moment.
        relaunchIfIdle();
        SharedPreferences sp = context.getSharedPreferences("lib_hotfix", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Example: with an interval of 600000 and the last query 300000 ms ago, this returns
        // early. A missing timestamp reads as 0, so the first call on a device queries.
        if (now - sp.getLong("last_query_time", 0) < sophixApp.timeInteval()) {
            return;
        }
        // The timestamp is saved before querying, so a query that fails still waits out a full
        // interval.
        sp.edit().putLong("last_query_time", now).apply();
        SophixManager.getInstance().queryAndLoadNewPatch();
    }

    /**
     * 没有打开的界面、在首页或在不检查的界面时，关闭界面并重启进程让补丁生效
     */
    private static void relaunchIfIdle() {
        if (!needRelaunch) {
            return;
        }
        Activity current = sophixApp.getCurrentActivity();
        // Idle means any one of these: no open activity, the main screen on top, or a current
        // activity whose canonical name is in the not-checked list.
        if (!sophixApp.isActivityStackNotEmpty() || sophixApp.isTopMainActivity()
                || (current != null && sophixApp.getNotCheckActivity().contains(current.getClass().getCanonicalName()))) {
            sophixApp.finishAllActivity();
            SophixManager.getInstance().killProcessSafely();
        }
    }
}
