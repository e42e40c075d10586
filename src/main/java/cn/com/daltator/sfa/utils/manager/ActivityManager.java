/*
 * A process-wide singleton list of Activities kept by explicit push and pop calls.
 * finishAllActivity finishes every Activity it holds, empties the list, and then asks the common
 * ActivityStack to finish its own.
 */
package cn.com.daltator.sfa.utils.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 旧基类页面的 Activity 栈：创建时压入、销毁时弹出，可一次结束全部
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void pushOneActivity(Activity activity) {
        // Duplicates are ignored, so pushing the same instance twice needs only one pop.
        if (!activities.contains(activity)) activities.add(activity);
    }

    public void popOneActivity(Activity activity) {
        activities.remove(activity);
    }

    /** 结束栈中和应用内所有存活的页面 */
    public void finishAllActivity() {
        // Loops over a copy so that pops made while finishing cannot change the list being
        // iterated.
        for (Activity activity : new ArrayList<>(activities)) activity.finish();
        activities.clear();
        cn.com.daltator.lib_common.init.ActivityStack.INSTANCE.finishAllActivity();
    }
}
