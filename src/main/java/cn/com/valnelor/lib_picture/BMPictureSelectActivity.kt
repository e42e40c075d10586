/*
 * Shows device images in a four-column grid, loads them in pages on a worker thread through
 * LibPathManager, and returns the chosen paths to the caller as a string list extra named "data".
 * The list, the adapter and the selections are handed by reference to LibPicDataHolder, so other
 * screens change the same objects. The loadDataing flag lets only one load run at a time. Paging
 * only happens when the album is not a private path, either from the grid's preload listener or
 * from an "action_load_more" local broadcast registered in onCreate.
 */
package cn.com.valnelor.lib_picture

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import cn.com.valnelor.lib_picture.adapter.PictureSelectAdapter
import cn.com.valnelor.lib_picture.base.BasePictureActivity
import cn.com.valnelor.lib_picture.bean.ImageBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.utils.LibPathManager
import cn.com.valnelor.lib_picture.utils.LibPicDataHolder
import cn.com.valnelor.lib_picture.utils.LibPicDelayTask
import cn.com.valnelor.lib_picture.utils.LibPicLogUtil
import cn.com.valnelor.lib_picture.widget.RecyclerPreloadView
import cn.com.valnelor.lib_picture.widget.SpaceHeaderOrFooterDecoration

class BMPictureSelectActivity : BasePictureActivity() {

    /**
     * Assigned in initView, and init uses it, so initView has to run before init.
     */
    private lateinit var rvPic: RecyclerPreloadView

    private lateinit var adapter: PictureSelectAdapter

    /**
     * Page 0 counts as the first page, and loading it replaces the whole grid instead of appending
     * to it.
     */
    private var pageIndex = 0
    private var pageSize = 60
    /**
     * Backing list for the adapter. When showCamera is set, index 0 holds the "code_camera" marker
     * entry, so real images start at index 1.
     */
    private val picData = ArrayList<ImageBean>()

    /**
     * Set after each load: 60 items returned against a pageSize of 60 gives true, 45 gives false,
     * and a null list (size -1) gives false.
     */
    private var canLoadMore: Boolean = true

    //正在加载数据中
    protected var loadDataing = false

