/*
 * Opens a map screen for one MapMarker and supplies its title, while wrapping each lifecycle
 * callback with NBS agent calls. The two static startAct helpers put the marker, and optionally a
 * title, into the launching Intent's extras under keys inherited from BaseMapActivity.
 * getTitleString later reads the title back from that same Intent. The lifecycle overrides keep
 * the base behaviour and only surround each super call with begin and end reports, so their order
 * relative to super matters.
 */
package cn.com.daltator.mapnavigation.lib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.com.daltator.mapnavigation.lib.model.MapMarker;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 *  GPS定位显示在地图上
 */
public class MapActivity extends BaseMapActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Launches without a title extra, so getTitleString falls back to the default title string
     * resource.
     */
    public static void startAct(Context context,MapMarker mapMarker) {
        Intent intent = new Intent(context, MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MARKER_DATA, mapMarker);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * A null or empty title gives the same screen title as the two-argument overload, since
     * getTitleString treats both as absent.
     */
    public static void startAct(Context context,MapMarker mapMarker,String title) {
        Intent intent = new Intent(context, MapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MARKER_DATA, mapMarker);
        bundle.putString(TITLE_DATA,title);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 获取标题
     *
     * @return
     */
    @Override
    public String getTitleString() {
        // getStringExtra yields null when no title was passed; TextUtils.isEmpty treats null and
        // "" alike, so both lead to map_activity_default_title.
        String title = getIntent().getStringExtra(TITLE_DATA);
        if(!TextUtils.isEmpty(title))
            return title;
        return getString(R.string.map_activity_default_title);
    }

    /**
     * 设置该界面是否有自定义的标题
     * @return
     */
    @Override
    protected int getCustomTitleView() {
        return super.getCustomTitleView();
    }

    /**
     * titleView 事件
     * @param view
     */
    @Override
    public void setTitleBarEvent(View view) {
        super.setTitleBarEvent(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the time spent in
        // base class setup falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super so the agent measures the base restart work; moving
        // either past super would leave that work outside the span.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the base callbacks run, and
        // onStart also closes its span after super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
