/*
 * Drives the face-data screens end to end over the app started and logged in by AppStart. Each
 * account starts in a different state: 13800000003 has no data, 13800000001 records all four
 * actions, and 13800000002 has approved data. openFaceData reaches FaceRecordActivity through the
 * settings screen. record runs BMFaceVideoActivity, then hands its result back by hand. status
 * reads a row's text. decrypt turns the uploaded file back into the recorded bytes so the two can
 * be compared.
 */
package cn.com.daltator.sfa.module.facerecord

import cn.com.daltator.sfa.AppStart.find
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.main.MainActivity
import cn.com.daltator.sfa.module.setting.SettingActivity
import cn.com.daltator.sfa.utils.FaceVideoAesUtil
import cn.com.valnelor.lib_picture.ui.face_video.BMFaceVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import cn.com.valnelor.lib_picture.R as PR

/** Face data: its status as the backend stand-in keeps it, recording and uploading the videos, and applying to delete them. */
@RunWith(RobolectricTestRunner::class)
class FaceRecordJobTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    @Test
    fun aUserWithoutFaceDataSeesItAwaitingRecordingAndIsAskedToAgreeFirst() {
        AppStart.launchAndLogIn("13800000003")
        val main = AppStart.nextOf<MainActivity>()!!

        SettingActivity.actStart(main)
        val setting = AppStart.nextOf<SettingActivity>()!!
        // With no face data the settings row reads 待录入.
        assertTrue(AppStart.waitFor { "待录入" in AppStart.visibleText(setting) })

        (find(setting.window.decorView, "人脸数据")!!.parent as View).performClick()
        val record = AppStart.nextOf<FaceRecordActivity>()!!
        assertTrue(AppStart.waitFor { "同意" in AppStart.visibleText(record) })
        assertTrue("请按提示依次录制以下四段视频" in AppStart.visibleText(record))
        // Agreeing to the privacy rules stores the flag in ClientStateManager and closes the
        // dialog.
        find(AppStart.dialog()!!.window!!.decorView, "同意")!!.performClick()
        assertTrue(AppStart.waitFor { ClientStateManager.getHaveAgreeFaceRecordPrivacy() && AppStart.dialog() == null })
    }

    @Test
    fun aUserRecordsTheFourActionsInARowAndSubmitsThemForReview() {
        val (main, record) = openFaceData("13800000001")
        // Each action's label pairs with the folder its upload is stored under in the bucket.
        for ((action, key) in listOf("眨眼" to "blink", "张嘴" to "mouth", "点头" to "nod", "摇头" to "shake")) {
            val video = record(record, action)
            assertTrue(action, AppStart.waitFor { status(record, action) == "已完成" })
            // The bucket holds the video encrypted with the app's face-video key.
            val stored = File("target/sfa-server/files/oss/bm-face/$key/13800000001.mp4").readBytes()
            // Decrypting the stored file must give back exactly the recorded bytes.
            assertTrue(action, decrypt(stored).contentEquals(video))
        }
        find(record.window.decorView, "提交")!!.performClick()
        // Submitting closes the record screen; settings opened afresh then read 待审核.
        assertTrue(AppStart.waitFor { record.isFinishing })
        SettingActivity.actStart(main)
        val setting = AppStart.nextOf<SettingActivity>()!!
        assertTrue(AppStart.waitFor { "待审核" in AppStart.visibleText(setting) })
    }

    @Test
    fun aRefusedUploadAsksToRetryAndTheRetryStoresTheVideo() {
        val (_, record) = openFaceData("13800000003")
        // Credentials that an earlier session cached and that the bucket no longer accepts.
        ClientStateManager.put("oss_cache_key_result_token",
            """{"accessKeyId":"STS.STANDIN","accessKeySecret":"old","token":"expired","updateTime":${System.currentTimeMillis()}}""")
        val stored = File("target/sfa-server/files/oss/bm-face/mouth/13800000003.mp4")
        // Removed first, so its absence after the refusal and its presence after the retry show
        // which attempt stored it.
        stored.delete()
        record(record, "张嘴")
        assertTrue(AppStart.waitFor { "视频上传失败，是否重试？" in AppStart.visibleText(record) })
        // A refused upload leaves the row at 未完成.
        assertEquals("未完成", status(record, "张嘴"))
        assertFalse(stored.exists())

        // The retry from the dialog is expected to store the file and mark the row done.
        find(AppStart.dialog()!!.window!!.decorView, "重试")!!.performClick()
        assertTrue(AppStart.waitFor { status(record, "张嘴") == "已完成" })
        assertTrue(stored.isFile)
    }

    @Test
    fun aUserWithApprovedFaceDataAppliesToDeleteItGivingAReason() {
        val (main, record) = openFaceData("13800000002")
        // For approved data the apply-to-delete entry is shown on the record screen.
        assertTrue(find(record.window.decorView, "申请删除/重录")!!.isShown)
        find(record.window.decorView, "申请删除/重录")!!.performClick()
        val apply = AppStart.nextOf<ApplyDeleteFaceDataActivity>()!!
        find(apply.window.decorView, "删除人脸数据")!!.performClick()
        val reason = apply.findViewById<EditText>(R.id.et_apply_reason)
        val submit = find(apply.window.decorView, "提交申请")!!
        // Without a reason, or with blanks only, the button stays off and nothing is sent.
        assertFalse(submit.isEnabled)
        reason.setText("  ")
        assertFalse(submit.isEnabled)
        reason.setText("已离职")
        submit.performClick()
        assertTrue(AppStart.waitFor { apply.isFinishing })
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // The apply screen's result is handed to the record screen by hand; receiving it finishes
        // the record screen too.
        shadowOf(record).receiveResult(apply.intent, shadowOf(apply).resultCode, null)
        assertTrue(record.isFinishing)

        SettingActivity.actStart(main)
        val setting = AppStart.nextOf<SettingActivity>()!!
        assertTrue(AppStart.waitFor { "待审核" in AppStart.visibleText(setting) })
    }

    /** Logs in from the start and opens Mine → 设置 → 人脸数据, with the face-privacy rules agreed earlier. */
    private fun openFaceData(account: String): Pair<MainActivity, FaceRecordActivity> {
        // With the flag already set, the privacy dialog from the first test does not come up.
        ClientStateManager.setHaveAgreeFaceRecordPrivacy(true)
        AppStart.launchAndLogIn(account)
        // A log-in warning (password due) is passed by.
        if (AppStart.waitFor(3_000) { AppStart.dialog()?.let { find(it.window!!.decorView, "忽略") } != null }) {
            find(AppStart.dialog()!!.window!!.decorView, "忽略")!!.performClick()
        }
        val main = AppStart.nextOf<MainActivity>()!!
        SettingActivity.actStart(main)
        val setting = AppStart.nextOf<SettingActivity>()!!
        assertTrue(AppStart.waitFor { find(setting.window.decorView, "人脸数据") != null })
        (find(setting.window.decorView, "人脸数据")!!.parent as View).performClick()
        val record = AppStart.nextOf<FaceRecordActivity>()!!
        // The screen shows the state that the stand-in keeps once its answer is in.
        assertTrue(AppStart.waitFor { ViewModelProvider(record)[FaceRecordViewModel::class.java].faceStatusEvent.value != 0 })
        return main to record
    }

    /** Taps the action's row, records it with the face camera, taps 完成 and hands the video back; returns its bytes. */
    private fun record(record: FaceRecordActivity, action: String): ByteArray {
        (find(record.window.decorView, action)!!.parent as View).performClick()
        // The face camera screen that the tapped row opens.
        val face = AppStart.nextOf<BMFaceVideoActivity>()!!
        val start = face.findViewById<View>(PR.id.tv_start_record)
        assertTrue(AppStart.waitFor { start.isShown })
        start.performClick()
        // 完成 hands the video back while it plays in the preview.
        assertTrue(action, AppStart.waitFor(30_000) { face.findViewById<SeekBar>(PR.id.sb_progress).progress > 0 })
        face.findViewById<View>(PR.id.v_completed).performClick()
        assertTrue(AppStart.waitFor { face.isFinishing })
        // The result holds the video path as the only entry of the string list under data.
        val result = shadowOf(face).resultIntent
        val video = File(result.getStringArrayListExtra("data")!!.single()).readBytes()
        // Passes the camera screen's result on to the record screen, as a real return from that
        // screen would.
        shadowOf(record).receiveResult(face.intent, shadowOf(face).resultCode, result)
        return video
    }

    /** The status that the action's row shows (未完成 or 已完成). */
    private fun status(record: FaceRecordActivity, action: String) =
        ((find(record.window.decorView, action)!!.parent as ViewGroup).getChildAt(1) as TextView).text.toString()

    /**
     * AES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of FaceVideoAesUtil.KEY, since
     * Kotlin's toByteArray defaults to UTF-8.
     */
    private fun decrypt(bytes: ByteArray): ByteArray = Cipher.getInstance("AES/ECB/PKCS5Padding").run {
        init(Cipher.DECRYPT_MODE, SecretKeySpec(FaceVideoAesUtil.KEY.toByteArray(), "AES"))
        doFinal(bytes)
    }

}
