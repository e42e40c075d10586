/*
 * Extends the library WebView with shared settings from WebViewUtil, focus handling for touches,
 * suppressed long presses and the IX5WebView bridge calls, which hand JavaScript invocations to
 * JsUtil and register objects through addJavascriptInterface. loadUrl reports each URL to an
 * instrumentation hook before the real load.
 */
package bluemoon.com.lib_x5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import bluemoon.com.lib_x5.interfaces.IX5WebView;
import bluemoon.com.lib_x5.utils.JsUtil;
import bluemoon.com.lib_x5.utils.WebViewUtil;

import com.bonree.sdk.agent.engine.external.X5WebViewInstrumentation;
import com.tencent.smtt.sdk.WebView;

@Deprecated
public class X5WebView extends WebView implements IX5WebView {

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        WebViewUtil.initWebViewSettings(this);
        this.getView().setClickable(true);
        requestFocus(View.FOCUS_DOWN);

        this.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the view's default long-press
                // handling never runs.
                return true;
            }
        });
        this.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and up events take focus if the view lacks it; returning false leaves the
                // event to WebView's own touch handling.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void runJsMethod(String method) {
        JsUtil.runJsMethod(this, method);
    }

    @Override
    public void runJsMethod(String method, String arg) {
        JsUtil.runJsMethod(this, method, arg);
    }

    @Override
    public void addJsObject(String name, Object object) {
        // The interface takes the name first, addJavascriptInterface takes the object first, so
        // the arguments are swapped.
        addJavascriptInterface(object, name);
    }

    @Override
    public void loadUrl(String url) {
        X5WebViewInstrumentation.loadUrlInOverride(this, url);
        super.loadUrl(url);
    }


}
