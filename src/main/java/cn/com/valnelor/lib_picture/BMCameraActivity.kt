/*
 * Runs a CameraX screen that captures one photo or a fixed number of photos into a temporary
 * folder, lets the user review each shot, and returns the result to the caller. init creates and
 * clears the temporary folder, then posts startCamera, which binds a Preview and an ImageCapture
 * to this lifecycle. The shutter runs takePhoto, which stores the file path in the picList slot at
 * the adapter's currentIndex, unbinds the camera and switches to showConfirmView. Cancel and
 * continue rebind the camera. OK either processes a single photo on a worker thread and finishes
 * with it through onSuccess, or opens CameraConfirmActivity for several and forwards that result.
 * An orientation listener keeps realTakePhotoDegree current and rotates the level, tip and
 * exposure overlays to match.
 */
package cn.com.valnelor.lib_picture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Range
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.valnelor.lib_picture.adapter.CameraPicAdapter
import cn.com.valnelor.lib_picture.base.BasePictureActivity
import cn.com.valnelor.lib_picture.bean.CameraPicBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.databinding.ActivityBmCameraXBinding
import cn.com.valnelor.lib_picture.ui.camera.CameraTipDialog
import cn.com.valnelor.lib_picture.ui.camera.ExitCameraTipDialog
import cn.com.valnelor.lib_picture.ui.photo.CameraConfirmActivity
import cn.com.valnelor.lib_picture.utils.LibPathManager
import cn.com.valnelor.lib_picture.utils.LibPicDelayTask
import cn.com.valnelor.lib_picture.utils.LibPicDp2PxUtil
import cn.com.valnelor.lib_picture.utils.LibPicItemClickListener
import cn.com.valnelor.lib_picture.utils.LibPicLogUtil
import cn.com.valnelor.lib_picture.utils.LicPicCameraUtil
import cn.com.valnelor.lib_picture.utils.ViewUtil
import cn.com.valnelor.lib_picture.widget.CameraXPreviewViewTouchListener
import cn.com.valnelor.lib_picture.widget.SpaceRightItemDecoration

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import com.bonree.sdk.agent.engine.external.AsynchronousInstrumentation
import com.bonree.sdk.agent.engine.external.BitmapFactoryInstrumentation

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Photo capture screen. Its state lives in the fields below and is shared by the click handlers,
 * the CameraX callbacks on the main executor and the orientation listener.
 */
class BMCameraActivity : BasePictureActivity(), View.OnClickListener {

    companion object {

        /**
         * Request code for the multi-photo confirm screen; onActivityResult forwards only results
         * that carry this code.
         */
        private const val RC_MULTI_PIC_CONFIRM = 101
        /**
         * Returned by aspectRatio; the value is compared directly with the preview ratio there.
         */
        const val RATIO_4_3_VALUE = 0
        const val RATIO_16_9_VALUE = 1


        /**
         * Opens this screen through the base class helper, so the caller receives the result in
         * its own onActivityResult under requestCode.
         */
        @JvmStatic
        fun startAction(context: Activity, requestCode: Int, picConfig: LibPicConfig? = null) {
            BasePictureActivity.startAction(context, BMCameraActivity::class.java, requestCode, picConfig)
        }
    }

