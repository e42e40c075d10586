/*
 * Shows full-screen previews of the album images held in LibPicDataHolder, paged with ViewPager2,
 * and lets the user select or delete the current image. When the config shows a camera item first,
 * pager indexes run one behind the data list, and getCurrentRealDataPosition converts them before
 * any selection or delete. init checks the position passed in the intent, then builds the adapter
 * and wires the page callback and buttons. Page changes refresh the title and selection mark and
 * send "action_load_more" on the last page, while "action_data_changed" broadcasts refresh the
 * adapter. Deletion changes the shared holder lists, counts and offset, then re-clamps the pager.
 */
package cn.com.valnelor.lib_picture

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2

import cn.com.valnelor.lib_picture.adapter.PicturePreviewAdapter
import cn.com.valnelor.lib_picture.base.BasePictureActivity
import cn.com.valnelor.lib_picture.bean.LibPicConfig
import cn.com.valnelor.lib_picture.bean.LibPicLocalMedia
import cn.com.valnelor.lib_picture.utils.LibPicDataHolder

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit

/**
 * 相册预览页
 */
class BMPicturePreviewActivity : BasePictureActivity() {

    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    private lateinit var vpImages: ViewPager2

    private lateinit var ivChoose: ImageView
    private lateinit var tvChoose: TextView
    private lateinit var vChoose: View

