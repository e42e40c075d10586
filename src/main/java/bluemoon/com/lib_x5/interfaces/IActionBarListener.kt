/*
 * Implementers handle both title bar button clicks; the clicked view may be null.
 */
package bluemoon.com.lib_x5.interfaces

import android.view.View

/**
 * 标题栏左右按键点击
 */
interface IActionBarListener {
    fun onBtnLeft(v: View?)

    fun onBtnRight(v: View?)
}
