/*
 * Builds one XML string from the current time, device model, SDK level, app version and stack
 * trace; a null throwable gives null.
 */
package cn.com.daltator.sfa.utils.exception

import android.content.Context
import android.os.Build
import android.util.Log

/**
 * 异常信息：时间、设备、应用版本与堆栈，组成xml文本
 */
object ExceptionData {

    fun getExceptionXml(context: Context?, ex: Throwable?): String? {
        ex ?: return null
        // With a null context the version stays null and the text "null" ends up in the version
        // element.
        val version = context?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }
        return "<exception><time>${System.currentTimeMillis()}</time><model>${Build.MODEL}</model>" +
                "<sdk>${Build.VERSION.SDK_INT}</sdk><version>$version</version>" +
                "<stack><![CDATA[${Log.getStackTraceString(ex)}]]></stack></exception>"
    }
}
