/*
 * Records a short face video with CameraX and plays it back so the user can accept or redo it,
 * returning the file path as the activity result. init sizes the square preview views from the
 * screen width and picks the action hint and Lottie animation from the face video type. It then
 * either opens the camera or, when a previous recording path is configured, goes straight to
 * looping playback of that file. Tapping start runs a countdown and records about 3.5 seconds into
 * the cache directory; on the Finalize event the camera is unbound and the clip plays muted in a
 * TextureView, with a polled SeekBar showing progress. takingVideo, tempVideoFilePath and the
 * single MediaPlayer are shared by the recording, playback and click paths, and leaving during the
 * countdown or recording closes the page on return.
 */
package cn.com.valnelor.lib_picture.ui.face_video

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.ActiveRecording
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.base.BasePictureActivity
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicFaceVideoConfig
import cn.com.valnelor.lib_picture.utils.LibPathManager
import cn.com.valnelor.lib_picture.utils.LibPicDelayTask
import cn.com.valnelor.lib_picture.utils.LibPicDp2PxUtil
import cn.com.valnelor.lib_picture.utils.LibPicLogUtil
import cn.com.valnelor.lib_picture.widget.LibPicCircleProgressView

import com.airbnb.lottie.LottieAnimationView

import java.io.File

/**
 * 选用相机API CameraX
 */
class BMFaceVideoActivity : BasePictureActivity(), View.OnClickListener {

