/*
 * A full-screen waiting dialog that implements ILoading and cannot be cancelled by the user. The
 * constructor inflates the progress layout into an immersive window stretched to MATCH_PARENT in
 * both directions. Callers then drive it through bmShow, bmDismiss and setMessage. bmShow starts
 * the waiting_img animation before showing, and bmDismiss cancels it before dismissing; each
 * touches the animation only when that view is a LottieAnimationView.
 */
package cn.com.daltator.lib_module.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import cn.com.daltator.lib_module.R
import cn.com.daltator.lib_module.base.ILoading
import cn.com.daltator.lib_module.util.StatusBarUtil

import com.airbnb.lottie.LottieAnimationView
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation

import javax.inject.Inject

class DefaultWaitingDialog @Inject constructor(context: Context) :
        Dialog(context, R.style.lib_module_default_Dialog), ILoading {

    init {
        StatusBarUtil.immersive(window)
        val view = XMLParseInstrumentation.inflate(LayoutInflater.from(context), R.layout.lib_module_dialog_progress, null)
        val waitingImg = view.findViewById<ImageView>(R.id.waiting_img)
        setContentView(view)

        val params = WindowManager.LayoutParams()
        val window = window
        // Copying the current attributes first keeps the theme's other window settings, so only
        // size and gravity change.
        params.copyFrom(window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.CENTER
        window.attributes = params
        // The back key no longer closes the dialog, so callers must end it through bmDismiss.
        setCancelable(false)
    }

    /**
     * If R.id.message is missing or is not a TextView, the cast yields null and the text is not
     * set.
     */
    override fun setMessage(message: String) {
        (findViewById<View>(R.id.message) as? TextView)?.text = message
    }

    override fun bmDismiss() {
        (findViewById<View>(R.id.waiting_img) as? LottieAnimationView)?.let {
            if (it.isAnimating) {
                it.cancelAnimation()
            }
        }
        dismiss()
    }

    override fun bmShow() {

        (findViewById<View>(R.id.waiting_img) as? LottieAnimationView)?.let {
            // The isAnimating check leaves an animation that is already running untouched when
            // bmShow is called again.
            if (!it.isAnimating) {
                it.playAnimation()
            }
        }
        show()
    }
}
