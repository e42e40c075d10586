/*
 * Shows the outcome of a bind. Callers open it through actStart, which passes a code and a tip as
 * intent extras. start reads those extras, sets the view model's type and tip, and then picks the
 * title from the type. The view model also derives the result icon from that same type.
 */
package cn.com.daltator.sfa.module.scan

import android.content.Context
import android.content.Intent
import android.view.KeyEvent

import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding

import cn.com.daltator.sfa.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BindResultActivity : Hilt_BindResultActivity() {

    companion object {
        fun actStart(context: Context, code: Int?, tip: String?) {

            val intent = Intent(context, BindResultActivity::class.java)
            intent.putExtra("code", code)
            intent.putExtra("tip", tip)
            context.startActivity(intent)
        }

    }

    override fun isWhiteTitleBar(): Boolean
        = true

    override fun mainLayoutId(): Int = R.layout.activity_bind_result

    override val vmContent: BindResultViewModel by viewModels()
    override val titleString: ObservableField<String> = ObservableField("")

    override fun start() {
        super.start()
        // A missing code extra reads as 0, which leads to the success branch below.
        val code = intent?.getIntExtra("code", 0)
        val tip = intent?.getStringExtra("tip")
        // Only code 2 counts as a failure: it sets type 1 and shows the tip that was passed in,
        // which may be null. Any other code, such as 0 or 1, sets type 2 and shows the
        // bind-success text.
        if (code != null && code == 2) {
            vmContent.type = 1
            vmContent.tip.value = tip
        } else {
            vmContent.type = 2
            vmContent.tip.value = getString(R.string.bind_success)
        }
        if (vmContent.type == 2) {
            titleString.set(getString(R.string.write_bind_info))
        } else {
            titleString.set(getString(R.string.scan_result))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

}
