/*
 * Data-binding adapter that tints a TextView's right compound drawable and animates its
 * RotateDrawable level between 0 and 5000 over 200 ms; the binding must set both attributes.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan.bean

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.RotateDrawable
import android.widget.TextView
import androidx.databinding.BindingAdapter

object DatabindingAdapter {
    @JvmStatic
    @BindingAdapter(value = ["drawableTint", "drawableIsUp"], requireAll = true)
    fun adaptDrawableTint(view: TextView, tintColor: String, drawableIsUp: Boolean) {
        val rightDrawables = view.compoundDrawables
        // Index 2 is the right drawable; without one the method returns with no change.
        val rightDrawable: RotateDrawable = (rightDrawables[2] ?: return) as RotateDrawable

        // mutate() keeps the level and tint from reaching other views that share this drawable's
        // state.
        rightDrawable.mutate()
        if (drawableIsUp) {
            // 已处于展开状态时不再重复执行动画
            if (rightDrawable.level != 5000) {
                ObjectAnimator.ofInt(rightDrawable, "level", *(intArrayOf(0, 5000))).setDuration(200).start()
            }
        } else {
            ObjectAnimator.ofInt(rightDrawable, "level", *(intArrayOf(5000, 0))).setDuration(200).start()
        }
        rightDrawable.setTint(Color.parseColor(tintColor))
    }
}
