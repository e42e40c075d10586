/*
 * Data-binding adapters and helpers that turn values into TextView text and constrain EditText
 * input. Amounts held in hundredths become two-decimal strings, sometimes with a ¥ sign or with
 * trailing zeros trimmed by subZeroAndDot, and negative values show a "??.??" placeholder. Dates,
 * masked phone numbers and capped counters are formatted as well. The inputType adapter sets an
 * input class and, for some types, attaches a text listener that rewrites the field as the user
 * types. Each listener calls setText on its own field, which re-enters the listener, so it writes
 * only when the corrected text differs.
 */
package cn.com.daltator.lib_common.databinding

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.widget.doOnTextChanged
import androidx.databinding.BindingAdapter

import cn.com.daltator.lib_common.util.formatToRmb
import cn.com.daltator.lib_common.util.formatToRmbSign

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

object DataBindingText {


    /**
     * 根据类型设置输入框的输入类型。
     */
    @BindingAdapter("inputType")
    @JvmStatic
    fun inputType(et: EditText, type: String?) {
        if (type == null) return
        // Changing the input type can move the caret, so the position is saved here and restored
        // afterwards. Unknown type strings leave the input type unchanged.
        val selectionStart = et.selectionStart
        when (type) {
            "number" -> et.inputType = InputType.TYPE_CLASS_NUMBER
            "numberDecimal" -> et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            "numberDecimal9" -> setNumberDecimal9(et)
            "phone" -> et.inputType = InputType.TYPE_CLASS_PHONE
            "pwdSeen" -> et.setPwdSeen()
            "pwd" -> et.setPwd()
            "text" -> et.inputType = InputType.TYPE_CLASS_TEXT
            "textPassword" -> et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        et.setSelection(selectionStart)
    }

    @BindingAdapter("textColor")
    @JvmStatic
    fun textColor(et: TextView, textColor: String?) {
        if (textColor == null) return
        // Color.parseColor throws for a string it cannot parse.
        et.setTextColor(Color.parseColor(textColor))
    }

    /**
     * 小于1时隐藏，超过999时显示999
     */
    @BindingAdapter("text999")
    @JvmStatic
    fun text999(et: TextView, num: Int? = 0) {
        // Null counts as 0 and hides the view. For example, 5 shows "5" and 1500 shows "999".
        if ((num ?: 0) < 1) {
            et.visibility = View.GONE
        } else {
            et.visibility = View.VISIBLE
            et.text = if ((num ?: 0) > 999) "999" else num.toString()
        }
    }

    @BindingAdapter(value = ["date", "format"], requireAll = false)
    @JvmStatic
    fun date(view: TextView, timeStamp: Long, format: String? = YMD) {
        view.text = date(timeStamp, format)
    }

    @JvmStatic
    fun date(timeStamp: Long, format: String? = YMD): String {
        // A null or empty format falls back to yyyy-MM-dd. The timestamp is read as milliseconds
        // and formatted in the default locale and time zone.
        val fmt = if (TextUtils.isEmpty(format)) YMD else format
        return SimpleDateFormat(fmt).format(Date(timeStamp))
    }

    @BindingAdapter(value = ["roundRmb"])
    @JvmStatic
    fun roundRmb(view: TextView, weigh: Long) {
        view.text = roundRmb(weigh)
    }


    @BindingAdapter(value = ["roundRmb"])
    @JvmStatic
    fun roundRmb(view: TextView, weigh: Double) {
        view.text = subZeroAndDot(rmb(weigh))
    }

    @BindingAdapter(value = ["roundRmb"])
    @JvmStatic
    fun roundRmb(view: TextView, weigh: Int) {
        view.text = roundRmbInt(weigh)
    }

    @BindingAdapter(value = ["roundRmbSign"])
    @JvmStatic
    fun roundRmbSign(view: TextView, weigh: String?) {
        // A null or unparseable string is treated as 0.0.
        val w = weigh?.toDoubleOrNull() ?: 0.0
        view.text = subZeroAndDot(w.formatToRmbSign())
    }

    @JvmStatic
    fun roundRmb(weigh: Long): String {
        // The value is read as hundredths: 1250 gives "12.50" and is trimmed to "12.5", and 1200
        // becomes "12".
        return if (weigh >= 0L) {
            subZeroAndDot(DecimalFormat("#0.00").format(weigh / 100.0))
        } else {
            "??.??"
        }
    }

    @JvmStatic
    fun roundRmb(weigh: Int): String {
        return if (weigh >= 0) {
            subZeroAndDot(DecimalFormat("#0.00").format(weigh / 100.0))
        } else {
            "??.??"
        }
    }

    @JvmStatic
    fun roundRmbInt(weigh: Int): String {
        return if (weigh >= 0) {
            subZeroAndDot(DecimalFormat("#0.00").format(weigh / 100.0))
        } else {
            "??.??"
        }
    }

    @JvmStatic
    fun rmb(weigh: Long?): String {
        return weigh?.formatToRmb() ?: ""
    }

    @JvmStatic
    fun rmb(weigh: Double?): String {
        return weigh?.formatToRmb() ?: ""
    }


    /**
     * 隐藏手机的中间4位数字
     */
    @JvmStatic
    fun phoneMiss(phone: String?): String {
        return phone.let {
            if (it == null) ""
            else {
                // Strings of 10 characters or fewer are returned as they are. Longer ones have
                // characters 3 to 6 replaced, so "12345678901" becomes "123****8901".
                if (it.length <= 10) {
                    it
                } else {
                    it.replaceRange(3, 7, "****")
                }
            }
        }
    }

    /**
     * 去掉数字末尾多余的0和小数点
     */
    @JvmStatic
    fun subZeroAndDot(t: String): String {
        var s = t
        // Trimming happens only when a dot appears after index 0. "12.50" becomes "12.5", "12.00"
        // becomes "12." and then "12", while "100" and ".5" stay unchanged.
        if (s.indexOf(".") > 0) {
            s = s.replace("0+?$".toRegex(), "") //去掉多余的0
            s = s.replace("[.]$".toRegex(), "") //如最后一位是.则去掉
        }
        return s
    }


    @BindingAdapter("rmb")
    @JvmStatic
    fun rmb(view: TextView, weigh: Double) {
        if (weigh >= 0) {
            // Unlike the Long and Int overloads, the Double value is formatted as it is, without
            // dividing by 100.
            view.text = DecimalFormat("#0.00").format(weigh)
        } else {
            view.text = "??.??"
        }
    }

    @BindingAdapter("rmbWithUnit")
    @JvmStatic
    fun rmbWithUnit(view: TextView, weigh: String?) {
        view.text = "\u00a5$weigh"
    }


    @BindingAdapter("rmbWithUnit")
    @JvmStatic
    fun rmbWithUnit(view: TextView, weigh: Long) {
        if (weigh >= 0) {
            // For example, 199 shows "¥1.99". Negative values show the placeholder without the
            // sign.
            view.text = "\u00a5" + DecimalFormat("#0.00").format(weigh / 100.0)
        } else {
            view.text = "??.??"
        }
    }

    @BindingAdapter("rmbWithUnit")
    @JvmStatic
    fun rmbWithUnit(view: TextView, weigh: Int) {
        if (weigh >= 0) {
            view.text = "\u00a5" + DecimalFormat("#0.00").format(weigh / 100.0)
        } else {
            view.text = "??.??"
        }
    }

    @BindingAdapter("rmb")
    @JvmStatic
    fun rmb(view: TextView, weigh: Long) {
        if (weigh >= 0) {
            view.text = DecimalFormat("#0.00").format(weigh / 100.0)
        } else {
            view.text = "??.??"
        }
    }

    @BindingAdapter("rmb")
    @JvmStatic
    fun rmb(view: TextView, weigh: Int) {
        if (weigh >= 0) {
            view.text = DecimalFormat("#0.00").format(weigh / 100.0)
        } else {
            view.text = "??.??"
        }
    }

    @BindingAdapter("underline")
    @JvmStatic
    fun underline(view: TextView, text: String) {
        view.text = text
        // Assigning flags replaces every paint flag with underline alone, so anti-aliasing is
        // switched back on in the next line.
        view.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        view.paint.isAntiAlias = true
    }


    @BindingAdapter("textInt")
    @JvmStatic
    fun textInt(view: TextView, text: Int?) {
        // Null shows "0".
        view.text = (text?.toString() ?: "0")
    }

    @BindingAdapter("roundRmbWithUnit")
    @JvmStatic
    fun roundRmbWithUnit(view: TextView, weigh: String?) {
        val a = weigh?.toDoubleOrNull() ?: 0.0
        // An unparseable string becomes 0.0 before formatting and trimming.
        view.text = "\u00a5" + subZeroAndDot(rmb(a))
    }


    @BindingAdapter("textBold")
    @JvmStatic
    fun textBold(view: TextView, bold: Boolean) {
        if (bold) {
            // This switches the typeface itself, whereas isBold keeps the current typeface and
            // draws synthetic bold.
            view.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            view.setTypeface(Typeface.DEFAULT)
        }
    }

    @BindingAdapter("isBold")
    @JvmStatic
    fun isBold(view: TextView, isBold: Boolean) {
        view.paint.isFakeBoldText = isBold
    }

    @BindingAdapter("money", "size", "size2")
    @JvmStatic
    fun moneyFormat(view: TextView, money: Long, size: Int, size2: Int) {
        // Both sizes drop by 1 per round until the text fits on one line or size reaches 0. For
        // example, 20 and 30 are tried as 19 and 29, then 18 and 28, and so on. lineCount reflects
        // the current layout and is 0 before one exists, so the loop then never runs.
        var size = size
        var size2 = size2
        setSmallTextSize(view, size, size2, money)
        while (view.lineCount > 1) {
            size--
            size2--
            setSmallTextSize(view, size, size2, money)
            if (size <= 0) {
                break
            }
        }
    }

    private fun setSmallTextSize(view: TextView, size: Int, size2: Int, money: Long) {
        // Money 12345 gives "¥123.45" with the dot at index 4. The "¥" gets size, "123" gets
        // size2, and ".45" gets size, all in dp.
        val string = "\u00a5" + DecimalFormat("#0.00").format(money / 100.0)
        val ss = SpannableString(string)
        val s = ss.toString()
        val index = s.indexOf(".")
        ss.setSpan(AbsoluteSizeSpan(size, true), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(size2, true), 1, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ss.setSpan(AbsoluteSizeSpan(size, true), index, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        view.text = ss
    }

    private const val YMD: String = "yyyy-MM-dd"
    /**
     * Matches any character that is not an ASCII letter or digit, and is used to strip such
     * characters from password input.
     */
    private const val NUM_ALP = "[^a-zA-Z0-9]"


    fun formatPriceUnit(money: String): String {
        // "-12.5" becomes " - ¥12.5", and any other string just gets the ¥ prefix.
        return if (money.startsWith("-")) {
            val substring = money.substring(1)
            " - \u00a5$substring"
        } else {
            "\u00a5$money"
        }
    }

    private fun setNumberDecimal9(et: EditText) {
        // 设置输入框
        et.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // 设置输入框里面内容发生改变的监听
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = et.text.toString()
                // Unparseable text, including an empty field or a lone ".", maps to -1. Text
                // starting with a dot is then corrected to "0.", and anything else to "0". Values
                // above 999999999 are capped, and the rest are normalised by getNormalNum.
                val num = str.toDoubleOrNull() ?: -1.0
                val corStr = when {
                    num < 0.0 -> {
                        if (str.indexOf(".") == 0) {
                            "0."
                        } else {
                            "0"
                        }
                    }
                    num > 999999999.0 -> "999999999"
                    else -> {
                        str.getNormalNum()
                    }
                }
                // setText re-enters this listener, so it writes only on a difference, and the
                // caret moves to the end of the corrected text.
                if (str != corStr) {
                    et.setText(corStr)
                    et.setSelection(corStr.length)
                }
            }
        })
    }


