/*
 * Turns a content or file Uri into a filesystem path, or returns null when it cannot.
 * getRealPathFromUriAboveApi19 sorts the Uri into one of four cases: media-provider documents,
 * download-provider documents, plain content Uris and file Uris. Every provider case ends in
 * getDataColumn, which queries the Uri and reads the DATA column of the first row. A Uri that
 * matches no case, or a document from another provider, leaves the result null.
 */
package cn.com.daltator.sfa.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FileUriUtil {

    /**
     * 从Uri获取文件的真实路径（适用于API 19及以上）
     *
     * @param activity 上下文
     * @param fileUri  文件Uri
     */
    public static String getRealPathFromUriAboveApi19(Context activity, Uri fileUri) {
        // Stays null unless one of the branches below finds a path.
        String realPath = null;
        if (DocumentsContract.isDocumentUri(activity, fileUri)) {
            //如果是document类型类型的uri，则需要通过document id进行处理
            String docId = DocumentsContract.getDocumentId(fileUri);
            if(isMediaDocument(fileUri)){ //如果是MediaProvider
                // A media document id has the form type:rowId, so for "image:42" the row id is
                // "42". That id then fills the _ID=? selection against the external images table.
                String [] split = docId.split(":");
                String imageId = split[1];
                //指定要查找的字段
                String [] selections = { MediaStore.Images.Media._ID+"=?" };
                realPath = getDataColumn(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selections[0], new String[]{imageId});
            }else if(isDownloadsDocument(fileUri)){ //如果是DownloadsProvider
                // Downloads document ids are parsed as a numeric row id; a non-numeric id yields
                // null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    realPath = getDataColumn(activity, contentUri, null, null);
                } catch (NumberFormatException e) {
                    realPath = null;
                }
            }
        }else if("content".equalsIgnoreCase(fileUri.getScheme())){  //如果是 content 类型的 Uri
            // A content Uri that is not a document Uri is queried as given, with no selection.
            realPath = getDataColumn(activity, fileUri, null, null);
        }else if ("file".equals(fileUri.getScheme())) { //如果是 file 类型的 Uri,直接获取图片对应的路径
            realPath = fileUri.getPath();
        }
        return realPath;
    }

    /**
     * Queries only the DATA column and reads it from the first row. No row, a null cursor or any
     * exception during the query all give null, because the exception is swallowed.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String []selectionArgs){
        String path = null;
        String projection[] = {MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()){
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
            // 查询失败时返回null
        } finally {
            // The cursor is closed in finally, so it is released on both the success path and the
            // exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    private static boolean isDownloadsDocument(Uri uri){
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri){
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
