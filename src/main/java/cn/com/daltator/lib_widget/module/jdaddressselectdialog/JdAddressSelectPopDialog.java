/*
 * Popup-window variant of the same picker. The constructor inflates the layout, sizes the window
 * to fill its parent, and wires the sv selector and the v_dismiss area. show then anchors the
 * window at the bottom, starts the waiting state and calls the subclass's initData. The subclass
 * returns its data through setInitData, which fills the view and stops waiting, and dismiss stops
 * waiting as well.
 */
package cn.com.daltator.lib_widget.module.jdaddressselectdialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.com.daltator.lib_widget.R;

import com.bonree.sdk.agent.engine.external.MethodInfo;
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 京东地址选择器,省市区数据由子类在initData中加载,初始化可能比较缓慢 所以在显示后,先调用showWaiting
 */
public abstract class JdAddressSelectPopDialog extends PopupWindow implements IJDAddressSelectView {

    private Context mContext;
    protected View view;
    protected JDAddressSelectView sv;

    /**
     * init runs inside the constructor, so a subclass override of getLayoutId executes before the
     * subclass's own fields are initialized. It should therefore return a constant.
     */
    public JdAddressSelectPopDialog(Context context) {
        this.mContext = context;
        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (!(inflater instanceof LayoutInflater)) {
            view = inflater.inflate( getLayoutId(), null);
        } else {
            view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, getLayoutId(), null);
        }
        // The window covers the whole parent and has no background drawable, so any dimmed or
        // transparent area comes from the layout itself.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setContentView(view);
        setBackgroundDrawable(null);
        sv = view.findViewById(R.id.sv);
        sv.setListener(this);
        view.findViewById(R.id.v_dismiss).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                MethodInfo.onClickEventEnter(v, JdAddressSelectPopDialog.class);
                dismiss();
                MethodInfo.onClickEventEnd();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
         setAnimationStyle(R.style.DialogAnimation);
    }


    protected int getLayoutId() {
        return R.layout.dialog_jd_address_select;
    }

    /**
     * The parent view only supplies the window to attach to. Loading starts on each show, so
     * showing the popup again calls initData again and restarts the waiting state.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM,0,0);
        showWaiting();
        initData();
    }

    protected abstract void initData();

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

    @Override
    public void dismiss() {
        stopWaiting();
        super.dismiss();
    }
}