    companion object {
        private val TIP_FACE: String = "请将脸部对准于取景框内"
        private val TIP_ZHA_YAN: String = "请对准屏幕进行多次眨眼"
        private val TIP_ZHANG_ZUI: String = "请对准屏幕进行多次张嘴"
        private val TIP_DIAN_TOU: String = "请对准屏幕进行多次点头"
        private val TIP_YAO_TOU: String = "请对准屏幕进行多次摇头"
        /**
         * TIP_OPERATE lives in the companion object, so every instance shares it. init overwrites
         * it for the four known face video types, and any other type keeps whatever value was set
         * last, starting from TIP_ZHA_YAN.
         */
        private var TIP_OPERATE: String = TIP_ZHA_YAN
        const val RATIO_4_3_VALUE = 0
        const val RATIO_16_9_VALUE = 1

        /**
         * 启动
         */
        @JvmStatic
        fun startAction(context: Activity, requestCode: Int, picConfig: LibPicConfig? = null) {
            // Starts through the base class with requestCode and picConfig, then replaces the
            // default window transition with a fade in and fade out.
            BasePictureActivity.startAction(context, BMFaceVideoActivity::class.java, requestCode, picConfig)
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    // 倒计时或录制中离开页面时，返回后关闭页面
    private var needFinishPage = false
    override fun getLayoutId(): Int {
        return R.layout.activity_bm_face_video
    }

    private lateinit var viewFinder: PreviewView
    private lateinit var vTitleBar: View
    private lateinit var tvStartRecord: View
    private lateinit var tvTip: TextView
    private lateinit var tvCountDown: TextView
    private lateinit var vCircleProgressView: LibPicCircleProgressView
    private lateinit var vCoverV: View
    private var playProgressTask: LibPicDelayTask? = null
    private var textTipDelayTask: LibPicDelayTask? = null

    private lateinit var ivCircle: ImageView
    private lateinit var vPreviewVideo: TextureView
    private lateinit var vLottie: LottieAnimationView

    private lateinit var sbProgress: SeekBar
    private lateinit var vConfirm: View
    private lateinit var vReRecord: View
    private lateinit var vComplete: View
    override fun isRecordFaceVideo(): Boolean {
        return true
    }

    private val cameraSelectorFront = CameraSelector.DEFAULT_FRONT_CAMERA
    private val cameraSelectorBack = CameraSelector.DEFAULT_BACK_CAMERA


    // 摄像头
    private var cameraSelector = cameraSelectorFront
    /**
     * Relies on initView having run first, because every lateinit view is read and resized here
     * and would throw if still unassigned.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The circle, cover, viewfinder and playback view share one square side of 64% of the
        // screen width; for example, 1080 px gives (1080 * 0.64).toInt() = 691 px. The progress
        // ring's height gets 3 dp extra so it sits outside the circle.
        val ratioSize = (LibPicDp2PxUtil.getScreenWidth(this) * 0.64f).toInt()
        ivCircle.layoutParams.width = ratioSize
        vCoverV.layoutParams.height = ratioSize

        viewFinder.layoutParams.height = ratioSize
        viewFinder.layoutParams.width = ratioSize

        vPreviewVideo.layoutParams.width = ratioSize
        vPreviewVideo.layoutParams.height = ratioSize
        vCircleProgressView.layoutParams.height = ratioSize + LibPicDp2PxUtil.dip2px(this, 3f).toInt()
        vConfirm.layoutParams.width = ratioSize
        tvTip.text = TIP_FACE

        when (picConfig.faceVideoConfig.faceVideoType) {
            LibPicFaceVideoConfig.FaceVideoType.ZHA_YAN -> {
                TIP_OPERATE = TIP_ZHA_YAN
                vLottie.setAnimation("face_video/zhayan.json")
            }
            LibPicFaceVideoConfig.FaceVideoType.ZHANG_ZUI -> {
                TIP_OPERATE = TIP_ZHANG_ZUI
                vLottie.setAnimation("face_video/zhangzui.json")
            }
            LibPicFaceVideoConfig.FaceVideoType.DIAN_TOU -> {
                TIP_OPERATE = TIP_DIAN_TOU
                vLottie.setAnimation("face_video/diantou.json")
            }
            LibPicFaceVideoConfig.FaceVideoType.YAO_TOU -> {
                TIP_OPERATE = TIP_YAO_TOU
                vLottie.setAnimation("face_video/yaotou.json")
            }
            else -> {
            }
        }
        initListener()
        // The directory must exist before recording, because takeVideo writes its file directly
        // inside it; clearing the cache below also needs tempSaveDir assigned first.
        tempSaveDir = File(LibPathManager.getFaceVideoCachePathDir(this))
        if (!tempSaveDir.exists()) {
            tempSaveDir.mkdirs()
        }
        if (picConfig.faceVideoConfig.clearRecordCaches) {
            clearCacheTempVideo()
        }
        // Posting defers the work until the viewfinder is laid out, so startCamera can read a
        // non-zero width and height and an attached display for the rotation.
        viewFinder.post {
            if (picConfig.faceVideoConfig.lastRecordPath.isNullOrEmpty()) {
                startCamera()
            } else {
                // With a previous recording the camera is never opened; the file starts playing
                // once the TextureView's surface exists and onSurfaceTextureAvailable fires.
                tempVideoFilePath = picConfig.faceVideoConfig.lastRecordPath
                tvStartRecord.visibility = View.GONE
                vConfirm.visibility = View.VISIBLE
                viewFinder.visibility = View.GONE
                vPreviewVideo.visibility = View.VISIBLE
                takingVideo = false
            }
        }
    }


    private fun clearCacheTempVideo() {
        val files = tempSaveDir.listFiles()
        // listFiles returns null if the directory cannot be read. Only plain files are deleted,
        // except the caller's lastRecordPath, and subdirectories are kept.
        files?.run {
            for (file in files) {
                if (file.isFile && file.path != picConfig.faceVideoConfig.lastRecordPath) {
                    file.delete()
                }
            }
        }
    }

    private fun initListener() {
        tvStartRecord.setOnClickListener(this)
        vReRecord.setOnClickListener(this)
        vComplete.setOnClickListener(this)
        vPreviewVideo.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
                // The player needs this Surface, so playback starts here when the view becomes
                // available; if the view already had a surface at Finalize time, takeVideo calls
                // playVideo directly instead.
                surface = Surface(surfaceTexture)
                LibPicLogUtil.logE("onSurfaceTextureAvailable")
                playVideo(tempVideoFilePath)
            }

            override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}
            // The player is stopped and released because its Surface is going away; returning true
            // lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                surface = null
                mediaPlayer?.stop()
                mediaPlayer?.release()
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    }

    /**
     * needFinishPage is set in onStop when the page was left mid-countdown or mid-recording, so
     * coming back finishes the page instead of resuming a half-run capture. It is cleared on each
     * resume, so the next stop evaluates it afresh.
     */
    override fun onResume() {
        super.onResume()
        if (needFinishPage) {
            finish()
        }
        needFinishPage = false
    }

    override fun initView() {
        viewFinder = findViewById(R.id.viewFinder)
        vTitleBar = findViewById(R.id.v_title_bar)
        tvStartRecord = findViewById(R.id.tv_start_record)
        tvTip = findViewById(R.id.tv_tip)
        tvCountDown = findViewById(R.id.tv_count_down)
        vCircleProgressView = findViewById(R.id.v_circle_progress)
        vCoverV = findViewById(R.id.v_cover)
        ivCircle = findViewById(R.id.iv_circle)
        vPreviewVideo = findViewById(R.id.v_preview_video)
        vLottie = findViewById(R.id.v_lottie)
        sbProgress = findViewById(R.id.sb_progress)
        vConfirm = findViewById(R.id.v_confirm)
        vReRecord = findViewById(R.id.v_re_record)
        vComplete = findViewById(R.id.v_completed)
    }

    /**
     * 启动相机
     */
    private fun startCamera() {
        // Re-record also calls this, so it restores the camera UI: the viewfinder is shown,
        // playback is hidden, and the start button and face hint return.
        vTitleBar.visibility = View.VISIBLE
        viewFinder.visibility = View.VISIBLE
        vPreviewVideo.visibility = View.GONE

        tvTip.text = TIP_FACE
        tvStartRecord.visibility = View.VISIBLE
        // 获取布局方向
        val rotation = viewFinder.display.rotation

        // 获取取景框尺寸
        val width = viewFinder.width
        // The preview's target resolution is the viewfinder's own pixel size, which is why
        // startCamera must run after layout.
        val height = viewFinder.height

        // 选定分辨率
        val resolution = Size(width, height)

        // The recorder tries the listed qualities in order; a fresh Recorder and VideoCapture are
        // built on every call, so each re-record binds new use cases.
        val qualitySelector = QualitySelector.firstTry(5).thenTry(6).thenTry(4).finallyTry(8, 3)
        val recorder = Recorder.Builder().setExecutor(ContextCompat.getMainExecutor(this)).setQualitySelector(qualitySelector).build()
        videoCapture = VideoCapture.withOutput(recorder)

        // Binding happens asynchronously on the main executor once the provider is ready; any
        // failure shows a toast and closes the page.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().setTargetResolution(resolution).setTargetRotation(rotation).build()
                preview.setSurfaceProvider(viewFinder.surfaceProvider)
                // unbindAll drops use cases from an earlier session, for example before
                // re-recording, so the new group binds to the same lifecycle without conflict.
                cameraProvider?.unbindAll()
                // Without a front camera the back camera is used; cameraSelector is a field, so
                // that choice persists for later re-records.
                val hasFrontCamera = cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
                if (hasFrontCamera != true) {
                    cameraSelector = cameraSelectorBack
                }
                val useCaseGroupBuilder = UseCaseGroup.Builder().addUseCase(videoCapture!!).addUseCase(preview)
                // Giving the group the viewfinder's viewport makes preview and video share one
                // crop, so the recording matches the framed area.
                if (viewFinder.viewPort != null) {
                    val viewPort = viewFinder.viewPort!!
                    useCaseGroupBuilder.setViewPort(viewPort)
                }
                camera = cameraProvider?.bindToLifecycle(this, cameraSelector, useCaseGroupBuilder.build())
            } catch (exc: Exception) {
                exc.printStackTrace()
                Toast.makeText(this, "相机打开失败，请重启应用或者重启手机后再尝试", Toast.LENGTH_SHORT).show()
                finish()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takeVideo() {
        // takingVideo is both the re-entry guard and the recording-in-progress marker that the
        // stop timer in countTimeTipTask checks.
        if (takingVideo) {
            LibPicLogUtil.logE("正在录制 return")
            return
        }
        takingVideo = true
        try {
            // Each recording gets a new file name in tempSaveDir and overwrites tempVideoFilePath,
            // so playback, re-record deletion and the result all refer to the latest file.
            tempVideoFilePath = tempSaveDir.path + File.separator + LibPathManager.generatePicFileName()
            val file = File(tempVideoFilePath)
            val outputOptions = FileOutputOptions.Builder(file).build()
            val mPrepareRecording = (videoCapture?.output as? Recorder)?.prepareRecording(this, outputOptions)
            // The listener runs on the main thread and acts only on Finalize after takingVideo is
            // cleared. The stop timer calls stop() and clears the flag in the same main-thread
            // task, so the later Finalize event sees false. If the page is finishing, the timer
            // returns before clearing the flag and this handler does nothing.
            activeRecording = mPrepareRecording?.withEventListener(ContextCompat.getMainExecutor(this)) { event ->
                if (!takingVideo && event is VideoRecordEvent.Finalize) {
                    val msg = "Video capture succeeded: $tempVideoFilePath" + "  fileSize =" + File(tempVideoFilePath).length()
                    LibPicLogUtil.logE(msg)
                    cameraProvider?.unbindAll()
                    viewFinder.visibility = View.GONE
                    // If the TextureView already has a surface, playback starts now; otherwise
                    // making it visible creates the surface, and onSurfaceTextureAvailable starts
                    // playback.
                    if (vPreviewVideo.isAvailable) {
                        playVideo(tempVideoFilePath)
                    }
                    vPreviewVideo.visibility = View.VISIBLE
                }
            }?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the flag keeps the guard from blocking a later call.
            takingVideo = false
            Toast.makeText(this, "录制失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True from the start of takeVideo until the stop timer handles the recording; it is also
     * reset when a previous recording is shown.
     */
    private var takingVideo = false
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var videoCapture: VideoCapture<*>? = null
    private var activeRecording: ActiveRecording? = null
    /**
     * Path of the clip being recorded or shown. It stays null until a recording starts or
     * lastRecordPath is supplied, and while null playVideo returns at once.
     */
    private var tempVideoFilePath: String? = null

    /**
     * At most one player exists at a time, because playVideo stops and releases the previous one
     * before creating another.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Non-null only while the TextureView's surface exists.
     */
    private var surface: Surface? = null


    private lateinit var tempSaveDir: File

    /**
     * Countdown seconds left; each start tap resets it to 3, and countTimeTipTask takes it below
     * zero to trigger recording.
     */
    private var tipRemainTime = 3


    private fun playVideo(path: String?) {
        if (path == null) {
            return
        }
        try {
            mediaPlayer?.stop()
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(path)
            // Playback loops silently so the user can review the clip.
            mediaPlayer?.isLooping = true
            mediaPlayer?.setVolume(0f, 0f)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.setOnPreparedListener { mp ->
                val msg = "videoWidth=" + mp.videoWidth + ",videoHeight=" + mp.videoHeight
                LibPicLogUtil.logE(msg)

                // Once prepared, the view is transformed to fill the square. The SeekBar max is
                // set to the duration in milliseconds so it matches currentPosition, and polling
                // starts.
                setPreviewMatrix(mp.videoWidth.toFloat(), mp.videoHeight.toFloat(), vPreviewVideo.width.toFloat(), vPreviewVideo.height.toFloat())
                sbProgress.progress = 0
                sbProgress.max = mp.duration
                mediaPlayer?.start()
                countPlayProgressTask()
            }
            mediaPlayer?.setOnCompletionListener { mp ->
                LibPicDelayTask.cancelDelayTask(playProgressTask)
                sbProgress.progress = 0
            }
            // prepare() runs synchronously and throws on an unreadable file; the catch only prints
            // the stack trace.
            mediaPlayer?.prepare()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // A visible progress ring or Lottie animation means the user left during the countdown or
        // recording; onResume then finishes the page.
        needFinishPage = vCircleProgressView.visibility == View.VISIBLE || vLottie.visibility == View.VISIBLE

    }

    /**
     * 预览效果的适配
     */
    private fun setPreviewMatrix(videoWidth: Float, videoHeight: Float, viewWidth: Float, viewHeight: Float) {
        // Center-crops the video into the view. A TextureView stretches the frame to its bounds,
        // so preScale undoes that stretch back to native size, preTranslate centers the frame, and
        // postScale enlarges it about the view center by the larger ratio. For example, a 480x640
        // video in a 600x600 view gives scale = max(1.25, 0.9375) = 1.25, so the frame becomes
        // 600x800 and 100 px are cropped top and bottom.
        val matrix = Matrix()
        val scale = Math.max(viewWidth / videoWidth, viewHeight / videoHeight)

        // 将视频移动到view中间
        matrix.preTranslate((viewWidth - videoWidth) / 2, (viewHeight - videoHeight) / 2)

        // 视频对齐到左上角，缩放适配view
        matrix.preScale(videoWidth / viewWidth, videoHeight / viewHeight)

        // view中心点缩放
        matrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2)
        vPreviewVideo.setTransform(matrix)
    }

    private fun countPlayProgressTask() {
        // Polls every 100 ms by rescheduling itself, and cancelling first keeps a single chain.
        // The chain ends once the player is not playing or the page is finishing or destroyed.
        LibPicDelayTask.cancelDelayTask(playProgressTask)
        playProgressTask = LibPicDelayTask.startDelayTask(100) {
            if (mediaPlayer?.isPlaying != true || isDestroyed || isFinishing) {
                return@startDelayTask
            }
            sbProgress.progress = mediaPlayer?.currentPosition ?: 0
            countPlayProgressTask()
        }
    }

    override fun onDestroy() {
        // Only the two stored tasks can be cancelled here; the 3500 ms stop timer is not stored
        // and checks isFinishing and isDestroyed itself.
        LibPicDelayTask.cancelDelayTask(playProgressTask)
        LibPicDelayTask.cancelDelayTask(textTipDelayTask)
        super.onDestroy()
    }

    override fun onClick(view: View) {
        // Start: the countdown shows 3 at once, then 2 and 1 on the next one-second ticks and a
        // blank at 0. Recording begins on the fourth tick, when the count reaches -1.
        if (view == tvStartRecord) {
            tvStartRecord.visibility = View.GONE
            vLottie.visibility = View.VISIBLE
            vLottie.playAnimation()
            tipRemainTime = 3
            tvCountDown.text = "倒计时 $tipRemainTime"
            tvTip.text = TIP_OPERATE
            countTimeTipTask()
        } else if (view == vReRecord) {
            // Re-record: the clip is deleted unless it is the caller's lastRecordPath, which must
            // survive, and then the camera is bound again.
            vConfirm.visibility = View.GONE

            mediaPlayer?.stop()
            sbProgress.progress = 0
            if (picConfig.faceVideoConfig.lastRecordPath != tempVideoFilePath) {
                val tempFile = File(tempVideoFilePath)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
            }
            startCamera()
        } else if (view == vComplete) {
            try {
                // The path is returned only while the clip is playing; otherwise the tap does
                // nothing.
                if (mediaPlayer?.isPlaying == true) {
                    onSuccess(tempVideoFilePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun countTimeTipTask() {
        LibPicDelayTask.cancelDelayTask(textTipDelayTask)
        // Each tick decrements first and then either reschedules itself or, below zero, starts
        // recording, so exactly one tick chain runs per start tap.
        textTipDelayTask = LibPicDelayTask.startDelayTask(1000) {
            tipRemainTime--
            if (tipRemainTime < 0) {
                tvCountDown.text = ""
                vLottie.visibility = View.INVISIBLE

                takeVideo()
                // The ring animates over 3000 ms. 3500 ms after takeVideo, stop() is called if
                // recording is still marked, and the Finalize handler in takeVideo then switches
                // to playback.
                vCircleProgressView.startProgress(3000)
                LibPicDelayTask.startDelayTask(3500) {
                    if (takingVideo) {
                        // Stop is called on every supported API level.
                        activeRecording?.stop()
                        if (isFinishing || isDestroyed) {
                            return@startDelayTask
                        }
                        // The confirm buttons appear together with playback, and clearing
                        // takingVideo here is what lets the Finalize event be handled.
                        vConfirm.visibility = View.VISIBLE
                        tvCountDown.text = ""
                        takingVideo = false
                    }
                }
            } else {
                if (tipRemainTime > 0) {
                    tvCountDown.text = "倒计时 $tipRemainTime"
                } else {
                    tvCountDown.text = ""
                }
                countTimeTipTask()
            }
        }
    }


    /**
     * 成功回调
     */
    private fun onSuccess(filePath: String?) {
        // The result is a one-element string list under "data". A null path finishes without
        // setting a result, so the caller receives RESULT_CANCELED.
        runOnUiThread {
            filePath?.run {
                val intent = Intent()
                val videos = ArrayList<String>()
                videos.add(this)
                intent.putStringArrayListExtra("data", videos)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }


}
