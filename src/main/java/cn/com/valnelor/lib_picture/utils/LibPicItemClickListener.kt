/*
 * Callback that receives the position of a clicked list item.
 */
package cn.com.valnelor.lib_picture.utils

interface LibPicItemClickListener {
    fun itemClick(position: Int)
}
