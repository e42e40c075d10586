/*
 * Static helpers for the web container: query strings to maps, calling page JavaScript through
 * javascript: URLs, and Android chores such as app checks, intent launches, tinting, gradient
 * backgrounds, clipboard copies and file-to-data-URI encoding. The runJsMethod overloads funnel
 * into one another: the object and boolean forms serialize to JSON with Gson, the string form
 * escapes it into a quoted argument, and an empty argument drops to the no-argument call.
 */
package bluemoon.com.lib_x5.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.BaseParam;
import bluemoon.com.lib_x5.widget.X5AlertDialog;

import com.bonree.sdk.agent.engine.external.GsonInstrumentation;
import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class JsUtil {
    /**
     * Last accepted click time in ms for isFastDoubleClick; starts at 0 and is shared by all
     * callers.
     */
    private static long lastClickTime;

    /**
     * Takes the text after the first '?' (the whole string if there is none), splits on '&', and
     * keeps pieces whose ':' is past index 0, Base64-decoding the value: "?a:MQ==&:x" gives a→"1"
     * and skips ":x"; a repeated key keeps its last value.
     */
    public static HashMap<String, String> getBMJSParams(String url) {
        //截取key=value串
        String param = url.substring(url.indexOf("?") + 1, url.length());
        //分割键值对
        String res[] = param.split("&");
        HashMap<String, String> result = new HashMap<>();
        for (int i = 0; i < res.length; i++) {

            if (res[i].indexOf(":") > 0) {
                String key = res[i].substring(0, res[i].indexOf(":"));
                String value = res[i].substring(res[i].indexOf(":") + 1);
                if (!TextUtils.isEmpty(key) && value != null) { //键值对都不为null
                    // Invalid Base64 makes decode throw, uncaught here; the bytes become text in
                    // the platform default charset.
                    value = new String(Base64.decode(value.getBytes(), 0));
                    X5LogUtil.d("result =" + key + "=" + value);
                    result.put(key, value);
                }
            }

        }
        return result;
    }

    /**
     * Same split on '=' but without decoding, so percent escapes stay: "p?x=1&y=&=z&w=a=b" gives
     * x→"1", y→"", w→"a=b"; "=z" is dropped because its '=' is at index 0.
     */
    public static HashMap<String, String> getUrlParams(String url) {
        //截取key=value串
        String param = url.substring(url.indexOf("?") + 1, url.length());
        //分割键值对
        String res[] = param.split("&");
        HashMap<String, String> result = new HashMap<>();
        for (int i = 0; i < res.length; i++) {

            if (res[i].indexOf("=") > 0) {
                String key = res[i].substring(0, res[i].indexOf("="));
                String value = res[i].substring(res[i].indexOf("=") + 1);
                if (!TextUtils.isEmpty(key) && value != null) { //键值对都不为null
                    X5LogUtil.d("result =" + key + "=" + value);
                    result.put(key, value);
                }
            }

        }
        return result;
    }

    /**
     * A null or empty name does nothing; "init" becomes javascript:init().
     */
    public static void runJsMethod(WebView webView, String method) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        webView.loadUrl("javascript:" + method + "()");
    }

    public static void runJsMethod(WebView webView, String method, String arg) {
        if (TextUtils.isEmpty(method)) {
            return;
        }
        if (TextUtils.isEmpty(arg)) {
            runJsMethod(webView, method);
        } else {
            // Method show with arg hi'x loads javascript:show('hi\'x').
            webView.loadUrl("javascript:" + method + "('" + escapeJsString(arg) + "')");
        }
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps the flag and message in a BaseParam and sends its JSON as one string argument, which
     * is never empty. The instanceof test is always true for a new Gson, so the instrumentation
     * helper serializes.
     */
    public static void runJsMethod(WebView webView, String method, boolean isSuccess,
            String responesMsg) {
        Gson p = new Gson();
        BaseParam baseParam;
        String param;
        baseParam = new BaseParam(isSuccess, responesMsg);
        param = p instanceof Gson ? GsonInstrumentation.toJson(p, baseParam) : p.toJson(baseParam);
        runJsMethod(webView, method, param);
    }

    public static void runJsMethod(WebView webView, String method, boolean isSuccess) {
        runJsMethod(webView, method, isSuccess, null);
    }

    public static void runJsMethod(WebView webView, String method, BaseParam baseParam) {
        Gson p = new Gson();
        // A null baseParam gives a null argument and so a call with no arguments.
        String param = baseParam != null ? (p instanceof Gson ? GsonInstrumentation.toJson(p, baseParam) :
                p.toJson(baseParam)) : null;
        runJsMethod(webView, method, param);
    }

    /**
     * 检查本地应用是否存在
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names are false; otherwise a found ApplicationInfo means true and
        // NameNotFoundException means false.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean checkApkExist(Context context, Intent intent) {
        if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查本地是否有微信
     */
    public static boolean isExistWeiXin(Context context) {
        return checkApkExist(context, "com.tencent.mm");
    }

    /**
     * 打开微信
     */
    public static boolean openWeChat(Context context, String toasrMsg) {
        // Starts the explicit launcher intent in a new task only when it resolves; otherwise, or
        // if anything throws, shows toasrMsg when it is non-empty and returns false.
        try {
            Intent intent = new Intent();
            ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);
            if (checkApkExist(context, intent)) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(toasrMsg)) {
            ToastUtil.toast(context, toasrMsg);
        }
        return false;
    }


    public static void openUrl(Context context, String url) {
        try {
            Uri udri = Uri.parse(url);
            // Any exception, such as no activity for ACTION_VIEW, is printed and swallowed.
            context.startActivity(new Intent(Intent.ACTION_VIEW, udri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setImageColor(ImageView imageView, int drawableId, int color) {
        Drawable drawable = imageView.getResources().getDrawable(drawableId);
        setImageDrawable(imageView, drawable, color);
    }

    public static void setImageDrawable(ImageView imageView, Drawable drawable, int color) {
        // The single-color ColorStateList tints the wrapped drawable the same in every state.
        Drawable mDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(mDrawable, ColorStateList.valueOf(color));
        imageView.setImageDrawable(mDrawable);
    }

    public static void setBackgrounds(View view, int startColor, int endColor, GradientDrawable.Orientation orientation) {
        // Equal colors give a solid background; otherwise a two-stop gradient, left to right when
        // orientation is null, applied with the API 16+ setter or the older one.
        if (startColor == endColor) {
            view.setBackgroundColor(startColor);
        } else {
            int[] colors = new int[]{startColor, endColor};
            GradientDrawable drawablenew = new GradientDrawable(orientation != null ?
                    orientation : GradientDrawable.Orientation.LEFT_RIGHT, colors);
            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(drawablenew);
            } else {
                view.setBackgroundDrawable(drawablenew);
            }
        }
    }

    public static void setBackgrounds(View view, int startColor, int endColor) {
        setBackgrounds(view, startColor, endColor, null);
    }

    public static String getVersionName(Context context) {
        String Version = "";
        try {
            Version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Version;
    }

    /**
     * 开启定位服务弹框提示
     *
     * @param activity 上下文对象
     * @param infoMsg  提示信息
     */
    public static void openLocationService(final Activity activity, String infoMsg) {
        //弹出AlertDialog提示框
        new X5AlertDialog.Builder(activity)
                .setTitle(R.string.set_permission)
                .setMessage(infoMsg)
                .setNegativeButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent intent = new Intent();
                        // Request code 1 reaches the activity's onActivityResult when the user
                        // leaves location settings.
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        //跳转到定位设置
                        activity.startActivityForResult(intent, 1);
                    }
                })
                .setPositiveButton("取消", null)
                .show();
    }

    public static boolean isFastDoubleClick(int during) {
        // With during 500: clicks at 1000 and 1300 give false then true, leaving lastClickTime at
        // 1000; one at 1600 is 600 ms later, so it gives false and becomes the new reference. A
        // gap of zero or less is accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        System.out.println("" + timeD);
        //during外点击相应
        if (0 < timeD && timeD < during) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static float parseFloat(String str) {
        try {
            // Null or non-numeric text gives 0, same as "0"; parseInt below works alike.
            return Float.parseFloat(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean parseBoolean(String str) {
        try {
            // Boolean.valueOf never throws: true for "true" in any case, false for null or
            // anything else.
            return Boolean.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String encodeBase64File(String path) {
        String result = null;
        try {
            // Sizes the buffer from file.length() and always labels the result image/png; an empty
            // path or any exception gives null.
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            File file = new File(path);
            FileInputStream inputFile = new FileInputStream(file);
            byte[] buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            result = "data:image/png;base64," + Base64.encodeToString(buffer, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 复制文本到系统剪贴板
     */
    public static boolean copyToClipboard(Context context, String text) {
        // Empty text returns false without touching the clipboard; true means the clip labelled
        // "Label" was set.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        if (cm != null && clipData != null) {
            cm.setPrimaryClip(clipData);
            return true;
        }
        return false;
    }

    /**
     * 设置状态栏的风格
     */
    public static void setStatusBarStyle(Activity activity, boolean isLightStyle) {
        X5StatusBarUtil.darkMode(activity, isLightStyle);
        X5StatusBarUtil.immersive(activity);
    }
}