    // 当前页码在所有数据中的位置
    private var imagePosition = -1
    // 首条数据是否为拍照项
    private var firstDataIsCamera = true
    // 滑动数据显示适配器
    private lateinit var vpAdapter: PicturePreviewAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_bm_picture_preview
    }

    override fun init(savedInstanceState: Bundle?) {
        // The default of -1 is kept when the extra is missing, which sends control to the finish
        // branch below.
        imagePosition = intent.getIntExtra(KEY_IMAGE_POSITION, imagePosition)
        // A null picData counts as size 0, so every position fails this check and the screen
        // closes.
        if (imagePosition != -1 && imagePosition < (LibPicDataHolder.picData?.size ?: 0)) {
            if (LibPicDataHolder.picData.isNullOrEmpty()) {
                finish()
                return
            }

            // showCamera decides the one-item offset between data indexes and pager indexes used
            // everywhere below.
            firstDataIsCamera = picConfig.showCamera

            vpAdapter = PicturePreviewAdapter(LibPicDataHolder.picData!!, firstDataIsCamera)
            vpImages.adapter = vpAdapter

            // With a camera item, data index 3 maps to pager page 2, because data index 0 is the
            // camera entry and has no page.
            val currentItem = if (firstDataIsCamera) imagePosition-1 else imagePosition
            vpImages.setCurrentItem(currentItem, false)
            setCurrentTitleInfo(currentItem)

            vpImages.registerOnPageChangeCallback(pageChangeCallback)

            findViewById<View>(R.id.tv_delete).setOnClickListener {
                deleteFile()
            }

            findViewById<View>(R.id.tv_completed).setOnClickListener {
                finish()
            }

            // The choose icon is hidden when no selection is allowed, and setCurrentItemChooseView
            // then leaves it untouched.
            if (picConfig.maxSelectCount > 0) {
                ivChoose.visibility = View.VISIBLE
            } else {
                ivChoose.visibility = View.INVISIBLE
            }

            ivChoose.setOnClickListener {
                // The real data index is passed, and the mark is redrawn only when checkOperate
                // returns true.
                if (LibPicDataHolder.checkOperate(this, getCurrentRealDataPosition(), picConfig)) {
                    setCurrentItemChooseView()
                }
            }

            vChoose.setOnClickListener {
                if (LibPicDataHolder.checkOperate(this, getCurrentRealDataPosition(), picConfig)) {
                    setCurrentItemChooseView()
                }
            }

            setCurrentItemChooseView()
        } else {
            finish()
        }
    }

    override fun initView() {
        vpImages = findViewById(R.id.vp_images)
        ivChoose = findViewById(R.id.iv_choose)
        tvChoose = findViewById(R.id.tv_choose)
        vChoose = findViewById(R.id.v_choose)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            NBSActionInstrumentation.onPageSelectedEnter(position, this)
            // 切换后修改页码标题以及当前图片是否选中
            setCurrentTitleInfo(position)
            setCurrentItemChooseView()

            // 滑动到最后一个数据时，通知相册页继续加载数据
            if (position == vpAdapter.itemCount - 1) {
                // Reaching the last page asks the album screen, through a local broadcast, to load
                // more data.
                LocalBroadcastManager.getInstance(this@BMPicturePreviewActivity).sendBroadcast(Intent("action_load_more"))
            }
            NBSActionInstrumentation.onPageSelectedExit()
        }
    }

    /**
     * 设置当前页标题
     * @param currentPosition 当前页码
     */
    private fun setCurrentTitleInfo(currentPosition: Int) {
        // Uses the pager position plus one over the total picCount, so the third page of 40 images
        // reads "预览(3/40)".
        val title = "预览(${currentPosition + 1}/${LibPicDataHolder.picCount})"
        setTitleText(title)
    }

    /**
     * 设置当前选中展示图标状态
     */
    private fun setCurrentItemChooseView() {
        // With maxSelectCount 0 nothing changes, so the icon stays invisible as set in init.
        if (picConfig.maxSelectCount > 0) {
            val image = LibPicDataHolder.picData?.get(getCurrentRealDataPosition())
            if (image?.selected == true) {
                // Multi-select shows the numbered badge with the image's selection order, while
                // single-select shows only the check icon.
                if (picConfig.maxSelectCount > 1) {
                    ivChoose.visibility = View.INVISIBLE
                    vChoose.visibility = View.VISIBLE
                    tvChoose.text = "${image?.selectNum}"
                } else {
                    ivChoose.visibility = View.VISIBLE
                    ivChoose.setImageResource(R.mipmap.picture_icon_sel)
                    vChoose.visibility = View.INVISIBLE
                }
            } else {
                ivChoose.setImageResource(R.mipmap.picture_icon_org_normal)
                ivChoose.visibility = View.VISIBLE
                vChoose.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 获取滑动视图真实的数据下标值
     * @return 真实的数据下标值
     */
    private fun getCurrentRealDataPosition(): Int {
        // Adds one back for the camera entry, so pager page 2 maps to data index 3 when showCamera
        // is on.
        return if (firstDataIsCamera) vpImages.currentItem + 1 else vpImages.currentItem
    }

    /**
     * 根据真实数据下标删除图片
     */
    private fun deleteFile() {
        // 存储真实数据的删除下标位置
        val position = getCurrentRealDataPosition()
        // 存储当前页码在滑动视图上的位置
        val currentItem = vpImages.currentItem

        // Both indexes are captured before the dialog opens, so a confirmed delete targets the
        // page shown when delete was tapped.
        val dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage("是否确认删除该图片？")
            .setPositiveButton("确定") { dialogInterface, _ ->
                dialogInterface.dismiss()

                // The range is checked again at confirm time, because the shared list can change
                // while the dialog is open.
                val lastIndex = (LibPicDataHolder.picData?.size ?: 0) - 1
                if (position in 0..lastIndex) {
                    // 获取到文件Uri地址信息
                    val uristr = LibPicDataHolder.picData?.get(position)?.path ?: ""
                    // A media object is built from the path alone so that its delete call can
                    // remove the file.
                    val media = LibPicLocalMedia(uristr, "", 0, 0)
                    // 执行删除操作
                    if (media.delete(this)) {
                        // The bean is read before the removals, because picData.remove below
                        // matches by object rather than by index.
                        val bean = LibPicDataHolder.picData?.get(position) ?: return@setPositiveButton
                        // 如果已选列表中包含当前图片，则从已选中将其删除
                        LibPicDataHolder.selectedImages?.run {
                            if (this.contains(bean)) {
                                this.remove(bean)
                                // Renumbers the remaining selections in list order, so removing B
                                // from A1, B2, C3 leaves A1 and C2.
                                forEachIndexed { index, item ->
                                    // 刷新已选数据在选择列表中对应的选择指数
                                    item.selectNum = index + 1
                                }
                            }
                        }
                        // 从相册数据列表中将当前删除的数据删除
                        LibPicDataHolder.picData?.remove(bean)
                        // Refreshes the album grid that shares the same data list.
                        LibPicDataHolder.picListAdapter?.notifyDataSetChanged()
                        // The total count and the loaded offset each drop by one, keeping the
                        // title and later paging in step with the shortened list.
                        LibPicDataHolder.picCount = LibPicDataHolder.picCount - 1

                        // 更新当前已加载数据页码位置
                        LibPicDataHolder.currentOffset = LibPicDataHolder.currentOffset - 1

                        // 如果所有数据删除完成则退出界面
                        if (LibPicDataHolder.picCount <= 0) {
                            // Closes the preview once no images remain.
                            finish()
                            return@setPositiveButton
                        }

                        // 刷新滑动适配器数据，修改图片标题及选中状态
                        vpAdapter.notifyDataSetChanged()

                        // If the last page was deleted, its old index equals the new itemCount and
                        // is clamped, so deleting page 4 of 5 lands on page 3.
                        vpImages.setCurrentItem(if (currentItem < vpAdapter.itemCount) currentItem else vpAdapter.itemCount-1, false)
                        setCurrentTitleInfo(vpImages.currentItem)
                        setCurrentItemChooseView()
                    } else {
                        // The failure toast appears only when the save path is not private, so a
                        // failed delete there stays silent.
                        if (!picConfig.fileSavePath.isPrivatePath) {
                            Toast.makeText(this,"删除失败，请到系统相册删除", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // Shown when the captured index no longer fits the shared list.
                    Toast.makeText(this, "删除失败，请退出相册重新进入再尝试", Toast.LENGTH_SHORT).show()
                }
            }
            .setNegativeButton("取消") { dialogInterface, _ ->
                dialogInterface.dismiss()
            }.create()
        dialog.show()
    }

    override fun onDestroy() {
        // vpImages is lateinit, so the callback is removed only when the views were bound.
        if (::vpImages.isInitialized) {
            vpImages.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        // Pairs with the registration in onCreate, which always runs before this.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(msgReceiver)
        super.onDestroy()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        super.onCreate(savedInstanceState)
        // 监听数据更新通知
        val filter = IntentFilter("action_data_changed")
        // Registered after super.onCreate, so data-change broadcasts reach this screen for its
        // whole lifetime until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(msgReceiver, filter)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    // 相册图片数据更新通知
    private val msgReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when(intent?.action) {
                "action_data_changed" -> {
                    // 刷新预览数据
                    if (::vpAdapter.isInitialized) {
                        vpAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only delegates, so the back key keeps its default behaviour.
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        // Each lifecycle override wraps the super call with NBS tracing calls before and after it.
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }

    companion object {
        /**
         * @param context 上下文对象
         * @param picConfig 图片预览页配置信息
         * @param imagePosition 需要显示的图片在数据中的位置
         */
        @JvmStatic
        fun startAction(context: Activity, picConfig: LibPicConfig? = null,
                        imagePosition: Int, requestCode: Int) {
            // Builds the shared start intent carrying the config, adds the position read by init,
            // and starts for a result under requestCode.
            val intent = BasePictureActivity.getStartIntent(context, BMPicturePreviewActivity::class.java, picConfig)
            intent.putExtra(KEY_IMAGE_POSITION, imagePosition)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
/**
 * Extra key shared by startAction, which writes the position, and init, which reads it.
 */
private const val KEY_IMAGE_POSITION = "key_image_position"
