/*
 * Gathers string keys, source names and the "true"/"false" literals used by JavaScript bridge
 * calls, with static helpers for bridge input. keyBack asks the page script whether to close,
 * getTitleType reads isHideTitle through JsUtil.getUrlParams, and the parse methods turn map
 * values into numbers or booleans, falling back to zero or false instead of throwing.
 */
package bluemoon.com.lib_x5.utils;

import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存JS桥接的参数KEY
 */

public class JsBridgeUtil {
    public static final String KEY_OPTIONS = "options";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_PIC = "picUrl";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PATH = "path";
    public static final String KEY_USERNAME = "userName";
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_URL = "url";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_NUM = "num";
    public static final String KEY_SHARE_PLATFORMS = "sharePlatforms";
    public static final String KEY_SHARETYPE = "shareType";
    public static final String KEY_VISIBLE = "visible";
    public static final String KEY_METHOD = "method";

    public static final String KEY_DATA = "data";
    public static final String KEY_TOPIC = "topic";

    public static final String URL_START = "://moonMall";
    public static final String SOURCE_CLEANFOREVER = "cleanforever";
    public static final String SOURCE_MOONSTORE = "moonstore";
    public static final String SOURCE_BM = "bm";
    public static final String SOURCE_OM = "om";
    public static final String SOURCE_OA = "oa";
    public static final String SOURCE_B2B = "b2b";
    public static final String SOURCE_WASH = "wash";
    public static final String SOURCE_HOUSE = "house";
    public static final String SOURCE_SUPPLY = "supply";
    public static final String SOURCE_ANGEL = "angel";
    public static final String SOURCE_SFA = "sfa";
    public static final String SOURCE_REPORT = "report";

    public static final String TRUE = "true";
    public static final String FALSE = "false";


    public static void keyBack(WebView webView) {
        // Loads javascript:app.util.isCloseWebView() into the view; the page script decides what
        // follows.
        JsUtil.runJsMethod(webView, "app.util.isCloseWebView");
    }

    /*控制webTitle显隐*/
    public static int getTitleType(String url) {
        // Matching is exact and case-sensitive: isHideTitle=true gives 0, isHideTitle=false gives
        // 1, and a missing key, an empty value or "TRUE" gives -1.
        HashMap<String, String> urlParam = JsUtil.getUrlParams(url);
        if (TRUE.equals(urlParam.get("isHideTitle"))) {
            return 0;
        } else if (FALSE.equals(urlParam.get("isHideTitle"))) {
            return 1;
        } else {
            //这里的else条件是：控制字段为空或者是其它不相匹配的字段，入参不合法
            return -1;
        }
    }

//****************************************关于js传递过来的字符串转换****************************************

    public static double parseDouble(Map<String, String> params, String key) {
        try {
            // A missing key sends null to Double.parseDouble, which throws; that and text such as
            // "abc" print the stack trace and yield 0, as in the parsers below.
            return Double.parseDouble(params.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Long parseLong(Map<String, String> params, String key) {
        try {
            // The result is a boxed Long that is never null; "12.5" fails Long.parseLong and gives
            // 0.
            return Long.parseLong(params.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    public static float parseFloat(Map<String, String> params, String key) {
        try {
            return Float.parseFloat(params.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static int parseInt(Map<String, String> params, String key) {
        try {
            // Values beyond int range such as "3000000000" also give 0.
            return Integer.parseInt(params.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean parseBoolean(Map<String, String> params, String key) {
        try {
            // Only the exact string "true" is true; "TRUE", "1" or a missing key give false,
            // unlike JsUtil.parseBoolean, which ignores case. The catch is reached only if the
            // lookup itself throws, as with a null map.
            return TRUE.equals(params.get(key));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
//************************************关于js传递过来的字符串转换结束**********************************************

}
