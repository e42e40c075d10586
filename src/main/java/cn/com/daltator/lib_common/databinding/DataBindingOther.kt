/*
 * Data binding adapters for the visibility and inVisible attributes. Both treat null as false: a
 * null visibility gives GONE, and a null inVisible gives VISIBLE.
 */
package cn.com.daltator.lib_common.databinding

import android.view.View
import androidx.databinding.BindingAdapter

object DataBindingOther {

    /**
     * true 显示，否则 GONE
     */
    @BindingAdapter("visibility")
    @JvmStatic
    fun visibility(view: View, show: Boolean?) {
        view.visibility = if (show == true) View.VISIBLE else View.GONE
    }

    /**
     * true 为 INVISIBLE，否则显示
     */
    @BindingAdapter("inVisible")
    @JvmStatic
    fun inVisible(view: View, invisible: Boolean?) {
        view.visibility = if (invisible == true) View.INVISIBLE else View.VISIBLE
    }
}
