/*
 * Gates every log call behind one static switch and a null check, then forwards the message to the
 * Logger library, or to android.util.Log for debug. The switch starts off, so nothing prints until
 * init(true) is called; the two-argument overloads pass the tag through Logger.t(tag) so it
 * applies to that call only.
 */
package cn.com.daltator.liblog;

import android.util.Log;

import com.orhanobut.logger.Logger;

/**
 * 日志打印工具类
 */

public class LogUtils {

    /**
     * Static and shared by all callers; NetLogUtils prints through this class too, so turning it
     * off silences its console output but not its file writing.
     */
    private static boolean isShowLog =false;

    /**
     * 初始化是否显示log
     */
    public static void init(boolean isShowLog) {
        LogUtils.isShowLog = isShowLog;
    }

    public static void e(String msg) {
        if (isShowLog&&msg != null) {
            Logger.e(msg);
        }
    }

    public static void e(String tag,String msg) {
        if (isShowLog&&msg != null) {
            Logger.t(tag).e(msg);
        }
    }

    public static void d(String tag,String msg) {
        if (isShowLog&&msg != null) {
            Logger.t(tag).d(msg);
        }
    }

    public static void d(String msg) {
        if (isShowLog&&msg != null) {
            Logger.d(msg);
        }
    }

    public static void json(String msg) {
        if (isShowLog&&msg != null) {
            Logger.json(msg);
        }
    }


    public static void json(String tag,String msg) {
        if (isShowLog&&msg != null) {
            Logger.t(tag).json(msg);
        }
    }

    public static void i(String msg) {
        if (isShowLog&&msg != null) {
            Logger.i(msg);
        }
    }

    public static void i(String tag,String msg) {
        if (isShowLog&&msg != null) {
            Logger.t(tag).i(msg);
        }
    }
    public static void w(String msg) {
        if (isShowLog&&msg != null) {
            Logger.w(msg);
        }
    }

    public static void w(String tag,String msg) {
        if (isShowLog&&msg != null) {
            Logger.t(tag).w(msg);
        }
    }

    /**
     * Bypasses Logger, so the text prints as one plain logcat line under the given tag.
     */
    public static  void  debug(String tag,String msg){
        if (isShowLog&&msg != null) {
           Log.d(tag,msg);
        }
    }

}
