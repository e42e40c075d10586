/*
 * ContentProvider used only for start-up. The system creates it before Application.onCreate runs,
 * and its onCreate stores the application context and registers ActivityStack. The data methods
 * hold nothing and return null or 0. Reading appContext before this runs throws
 * UninitializedPropertyAccessException, since the property is lateinit.
 */
package cn.com.daltator.lib_common.init

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * 应用启动时由系统创建，保存 Application Context 并登记 Activity 栈
 */
class CommonInitProvider : ContentProvider() {

    companion object {
        lateinit var appContext: Context
    }

    override fun onCreate(): Boolean {
        // Cast to Application because lifecycle callbacks can only be registered there.
        val application = context!!.applicationContext as Application
        appContext = application
        application.registerActivityLifecycleCallbacks(ActivityStack)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
