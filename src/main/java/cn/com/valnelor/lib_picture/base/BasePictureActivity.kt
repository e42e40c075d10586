/*
 * Base activity for picture screens. It reads a LibPicConfig from the launching intent, applies it
 * to the title bar and status bar, and requests the permissions the screen needs before handing
 * off to the subclass's init. onCreate fixes the order: set the content view (plain or through
 * data binding), create the loading dialog, read picConfig, style the views, call initView, then
 * requestPermissions. The grant path of requestPermissions calls init(null) and its deny paths
 * finish the activity. Subclasses choose the layout, the binding mode and whether they take photos
 * or record video, which decides the permission list. A companion builds the launch intent, and a
 * loading dialog can be shown or hidden from any thread.
 */
package cn.com.valnelor.lib_picture.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.com.valnelor.lib_picture.R
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.utils.LibPicPermissionHolder
import cn.com.valnelor.lib_picture.widget.LibPicDialogLoading

import com.bonree.sdk.agent.engine.external.ActivityInfo

import java.io.Serializable

abstract class BasePictureActivity : AppCompatActivity() {
    /**
     * 界面的相关配置
     */
    protected lateinit var picConfig: LibPicConfig

    /**
     * Created in onCreate and nulled in onDestroy; once it is null, showLoading and dismissLoading
     * do nothing.
     */
    private var mLoading: LibPicDialogLoading?=null