    /**
     * Data binding for the layout, set in initView; most methods use it with !!, so they must not
     * run before initView.
     */
    private var bv: ActivityBmCameraXBinding? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_bm_camera_x
    }

    /**
     * Folder that holds captured files until they are processed or discarded; init creates it and
     * empties it of files.
     */
    private lateinit var tempSaveDir: File

    /**
     * Use case rebuilt on every startCamera; takePhoto does nothing while it is null.
     */
    internal var imageCapture: ImageCapture? = null

    /**
     * Camera returned by the latest bindToLifecycle; zoom, focus, flash and exposure calls all go
     * through its cameraControl.
     */
    internal var camera: Camera? = null

    private var cameraProvider: ProcessCameraProvider? = null

    protected var orientationEventListener: OrientationEventListener? = null

    /**
     * One CameraPicBean per photo slot; it is filled with takePhotoCount empty beans only when
     * more than one photo is required, otherwise it stays empty.
     */
    private val picList = ArrayList<CameraPicBean>()

    private lateinit var picListAdapter: CameraPicAdapter

    /**
     * 0 means flash off and 1 means flash on; onClick cycles it and setFlashMode applies it.
     */
    protected var flashMode = 0

    protected var alignLineOpen = false

    protected var baseHorizontalOpen = false

    protected var exposureOpen = false

    /**
     * True in face mode; the saved capture is then overwritten with the preview bitmap, and no
     * mirroring is applied through scaleX.
     */
    protected var userPreviewBitmap = false

    /**
     * Raw value from the orientation listener, kept so the toggles can redraw overlays without
     * waiting for the next orientation event.
     */
    internal var currentOrientation: Int = 0

    /**
     * Current orientation snapped to 0, 90, 180 or 270; takePhoto copies it into takePhotoDegree.
     */
    internal var realTakePhotoDegree = 0

    /**
     * Degree recorded for the last capture, passed on to processing and stored in the photo's
     * slot.
     */
    protected var takePhotoDegree = 0

    /**
     * Path of the photo being reviewed; an empty string means the current slot is being retaken
     * and has no file yet.
     */
    private var tempPicFilePath: String? = null

    /**
     * Last exposure index the camera confirmed; startCamera applies it again after each rebind.
     */
    private var exposureIndex: Int = 0

    /**
     * Exposure compensation range of the bound camera; exposure steps are ignored while it is
     * null.
     */
    private var range: Range<Int>? = null

    /**
     * Latest requested exposure index, clamped to range, which may be ahead of the one the camera
     * has applied.
     */
    private var exposureIndexNew: Int = 0

    private var cameraSelectorFront = CameraSelector.DEFAULT_FRONT_CAMERA
    private var cameraSelectorBack = CameraSelector.DEFAULT_BACK_CAMERA

    private var cameraSelector = cameraSelectorBack

    /**
     * Makes setSwitchCameraView run its UI update once per activity instance.
     */
    private var haveSetSwitchBtnVisibility = false

    /**
     * Set while a capture is in flight so repeated shutter presses are dropped until onImageSaved
     * or onError.
     */
    private var takingPhoto = false

    /**
     * True when no exposure request is in flight. Only the caller that flips it to false sends a
     * request.
     */
    private var notSetting = AtomicBoolean(true)

    /**
     * Set when an exposure change arrives while a request is in flight, so the completion listener
     * sends the newest value.
     */
    private var yetSet = AtomicBoolean(false)

    /**
     * Pending task that hides the exposure slider after a pause; it is cancelled on touch and on
     * destroy.
     */
    private var exposureHideDelayTask: LibPicDelayTask? = null


    /**
     * Runs after initView, because initListener uses bv and picListAdapter, which initView sets.
     */
    override fun init(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = getColor(R.color.black)
        }

        initListener()

        // Temporary captures go in their own subfolder, so clearCacheTempPic deletes only leftover
        // captures.
        tempSaveDir = File(LibPathManager.getPicFileSavePathDir(this, "xtemp"))

        if (!tempSaveDir.exists()) {
            tempSaveDir.mkdirs()
        }
        clearCacheTempPic()

        // Posting to viewFinder delays binding until the view is attached, so display rotation can
        // be read in startCamera.
        bv?.viewFinder?.post {
            if (picConfig.defaultFrontCamera) {
                cameraSelector = cameraSelectorFront
            }
            startCamera()
        }
    }


    /**
     * Sets up the binding, the exposure drag gestures, the photo strip and the visibility of
     * optional controls from picConfig.
     */
    override fun initView() {
        bv = bindView as? ActivityBmCameraXBinding
        // Drag handler shared by the portrait and landscape exposure sliders; every move event
        // changes the progress by exactly one, whatever the distance moved.
        val onTouchListener = object : View.OnTouchListener {

            private var startX = 0f
            private var startY = 0f

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    // Touching the slider cancels the auto-hide timer, and lifting the finger
                    // restarts it.
                    MotionEvent.ACTION_DOWN -> {
                        startX = event!!.x
                        startY = event.y
                        cancelExposureHideDelayTask()
                    }
                    MotionEvent.ACTION_MOVE -> {

                        val moveX = event!!.x - startX
                        val moveY = event.y - startY

                        // The portrait slider reacts only to mostly vertical drags, and moving up
                        // raises exposure; the landscape slider reacts only to mostly horizontal
                        // drags, and moving right raises it.
                        if (v == bv!!.exposureInclude.layoutExposureRoot && abs(moveX) < abs(moveY)) {//y轴移动
                            setProgress(event.y <= startY)
                        } else if (v == bv!!.exposure2Include.layoutExposureRoot2 && abs(moveX) > abs(moveY)) {//x轴移动，横屏
                            setProgress(event.x > startX)
                        }

                        // The start point moves with each event, so each step is measured against
                        // the last event and not the first touch.
                        startX = event.x
                        startY = event.y
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        startExposureHideDelayTask()
                    }
                }

                // Returning true consumes the whole gesture, so later move and up events keep
                // reaching this view.
                return true
            }
        }
        bv!!.exposureInclude.layoutExposureRoot.setOnTouchListener(onTouchListener)
        bv!!.exposure2Include.layoutExposureRoot2.setOnTouchListener(onTouchListener)

        // The adapter holds the same list object, so changes to picList only need
        // notifyDataSetChanged to show.
        picListAdapter = CameraPicAdapter(picList)
        bv!!.rvPics.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bv!!.rvPics.adapter = picListAdapter
        bv!!.rvPics.addItemDecoration(SpaceRightItemDecoration(0.4f))


        if (!TextUtils.isEmpty(picConfig.tipsText)) {
            bv!!.txtTips.text = picConfig.tipsText
            bv!!.txtTips2.text = picConfig.tipsText
            // tips2 is shown rotated in landscape; shifting it by half of width minus height keeps
            // it in place after rotation, for example 300 by 40 px gives a shift of 130 px.
            bv!!.txtTips2.viewTreeObserver.addOnGlobalLayoutListener {
                val width = bv!!.tips2.measuredWidth
                val height = bv!!.tips2.measuredHeight
                bv!!.tips2.translationX = width / 2f - height / 2f
            }
        }

        if (picConfig.needGrid) {
            bv?.btnInclude?.alignLineParent?.visibility = View.VISIBLE
        }

        if (picConfig.needHorizontal) {
            bv?.btnInclude?.baseHorizontalParent?.visibility = View.VISIBLE
        }

        if (picConfig.needExposure) {
            bv?.btnInclude?.ivSwitchExposureParent?.visibility = View.VISIBLE
        }

        // In multi-photo mode the strip gets takePhotoCount empty slots and capture starts at slot
        // 0; in single mode the strip and continue button stay hidden.
        if (picConfig.takePhotoCount > 1) {
            bv!!.vPics.visibility = View.VISIBLE
            bv!!.vContinue.visibility = View.VISIBLE
            picList.clear()
            picListAdapter.currentIndex = 0

            val takePhotoCount = picConfig.takePhotoCount
            for (i in 0 until takePhotoCount) {
                picList.add(CameraPicBean())
            }
            picListAdapter.notifyDataSetChanged()
        } else {
            bv!!.vPics.visibility = View.GONE
            bv!!.vContinue.visibility = View.GONE
        }


        // Face mode hides the tool menu and shows the face cover, and captures are taken from the
        // preview bitmap.
        if (picConfig.faceTakePhotoMode) {
            userPreviewBitmap = true
            bv!!.btnInclude.vMenus.visibility = View.INVISIBLE
            bv!!.vFaceTakePhotoCover.visibility = View.VISIBLE
        } else {
            userPreviewBitmap = false
            bv!!.btnInclude.vMenus.visibility = View.VISIBLE
            bv!!.vFaceTakePhotoCover.visibility = View.INVISIBLE
        }

    }

    /**
     * Moves both exposure sliders by one step within 0..100 and maps the value onto the camera's
     * range, with 50 meaning index 0. For a range of -12..12, offset is 50/12, truncated to 4, so
     * progress 70 asks for 20/4 = 5; below 50 the offset is -4, so progress 30 asks for 20/-4 =
     * -5.
     */
    private fun setProgress(isAdd: Boolean) {
        val exposureInclude = bv!!.exposureInclude
        val exposure2Include = bv!!.exposure2Include

        // Both sliders are set to the same value, so switching orientation shows the same level.
        var progress = exposureInclude.sbExposure.progress + if (isAdd) 1 else -1
        if (progress > 100) {
            progress = 100
        } else if (progress < 0) {
            progress = 0
        }

        exposureInclude.sbExposure.progress = progress
        exposure2Include.sbExposure2.progress = progress

        // Without a range from the bound camera, the slider moves but the camera is not changed.
        range?.let { range ->
            if (progress == 50) {
                setExposureCompensationIndex(0)
            } else if (progress == 100) {
                setExposureCompensationIndex(range.upper)
            } else if (progress == 0) {
                setExposureCompensationIndex(range.lower)
            } else if (progress > 50) {
                val offset = (50f / range.upper.toFloat()).toInt()
                setExposureCompensationIndex((progress - 50) / offset)
            } else if (progress < 50) {
                val offset = ((50f) / range.lower.toFloat()).toInt()
                setExposureCompensationIndex((50 - progress) / offset)
            }
        }


    }


    override fun isTakePhoto(): Boolean {
        return true
    }

    override fun useDatabinding(): Boolean {
        return true
    }

    /**
     * Deletes the plain files in the temporary folder and leaves subfolders alone; a failed delete
     * is logged and the loop goes on.
     */
    private fun clearCacheTempPic() {
        tempSaveDir.listFiles()?.let { files ->
            for (file in files) {
                try {
                    if (file.isFile) {
                        file.delete()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets up click handling, the photo strip callbacks and the orientation listener; it reads bv
     * and picListAdapter, so initView has to have run before it.
     */
    private fun initListener() {
        findViewById<View>(R.id.v_take_picture).setOnClickListener(View.OnClickListener {
            // A second shutter press within 1000 ms is ignored; takingPhoto separately guards
            // against a capture already in flight.
            if (ViewUtil.isClickTooFast(1000)) {
                return@OnClickListener
            }
            try {
                takePhoto()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show()
            }
        })

        // Back goes through onBackPressed, so the discard dialog can appear when photos exist.
        findViewById<View>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        bv!!.btnInclude.ivFlash.setOnClickListener(this)
        bv!!.btnInclude.ivSwitchCamera.setOnClickListener(this)
        bv!!.btnInclude.ivSwitchExposure.setOnClickListener(this)
        bv!!.btnInclude.alignLine.setOnClickListener(this)
        bv!!.btnInclude.baseHorizontal.setOnClickListener(this)
        bv!!.vOk.setOnClickListener(this)
        bv!!.vCancel.setOnClickListener(this)
        bv!!.vContinue.setOnClickListener(this)

        // When the current slot changes, the photo of the slot before it is shown as a guide; slot
        // 0 and previous slots without a file show nothing.
        picListAdapter.indexChangedListener = object : LibPicItemClickListener {
            override fun itemClick(position: Int) {
                bv!!.ivLastPhoto.visibility = View.GONE
                if (position > 0) {
                    val path = picList[position - 1].path
                    if (!path.isNullOrEmpty()) {
                        loadImageFormFile(bv!!.ivLastPhoto, path)
                    }
                }
            }
        }

        // Tapping a filled slot opens it for review. Tapping an empty slot reopens the camera
        // there only if a later slot already has a photo; otherwise the tap does nothing.
        picListAdapter.itemClickListener = object : LibPicItemClickListener {
            override fun itemClick(position: Int) {
                val index = position
                if (index == picListAdapter.currentIndex) {
                    return
                }

                val path = picList[index].path
                if (path.isNullOrEmpty()) {
                    if (index < getLastTakePhotoIndex()) {
                        picListAdapter.currentIndex = index
                        picListAdapter.notifyDataSetChanged()
                        // An empty tempPicFilePath tells cancel and continue that no file belongs
                        // to this slot yet.
                        tempPicFilePath = ""
                        startCamera()
                    }
                    return
                }

                tempPicFilePath = path
                picListAdapter.currentIndex = index
                picListAdapter.notifyDataSetChanged()
                // Unbinding stops the preview while the stored photo is reviewed; cancel or
                // continue binds it again.
                cameraProvider?.unbindAll()

                showConfirmView()

                takingPhoto = false
            }
        }

        // Snaps the raw orientation to 0, 90, 180 or 270 within a margin; for example 85 gives 90
        // and 335 gives 0. Values between the bands, such as 45, fall back to the degree of the
        // last capture, not the last snapped value.
        orientationEventListener = @SuppressLint("RestrictedApi")
        object : OrientationListener(this) {
            override fun onSimpleOrientationChanged(orientation: Int) {
                currentOrientation = orientation

                realTakePhotoDegree = when (orientation) {
                    in 0..30, in 330..360 -> {
                        0
                    }
                    in 260..290 -> {
                        270
                    }
                    in 80..100 -> {
                        90
                    }
                    in 170..190 -> {
                        180
                    }
                    else -> {
                        takePhotoDegree
                    }
                }

                setOrientationChanged(orientation, realTakePhotoDegree)
            }
        }
    }

    /**
     * Rotates and shows the level, tips and exposure slider for the current orientation. Only
     * overlays whose toggle is on are touched, and tips only when tipsText is set.
     */
    internal fun setOrientationChanged(orientation: Int, realTakePhotoDegree: Int) {
        // The level bar hides near 0 and 180 in portrait and near 90 and 270 in landscape; when it
        // is visible, the moving line is turned by minus the raw orientation to show the tilt.
        if (baseHorizontalOpen) {
            val layoutHorizontal = bv!!.horizontalInclude.layoutHorizontal
            val layoutMoveHorizontal = bv!!.horizontalInclude.layoutMoveHorizontal
            val in90 = orientation in 85..95
            val in270 = orientation in 265..275
            val in180 = orientation in 175..185

            if (realTakePhotoDegree == 0 || realTakePhotoDegree == 180) {
                layoutHorizontal.rotation = 0f
                layoutHorizontal.visibility =
                    if (orientation < 355 && orientation > 5 && !in180) View.VISIBLE else run {
                        layoutMoveHorizontal.rotation = 0f
                        View.GONE
                    }
            } else {
                layoutHorizontal.rotation = 90f
                if (!in90 && !in270) {
                    layoutHorizontal.visibility = View.VISIBLE
                } else {
                    layoutMoveHorizontal.rotation = 90f
                    layoutHorizontal.visibility = View.GONE
                }
                layoutHorizontal.visibility = if (!in90 && !in270) View.VISIBLE else View.GONE
            }

            if (layoutHorizontal.visibility == View.VISIBLE) {
                layoutMoveHorizontal.rotation = (-orientation).toFloat()
            }
        }

        // The portrait tip shows at 0 and 180 and the rotated tip shows at 90 and 270; the
        // exposure sliders follow the same rule below.
        if (!TextUtils.isEmpty(picConfig.tipsText)) {
            val tips1 = bv!!.tips1
            val tips2 = bv!!.tips2
            if (realTakePhotoDegree == 0 || realTakePhotoDegree == 180) {
                tips1.visibility = View.VISIBLE
                tips2.visibility = View.GONE
            } else {
                tips1.visibility = View.GONE
                tips2.visibility = View.VISIBLE
            }
        }

        if (exposureOpen) {
            if (realTakePhotoDegree == 0 || realTakePhotoDegree == 180) {
                bv!!.exposureInclude.layoutExposureRoot.visibility = View.VISIBLE
                bv!!.exposure2Include.layoutExposureRoot2.visibility = View.GONE
            } else {
                bv!!.exposureInclude.layoutExposureRoot.visibility = View.GONE
                bv!!.exposure2Include.layoutExposureRoot2.visibility = View.VISIBLE
            }
        }
    }




    /**
     * The orientation listener runs only while the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        orientationEventListener?.enable()
    }

    override fun onPause() {
        super.onPause()
        orientationEventListener?.disable()
    }

    /**
     * Shows the switch button only if switching is allowed and a front camera exists; it needs a
     * cameraProvider, so it is called after the provider is obtained.
     */
    @SuppressLint("RestrictedApi")
    private fun setSwitchCameraView() {
        try {
            // The flag is checked here but set later inside runOnUiThread, so a second call before
            // that runs can still get past this check.
            if (isFinishing || isDestroyed || haveSetSwitchBtnVisibility) return
            runOnUiThread {
                bv!!.btnInclude.ivSwitchCameraParent.visibility = View.GONE
                if (picConfig.canSwitchCamera) {
                    if (cameraProvider != null && cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                        bv!!.btnInclude.ivSwitchCameraParent.visibility = View.VISIBLE
                    }
                }
                haveSetSwitchBtnVisibility = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Switches the UI back to live preview and rebinds the camera with the current cameraSelector.
     * It is used for the first start, after cancel and continue, after a camera switch and after a
     * failed save.
     */
    private fun startCamera() {
        bv!!.vTitleBar.visibility = View.VISIBLE
        bv!!.vConfirm.visibility = View.GONE
        bv!!.vTakePicture.visibility = View.VISIBLE

        bv!!.ivPreview.visibility = View.GONE

        bv!!.viewFinder.visibility = View.VISIBLE

        // From slot 1 on, the previous photo overlay stays visible as a framing guide.
        if (picListAdapter.currentIndex > 0) {
            bv!!.ivLastPhoto.visibility = View.VISIBLE
        } else {
            bv!!.ivLastPhoto.visibility = View.GONE
        }

        bv?.vCover?.visibility = View.VISIBLE
        if (picConfig.faceTakePhotoMode) {
            bv?.tvFaceCoverTip?.visibility = View.VISIBLE
        }

        // Falls back to rotation 0 if the view is not attached to a display yet.
        val rotation = bv?.viewFinder?.display?.rotation ?: 0

        // The same requested size is used for capture and preview, so their framing matches.
        val targetResolution = Size(picConfig.picWidth, picConfig.picHeight)


        //创建图片
        imageCapture = ImageCapture.Builder()
            .setTargetResolution(targetResolution)
            .setTargetRotation(rotation)
            .build()

        // The Task of controlling the camera
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider future completes on the main executor, so the view changes inside the
        // callback run on the UI thread. Any failure closes the screen with a message.
        cameraProviderFuture.addListener(Runnable {
            try {
                // CameraProvider 用于将相机生命周期绑定到应用流程中的生命周期所有者
                cameraProvider = cameraProviderFuture.get()


                // Preview 提供默认配置，包括方向、纵横比和旋转。
                val preview = Preview.Builder()
                    .setTargetResolution(targetResolution)
                    .setTargetRotation(rotation)
                    .build()
                //获取预览stream
                preview.setSurfaceProvider(bv!!.viewFinder.surfaceProvider)


                // Must unbind the use-cases before rebinding them
                cameraProvider?.unbindAll()

                // Face mode always uses the front camera when one exists, whatever was selected
                // before.
                if (picConfig.faceTakePhotoMode) {
                    cameraSelector = when {
                        cameraProvider != null && cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) -> {
                            cameraSelectorFront
                        }
                        else -> {
                            cameraSelectorBack
                        }
                    }
                }

                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageCapture)

                //判断是否支持闪光灯
                if (camera?.cameraInfo?.hasFlashUnit() == true) {
                    //设置闪光灯按钮显示
                    bv!!.btnInclude.ivFlashParent.visibility = View.VISIBLE
                    //根据当前模式进行设置
                    setFlashMode()
                } else {
                    //设置闪光灯按钮隐藏
                    bv!!.btnInclude.ivFlashParent.visibility = View.GONE
                }

                // The exposure button is shown only when the range is nonzero on both sides and
                // exposure is enabled in picConfig.
                range = camera?.cameraInfo?.exposureState?.exposureCompensationRange
                if (range != null && range!!.lower != 0 && range!!.upper != 0 && picConfig.needExposure) {
                    bv!!.btnInclude.ivSwitchExposureParent.visibility = View.VISIBLE
                } else {
                    bv!!.btnInclude.ivSwitchExposureParent.visibility = View.GONE
                }

                //指定点对焦
                setTouchOperate()

                // The switch button can only be decided here, because it needs the provider.
                setSwitchCameraView()

                // The new camera does not keep the last exposure, so it is applied again, but only
                // if it fits the new camera's range.
                if (range != null && range!!.contains(exposureIndex)) {
                    camera?.cameraControl?.setExposureCompensationIndex(exposureIndex)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "相机打开失败，请重启应用或者重启手机后再尝试", Toast.LENGTH_SHORT).show()
                finish()
            }
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Clamps the index to range and sends at most one exposure request at a time. Calls made while
     * a request is in flight only store the newest value, and the completion listener sends it.
     * For example, asking for 3, 4 and 5 quickly sends 3 and then 5.
     */
    private fun setExposureCompensationIndex(index: Int) {
        this.range ?: run {
            return
        }
        Log.d("txxt", "最新=$index")
        exposureIndexNew = index
        if (exposureIndexNew > range!!.upper) {
            exposureIndexNew = range!!.upper
        } else if (exposureIndexNew < range!!.lower) {
            exposureIndexNew = range!!.lower
        }
        // compareAndSet lets only one caller start a request; the others fall through to set
        // yetSet.
        if (notSetting.compareAndSet(true, false)) {
            yetSet.set(false)

            if (range!!.contains(exposureIndexNew)) {
                val future = camera?.cameraControl?.setExposureCompensationIndex(
                    exposureIndexNew
                )
                // The listener runs on the main thread, records the value the camera accepted,
                // frees the slot and sends any newer request.
                future?.addListener({
                    exposureIndex = exposureIndexNew
                    notSetting.set(true)
                    if (yetSet.get()) {//如果此处不使用 后面锁定后exposureIndex无法回滚
                        setExposureCompensationIndex(exposureIndexNew)
                    }
                }, ContextCompat.getMainExecutor(this))
            } else {
                notSetting.set(true)
            }
        } else {
            yetSet.set(true)
        }
    }

    /**
     * Returns RATIO_4_3_VALUE when the long side divided by the short side is closer to that
     * constant than to RATIO_16_9_VALUE.
     */
    private fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return RATIO_4_3_VALUE
        }
        return RATIO_16_9_VALUE
    }

    /**
     * Attaches pinch zoom, tap focus and double-tap zoom to the preview; without zoomState,
     * because no camera is bound, nothing is attached.
     */
    private fun setTouchOperate() {
        val zoomState = camera?.cameraInfo?.zoomState ?: return
        val cameraXPreviewViewTouchListener = CameraXPreviewViewTouchListener(this)
        cameraXPreviewViewTouchListener.setCustomTouchListener(object :
            CameraXPreviewViewTouchListener.CustomTouchListener {
            override fun zoom(delta: Float) {
                // Pinch multiplies the current zoom ratio by the gesture's delta; CameraX limits
                // the result to the camera's range.
                val currentZoomRatio = zoomState.value?.zoomRatio ?: return
                camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
            }

            override fun click(x: Float, y: Float) {
                focusIn(x, y, true)
            }

            // Double tap zooms out fully when zoomed in, otherwise it sets linear zoom to the
            // midpoint.
            override fun doubleClick(x: Float, y: Float) {
                val state = zoomState.value ?: return
                if (state.zoomRatio > state.minZoomRatio) {
                    camera?.cameraControl?.setLinearZoom(0f)
                } else {
                    camera?.cameraControl?.setLinearZoom(0.5f)
                }
            }

            override fun longPress(x: Float, y: Float) {
            }
        })
        // showConfirmView removes this listener, so the preview only takes gestures while it is
        // live.
        bv!!.viewFinder.setOnTouchListener(cameraXPreviewViewTouchListener)
    }


    /**
     * Starts autofocus at a point in preview coordinates, which cancels itself after 3 s. The
     * focus indicator is updated only when showFocusView is true; setFlashMode calls it with false
     * for a silent refocus at the center.
     */
    internal fun focusIn(x: Float, y: Float, showFocusView: Boolean) {
        val factory = bv!!.viewFinder.meteringPointFactory

        // The preview's factory converts view coordinates into normalized sensor metering points.
        val point = factory.createPoint(x, y)
        val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
            .setAutoCancelDuration(3, TimeUnit.SECONDS)
            .build()

        if (showFocusView) {
            bv!!.vFocus.startFocus(Point(x.toInt(), y.toInt()))
        }

        val future = camera?.cameraControl?.startFocusAndMetering(action)
        future?.addListener(
            {
                if (showFocusView) {
                    try {
                        // future.get() does not block here because the listener runs after the
                        // future completes; a failed or cancelled focus shows the failure
                        // indicator.
                        val result: FocusMeteringResult = future.get()
                        if (result.isFocusSuccessful) {
                            bv!!.vFocus.onFocusSuccess()
                        } else {
                            bv!!.vFocus.onFocusFailed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        bv!!.vFocus.onFocusFailed()
                    }
                }
            },
            ContextCompat.getMainExecutor(this)
        )
    }


    /**
     * Captures into a new temporary file. When the save finishes, the file is stored in the
     * current slot with its mirroring, degree and camera, the camera is unbound and the review UI
     * is shown.
     */
    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        imageCapture?.let { imageCapture ->

            if (takingPhoto) {
                LibPicLogUtil.logE("正在拍照 return")
                return
            }
            takingPhoto = true
            // The degree is fixed at the press, so turning the phone during the capture does not
            // change it.
            takePhotoDegree = realTakePhotoDegree

            LibPicLogUtil.logE("takePhotoDegree=$takePhotoDegree")

            // Create output file to hold the image
            tempPicFilePath = "${tempSaveDir.path}${File.separator}${LibPathManager.generatePicFileName()}"

            val photoFile = File(tempPicFilePath!!)

            // Create output options object which contains the file
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
                .build()

            // Setup image capture listener which is triggered after photo has been taken
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(this),
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(exc: ImageCaptureException) {
                        exc.printStackTrace()
                        Toast.makeText(this@BMCameraActivity, "拍照失败", Toast.LENGTH_SHORT).show()
                        takingPhoto = false
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // In face mode the file CameraX saved is overwritten with a full-quality
                        // JPEG of what the preview shows.
                        if (userPreviewBitmap){
                            val bitmap = bv!!.viewFinder.bitmap
                            bitmap?.let {
                                FileOutputStream(tempPicFilePath).use { out ->
                                    it.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                }
                            }
                        }

                        val msg = "userPreviewBitmap = $userPreviewBitmap ,Photo capture succeeded: $tempPicFilePath"
                        LibPicLogUtil.logE(msg)


                        // The slot is written only when the index is inside picList; in
                        // single-photo mode picList is empty, so only tempPicFilePath holds the
                        // photo.
                        if (picListAdapter.currentIndex < picList.size) {
                            picList[picListAdapter.currentIndex].path = tempPicFilePath!!
                            picList[picListAdapter.currentIndex].scaleX = scaleX
                            picList[picListAdapter.currentIndex].takePhotoDegree = takePhotoDegree
                            picList[picListAdapter.currentIndex].usePreviewBitmap = userPreviewBitmap
                            // Whether the front camera was used is decided by comparing with the
                            // same selector object that the switch button assigns.
                            picList[picListAdapter.currentIndex].isFrontCamera = cameraSelector == cameraSelectorFront
                            picListAdapter.notifyDataSetChanged()
                            bv!!.rvPics.scrollToPosition(picListAdapter.currentIndex)
                        }

                        // Unbinding freezes the camera during review; cancel, continue or a slot
                        // tap binds it again.
                        cameraProvider?.unbindAll()


                        showConfirmView()

                        takingPhoto = false
                    }
                })


        }

    }


    override fun onDestroy() {
        cancelExposureHideDelayTask()
        super.onDestroy()

    }


    /**
     * Handles the menu toggles and the review buttons.
     */
    override fun onClick(v: View) {
        when (v) {
            bv!!.btnInclude.ivFlash -> {
                // Two modes only: the pre-increment wraps 1 back to 0.
                if (++flashMode > 1) {
                    flashMode = 0
                }

                setFlashMode()
            }
            bv!!.btnInclude.ivSwitchCamera -> {
                // Switching the camera only changes the selector, and startCamera rebinds with it.
                cameraSelector = if (cameraSelector == cameraSelectorBack) {
                    cameraSelectorFront
                } else {
                    cameraSelectorBack
                }

                startCamera()
            }

            bv!!.btnInclude.alignLine -> {
                alignLineOpen = !alignLineOpen
                setBtnIcon(alignLineOpen, bv!!.btnInclude.alignLine)
                bv!!.alignInclude.layoutAlignLine.visibility = if (alignLineOpen) View.VISIBLE else View.GONE

            }
            // Redraws the level for the stored orientation right away, without waiting for the
            // phone to move.
            bv!!.btnInclude.baseHorizontal -> {
                baseHorizontalOpen = !baseHorizontalOpen
                setBtnIcon(baseHorizontalOpen, bv!!.btnInclude.baseHorizontal)

                setOrientationChanged(currentOrientation, realTakePhotoDegree)
                bv!!.horizontalInclude.layoutHorizontalRoot.visibility = if (baseHorizontalOpen) View.VISIBLE else View.GONE
            }
            bv!!.btnInclude.ivSwitchExposure -> {
                // Any pending hide is cancelled first, so turning the slider on starts a fresh 3 s
                // timer.
                cancelExposureHideDelayTask()

                exposureOpen = !exposureOpen
                setBtnIcon(exposureOpen, bv!!.btnInclude.ivSwitchExposure)
                if (exposureOpen) {
                    setOrientationChanged(currentOrientation, realTakePhotoDegree)
                    startExposureHideDelayTask()
                } else {
                    bv!!.exposureInclude.layoutExposureRoot.visibility = View.GONE
                    bv!!.exposure2Include.layoutExposureRoot2.visibility = View.GONE
                }
            }
            // Discards the photo under review: the slot's path is cleared, the file is deleted and
            // the camera restarts on the same slot.
            bv!!.vCancel -> {
                tempPicFilePath?.let { path ->
                    if (path.isNotEmpty()) {
                        if (picListAdapter.currentIndex < picList.size) {
                            picList[picListAdapter.currentIndex].path = ""
                            picListAdapter.notifyDataSetChanged()
                        }
                        val deleteFile = File(path)
                        if (deleteFile.exists()) deleteFile.delete()
                    }
                }
                startCamera()

                takingPhoto = false
            }
            // Keeps the photo and moves to the first slot still missing a photo; when every slot
            // is full that is slot 0, and the camera restarts there.
            bv!!.vContinue -> {
                tempPicFilePath?.let { path ->
                    if (path.isNotEmpty()) {
                        picListAdapter.currentIndex = getFirstNeedTakePhotoIndex()
                        picListAdapter.notifyDataSetChanged()
                        if (picListAdapter.currentIndex < picList.size) {
                            bv!!.rvPics.scrollToPosition(picListAdapter.currentIndex)
                        }
                    }
                }
                startCamera()
            }
            // If a photo exists beyond slot 0, the whole list goes to CameraConfirmActivity;
            // otherwise the single photo is checked by picCorrect and then processed.
            bv!!.vOk -> {
                if (getLastTakePhotoIndex() > 0) {
                    CameraConfirmActivity.startAction(this, RC_MULTI_PIC_CONFIRM, picList, picConfig)
                } else {
                    tempPicFilePath?.let { path ->
                        if (picCorrect(path)) {
                            handleCameraResultPic(path)
                        }
                    }
                }
            }
        }


    }

    /**
     * Shows a loading state and processes the photo on a worker thread with the camera facing,
     * degree and preview-bitmap flag; the callback reaches onSuccess, which switches back to the
     * UI thread.
     */
    private fun handleCameraResultPic(path: String) {
        showLoading(false)
        val picHandleThread = Thread {
            LicPicCameraUtil.handlePicFile(
                this,
                picConfig,
                path,
                cameraSelector == cameraSelectorFront,
                takePhotoDegree,
                userPreviewBitmap
            ) { filePath, fileName, fileSize ->
                onSuccess(filePath, fileName, fileSize)
            }
        }
        // The thread is started through the instrumentation wrapper, not with a direct start()
        // call.
        AsynchronousInstrumentation.threadStart(picHandleThread)

    }

    /**
     * Checks the photo size against picMinWidth, for back camera photos only. When either side is
     * too small, it returns false and shows either a toast (forced limit) or a dialog where button
     * 0 saves anyway and the other retakes through the cancel button.
     */
    private fun picCorrect(path: String): Boolean {
        var result = true

        // inJustDecodeBounds fills only outWidth and outHeight without loading pixels; if the file
        // cannot be read they are not positive and the photo passes.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactoryInstrumentation.decodeFile(path, options)
        //后置摄像头拍出的图片小于最小宽度时提示
        if (picConfig.picMinWidth > 0) {
            options.run {
                if (outWidth > 0 && outHeight > 0) {
                    if (cameraSelector == cameraSelectorBack) {
                        // picMinWidth is compared with both sides, so a 1200 by 900 photo fails a
                        // limit of 1000.
                        if (outWidth < picConfig.picMinWidth || outHeight < picConfig.picMinWidth) {
                            if (picConfig.forceLimitPicWidth) {
                                result = false
                                Toast.makeText(this@BMCameraActivity, picConfig.picFailTip, Toast.LENGTH_SHORT).show()
                            } else {
                                result = false

                                // The dialog leads to processing or a retake on its own, so false
                                // stops the caller from acting twice.
                                val fragment = CameraTipDialog()
                                    .setBtnCancelText("保存")
                                    .setBtnOkText("重拍")
                                    .setCallback { which ->
                                        if (which == 0) {
                                            handleCameraResultPic(path)
                                        } else {
                                            bv?.vCancel?.performClick()
                                        }
                                    }
                                    .setContent(picConfig.picFailTip)
                                fragment.show(supportFragmentManager)

                            }
                        }
                    }
                }
            }

        }

        return result
    }

    /**
     * Cancels any pending hide and clears the reference, so a later start begins from nothing.
     */
    private fun cancelExposureHideDelayTask() {
        LibPicDelayTask.cancelDelayTask(exposureHideDelayTask)
        exposureHideDelayTask = null
    }

    /**
     * Hides both exposure sliders and turns the toggle icon off after 3000 ms without a touch; it
     * does nothing when the exposure toggle is already off.
     */
    private fun startExposureHideDelayTask() {
        cancelExposureHideDelayTask()

        if (!exposureOpen) return

        exposureHideDelayTask = LibPicDelayTask.startDelayTask(3000) {
            exposureOpen = false
            setBtnIcon(exposureOpen, bv!!.btnInclude.ivSwitchExposure)

            bv!!.exposureInclude.layoutExposureRoot.visibility = View.GONE
            bv!!.exposure2Include.layoutExposureRoot2.visibility = View.GONE

        }

    }

    /**
     * Tints a toggle icon yellow when it is on and grey when it is off; setFlashMode uses the same
     * two colors.
     */
    private fun setBtnIcon(open: Boolean, view: ImageView) {
        if (open) {
            view.setColorFilter(
                Color.argb(
                    255,
                    255,
                    214,
                    99
                )
            )
        } else {
            view.setColorFilter(
                Color.argb(
                    255,
                    151,
                    151,
                    151
                )
            )

        }
    }

    /**
     * Loads a local file into the view with every Coil cache disabled, so a retaken file is never
     * served from a cached copy of an older one.
     */
    protected fun loadImageFormFile(imageView: ImageView, filePath: String?) {
        filePath?.let {
            val file = File(filePath)
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .diskCachePolicy(CachePolicy.DISABLED)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .networkCachePolicy(CachePolicy.DISABLED)
                .data(file)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }
    }

    /**
     * Returns the highest slot index that has a file, or 0 when none does, so a result of 0 cannot
     * tell "only slot 0 filled" from "nothing taken".
     */
    private fun getLastTakePhotoIndex(): Int {
        var index = 0
        if (picList.isNotEmpty()) {
            for ((i, pic) in picList.withIndex()) {

                pic.path?.let { path ->
                    if (path.isNotEmpty()) {
                        index = i
                    }
                }
            }
        }

        return index
    }

    /**
     * Returns the first slot whose path is empty or null, or 0 if every slot has a file.
     */
    private fun getFirstNeedTakePhotoIndex(): Int {
        var index = 0
        var findIndex = false
        if (picList.isNotEmpty()) {
            for ((i, pic) in picList.withIndex()) {
                pic.path?.let { path ->
                    if (path.isEmpty()) {
                        index = i
                        findIndex = true
                        return index
                    }
                } ?: run {
                    if (!findIndex) {
                        index = i
                        findIndex = true
                        return index
                    }
                }
            }
        }

        return index
    }

    /**
     * Counts slots with a non-empty path; showConfirmView uses it to decide whether continue and
     * cancel are offered.
     */
    private fun getRealTakePhotoCount(): Int {
        var realTakePhotoCount = 0
        if (picList.isNotEmpty()) {
            for (pic in picList) {
                pic.path?.let { path ->
                    if (path.isNotEmpty()) {
                        realTakePhotoCount++
                    }
                }
            }
        }

        return realTakePhotoCount
    }

    /**
     * Returns the processed file's path, name and size to the caller and finishes; a null path
     * finishes without setting a result.
     */
    internal fun onSuccess(filePath: String?, fileName: String, fileSize: Long) {
        runOnUiThread {
            filePath?.let {
                val intent = Intent()
                val results = ArrayList<String>()
                results.add(filePath)
                intent.putStringArrayListExtra("data", results)
                intent.putExtra("data_file_name", fileName)
                intent.putExtra("data_file_size", fileSize)
                setResult(Activity.RESULT_OK, intent)
            }

            finish()
        }
    }

    /**
     * Runs on the UI thread: it shows the failure message and restarts the camera for another
     * capture.
     */
    internal fun onFail() {
        runOnUiThread {
            Toast.makeText(this, "保存失败，请重新拍照", Toast.LENGTH_SHORT).show()
            startCamera()
        }
    }


    /**
     * Applies flashMode to the current ImageCapture and tints the button. Turning flash on also
     * starts a silent focus at the center of the preview once layout has run.
     */
    private fun setFlashMode() {
        when (flashMode) {
            0 -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                bv!!.btnInclude.ivFlash.setColorFilter(
                    Color.argb(
                        255,
                        151,
                        151,
                        151
                    )
                )
            }
            1 -> {
                imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON

                bv!!.btnInclude.ivFlash.setColorFilter(
                    Color.argb(
                        255,
                        255,
                        214,
                        99
                    )
                )

                bv?.viewFinder?.post {
                    focusIn(((bv?.viewFinder?.width ?: 0) / 2f), ((bv?.viewFinder?.height ?: 0) / 2f), false)
                }
            }
        }
    }

    /**
     * Switches to review mode for tempPicFilePath: the preview is hidden and loses its gestures,
     * the stored file is shown, and continue and cancel are shown or hidden from the slot states.
     */
    private fun showConfirmView() {
        runOnUiThread {
            // The review image is mirrored the same way as scaleX, which depends on the current
            // camera and mode.
            tempPicFilePath?.let { path ->
                bv!!.ivPreview.scaleX = scaleX

                loadImageFormFile(bv!!.ivPreview, path)
            }

            //调整UI显示
            bv!!.vTitleBar.visibility = View.INVISIBLE
            bv!!.vConfirm.visibility = View.VISIBLE
            bv!!.vTakePicture.visibility = View.GONE

            bv!!.viewFinder.setOnTouchListener(null)
            bv!!.viewFinder.visibility = View.INVISIBLE
            bv?.tvFaceCoverTip?.visibility = View.INVISIBLE
            bv!!.ivPreview.visibility = View.VISIBLE
            bv?.vCover?.visibility = View.INVISIBLE

            // Continue is offered only in multi-photo mode while fewer slots are filled than
            // required.
            val realTakePhotoCount = getRealTakePhotoCount()
            if (realTakePhotoCount < picConfig.takePhotoCount && picConfig.takePhotoCount > 1) {
                bv!!.vContinue.visibility = View.VISIBLE
            } else {
                bv!!.vContinue.visibility = View.INVISIBLE
            }

            // Cancel is offered for the most recently filled slot or in single-photo mode. For
            // example, with slots 0 and 1 filled, reviewing slot 0 hides it, because
            // realTakePhotoCount - 1 is 1.
            if (picListAdapter.currentIndex == realTakePhotoCount - 1 || picConfig.takePhotoCount == 1) {
                bv?.vCancel?.visibility = View.VISIBLE
            } else {
                bv?.vCancel?.visibility = View.INVISIBLE
            }

            val layoutParams = bv?.ivPreview?.layoutParams


            // From slot 1 on, the preview is drawn start-aligned in a wide view with the previous
            // photo overlay visible; slot 0 fills the parent and is centered.
            if (picListAdapter.currentIndex > 0) {

                bv?.ivLastPhoto?.visibility = View.VISIBLE

                bv?.ivPreview?.scaleType = ImageView.ScaleType.FIT_START
                layoutParams?.width = LibPicDp2PxUtil.dip2px(this, 1000f).toInt()

            } else {
                bv?.ivLastPhoto?.visibility = View.GONE

                bv?.ivPreview?.scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    /**
     * Returns -1 to mirror front camera captures horizontally and 1 otherwise; in face mode it is
     * always 1, because that photo comes from the preview bitmap.
     */
    private val scaleX: Float
        get() {
            var mirrored = false

            // Mirror image when using the front camera
            if (!userPreviewBitmap && cameraSelector == cameraSelectorFront  ) {
                mirrored = true
            }

            return if (mirrored) -1f else 1f
        }

    /**
     * Asks before leaving when a photo exists beyond slot 0; confirming deletes the temporary
     * files. Otherwise the screen closes at once and the temporary files stay until the next init.
     */
    override fun onBackPressed() {
        if (getLastTakePhotoIndex() > 0) {
            ExitCameraTipDialog().setOnClickListener(View.OnClickListener {
                clearCacheTempPic()
                finish()
            }).show(supportFragmentManager)
        } else {
            finish()
        }
    }

    /**
     * Only a successful multi-photo confirm is passed on to the caller, and this screen then
     * finishes; a cancelled confirm leaves the user here with the photos kept.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == RC_MULTI_PIC_CONFIRM) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

}
