/*
 * Title-less progress dialog whose message survives layout changes. The text is kept in a field
 * and written to the view with id message each time it is set and each time a layout is installed.
 */
package bluemoon.com.lib_x5.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;

/**
 * 加载中的等待框，换了布局后提示文字仍显示在 id 为 message 的文本上
 */
public class X5WaitingDialog extends Dialog {
    private CharSequence message;

    public X5WaitingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs through the override below; message is still null at this point, so no text is
        // written yet.
        setContentView(R.layout.dialog_progress);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        showMessage();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Re-applies a message set earlier to the new layout; a layout without a message view
        // simply shows no text.
        super.setContentView(layoutResID);
        showMessage();
    }

    private void showMessage() {
        TextView textView = findViewById(R.id.message);
        // A null message leaves whatever text the layout already has.
        if (textView != null && message != null) {
            textView.setText(message);
        }
    }
}
