/*
 * Contract an application implements to supply hotfix credentials, build type, query interval and
 * access to its activity stack. Its default attach hook hands the implementation to the patch
 * manager.
 */
package cn.com.daltator.lib_hotfix;

import android.app.Activity;
import android.app.Application;

import java.util.List;

/**
 * 接入热修复的Application需要提供的信息
 */
public interface ISophixApplication {
    String buildType();

    String getAppId();

    String getAppSecret();

    String getRsa();

    boolean isActivityStackNotEmpty();

    Activity getCurrentActivity();

    void finishAllActivity();

    /**
     * 停留在这些界面时可以直接重启让补丁生效
     */
    List<String> getNotCheckActivity();

    boolean isTopMainActivity();

    Application getSophixApplication();

    /**
     * 两次查询补丁的最短间隔，毫秒
     */
    long timeInteval();

    /**
     * 在 attachBaseContext 中调用，初始化热修复
     */
    default void doAttachBaseContext(Application application) {
        // Stores this object for every later patch query and relaunch check.
        SophixQueryAdnLoadManager.init(this);
    }
}
