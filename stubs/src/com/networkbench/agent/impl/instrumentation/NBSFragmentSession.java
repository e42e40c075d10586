// Stand-in for the Tingyun APM agent (com.networkbench): no registry serves it. Hooks do nothing.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * Neither the single instance nor any static hook keeps session state, so no fragment timings are
 * recorded.
 */
public class NBSFragmentSession {
    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public void fragmentSessionStarted(String name, String viewName, Object fragment) {
    }

    public void fragmentSessionPause(String name, Object fragment) {
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentOnCreateViewBegin(String name, String viewName, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String name, String viewName) {
    }

    public static void fragmentSessionResumeBegin(String name, String viewName) {
    }

    public static void fragmentSessionResumeEnd(String name, String viewName) {
    }

    public static void fragmentStartEnd(String name, String viewName) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String name) {
    }
}
