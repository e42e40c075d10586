/*
 * Keeps the app's working folders and gives file helpers built on them. The folders are rooted at
 * the external cache directory, or at the internal cache when that is missing. Until init runs,
 * the root is empty, so the getters return paths such as "/images"; call init first. The install,
 * open and scan helpers all get their Uri from getFileUri, which gives a FileProvider Uri on
 * Android 7 and later. Copying and deleting go through notifyFile so the media scanner sees the
 * change. getBase64Array encodes local files or content-Uri images as Base64 text.
 */
package cn.com.daltator.sfa.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.FileProvider;

import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.AppContext;

import com.bluemoon.lib_sdk.MIME;
import com.bluemoon.lib_sdk.utils.LibFileUtil;
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {

    /**
     * Root folder for all the sub-paths below. It is empty until init sets it to a cache
     * directory.
     */
    private static String pathMain = "";
    private static String pathPhoto;
    private static String pathTemp;
    private static String pathDown;
    private static String pathCache;

    private FileUtil() {
    }

    static {
        // Runs before init, while pathMain is still "", so these start as "/images", "/temp",
        // "/download" and "/cache".
        pathPhoto = pathMain + "/images";
        pathTemp = pathMain + "/temp";
        pathDown = pathMain + "/download";
        pathCache = pathMain + "/cache";

    }

    public static String getPathTemp() {
        return pathTemp;
    }

    public static String getPathDown() {
        return pathDown;
    }

    public static String getPathCache() {
        return pathCache;
    }

    public static String getPathPhoto() {
        return pathPhoto;
    }


    public static String getMainPath() {
        return pathMain;
    }

    /**
     * Picks the external cache directory when getExternalCacheDir returns one, and otherwise the
     * internal cache. It then rebuilds the four sub-paths from that root and creates any folder
     * that does not exist. For example, a root of X/cache gives X/cache/temp, X/cache/images and
     * so on.
     */
    public static void init(Context context) {
        File file = context.getExternalCacheDir();
        if (file != null) {
            pathMain = file.getPath();
        } else {
            pathMain = context.getCacheDir().getPath();
        }
        pathPhoto = pathMain + "/images";
        pathTemp = pathMain + "/temp";
        pathDown = pathMain + "/download";
        pathCache = pathMain + "/cache";
        File downDir = new File(pathDown);
        if (!downDir.exists()) {
            downDir.mkdirs();
        }
        File tempDir = new File(pathTemp);
        if (!tempDir.exists()) {
            // If the temp folder cannot be created, its contents are cleared instead. With
            // deleteThisPath set to false, the folder path itself is not deleted.
            if (!tempDir.mkdirs()) {
                deleteFolderFile(pathTemp, false);
            }
        }
        File cacheDir = new File(pathCache);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File photoDir = new File(pathPhoto);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }
    }


    /**
     * 删除指定的文件夹和文件
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // Deletes depth-first: each child is removed recursively with deleteThisPath true. The top
        // path is removed only when the caller asks for it. A null or empty path does nothing, and
        // any exception is logged rather than thrown.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    for (int i = 0; i < listFiles.length; i++) {
                        String delPath = listFiles[i].getAbsolutePath();
                        deleteFolderFile(delPath, true);
                    }
                }
                if (deleteThisPath) {
                    // A plain file is deleted directly. A directory is deleted only when its
                    // listing is empty, which is normally the case once the loop above has removed
                    // its children.
                    if (!file.isDirectory() && file.delete()) {
                        LogUtils.i("delete 1 success");
                    } else if (file.listFiles().length == 0 && file.delete()) {
                        LogUtils.i("delete 2 success");
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
            }
        }
    }

    /**
     * 创建文件
     *
     * @param dir
     * @param filename
     * @return
     */
    public static File createFile(String dir, String filename) {
        // Makes the missing parent folders but not the file itself. The caller gets a File handle
        // that may not exist yet.
        File filedir = new File(dir);
        if (!filedir.exists()) {
            filedir.mkdirs();
        }
        File file = new File(dir, filename);
        return file;
    }

    /**
     * 执行安装APK文件
     *
     * @param apkAbsolutePath APK文件的本地路径
     */
    public static boolean installApk(Context context, String apkAbsolutePath) {
        // Returns false when the APK is missing or when any step throws, and true once the install
        // activity has been started. The read-grant flag lets the installer open the FileProvider
        // Uri.
        try {
            File file = new File(apkAbsolutePath);
            if (!file.exists()) {
                return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri data = getFileUri(context, file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }

    /**
     * 打开文件位置
     *
     * @param file
     * @param context
     */

    public static void openFileDir(File file, Context context) {
        // Unlike installApk, this method catches nothing, so a failure to start the activity
        // reaches the caller.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(getFileUri(context, file), "*/*");
        context.startActivity(intent);
    }

    /**
     * 拷贝文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static boolean copyFile(String src, String dest) {
        // Both streams close automatically. The destination is created or overwritten. An
        // IOException is logged and gives false.
        try (InputStream is = new FileInputStream(src);
             OutputStream os = new FileOutputStream(dest)) {
            byte[] bytes = new byte[1024];
            int i = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((i = is.read(bytes)) > 0) {
                os.write(bytes, 0, i);
            }
            // Runs only after all bytes are written, so the scanner sees the complete copy.
            notifyFile(AppContext.getInstance(), new File(dest));
            return true;
        } catch (IOException e) {
            LogUtils.e(e.getMessage());
        }
        return false;
    }

    public static void deleteFile(Context context, File file) {
        // Notifies the scanner whenever the file existed beforehand, even if the delete itself
        // failed.
        if (file != null && file.exists()) {
            if (file.delete()) {
                LogUtils.i("delete success");
            }
            notifyFile(context, file);
        }
    }

    /**
     * 通知媒体库扫描
     *
     * @param context
     * @param file
     */
    public static void notifyFile(Context context, File file) {
        // Sends two notices about one file: a direct scan by path, and a scan broadcast carrying
        // the Uri from getFileUri. Only a failure of the broadcast is caught and logged.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        try {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = getFileUri(context, file);
            intent.setData(uri);
            context.sendBroadcast(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "cn.com.wb.sfa.fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 保存数据到指定的本地
     *
     * @param path
     * @param bytes
     */
    public static boolean saveFile(String path, byte[] bytes) {
        // A null path or null bytes returns false. Missing parent folders are created, and a write
        // error is logged and returns false.
        if (path == null || bytes == null) {
            return false;
        }
        // The parent folder is created before writing, so a path in a new directory does not fail
        // at open.
        File parentFile = new File(path).getParentFile();
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        try (FileOutputStream os = new FileOutputStream(path)) {
            os.write(bytes);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * 打开文件
     *
     * @param context
     * @param fileName
     * @param fileType
     * @throws Exception
     */
    public static void openFile(Context context, String fileName, String fileType) throws Exception {
        // A missing file makes the method return without doing anything.
        File file = new File(fileName);

        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // An empty or null fileType falls back to the type guessed from the file extension.
        String type = TextUtils.isEmpty(fileType) ? getMIMEType(file) : fileType;
        intent.setDataAndType(getFileUri(context, file), type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加读文件权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        context.startActivity(intent);
    }

    /**
     * 根据文件后缀名获得对应的MIME类型。
     *
     * @param file
     */
    public static String getMIMEType(File file) {
        String type = "*/*";
        String fName = file.getName();
        //获取后缀名前的分隔符"."在fName中的位置。
        int dotIndex = fName.lastIndexOf(".");
        if (dotIndex < 0) {
            return type;
        }
        /* 获取文件的后缀名*/
        String end = fName.substring(dotIndex, fName.length()).toLowerCase();
        if (end == "") return type;
        //在MIME和文件类型的匹配表中找到对应的MIME类型。
        for (int i = 0; i < MIME.MIME_MapTable.length; i++) {
            if (end.equals(MIME.MIME_MapTable[i][0])) {
                type = MIME.MIME_MapTable[i][1];
            }
        }
        return type;
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns one Base64 string (NO_WRAP, so
     * no line breaks) per path, in the order given.
     */
    public static List<String> getBase64Array(Context context, List<String> list) {

        List<String> base64Array = new ArrayList<>();
        if (list == null)
            return null;
        try {
            if (list.isEmpty())
                return null;
            for (String path : list) {

                // Paths starting with "/" are read as files. Any other path is parsed as a content
                // Uri, decoded to a Bitmap and turned back into bytes.
                if (path.startsWith("/")) {
                    byte[] bytes = LibFileUtil.getBytes(new File(path));
                    base64Array.add(Base64.encodeToString(bytes, Base64
                            .NO_WRAP));
                } else {
                    //获取照片的bitmap
                    try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(Uri.parse(path), "r");
                         InputStream is = new FileInputStream(pfd.getFileDescriptor())) {
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(is);
                        base64Array.add(Base64.encodeToString(LibFileUtil.getBytes(bitmap), Base64
                                .NO_WRAP));
                    }
                }

            }
        } catch (Exception e) {
            // The catch sits outside the loop, so the first failure stops encoding. The caller
            // then receives only the entries encoded before it.
            e.printStackTrace();
        }

        return base64Array;
    }
}
