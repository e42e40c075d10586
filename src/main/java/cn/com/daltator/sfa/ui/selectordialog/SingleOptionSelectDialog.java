/*
 * Full-screen dialog with a wheel of strings. The constructor inflates the layout, binds views
 * through ButterKnife, fills the wheel and selects the initial index. onClick always dismisses
 * first, then reports either the chosen index and text or a cancel.
 */
package cn.com.daltator.sfa.ui.selectordialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.ButterKnife;

import cn.com.daltator.sfa.R;

import java.util.List;

/**
 * 单选滚轮弹框：底部滚轮选一项，点确定回调选中的序号和文字，点取消或空白处关闭
 */
public class SingleOptionSelectDialog extends AppCompatDialog {

    public interface OnButtonClickListener {
        void onOKButtonClick(int index, String text);

        void onCancelButtonClick();
    }

    /**
     * Never assigned in this class; read only after ButterKnife.bind.
     */
    TextView tvTitle;
    SimpleWheelView wheel;

    private final List<String> list;
    private final OnButtonClickListener listener;

    /**
     * @param select 初始选中的序号
     */
    public SingleOptionSelectDialog(Context context, String title, List<String> list, int select, OnButtonClickListener listener) {
        super(context, R.style.Dialog);
        this.list = list;
        this.listener = listener;
        setContentView(R.layout.dialog_single_option_select);
        // The window fills the screen so that the area around the panel can receive taps.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Dimming is off and rl_main is transparent, leaving the shade to subclasses.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        findViewById(R.id.rl_main).setBackgroundColor(Color.TRANSPARENT);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        wheel.setItems(list);
        wheel.setCurrentItem(select, false);
    }

    /**
     * A click on any view other than btn_ok counts as cancel, and so does btn_ok on an empty list.
     */
    void onClick(View view) {
        dismiss();
        // The dialog is already dismissed when there is no listener.
        if (listener == null) return;
        if (view.getId() == R.id.btn_ok && !list.isEmpty()) {
            // The wheel's current index is sent as is and also used to read its text from list.
            listener.onOKButtonClick(wheel.getCurrentItem(), list.get(wheel.getCurrentItem()));
        } else {
            listener.onCancelButtonClick();
        }
    }
}
