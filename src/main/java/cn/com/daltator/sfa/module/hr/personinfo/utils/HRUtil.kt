/*
 * Formats HR person-info values for display and parses edited input. The plain getters show a
 * fixed placeholder text for empty strings and for times or numbers of zero or below. The Edit
 * variants return an empty string in those cases, so input fields start blank. getEditStringNumber
 * turns field text back into an Int.
 */
package cn.com.daltator.sfa.module.hr.personinfo.utils

import android.text.TextUtils
import cn.com.daltator.sfa.api.model.ResultDict
import cn.com.daltator.sfa.utils.DateUtil

class HRUtil {

    companion object {

        @JvmStatic
        fun getTextString(str: String?): String {
            return if (!TextUtils.isEmpty(str)) str.toString() else "未填写"
        }

        @JvmStatic
        fun getTimeString(time: Long): String {
            return if (time > 0) DateUtil.getTime(time) else "未填写"
        }

        @JvmStatic
        fun getNumberString(num: Int): String {
            return if (num > 0) "$num" else "未填写"
        }

        @JvmStatic
        fun getEditTextString(str: String?): String {
            return if (!TextUtils.isEmpty(str)) str.toString() else ""
        }

        @JvmStatic
        fun getEditTimeString(time: Long): String {
            return if (time > 0) DateUtil.getTime(time) else ""
        }

        @JvmStatic
        fun getEditNumberString(num: Int): String {
            return if (num > 0) "$num" else ""
        }

        @JvmStatic
        fun getEditStringNumber(str: String?): Int {
            return try {
                (str ?: "0").toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }

        @JvmStatic
        fun isEmptys(vararg strs: String?): Boolean {
            return strs.contains("")
        }

        @JvmStatic
        fun getDictList(result: ResultDict?): List<String> {
            return result?.itemList?.map {
                it.dictName
            } ?: ArrayList()
        }
    }


}
