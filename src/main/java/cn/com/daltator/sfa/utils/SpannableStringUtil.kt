/*
 * Makes the first case-insensitive match of clickText inside originText clickable in a TextView,
 * with the given color, optional underline and bold, and a call to clickCallback on tap. The span
 * is applied to a copy of the text. The view's highlight color, movement method and text are
 * changed only when a match exists.
 */
package cn.com.daltator.sfa.utils

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

class SpannableStringUtil {
    companion object {
        //设置局部文字可点击
        fun setClickSpanText(
            textView: TextView,
            originText: CharSequence,
            clickText: String,
            clickColor: Int,
            isUnderlineText: Boolean,
            isBold: Boolean,
            clickCallback: (() -> Unit)?
        ) {
            val spannableString = SpannableStringBuilder(originText)
            // Matching ignores case and uses only the first occurrence. An empty clickText matches
            // at 0 and yields a zero-length span.
            val index: Int = spannableString.indexOf(clickText, 0, true)
            if (index < 0) {
                return
            }
            // Hides the default highlight drawn behind the span while it is pressed.
            textView.highlightColor = Color.TRANSPARENT
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //热点回调
                    clickCallback?.invoke()
                }
                override fun updateDrawState(ds: TextPaint) {
                    if (isBold) {
                        // Bold is added to the existing paint flags, which stay set.
                        ds.flags = ds.flags or Paint.FAKE_BOLD_TEXT_FLAG
                    }
                    ds.setUnderlineText(isUnderlineText)
                    ds.color = clickColor
                }
            }
            spannableString.setSpan(clickableSpan, index, index + clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod routes touches to ClickableSpan.onClick; without it, taps on the
            // span do nothing.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
        }
    }
}
