package bluemoon.com.lib_x5.utils;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 文件后缀与MIME类型的对应
 */
public class MIMEUtil {
    public static final String ALL = "*/*";

    private static final String[][] MIME_TABLE = {
            {".3gp", "video/3gpp"}, {".apk", "application/vnd.android.package-archive"}, {".bmp", "image/bmp"},
            {".doc", "application/msword"},
            {".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {".gif", "image/gif"}, {".htm", "text/html"}, {".html", "text/html"}, {".jpeg", "image/jpeg"},
            {".jpg", "image/jpeg"}, {".mp3", "audio/mpeg"}, {".mp4", "video/mp4"}, {".pdf", "application/pdf"},
            {".png", "image/png"}, {".ppt", "application/vnd.ms-powerpoint"},
            {".pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {".rar", "application/x-rar-compressed"}, {".txt", "text/plain"}, {".wav", "audio/x-wav"},
            {".webp", "image/webp"}, {".xls", "application/vnd.ms-excel"},
            {".xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}, {".zip", "application/zip"}
    };

    /**
     * 按文件名或路径的后缀取MIME类型，未知时为 *&#47;*
     */
    public static String getMIMEType(String fileName) {
        if (fileName == null) {
            return ALL;
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot < fileName.lastIndexOf('/')) {
            return ALL;
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so Photo.JPG maps to
        // image/jpeg.
        String suffix = fileName.substring(dot).toLowerCase(Locale.ROOT);
        for (String[] item : MIME_TABLE) {
            if (item[0].equals(suffix)) {
                return item[1];
            }
        }
        return ALL;
    }

    /**
     * 把H5 input 的 accept（MIME类型或 .后缀）转成MIME类型，无可用项时为 *&#47;*
     */
    public static String[] getMIMEType(String[] accepts) {
        Set<String> types = new LinkedHashSet<>();
        if (accepts != null) {
            for (String accept : accepts) {
                String type = accept == null ? "" : accept.trim().toLowerCase(Locale.ROOT);
                if (TextUtils.isEmpty(type)) {
                    continue;
                }
                if (!type.contains("/")) {
                    type = getMIMEType(type.startsWith(".") ? type : "." + type);
                }
                types.add(type);
            }
        }
        // For example, .PNG, jpg and image/png give image/png and image/jpeg, with the duplicate
        // dropped and first-seen order kept.
        if (types.isEmpty() || types.contains(ALL)) {
            return new String[]{ALL};
        }
        return types.toArray(new String[0]);
    }

    /**
     * 是否全部为图片类型
     */
    public static boolean isImageType(String[] mimeTypes) {
        if (mimeTypes == null || mimeTypes.length == 0) {
            return false;
        }
        for (String type : mimeTypes) {
            if (type == null || !type.startsWith("image/")) {
                return false;
            }
        }
        return true;
    }
}
