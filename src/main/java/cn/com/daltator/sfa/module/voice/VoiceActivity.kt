/*
 * Full-screen voice input: a VoiceViewRn is shown at once, and its callback closes the screen,
 * returning the recognised text under "result" only on success.
 */
package cn.com.daltator.sfa.module.voice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.com.daltator.lib_iflytek.SayManager
import cn.com.daltator.lib_iflytek.view.VoiceViewRn

/**
 * 语音输入：识别出的文字以 result 返回给 H5 页面
 */
class VoiceActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun actStart(activity: Activity, requestCode: Int) =
            activity.startActivityForResult(Intent(activity, VoiceActivity::class.java), requestCode)
    }

    private lateinit var voiceView: VoiceViewRn

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        voiceView = VoiceViewRn(this).setListener { isSuccess, text ->
            if (isSuccess) setResult(RESULT_OK, Intent().putExtra("result", text))
            finish()
        }
        setContentView(voiceView)
        voiceView.show()
    }

    override fun onDestroy() {
        // Stops any ongoing speech before the activity is torn down.
        SayManager.getInstance().cancelSaying()
        super.onDestroy()
    }
}
