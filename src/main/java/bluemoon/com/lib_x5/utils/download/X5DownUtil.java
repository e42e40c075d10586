/*
 * Builds local file names and paths for downloads and opens finished files in another app. When no
 * name is given, the name is the url's md5 hex plus the suffix of the url's last path segment. The
 * same url therefore always maps to the same path, and a file already there can be reused instead
 * of downloaded again. openFile shares the file through a FileProvider whose authority is the
 * package name plus .fileprovider.
 */
package bluemoon.com.lib_x5.utils.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.utils.MIMEUtil;
import bluemoon.com.lib_x5.utils.ToastUtil;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 下载文件的命名与打开：未指定文件名时，以链接的md5加链接中的后缀命名，同一链接只下载一次
 */
public class X5DownUtil {

    public static String getMd5Url(String url) {
        try {
            // A null url is hashed as an empty string rather than throwing.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((url == null ? "" : url).getBytes(StandardCharsets.UTF_8));
            // Signum 1 makes BigInteger read the digest as positive, and %032x pads leading zero
            // bytes, so the result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Used only if MD5 is unavailable: the decimal String hashCode, or 0 for a null url.
            return String.valueOf(url == null ? 0 : url.hashCode());
        }
    }

    /**
     * 链接路径最后一段的后缀（含点），没有时为空串
     */
    public static String getSuffix(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    public static String getFileName(String url, String fileName) {
        // A name given by the caller is used as is, with no suffix added.
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        return getMd5Url(url) + getSuffix(url);
    }

    public static String getFilePath(String dir, String url, String fileName) {
        return new File(dir, getFileName(url, fileName)).getPath();
    }

    public static String getFilePathWithUrl(String dir, String url) {
        return getFilePath(dir, url, null);
    }

    public static boolean checkFilePathExists(String path) {
        // Only an existing regular file counts; a directory at the path does not.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * 用其他应用打开文件，mimeType 为空时按后缀判断
     */
    public static void openFile(Context context, String path, String mimeType) {
        File file = new File(path);
        // With no mimeType given, the type is looked up by MIMEUtil from the local path, not the
        // url.
        String type = TextUtils.isEmpty(mimeType) ? MIMEUtil.getMIMEType(path) : mimeType;
        try {
            // getUriForFile throws for a file outside the provider's configured paths, and
            // startActivity throws when no app handles the type. Both cases end in the error
            // toast.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            // NEW_TASK allows starting from a non-activity context; the read grant lets the
            // receiving app open the content uri.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toast(context, R.string.err_open_file);
        }
    }
}