    /**
     * Set only when useDatabinding returns true; setViewByPicConfig dereferences it with !!, so it
     * must be set before that call.
     */
    protected var bindView: ViewDataBinding?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startTraceActivity(this::class.java.name)
        super.onCreate(savedInstanceState)
        // Both branches wire the back button to finish; the ?. calls skip layouts that have no
        // R.id.iv_back.
        if (useDatabinding()) {
            bindView = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId())
            bindView?.root?.findViewById<View>(R.id.iv_back)?.setOnClickListener {
                Log.e("EEEEEEEEEEEEE","init: 2")
                finish() }
        } else {
            setContentView(getLayoutId())
            findViewById<View>(R.id.iv_back)?.setOnClickListener {
                Log.e("EEEEEEEEEEEEE","init: 3")
                finish() }
        }
        mLoading = LibPicDialogLoading()

        // A missing extra, a null extra from getStartIntent, or an extra of another type all yield
        // a default LibPicConfig. The lateinit field must be assigned before setViewByPicConfig
        // and requestPermissions read it.
        picConfig = intent.getSerializableExtra("config") as? LibPicConfig ?: LibPicConfig()
        setViewByPicConfig()
        // initView runs before permissions are settled, so it must not depend on them; init runs
        // only after the grant path.
        initView()
        requestPermissions()
        ActivityInfo.endTraceActivity(this::class.java.name)
    }

    /**
     * 界面布局文件ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化数据
     */
    abstract fun init(savedInstanceState: Bundle?)

    /**
     * 动态申请权限
     */
    protected fun requestPermissions() {
        // CAMERA is added whenever the screen takes photos or records video; storage permissions
        // are added only when the save path is not private. Example: no photo or video with a
        // private path skips the request and calls init at once, while a photo on API 33 with a
        // public path asks for CAMERA, READ_MEDIA_IMAGES and READ_MEDIA_VIDEO. The list is never
        // empty when requested, because photo or video always adds CAMERA and otherwise a private
        // path returns early.
        val list = ArrayList<String>()
        //拍照或录像需要相机权限
        if (isTakePhoto()) {
            list.add(Manifest.permission.CAMERA)
        }else if(isRecordFaceVideo()){
            list.add(Manifest.permission.CAMERA)
        }

        //如果既不拍照也不录像
        if (!isTakePhoto() && !isRecordFaceVideo()) {
            if (picConfig.fileSavePath.isPrivatePath) {
                //如果目标文件保存在沙箱内，则不需要ReadStorage权限
                afterPermissionGrantedOperate()
                return
            }
            //android13及以上使用新的权限
            if (Build.VERSION.SDK_INT >= 33) {
                list.add(Manifest.permission.READ_MEDIA_IMAGES)
                list.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                // A targetSdkVersion above Q means 30 or higher, where only READ_EXTERNAL_STORAGE
                // is requested; 29 and below also request WRITE_EXTERNAL_STORAGE.
                if (applicationInfo.targetSdkVersion > Build.VERSION_CODES.Q) {
                    //针对target大于等于android11的情况，只需要READ_EXTERNAL_STORAGE权限
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
        } else {
            //针对拍照和录像，使用新的ReadMedia权限
            if (!picConfig.fileSavePath.isPrivatePath) {
                if (Build.VERSION.SDK_INT >= 33) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES)
                    list.add(Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    if (applicationInfo.targetSdkVersion > Build.VERSION_CODES.Q) {
                        //针对target大于等于android11的情况，只需要READ_EXTERNAL_STORAGE权限
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    } else {
                        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                }
            }
        }

        // In the first callback, full grant continues to init and anything less finishes. The
        // second callback finishes in both branches, directly when all are forbidden or through
        // afterPermissionDenied. When LibPicPermissionHolder.permission is null, the elvis skips
        // the request and proceeds as if every permission were granted.
        LibPicPermissionHolder.permission?.requirePermissions(
            this, list,
            { permissions, isAllGranted ->
                if (isAllGranted) {
                    afterPermissionGrantedOperate()
                } else {
                    afterPermissionDenied()
                }
            },
            { permissions, isAllForbid ->
                if (isAllForbid) {
                    Log.e("EEEEEEEEEEEEE","init: 4")
                    finish()
                }else{
                    afterPermissionDenied()
                }
            }) ?: afterPermissionGrantedOperate()
    }

    /**
     * 权限申请被拒绝
     */
    protected fun afterPermissionDenied() {
        // Finishes the screen; shared by the partial-grant and partial-forbid paths.
        Log.e("EEEEEEEEEEEEE","init: 5")
        finish()
    }

    /**
     * 权限申请通过后，继续初始化数据
     */
    protected fun afterPermissionGrantedOperate() {
        // Passes null rather than the bundle from onCreate, so init receives no saved state on
        // this path.
        init(null)
    }

    /**
     * 设置界面属性
     */
    protected open fun setViewByPicConfig() {
        // Both branches style the same four views by id and skip any view the layout lacks; the
        // binding branch needs bindView set in onCreate.
        if (useDatabinding()) {
            (bindView!!.root.findViewById<ImageView>(R.id.iv_back))?.setImageResource(picConfig.backIconRes)
            bindView!!.root.findViewById<View>(R.id.fl_title_bar)?.setBackgroundColor(picConfig.titleBarColor)
            bindView!!.root.findViewById<TextView>(R.id.tv_title_text)?.let {
                it.text = picConfig.titleText
                it.setTextColor(picConfig.titleTextColor)
            }
            bindView!!.root.findViewById<TextView>(R.id.tv_right)?.let {
                it.text = picConfig.rightText
                it.setTextColor(picConfig.rightTextColor)
            }
        } else {
            findViewById<ImageView>(R.id.iv_back)?.setImageResource(picConfig.backIconRes)
            findViewById<View>(R.id.fl_title_bar)?.setBackgroundColor(picConfig.titleBarColor)
            findViewById<TextView>(R.id.tv_title_text)?.let {
                it.text = picConfig.titleText
                it.setTextColor(picConfig.titleTextColor)
            }
            findViewById<TextView>(R.id.tv_right)?.let {
                it.text = picConfig.rightText
                it.setTextColor(picConfig.rightTextColor)
            }
        }

        //处理statusBar属性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //允许绘制系统栏背景
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色
            window?.setStatusBarColor(picConfig.statusBarColor)
            //使用深色状态栏字体
            if (picConfig.darkMode) {
                // The assignment replaces the whole systemUiVisibility value with the
                // light-status-bar flag, which needs API 23, hence the M check above; with
                // darkMode false the flags are left as they were.
                window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    open fun useDatabinding(): Boolean{
        return false
    }

    /**
     * 设置标题文字
     */
    protected fun setTitleText(text: String) {
        // Works in both layout modes, because data binding also sets the activity's content view.
        findViewById<TextView>(R.id.tv_title_text)?.text = text
    }

    open fun isTakePhoto(): Boolean{
        return false
    }

    open fun isRecordFaceVideo(): Boolean{
        return false
    }

    /**
     * 跳转到当前界面
     * @param context Context
     * @param cls Class<*>
     */
    companion object {
        @JvmStatic
        fun startAction(
            context: Activity,
            cls: Class<*>,
            requestCode: Int,
            picConfig: LibPicConfig? = null
        ) {
            // Starts the screen for a result under requestCode; the intent carries picConfig under
            // the "config" key that onCreate reads.
            context.startActivityForResult(getStartIntent(context, cls, picConfig), requestCode)
        }

        fun getStartIntent(context: Activity, cls: Class<*>, picConfig: LibPicConfig? = null): Intent {
            val intent = Intent(context, cls)
            // The cast lets a null config be stored; onCreate then falls back to a default
            // LibPicConfig.
            intent.putExtra("config", picConfig as Serializable?)
            return intent
        }
    }

    fun showLoading(needCancel: Boolean = true){
        // A null mLoading does not compare equal to false, so nothing is shown after onDestroy.
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread.
        if(mLoading?.isShowing() == false){
            runOnUiThread {
                mLoading?.show(supportFragmentManager, needCancel)
            }
        }
    }

    fun dismissLoading(){
        // Only posts a dismissal when the dialog reports it is showing or that a show is pending.
        if(mLoading?.isShowing()==true){
            runOnUiThread {
                mLoading?.dismiss()
            }
        }
    }

    override fun onDestroy() {
        // onDestroy runs on the main thread, so runOnUiThread in dismissLoading dismisses
        // immediately, before mLoading is nulled.
        dismissLoading()
        mLoading =null
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        ActivityInfo.finishActivity(this::class.java.name)
    }

    public override fun onPause() {
        ActivityInfo.pauseActivity(this::class.java.name)
        super.onPause()
        ActivityInfo.endPauseActivity(this::class.java.name)
    }

    public override fun onRestart() {
        ActivityInfo.onReStartTrace(this::class.java.name)
        super.onRestart()
        ActivityInfo.endReStartTrace(this::class.java.name)
    }

    public override fun onResume() {
        ActivityInfo.resumeActivity(this::class.java.name)
        super.onResume()
        ActivityInfo.endResumeTrace(this::class.java.name)
    }

    public override fun onStart() {
        ActivityInfo.onStartTrace(this::class.java.name)
        super.onStart()
        ActivityInfo.endStartTrace(this::class.java.name)
    }

    public override fun onStop() {
        super.onStop()
        ActivityInfo.stopActivity()
    }
}
