/*
 * Orders strings by their integer value, so "2" sorts before "10". If either string is not
 * numeric, the stack trace is printed and the pair compares equal.
 */
package cn.com.daltator.sfa.utils.picupload

import java.util.Comparator

internal class ImgNameComparator : Comparator<String> {

    override fun compare(o1: String, o2: String): Int {
        try {
            val id1 = Integer.parseInt(o1)
            val id2 = Integer.parseInt(o2)
            return id1 - id2
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

}
