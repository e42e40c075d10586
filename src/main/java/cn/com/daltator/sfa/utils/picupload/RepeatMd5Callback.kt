/*
 * Forwards the paths chosen after the repeated-MD5 dialog, unchanged, to the wrapped check
 * callback.
 */
package cn.com.daltator.sfa.utils.picupload

import java.util.ArrayList

internal class RepeatMd5Callback(private val checkCallback: (paths: ArrayList<String>) -> Unit) : (ArrayList<String>) -> Unit {

    override fun invoke(paths: ArrayList<String>) {
        checkCallback(paths)
    }

}
