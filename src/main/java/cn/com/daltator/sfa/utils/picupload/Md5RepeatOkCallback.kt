/*
 * Binds a fixed path list to a callback, so a parameterless confirm action passes those paths on.
 */
package cn.com.daltator.sfa.utils.picupload

import java.util.ArrayList

internal class Md5RepeatOkCallback(private val okCallback: (checkMd5ResultPaths: ArrayList<String>) -> Unit, private val needUploadPaths: ArrayList<String>) : () -> Unit {

    override fun invoke() {
        okCallback(needUploadPaths)
    }

}
