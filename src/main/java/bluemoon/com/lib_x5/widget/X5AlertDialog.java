/*
 * AlertDialog builder that can change the message text size. The size is applied in show, after
 * super.show has built the dialog's views, because the message TextView is looked up from the
 * shown dialog.
 */
package bluemoon.com.lib_x5.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 提示框，可设置正文字号
 */
public class X5AlertDialog {

    public static class Builder extends AlertDialog.Builder {
        /**
         * Size in sp. The default 0, or any negative value, keeps the theme's size.
         */
        private int messageSize;

        public Builder(Context context) {
            super(context);
        }

        /**
         * @param messageSize 正文字号（sp）
         */
        public Builder setMessageSize(int messageSize) {
            this.messageSize = messageSize;
            return this;
        }

        @Override
        public AlertDialog show() {
            // Only this show applies the size; create() followed by dialog.show() does not.
            AlertDialog dialog = super.show();
            TextView message = dialog.findViewById(android.R.id.message);
            if (messageSize > 0 && message != null) {
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, messageSize);
            }
            return dialog;
        }
    }
}
