/*
 * Callback interface that delivers a list of result path strings through onResult.
 */
package cn.com.daltator.sfa.utils

import java.util.ArrayList

interface CompressCallback {
    fun onResult(resultPaths: ArrayList<String>)
}
