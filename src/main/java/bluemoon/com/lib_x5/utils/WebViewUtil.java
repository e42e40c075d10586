/*
 * Sets up an X5 WebView and handles the page's back action, payment links and file inputs.
 * addJsWebBack exposes a bridge object before loading. resetWebBack, run after a page loads,
 * points window.history.back at that object, so the page's back call reaches the hosting
 * IWebConfig. For file inputs, getAcceptTypes splits the accept list, the picker intent is built
 * from the resulting MIME types, and getUriByIntentData reads the chosen files from the returned
 * intent.
 */
package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import bluemoon.com.lib_x5.interfaces.IWebConfig;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

public class WebViewUtil {
    /**
     * 页面中 window.history.back() 改由原生处理时使用的JS对象名
     */
    public static final String JS_WEB_BACK = "x5WebBack";

    public static void initWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 在UA后加上来源标识，H5据此识别所在的APP
     */
    public static void setUserAgent(WebView webView, String source) {
        if (webView == null || TextUtils.isEmpty(source)) {
            return;
        }
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // The suffix check keeps repeated calls from stacking: a UA U with source app becomes U
        // app, and a second call sees that ending and leaves it.
        if (userAgent == null || !userAgent.endsWith(" " + source)) {
            settings.setUserAgentString(userAgent + " " + source);
        }
    }

    public static void setAcceptThirdPartyCookies(WebView webView) {
        if (webView != null) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
    }

    /**
     * 注册返回事件的JS对象：有历史记录时回退网页，否则关闭页面
     */
    public static void addJsWebBack(final Context context, final WebView webView) {
        // Without an IWebConfig host nothing is registered, and resetWebBack's guard then leaves
        // history.back untouched.
        if (webView == null || !(context instanceof IWebConfig)) {
            return;
        }
        final IWebConfig config = (IWebConfig) context;
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void back() {
                // The bridge call is handed to the view's own thread with post, where canGoBack
                // and the host callbacks run.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (webView.canGoBack()) {
                            config.webBack();
                        } else {
                            config.goBack();
                        }
                    }
                });
            }
        }, JS_WEB_BACK);
    }

    /**
     * 页面加载完后，把 window.history.back 指向原生的返回事件
     */
    public static void resetWebBack(WebView webView) {
        if (webView != null) {
            // The script checks that the bridge object exists before replacing history.back; each
            // new page starts with a fresh window, so this must run again after every load.
            webView.loadUrl("javascript:if(window." + JS_WEB_BACK + "){window.history.back=function(){window."
                    + JS_WEB_BACK + ".back()}}");
        }
    }

    /**
     * 微信、支付宝的支付协议交给对应的APP打开
     *
     * @return 是否已拦截
     */
    public static boolean payByWeb(Context context, WebView webView, String url) {
        // Any other address returns false, so the caller lets the WebView load it; url must not be
        // null.
        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("alipay://")) {
            JsUtil.openUrl(context, url);
            return true;
        }
        return false;
    }

    /**
     * input 的 accept，逗号分隔的项拆开
     */
    public static String[] getAcceptTypes(WebChromeClient.FileChooserParams params) {
        List<String> types = new ArrayList<>();
        // A null params or null list gives an empty array, never null.
        String[] accepts = params == null ? null : params.getAcceptTypes();
        if (accepts != null) {
            for (String accept : accepts) {
                if (accept == null) {
                    continue;
                }
                for (String type : accept.split(",")) {
                    if (!TextUtils.isEmpty(type.trim())) {
                        types.add(type.trim());
                    }
                }
            }
        }
        return types.toArray(new String[0]);
    }

    public static void openChooseFile(Activity activity, int requestCode, String[] mimeTypes, boolean isMultiple) {
        // The result comes back to this activity's onActivityResult with requestCode; pass its
        // intent to getUriByIntentData.
        activity.startActivityForResult(getChooseFileIntent(mimeTypes, isMultiple), requestCode);
    }

    public static void openChooseFile(Fragment fragment, int requestCode, String[] mimeTypes, boolean isMultiple) {
        fragment.startActivityForResult(getChooseFileIntent(mimeTypes, isMultiple), requestCode);
    }

    private static Intent getChooseFileIntent(String[] mimeTypes, boolean isMultiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mimeTypes != null && mimeTypes.length == 1) {
            intent.setType(mimeTypes[0]);
        } else {
            intent.setType(MIMEUtil.ALL);
            if (mimeTypes != null && mimeTypes.length > 1) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            }
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple);
        return intent;
    }

    /**
     * 文件选择的返回结果，多选时取 ClipData
     */
    public static Uri[] getUriByIntentData(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        // Multiple picks arrive as ClipData; items without a Uri are skipped.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        // A single pick may come only through getData, which is used when ClipData gave nothing.
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        // No file at all, including a null intent, gives null rather than an empty array.
        return uris.isEmpty() ? null : uris.toArray(new Uri[0]);
    }
}
