/*
 * Top-level helpers that use CommonInitProvider's application context for toasts, strings, colours
 * and dp conversion. Also an md5 of a string, a walk from a context to its activity, and ViewStub
 * inflation.
 */
package cn.com.daltator.lib_common.util

import android.content.Context
import android.content.ContextWrapper
import android.util.TypedValue
import android.view.View
import android.view.ViewStub
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import cn.com.daltator.lib_common.init.CommonInitProvider
import java.security.MessageDigest

fun toast(msg: String?) {
    // Null or empty messages are dropped without a toast.
    if (msg.isNullOrEmpty()) return
    Toast.makeText(CommonInitProvider.appContext, msg, Toast.LENGTH_SHORT).show()
}

fun toast(@StringRes resId: Int) = toast(CommonInitProvider.appContext.getString(resId))

@JvmName("toastSelf")
fun String?.toast() = toast(this)

/**
 * 32 位小写 md5
 */
fun String.md5(): String =
    MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }

fun getString(@StringRes id: Int): String = CommonInitProvider.appContext.getString(id)

fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(CommonInitProvider.appContext, id)

fun dp2px(dp: Number): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), CommonInitProvider.appContext.resources.displayMetrics)

/**
 * 由 Context 找到其所在的 Activity
 */
fun getActivity(context: Context?): AppCompatActivity? {
    var ctx = context
    // Unwraps ContextWrapper layers until an AppCompatActivity appears. An application context, or
    // an Activity that is not an AppCompatActivity, returns null.
    while (ctx is ContextWrapper) {
        if (ctx is AppCompatActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * 用 layoutId 填充 stubId 所指的 ViewStub，返回填充出的 View；已填充过时返回原 View
 */
@JvmName("stubViewIn")
fun View.stubView(stubId: Int, layoutId: Int): View? = stubView(this, stubId, layoutId)

fun stubView(parent: View, stubId: Int, layoutId: Int): View? {
    val stub = parent.findViewById<View>(stubId)
    // On the first call the id still finds the ViewStub. The stub is replaced by the inflated
    // view, and that view is saved as a tag on the parent under stubId.
    if (stub is ViewStub) {
        stub.layoutResource = layoutId
        return stub.inflate().also { parent.setTag(stubId, it) }
    }
    // On later calls, a non-stub view found under the id is returned; otherwise the saved tag is
    // returned.
    return stub ?: parent.getTag(stubId) as? View
}

