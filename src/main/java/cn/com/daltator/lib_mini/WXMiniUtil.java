/*
 * Static helpers that prepare share payloads and check for installed apps. They build time-based
 * transaction ids and convert bitmaps, streams, files and HTTP responses into byte arrays. They
 * also test whether a package or an intent target exists. Failures are printed and turned into
 * null or false rather than thrown, so callers must check the results.
 */
package cn.com.daltator.lib_mini;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.bonree.sdk.agent.engine.external.HttpInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class WXMiniUtil {

    public static String buildTransaction(final String type) {
        // Appends the current millisecond time to the type; for example, "img" at time 1234 gives
        // "img1234". A null type gives the digits alone, and two calls in the same millisecond
        // with the same type return equal strings.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. The bitmap is recycled only
        // after compress has read its pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 返回一个BYTE[]
     */
    public static byte[] getHtmlByteArray(final String htmlUrl) {
        URL url;
        InputStream inStream = null;
        HttpURLConnection connection = null;
        try {
            url = new URL(htmlUrl);
            // The connection is opened through two instrumentation wrappers before it is cast to
            // HttpURLConnection.
            connection = (HttpURLConnection) HttpInstrumentation.openConnection(NBSInstrumentation.openConnection(url.openConnection()));
            // Only a 200 response yields a stream. For any other code, or an exception, inStream
            // stays null.
            if (connection.getResponseCode() == 200) {
                inStream = connection.getInputStream();
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // With a null stream, the read fails inside inputStreamToByte, which catches it and
        // returns null, so the method returns null.
        byte[] result = inputStreamToByte(inStream);
        if (inStream != null) {
            try {
                inStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (connection != null) {
            // Disconnect runs only after the body has been fully read into memory.
            connection.disconnect();
        }
        return result;
    }

    /**
     * Reads one byte per call until -1. Any exception, including a null stream, makes it return
     * null instead of partial data.
     */
    public static byte[] inputStreamToByte(final InputStream is) {
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte imgdata[] = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean checkApkExist(final Context context, final String packageName) {
        // A null or empty name returns false without querying the package manager.
        if (packageName == null || "".equals(packageName)) {
            return false;
        }

        try {
            // The flag also matches packages that were uninstalled while keeping their data. A
            // missing package surfaces as NameNotFoundException, caught below.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     */
    public static boolean checkApkExist(final Context context, final Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent, 0);
        // True when at least one activity can handle the intent.
        return resolveInfo.size() > 0;
    }

    /**
     * 是否安装微信
     */
    public static boolean isExistWeiXin(final Context context) {
        // Delegates to the package-name check with a fixed package name.
        return WXMiniUtil.checkApkExist(context, "com.tencent.mm");
    }

    /**
     * file 转byte[]
     */
    public static byte[] fileToBytes(final File file) {
        // Stays null if the file cannot be opened, so the method returns null in that case. The
        // stream is closed in finally on both paths.
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            buffer = new byte[fis.available()];
            fis.read(buffer);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

}