    /**
     * 最多保留两位小数，并去掉开头多余的0
     */
    internal fun String.getNormalNum(): String {
        var ori = this
        val index = ori.indexOf(".")
        // Only two digits are kept after the dot, so "12.345" (dot index 2, length 6) becomes
        // "12.34".
        if (index > 0 && ori.length - index > 3) {
            ori = ori.substring(0, index + 3)
        }
        // One leading zero is dropped per call, so "012.3" becomes "12.3" while "0.5" is kept
        // because its dot is at index 1. The listener's setText re-runs this on what remains.
        if (index != 1 && ori.length > 1 && ori.startsWith("0")) {
            ori = ori.substring(1)
        }
        return ori
    }

    private fun EditText.setPwd() {
        // 设置输入框类型
        this.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // 设置输入框里面内容发生改变的监听
        this.doOnTextChanged { _, _, _, _ ->
            val str = this.text.toString()
            // Everything except ASCII letters and digits is removed, so "ab_1" becomes "ab1".
            val corStr = str.replace(NUM_ALP.toRegex(), "")
            if (str != corStr) {
                this.setText(corStr)
                this.setSelection(corStr.length)
            }
        }
    }


    private fun EditText.setPwdSeen() {
        // 设置输入框类型
        this.inputType = InputType.TYPE_CLASS_TEXT
        // 设置输入框里面内容发生改变的监听
        this.doOnTextChanged { _, _, _, _ ->
            val str = this.text.toString()
            // This uses the same filter as setPwd but leaves the text visible.
            val corStr = str.replace(NUM_ALP.toRegex(), "")
            if (str != corStr) {
                this.setText(corStr)
                this.setSelection(corStr.length)
            }
        }
    }

    @BindingAdapter("isSelected")
    @JvmStatic
    fun isSelected(view: View, isSelected: Boolean) {
        // Sets the selected state on any View, which drives state_selected entries in its
        // state-list drawables.
        view.isSelected = isSelected
    }

}
