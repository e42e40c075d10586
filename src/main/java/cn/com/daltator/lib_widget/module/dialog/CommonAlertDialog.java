/*
 * Builds a dialog from the dialog_common layout with an optional title, either a text message or a
 * caller's view, and up to two buttons. Builder only stores settings. create inflates the layout,
 * fills it and hides empty parts. It also chooses the button backgrounds and the divider from how
 * many buttons have text, and it applies cancelability. show is create followed by Dialog.show. A
 * button click dismisses the dialog before calling its listener with BUTTON_POSITIVE or
 * BUTTON_NEGATIVE.
 */
package cn.com.daltator.lib_widget.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.com.daltator.lib_widget.R;

/**
 * 通用提示框：标题、内容或自定义View，左边 positive、右边 negative 两个按钮
 */
public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        /**
         * 0 means unset; create applies only sizes above zero.
         */
        private float messageSize;
        /**
         * When set, create puts it in the content area and does not fill in the message.
         */
        private View view;
        /**
         * Governs both back-key cancel and cancel on outside touch.
         */
        private boolean cancelable = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        /**
         * -1 means the layout's own color is kept. Any other value is treated as a color resource
         * id, not an ARGB value.
         */
        private int positiveColor = -1;
        private int negativeColor = -1;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            return setTitle(context.getText(title));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            return setMessage(context.getText(message));
        }

        /**
         * 内容字号，单位sp
         */
        public Builder setMessageSize(float size) {
            this.messageSize = size;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(text), listener);
        }

        /**
         * @param color 颜色资源id
         */
        public Builder setPositiveButtonTextColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder setNegativeButtonTextColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public CommonAlertDialog create() {
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            View layout = View.inflate(context, R.layout.dialog_common, null);
            TextView txtTitle = layout.findViewById(R.id.title);
            TextView txtMessage = layout.findViewById(R.id.message);
            FrameLayout content = layout.findViewById(R.id.content);
            TextView btnPositive = layout.findViewById(R.id.positiveButton);
            TextView btnNegative = layout.findViewById(R.id.negativeButton);

            txtTitle.setText(title);
            // A null or empty title hides the title row.
            txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            // The caller's view replaces everything in the content area. The message text and
            // messageSize are then not applied.
            if (view != null) {
                content.removeAllViews();
                content.addView(view);
            } else {
                txtMessage.setText(message);
                if (messageSize > 0) {
                    txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
                }
            }
            setButton(dialog, btnPositive, positiveText, positiveColor, positiveListener, DialogInterface.BUTTON_POSITIVE);
            setButton(dialog, btnNegative, negativeText, negativeColor, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            // 只有一个按钮时占满底部，两个按钮之间显示分割线
            boolean both = positiveText != null && negativeText != null;
            // The divider between buttons appears only when both have text.
            layout.findViewById(R.id.line_btn).setVisibility(both ? View.VISIBLE : View.GONE);
            // With two buttons each gets the left or right background; a single button uses
            // dialog_btn_white.
            btnPositive.setBackgroundResource(both ? R.drawable.dialog_btn_white_left : R.drawable.dialog_btn_white);
            btnNegative.setBackgroundResource(both ? R.drawable.dialog_btn_white_right : R.drawable.dialog_btn_white);
            // line_bottom shows when at least one button has text.
            layout.findViewById(R.id.line_bottom).setVisibility(positiveText != null || negativeText != null ? View.VISIBLE : View.GONE);

            dialog.setContentView(layout);
            dialog.setCancelable(cancelable);
            // Follows the same flag, so setCancelable(false) also stops taps outside from closing
            // the dialog.
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        private void setButton(final CommonAlertDialog dialog, TextView button, CharSequence text, int color,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A null text hides the button. An empty string still shows it, unlike the title.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            if (color != -1) {
                // Resolves the stored resource id with ContextCompat.getColor.
                button.setTextColor(ContextCompat.getColor(context, color));
            }
            // 点击后先关闭，再回调
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public CommonAlertDialog show() {
            CommonAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
