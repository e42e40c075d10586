/*
 * Answers media-store requests from an in-memory SQLite table of image rows, so album code can
 * list, open and save pictures under Robolectric. Rows come in through add, which fills the image
 * columns from a file, or through insert, which gives a row without _data a new cache file path;
 * query reads the table and openFile opens the file that a row's _data names. The Uri counts only
 * for its trailing row id, in openFile and delete; the queries read the whole table.
 */
package cn.com.valnelor.lib_picture

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/** The device's media store, which Robolectric lacks: image rows (with the columns that PictureSelector reads) over files, served under "media". */
class TestMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) keeps the database in memory only, so each provider instance
     * starts empty.
     */
    private val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
        execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, bucket_display_name TEXT, date_modified INTEGER, _size INTEGER, mime_type TEXT, relative_path TEXT, title TEXT, " +
            "media_type INTEGER, bucket_id INTEGER, date_added INTEGER, width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER)")
    }

    override fun onCreate() = true

    /**
     * The Uri is ignored; projection, selection and sort order go straight to the images table.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("images", projection, selection, selectionArgs, null, null, sortOrder)

    /** A row that the app inserts without a file (a picture it saves) gets one, as the device's store gives it. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The new path is made unique by nanoTime; only _data is filled in, other missing columns
        // stay null.
        if (values != null && values.getAsString("_data") == null) values.put("_data", File(context!!.cacheDir, "media-${System.nanoTime()}.jpg").path)
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("images", null, values))
    }

    /** A paged query, as PictureSelector asks for one page at a time. */
    override fun query(uri: Uri, projection: Array<String>?, args: Bundle?, signal: CancellationSignal?): Cursor? =
        args?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)?.let {
            // The limit is appended to the sort order: sort "date_modified DESC" with limit "60
            // offset 0" runs as "date_modified DESC LIMIT 60 offset 0". Without a limit, the
            // framework's default unpacks the same Bundle arguments into the other query overload.
            query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                "${args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)} LIMIT $it")
        } ?: super.query(uri, projection, args, signal)

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The last path segment is the row id, as in the Uris insert returns; an unknown id gives
        // FileNotFoundException.
        db.rawQuery("SELECT _data FROM images WHERE _id = ?", arrayOf(uri.lastPathSegment)).use {
            if (!it.moveToFirst()) throw FileNotFoundException(uri.toString())
            return ParcelFileDescriptor.open(File(it.getString(0)), ParcelFileDescriptor.parseMode(mode))
        }
    }

    /**
     * Deletes by the Uri's row id only; selection and its arguments are ignored.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) =
        db.delete("images", "_id = ?", arrayOf(uri.lastPathSegment))

    /**
     * Updates change nothing and report 0 rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null

    /** Puts a picture file into the album folder [bucket] and gives its content Uri. */
    fun add(file: File, bucket: String, modifiedSeconds: Long): String = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put("_data", file.path)
        put("_display_name", file.name)
        put("bucket_display_name", bucket)
        put("date_modified", modifiedSeconds)
        put("_size", file.length())
        put("mime_type", "image/jpeg")
        put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        put("bucket_id", bucket.hashCode())
        put("date_added", modifiedSeconds)
    }).toString()
}
