/*
 * Receives the captured pictures through the "pics" extra, merges them into one image on a worker
 * thread and previews it with Coil. Pressing the completed button passes the merged file to
 * handleLongPicFile, deletes the source pictures and returns the saved path as the "data" result.
 * The merged file's path is shared between the worker thread and the UI thread; the synchronized
 * destroyed flag used by keepResult and onDestroy deletes that file whether merging finishes
 * before or after the activity is destroyed.
 */
package cn.com.valnelor.lib_picture.ui.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.base.BasePictureActivity
import cn.com.valnelor.lib_picture.bean.CameraPicBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.utils.LicPicCameraUtil

import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

import java.io.File

class CameraConfirmActivity : BasePictureActivity() {
    /**
     * Path of the merged image, set only by keepResult; it stays null until merging succeeds, and
     * until then the completed button does nothing.
     */
    private var resultPath: String? = null
    /**
     * Read and written only while holding this activity's monitor.
     */
    private var destroyed = false
    var pics: ArrayList<CameraPicBean>? = null
    private lateinit var ivPreview: ImageView

    override fun getLayoutId(): Int = R.layout.activity_camera_confirm

    override fun init(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.BLACK
        }
        val intent = getIntent()
        pics = intent?.getParcelableArrayListExtra("pics")
        // A missing or empty list closes the screen without setResult, so the caller gets
        // RESULT_CANCELED.
        if (pics == null || pics!!.isEmpty()) {
            finish()
            return
        }
        showLoading(false)
        Thread {
            // Merge the captured pictures into one image and preview it
            val result = LicPicCameraUtil.integratePics(pics!!)
            // If the activity was already destroyed, keepResult deletes the merged file and no
            // preview is requested.
            if (result != null && keepResult(result)) {
                this.runOnUiThread {
                    val file = File(result)
                    // All Coil caches are turned off, so the temporary merged file is neither kept
                    // in memory nor copied to disk.
                    Coil.imageLoader(ivPreview.context)
                        .enqueue(
                            ImageRequest.Builder(ivPreview.context)
                                .diskCachePolicy(CachePolicy.DISABLED)
                                .memoryCachePolicy(CachePolicy.DISABLED)
                                .networkCachePolicy(CachePolicy.DISABLED)
                                .data(file)
                                .target(ivPreview)
                                .build()
                        )
                }
            }
            // Runs whether merging succeeded or not, so the loading indicator is cleared even when
            // no preview appears.
            dismissLoading()
        }.start()
    }

    override fun initView() {
        ivPreview = findViewById(R.id.iv_image_preview)
        findViewById<View>(R.id.tv_completed).setOnClickListener { v: View? ->
            val path = resultPath ?: return@setOnClickListener
            showLoading(false)
            Thread {
                LicPicCameraUtil.handleLongPicFile(
                    this,
                    picConfig,
                    path
                ) { savedPath: String?, fileName: String, fileLength: Long ->
                    val pics = this.pics
                    // The source pictures are deleted whether or not saving succeeded.
                    if (pics != null) {
                        for (item in pics) {
                            // Each deletion has its own try, so one failure does not stop the
                            // rest.
                            try {
                                if (item.path.isNullOrEmpty()) continue
                                val file = File(item.path)
                                if (file.exists()) {
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    runOnUiThread {
                        dismissLoading()
                        // On failure the activity stays open with resultPath kept, so the user can
                        // press completed again.
                        if (savedPath.isNullOrEmpty()) {
                            Toast.makeText(this, "保存失败，请再次尝试", Toast.LENGTH_SHORT).show()
                            return@runOnUiThread
                        }
                        val intent = Intent()
                        val list: MutableList<String> = mutableListOf<String>()
                        list.add(savedPath)
                        // The result is a one-element list, for example ["/x/long.jpg"], under the
                        // "data" key.
                        intent.putStringArrayListExtra("data", ArrayList<String>(list))
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }.start()
        }
    }

    override fun onDestroy() {
        // Setting the flag under the lock means keepResult either stores its path before this, to
        // be deleted below, or sees the flag and deletes the file itself.
        synchronized(this) {
            destroyed = true
        }
        try {
            if (resultPath != null) {
                val file = File(resultPath!!)
                if (file.exists()) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Example: if merging ends after onDestroy, destroyed is true, so the new file is deleted at
     * once and false is returned.
     */
    private fun keepResult(path: String): Boolean {
        synchronized(this) {
            if (!destroyed) {
                resultPath = path
                return true
            }
        }
        File(path).delete()
        return false
    }

    companion object {
        @JvmStatic
        fun startAction(
            context: Activity,
            requestCode: Int,
            pics: ArrayList<CameraPicBean>,
            picConfig: LibPicConfig? = null
        ) {
            val intent = BasePictureActivity.getStartIntent(
                context,
                CameraConfirmActivity::class.java, picConfig
            )
            // Read back in init under the same "pics" key.
            intent.putExtra("pics", pics)
            // The result reaches the caller's onActivityResult with this requestCode.
            context.startActivityForResult(intent, requestCode)
        }
    }
}
