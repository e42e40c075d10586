/*
 * Shows the recorded network request and response log in a title-less dialog fragment, filled once
 * when its view is created. The text comes from NetLogUtils.getCurrentLog(10), so it holds at most
 * the ten most recently written request blocks and is blank when the log file cannot be read. Each
 * lifecycle override wraps its super call in begin and end calls to the NBSFragmentSession and
 * ActivityInfo tracing hooks, which identify the fragment by its runtime class name.
 */
package cn.com.daltator.liblog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 描述:  显示最近网络请求日志的对话框
 */
public class NetLogDialog extends DialogFragment {


    public NBSTraceUnit _nbs_trace;@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog", container);

        ActivityInfo.startTraceFragment(getClass().getName());

        // requestWindowFeature only takes effect before the window content is set, and
        // DialogFragment sets the returned view as content after onCreateView, so this call must
        // stay ahead of the return; getDialog() is non-null only when the fragment is shown as a
        // dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = null;
        if (!(inflater instanceof LayoutInflater)){
            view = inflater.inflate(R.layout.dialog, null);
        }else {
            // Inflated with a null parent, so the root element's layout params are not resolved
            // against a container.
            view = XMLParseInstrumentation.inflate(inflater, R.layout.dialog, null);
        }
        TextView tv_log = (TextView) view.findViewById(R.id.tv_log);
        // Read once here; requests recorded while the dialog stays open appear only when the view
        // is created again.
        tv_log.setText(NetLogUtils.getCurrentLog(10));

        ActivityInfo.endTraceFragment(getClass().getName());
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog");

        return view;
    }

    /**
     * Tracing starts before super.onCreate and the end hooks run after it, so the recorded span
     * covers the framework's own work.
     */
    public void onCreate(Bundle bundle){NBSTraceEngine.startTracingInFragment(NetLogDialog.this.getClass().getName());
         ActivityInfo.startCreateFragment(getActivity(),this);
        super.onCreate(bundle);

        ActivityInfo.endCreateFragment(getActivity(),this);
          NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());

    }public void onHiddenChanged(boolean paramBoolean) {
        ActivityInfo.startOnHiddenChanged(getActivity(),this,paramBoolean);
        super.onHiddenChanged(paramBoolean);

        ActivityInfo.endOnHiddenChanged(getActivity(),this,paramBoolean);
    }

    /**
     * Pause is reported to the session only before the super call, whereas resume and start also
     * send an end event after it.
     */
    public void onPause(){
        NBSFragmentSession.getInstance().fragmentSessionPause(NetLogDialog.this.getClass().getName(), this);
          ActivityInfo.startOnPauseFragment(getActivity(),this);
        super.onPause();

        ActivityInfo.endOnPauseFragment(getActivity(),this);
    }

    public void onResume(){
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog");
        ActivityInfo.startOnResumeFragment(getActivity(),this);
        super.onResume();

        ActivityInfo.endOnResumeFragment(getActivity(),this);
         NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog");

    }

    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog", this);
          ActivityInfo.startOnStartFragment(getActivity(),this);
        super.onStart();

        ActivityInfo.endOnStartFragment(getActivity(),this);
           NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "cn.com.daltator.liblog.NetLogDialog");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());

        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);

        ActivityInfo.endUserVisibleHint(getActivity(),this, isVisibleToUser);
    }

}
