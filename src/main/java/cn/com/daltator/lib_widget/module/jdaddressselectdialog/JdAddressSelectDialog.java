/*
 * Base dialog fragment for a chained area picker. It inflates a layout that holds a
 * JDAddressSelectView, registers itself as that view's listener, and shows a waiting state as soon
 * as the view exists. Subclasses load the area lists in initData, possibly asynchronously, and
 * must hand the result back through setInitData, which fills the view and clears the waiting
 * state. Every dismissal also clears the waiting state. Each lifecycle override wraps its super
 * call in tracing calls.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.com.daltator.lib_widget.R;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 京东地址选择器,省市区数据由子类在initData中加载,初始化可能比较缓慢 所以在创建内容后,先调用showWaiting
 */
public abstract class JdAddressSelectDialog extends DialogFragment implements IJDAddressSelectView {

    public NBSTraceUnit _nbs_trace;
    protected JDAddressSelectView sv;

    /**
     * Marks the dialog as cancelable and applies a no-title style with the module theme. setStyle
     * must run here, before the dialog is created, or it has no effect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(STYLE_NO_TITLE, R.style.theme_jd_address_select_dialog);
        ActivityInfo.endCreateFragment(getActivity(), this);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog", container);
        ActivityInfo.startTraceFragment(getClass().getName());
        // Inflates with a null root, so the root view's layout params from the XML are not
        // resolved against the container.
        View view;
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate( getLayoutId(), null);
        } else {
            view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, getLayoutId(), null);
        }

        // sv is only assigned here. setInitData uses it without a null check, so subclasses must
        // not call setInitData before the view is created.
        sv = view.findViewById(R.id.sv);
        // Registers this fragment, as IJDAddressSelectView, to receive the selector view's
        // callbacks.
        sv.setListener(this);
        // The v_dismiss view closes the dialog through the overridden dismiss, so the waiting
        // state is stopped first.
        view.findViewById(R.id.v_dismiss).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MethodInfo.onClickEventEnter(v, JdAddressSelectDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ActivityInfo.endTraceFragment(getClass().getName());
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog");
        return view;
    }

    /**
     * Subclasses may return another layout, but it must still contain views with the ids sv and
     * v_dismiss. Otherwise the findViewById results in onCreateView are null and dereferencing
     * them throws.
     */
    protected int getLayoutId() {
        return R.layout.dialog_jd_address_select;
    }

    /**
     * Waiting is shown before initData so a slow load shows progress. The order matters: if
     * initData is synchronous and calls setInitData, the waiting state is already stopped, whereas
     * calling showWaiting afterwards would restart it with nothing left to stop it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showWaiting();
        initData();
    }

    protected abstract void initData();

    /**
     * Final, so every subclass finishes loading the same way. The raw areas list and selectIds
     * pass unchanged to the view, then waiting stops. Call it on the main thread, since it updates
     * views.
     */
    protected final void setInitData(List areas, List<Integer> selectIds) {
        sv.setInitData(areas, selectIds);
        stopWaiting();
    }

    @Override
    public void onCancelClick() {
        dismiss();
    }

    private void showWaiting() {
        if (sv != null) {
            sv.showWaiting();
        }
    }

    private void stopWaiting() {
        if (sv != null) {
            sv.stopWaiting();
        }
    }

    /**
     * Overridden so every close path, including onCancelClick and the v_dismiss click, stops the
     * waiting indicator before the dialog goes away.
     */
    @Override
    public void dismiss() {
        stopWaiting();
        super.dismiss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), this);
        ActivityInfo.startOnPauseFragment(getActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getActivity(), this);
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog");
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog", this);
        ActivityInfo.startOnStartFragment(getActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getActivity(), this);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectDialog");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
