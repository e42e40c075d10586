/*
 * Main screen after login, holding two fragment pages behind a bottom navigation bar. start() does
 * the one-time setup. It identifies the user to the Umeng, Bonree and Tingyun analytics SDKs,
 * starts pending uploads and push, builds the pager and restores a geofence saved for today.
 * EventBus subscribers start or stop the location service, react to missing menu rights and
 * trigger version checks. The lifecycle overrides wrap each super call in Tingyun begin/end
 * instrumentation calls. onResume clears the menu and user-right state on every return.
 */
package cn.com.daltator.sfa.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import cn.com.daltator.lib_common.util.showAlertDialog
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.bean.EventId
import cn.com.daltator.lib_module.bean.MessageEvent
import cn.com.daltator.lib_module.viewmodel.DefaultViewModel
import cn.com.daltator.sfa.AppContext
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.common.menu.MenuManager
import cn.com.daltator.sfa.databinding.ActivityMainNewBinding
import cn.com.daltator.sfa.event.LocationEvent
import cn.com.daltator.sfa.event.NoMenuRightEvent
import cn.com.daltator.sfa.module.main.fragment.IndexFragment
import cn.com.daltator.sfa.module.main.fragment.MineFragment
import cn.com.daltator.sfa.module.scan.XScanActivity
import cn.com.daltator.sfa.module.track.TrackManager
import cn.com.daltator.sfa.ui.viewpager.DefaultFragmentStatePager2Adapter
import cn.com.daltator.sfa.ui.viewpager.FragmentInfo
import cn.com.daltator.sfa.utils.AppNetworkUtil
import cn.com.daltator.sfa.utils.CheckEnvUtil
import cn.com.daltator.sfa.utils.CheckVersionHelper
import cn.com.daltator.sfa.utils.DateUtil
import cn.com.daltator.sfa.utils.GeoFenceUtil
import cn.com.daltator.sfa.utils.ObserveActivityUtil
import cn.com.daltator.sfa.utils.UmentEventTools
import cn.com.daltator.sfa.utils.ViewUtil
import cn.com.daltator.sfa.utils.check.CheckReportHelper
import cn.com.daltator.sfa.utils.manager.ActivityManager
import cn.com.daltator.sfa.utils.picupload.PictureUploadService
import cn.com.daltator.sfa.utils.service.LocationService
import com.bonree.sdk.agent.Bonree
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.igexin.sdk.PushManager
import com.networkbench.agent.impl.NBSAppAgent
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun mainLayoutId(): Int  = R.layout.activity_main_new
    override val vmContent: DefaultViewModel by viewModels()
    override fun useEventBus(): Boolean = true

    companion object {
        @JvmStatic
        fun actStart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    override val titleString = ObservableField("应用")
    override var rightImage: Int? = R.mipmap.home_scan_icon
    override val hideLeftBtn:Boolean =true

    override fun right() {
        // The callback ignores both of its arguments and opens XScanActivity with null and 1 once
        // the request completes.
        XXPermissions.with(this).permission(
            arrayOf(arrayOf(Permission.CAMERA))
        ).request { _, _ ->
            XScanActivity.actStart(this, null, 1)
        }
    }

    override fun start() {
        super.start()
        UmentEventTools.getInstance(this).onProfileSignIn(ClientStateManager.getUserId()) //友盟登入，用户口令
        Bonree.setUserID(ClientStateManager.getUserId()) //设置用户口令，可用来搜索对应的用户访问信息
        NBSAppAgent.setUserIdentifier(ClientStateManager.getUserId()) //听云设置用户口令，可用来搜索对应的用户访问信息
        CheckReportHelper.getInstance().checkToUpload(this, "首页")
        PushManager.getInstance().initialize(AppContext.getInstance())
        TrackManager.checkData()
        // Passes the launching intent so MenuManager can route to a requested menu target.
        MenuManager.getInstance().jump(this, intent)

        (vbMain as ActivityMainNewBinding).apply {
            // The order of `fragments` sets the page indices that the navigation listener uses: 0
            // is IndexFragment and 1 is MineFragment.
            viewpager.adapter = DefaultFragmentStatePager2Adapter(this@MainActivity, fragments)
            // With swiping disabled, only the bottom navigation changes pages. A limit of 2 keeps
            // both pages alive.
            viewpager.isUserInputEnabled = false
            viewpager.offscreenPageLimit = 2
            //去除所有icon的色值
            mainNavigation.itemIconTintList = null
            clearToast(mainNavigation)
            // Returning true marks the tapped item as selected. Any other id returns false, so the
            // selection and title stay as they were.
            mainNavigation.setOnItemSelectedListener {
                when (it.itemId) {
                    R.id.navigation_index -> {
                        viewpager.currentItem = 0
                        titleString.set("应用")
                    }
                    R.id.navigation_mine -> {
                        viewpager.currentItem = 1
                        titleString.set("我的")
                    }
                    else -> return@setOnItemSelectedListener false
                }
                return@setOnItemSelectedListener true
            }

        }


        PictureUploadService.tryToUpload(
            60000L,
            false
        )
        PictureUploadService.deleteOutOfDateRecord()
        PictureUploadService.deleteOutOfDateSuccessRecord()


        GeoFenceUtil.registerGeoFenceReceiver(this)

        // 地理围栏数据以"_"分隔，最后一段为日期
        val geoFenceData = ClientStateManager.getGeoFence()
        // `ss` is null when nothing is stored, but it is only dereferenced after the isEmpty
        // check, which rules out null.
        val ss = geoFenceData?.split("_")
        if (!TextUtils.isEmpty(geoFenceData)) {
            //判断地理围栏存的值是否是六段
            if (ss!!.size == 6) {
                val last = ss[5]
                //校验时间一致
                if (DateUtil.getCurrentDate() == last) {
                    GeoFenceUtil.addGeoFence(this, geoFenceData)
                } else {
                    ClientStateManager.setGeoFence(null)
                }
            }
        }

        CheckEnvUtil.checkOperate()
        AppNetworkUtil.register(this)

        // Runs last in start(), after the network callback registration above.
        CheckEnvUtil.checkAppCanUse(this)

    }
    /**
     * Looks up each item view inside the menu view at child index 0. Its long-click listener
     * returns true, which consumes the press, so no long-press tooltip appears.
     */
    private fun clearToast(v: BottomNavigationView) {
        //定义底部导航栏中ItemView的资源id
        val viewRes= mutableListOf(R.id.navigation_index,R.id.navigation_mine)
        val view: View = v.getChildAt(0)
        for (i in viewRes.indices) {
            val itemView =view.findViewById<View>(viewRes[i])
            //添加监听，让长按失去作用
            itemView.setOnLongClickListener { true }
        }
    }

    /**
     * This is initialised with the instance, so it is ready before start() builds the adapter.
     */
    private val fragments: List<FragmentInfo> = mutableListOf<FragmentInfo>().apply {
        add(FragmentInfo(IndexFragment::class))
        add(FragmentInfo(MineFragment::class))
    }

    /**
     * The sticky event is removed before the check, so it is handled once and not redelivered to
     * later sticky subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: MessageEvent) {
        if (event.id == EventId.REFRESH_AFTER_GET_VERSION) {
            EventBus.getDefault().removeStickyEvent(event)
            CheckVersionHelper.getInstance().startCheckVersion()
        }
    }

    /**
     * 定位服务
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LocationEvent) {
        // The whole event goes to LocationService as a Serializable extra under "param". Any event
        // with start false stops the service.
        if (event.start) {
            val intent = Intent(this, LocationService::class.java)
            val bundle = Bundle()
            bundle.putSerializable("param", event)
            intent.putExtras(bundle)
            startService(intent)
        } else {
            stopService(Intent(this, LocationService::class.java))
        }
    }

    /**
     * 无菜单权限的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: NoMenuRightEvent) {
        // Clears cached menus in every case. The dialog is skipped only when fromWeb is true. Then
        // all native activities are finished and the pager returns to the first page.
        MenuManager.clear()

        if (null == event.fromWeb || event.fromWeb == false) {
            showAlertDialog(event.msg ?: "无菜单权限")
        }

        ObserveActivityUtil.finishAllNativeActivity()
        (vbMain as ActivityMainNewBinding).viewpager.setCurrentItem(0)
    }


    /**
     * On every resume the menu cache and user right are reset and the version check runs again.
     * The NBS begin and end calls bracket super.onResume().
     */
    override fun onResume() {
        //听云性能监控
        NBSAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        MenuManager.clear()
        cn.com.daltator.sfa.utils.manager.ClientStateManager.setUserRight(null)
        CheckVersionHelper.getInstance().startCheckVersion()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    //退出当前app，这里没有用手机退出当前界面而是用app自带退出
    private var firstTime: Long = 0

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount == 0 ignores auto-repeat while the key is held. firstTime starts at 0, so
        // the first press always shows the toast. For example, a press at t=10000 ms records the
        // time, and a second press at 11500 ms (1500 ≤ 2000) finishes every activity. A second
        // press at 12500 ms would only show the toast again. Back is always consumed here.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (System.currentTimeMillis() - firstTime > 2000) {
                firstTime = System.currentTimeMillis()
                ViewUtil.toast(R.string.app_quit_txt)

            } else {
                finish()
                ActivityManager.getInstance().finishAllActivity()
            }
            true
        } else super.onKeyDown(keyCode, event)
    }


    /**
     * Undoes start(): it unregisters the geofence receiver, signs the user off from Umeng and
     * stops the location service.
     */
    override fun onDestroy() {
        GeoFenceUtil.unRegisterGeoFenceReceiver(this)
        // 友盟计算使用时长
        UmentEventTools.getInstance(this).onProfileSignOff()
        stopService(Intent(this, LocationService::class.java))
        super.onDestroy()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 以下为听云注解
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate(), so the time spent in the base class is measured.
        NBSTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRestart() {
        //听云性能监控
        NBSAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

}