    /**
     * Timeout armed for shared albums on Android 10, and cancelled when a load finishes or the
     * activity is destroyed.
     */
    private var loadingDelayTask: LibPicDelayTask? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_picture_select
    }

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        val tvRight = findViewById<TextView>(R.id.tv_right)

        // The confirm button is only shown when the configuration allows at least one selection.
        if (picConfig.maxSelectCount > 0) {
            tvRight.text = "确定"
            tvRight.visibility = View.VISIBLE
        } else {
            tvRight.visibility = View.INVISIBLE
        }

        findViewById<View>(R.id.tv_right).setOnClickListener {
            showLoading(false)
            // The callback gets a result describing the images that failed the check. If it is
            // non-empty, a dialog containing that value blocks the return and the screen stays
            // open.
            LibPathManager.checkPictureCorrect(
                this,
                selectedImages,
                picConfig.skipExifCheckTime
            ) {
                dismissLoading()
                if (it.isNotEmpty()) {
                    AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("系统判定第${it}张图片有人为修改痕迹，请核实！")
                        .setPositiveButton("确定") { dialog, which ->
                            dialog.dismiss()
                        }.create().show()
                } else {
                    val res = ArrayList<String>()
                    selectedImages.forEach {
                        val absolutePath = it.absolutePath
                        // Falls back to the plain path when there is no absolute path, or whenever
                        // the album is a private path.
                        if (absolutePath.isNullOrEmpty() || picConfig.fileSavePath.isPrivatePath) {
                            res.add(it.path)
                        } else {
                            res.add(absolutePath)
                        }
                    }
                    val data = Intent()
                    data.putStringArrayListExtra("data", res)
                    setResult(RESULT_OK, data)
                    Log.e("EEEEEEEEEEEEE", "init: 1")
                    finish()
                }
            }
        }

        if (picConfig.showCamera) {
            picData.add(ImageBean("code_camera"))
        }
        adapter = PictureSelectAdapter(picData)
        adapter.picConfig = picConfig
        rvPic.layoutManager = GridLayoutManager(this, 4)
        rvPic.adapter = adapter
        rvPic.addItemDecoration(
            SpaceHeaderOrFooterDecoration(
                10f,
                SpaceHeaderOrFooterDecoration.Type.FOOTER
            )
        )

        // The holder keeps the same list and adapter instances, not copies. onDestroy releases
        // them through removeAllReferences.
        LibPicDataHolder.picData = picData
        LibPicDataHolder.selectedImages = selectedImages
        LibPicDataHolder.picListAdapter = adapter
        // The total count arrives asynchronously and is written straight into the holder.
        LibPathManager.getAllFileCount(this, picConfig) {
            LibPicDataHolder.picCount = it
        }

        setLoadMoreListener()

        adapter.itemClickListener = object : PictureSelectAdapter.OnItemClickListener {

            override fun onItemClick(position: Int) {
                // The position indexes picData including the camera entry, so the preview screen
                // receives the same index.
                val imageBean = picData[position]
                if (imageBean.path == "code_camera") {
                    openCamera()
                } else {
                    // Works on a copy so that clearing rightText for the preview does not change
                    // this screen's configuration.
                    var config = picConfig.copyConfig()
                    config.rightText = ""
                    BMPicturePreviewActivity.startAction(
                        this@BMPictureSelectActivity,
                        config,
                        position, RC_PREVIEW_PICTURE
                    )
                }
            }

            override fun onItemSelectClick(position: Int) {
                LibPicDataHolder.checkOperate(this@BMPictureSelectActivity, position, picConfig)
            }
        }

        loadData()

    }

    override fun initView() {
        rvPic = findViewById(R.id.rv_pic)
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadData(withLoading: Boolean = true) {
        // Returns early while a load is still running, so repeated preload or broadcast triggers
        // do not start parallel threads.
        if (loadDataing) return
        loadDataing = true
        // Shared album on Android 10: warn the user if loading hangs
        if (!albumIsPrivatePath() && Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            LibPicDelayTask.cancelDelayTask(loadingDelayTask)
            // If loading has not finished after 40000 ms, the flag is reset and a non-cancelable
            // dialog is shown whose button closes the activity.
            loadingDelayTask = LibPicDelayTask.startDelayTask(40000) {
                if (loadDataing) {
                    dismissLoading()
                    loadDataing = false
                    AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setMessage("检测到加载相册异常，请重启手机进行解决。")
                        .setPositiveButton("我知道了") { dialog, which ->
                            dialog.dismiss()
                            Log.e("EEEEEEEEEEEEE", "init: 0")
                            finish()
                        }.create().show()
                }
            }
        }
        if (withLoading) {
            showLoading(false)
        }
        Thread {
            val firstPage = pageIndex == 0
            val pageData = ArrayList<ImageBean>()
            val list = LibPathManager.getImageFiles(this, picConfig, pageIndex, pageSize)
            // A null result becomes -1, which makes canLoadMore false and skips all processing
            // below.
            val imageFileSize = list?.size ?: -1
            canLoadMore = imageFileSize >= pageSize

            LibPicLogUtil.logE("imageFileSize=$imageFileSize,canLoadMore=$canLoadMore")

            list?.let {
                if (it.isNotEmpty()) {
                    val validSize: Int
                    // For a private album the files are sorted newest first and capped at
                    // maxSaveCount. For example, 80 files with a maxSaveCount of 50 keep only the
                    // first 50.
                    if (albumIsPrivatePath()) {
                        if (it.size > 1) {
                            it.sortByDescending { mediaFile -> mediaFile.lastModifyTimeMills }
                        }
                        validSize = if (imageFileSize > picConfig.maxSaveCount) {
                            picConfig.maxSaveCount
                        } else {
                            imageFileSize
                        }
                    } else {
                        validSize = imageFileSize
                    }

                    if (validSize > 0) {
                        (0 until validSize).forEach { index ->
                            val mediaFile = it[index]
                            // Files that fail the name check are dropped from the grid. They are
                            // deleted only for a private album or below Android 10, and only when
                            // the path is not a URI.
                            val validFile = LibPathManager.checkPicFileName(this, mediaFile)
                            if (validFile) {
                                val imageBean = ImageBean(mediaFile.path)
                                imageBean.absolutePath = mediaFile.absolutePath
                                imageBean.time = mediaFile.lastModifyTimeMills
                                imageBean.displayName = mediaFile.displayName
                                imageBean.setFileLength(mediaFile.length)
                                pageData.add(imageBean)
                            } else if (albumIsPrivatePath() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                if (!mediaFile.pathIsUri()) {
                                    mediaFile.delete(this)
                                }
                            }
                        }
                    }
                }
            }

            // This block runs on a worker thread, so the list, the selections and the adapter are
            // updated on the UI thread.
            runOnUiThread {
                // A first-page load rebuilds the list from scratch and re-adds the camera entry at
                // index 0.
                if (firstPage) {
                    picData.clear()
                    if (picConfig.showCamera) {
                        picData.add(0, ImageBean("code_camera"))
                    }
                }
                picData.addAll(pageData)

                if (picConfig.clearLastSelect) {
                    selectedImages.clear()
                } else {
                    // Each old selection is kept only if the item now at its stored position has
                    // the same path. That item is marked selected, and its selectNum is its index
                    // in the old selection plus one.
                    val newSelect = ArrayList<ImageBean>()
                    //更新选中状态
                    selectedImages.forEachIndexed { index, imageBean ->
                        if (imageBean.positionInDataWhenSelected in 0 until picData.size) {
                            val realImageBean = picData[imageBean.positionInDataWhenSelected]
                            if (realImageBean.path == imageBean.path) {
                                realImageBean.selected = true
                                realImageBean.positionInDataWhenSelected =
                                    imageBean.positionInDataWhenSelected
                                realImageBean.selectNum = index + 1
                                newSelect.add(realImageBean)
                            }
                        }
                    }
                    selectedImages.clear()
                    if (newSelect.isNotEmpty()) {
                        selectedImages.addAll(newSelect)
                    }
                }

                adapter.notifyDataSetChanged()
            }

            try {
                // Trims a private album down to maxSaveCount by deleting the oldest files. For
                // example, with 55 files and a maxSaveCount of 50, sorted indices 50 to 54 are
                // deleted.
                if (albumIsPrivatePath() && imageFileSize > picConfig.maxSaveCount) {
                    val list =
                        LibPathManager.getImageFiles(this@BMPictureSelectActivity, picConfig, pageIndex, pageSize)
                    val imageFileSize2 = list?.size ?: -1
                    if (imageFileSize2 > picConfig.maxSaveCount) {
                        val sortedList = list?.sortedByDescending { it.lastModifyTimeMills }
                        for (index in picConfig.maxSaveCount until imageFileSize2) {
                            sortedList?.get(index)?.delete(this@BMPictureSelectActivity)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs even when the trimming throws, so the timeout is cancelled, the loading
                // view closed and the flag cleared on every path. Listeners are then told through
                // "action_data_changed".
                LibPicDelayTask.cancelDelayTask(loadingDelayTask)
                dismissLoading()
                loadDataing = false

                LocalBroadcastManager.getInstance(this@BMPictureSelectActivity)
                    .sendBroadcast(Intent("action_data_changed"))
            }
        }.start()
    }

    private fun setLoadMoreListener() {
        // Only shared albums page on scroll. A private album stays at pageIndex 0.
        if (!albumIsPrivatePath())
            rvPic.setOnRecyclerViewPreloadListener {
                loadMoreOperate()
            }
    }

    /**
     * The page index is advanced before loading, and only when no load is running and the last
     * page was full.
     */
    private fun loadMoreOperate(withLoading: Boolean = true) {
        if (!albumIsPrivatePath()) {
            if (!loadDataing && canLoadMore) {
                LibPicLogUtil.logE("loadMore")
                pageIndex++
                loadData(withLoading)
            }
        }
    }

    private fun openCamera() {
        // The camera gets its own copy of the configuration. The result comes back in
        // onActivityResult under RC_TAKE_PHOTO.
        BMCameraActivity.startAction(this, RC_TAKE_PHOTO, picConfig.copyConfig())
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode) {
            // Each new photo is inserted at index 1, directly after the camera entry, so every
            // later item shifts down by one.
            if (requestCode == RC_TAKE_PHOTO) {//拍照
                data?.let {
                    val result = it.getStringArrayListExtra("data")
                    result?.forEach {
                        val imageBean = ImageBean(it)
                        imageBean.displayName = (data.getStringExtra("data_file_name") ?: "")
                        imageBean.setFileLength(data.getLongExtra("data_file_size", 0))
                        picData.add(1, imageBean)

                        // Keeps the holder's total count and offset in step with the inserted
                        // item.
                        LibPicDataHolder.picCount++
                        LibPicDataHolder.currentOffset++

                        if (LibPicDataHolder.checkOperate(this, 1, picConfig, false)) {
                            LibPicDataHolder.selectedImages?.forEach { check ->
                                if (check.path != imageBean.path) {
                                    check.positionInDataWhenSelected += 1
                                }
                            }
                        } else {
                            LibPicDataHolder.selectedImages?.forEach { check ->
                                check.positionInDataWhenSelected += 1
                            }
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        LibPicDelayTask.cancelDelayTask(loadingDelayTask)
        // Cancels the timeout and drops the shared references before unregistering the receiver
        // that onCreate registered.
        LibPicDataHolder.removeAllReferences()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(msgReceiver)
        super.onDestroy()
    }

    private fun albumIsPrivatePath() = picConfig.fileSavePath.isPrivatePath

    /**
     * Triggers a page load without the loading view when another screen broadcasts
     * "action_load_more".
     */
    private val msgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "action_load_more" -> {
                    loadMoreOperate(false)
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it outlives the activity. clearLastSelect decides whether the
         * next load wipes it or reconciles it with the new page data.
         */
        val selectedImages = ArrayList<ImageBean>()

        private const val RC_TAKE_PHOTO = 100
        private const val RC_PREVIEW_PICTURE = 101

        @JvmStatic
        fun startAction(context: Activity, requestCode: Int, picConfig: LibPicConfig? = null) {
            BasePictureActivity.startAction(
                context,
                BMPictureSelectActivity::class.java,
                requestCode,
                picConfig
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        intentFilter.addAction("action_load_more")
        // Registered here and unregistered in onDestroy, so it only receives broadcasts while this
        // activity exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(msgReceiver, intentFilter)
    }

}
