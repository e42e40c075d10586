/*
 * Shows inspection plans as markers on a map and lets the user pick a location, filter, search by
 * typing or voice, and accept or cancel the selected plan. The bound view model holds the search
 * state, the current city, the plan list and the selected store, and the activity draws markers
 * from its storeList. The first location fix runs initLastPageData, which seeds the view model
 * from the launch extras, geocoding an address if given, or falls back to the device position,
 * then loads plans. Location and filter pages open in WebViewActivity, and getEvent applies the
 * EventBus results coded "10000" and "10001". On back, the current parameters go back to the
 * caller as JSON under PARAMS_JSON.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.databinding.ObservableField
import androidx.lifecycle.Observer
import cn.com.daltator.lib_common.util.ViewUtilExt
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_iflytek.SayManager
import cn.com.daltator.lib_iflytek.view.VoiceViewRn
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.databinding.LayoutMapCheckPlanningContentBinding
import cn.com.daltator.sfa.event.MapCheckEvent
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.JumpItem
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.LocationInfo
import cn.com.daltator.sfa.module.qcmap.checkplan.bean.UrlParam
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog
import com.amap.api.services.core.AMapException
import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MapCheckPlanningActivity : Hilt_MapCheckPlanningActivity() {
    private lateinit var topView:LayoutMapCheckPlanningContentBinding
    /**
     * Cleared on the first fix so initLastPageData runs once; later fixes only update
     * vmContent.currentLocation.
     */
    private var firstLocation = true
    override fun topContentLayout(): Int {
        return R.layout.layout_map_check_planning_content
    }

    override val vmContent: MapCheckPlanningViewModel by viewModels()

    override val titleString: ObservableField<String> = ObservableField<String>("稽查计划")

    override val rightImage: Int? = R.mipmap.icon_map_check_list

    override fun useEventBus(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        topView = getTopContentBinding() as LayoutMapCheckPlanningContentBinding

        topView.vm = vmContent
        topView.lifecycleOwner = this
        topView.listSpinner.itemAnimator = null
        // Returns true for every IME action, so all actions are consumed, but only the search
        // action hides the keyboard and runs toSearch.
        topView.edtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ViewUtilExt.hideSoftKeyboard(this)
                vmContent.toSearch()
            }
            true
        })

        topView.btnSelectTab1.setOnClickListener {
            vmContent.closeSpinner()
            // The current query parameters are serialized to JSON and URL-encoded into the name
            // query parameter, with the login token appended; getEvent's "10000" branch applies a
            // chosen location.
            WebViewActivity.startAction(this, "https://h5.example/FE/sfaUniverse/midPages/chooseLocation?name=" + Uri.encode(Gson().toJson(vmContent.getCurrentParams())) + "&token=" + ClientStateManager.getLoginToken(), null)
        }

        topView.btnSelectTab2.setOnClickListener {
            // A null isShowSpinner counts as closed, so the first tap opens the spinner.
            if (vmContent.isShowSpinner.value == true) {
                vmContent.closeSpinner()
            } else {
                vmContent.showSpinner()
            }
        }

        topView.btnSelectTab3.setOnClickListener {
            vmContent.closeSpinner()
            WebViewActivity.startAction(this, "https://h5.example/FE/sfaUniverse/midPages/auditInspection/filter?name=" + Uri.encode(Gson().toJson(vmContent.getCurrentParams())) + "&token=" + ClientStateManager.getLoginToken(), null)
        }

        topView.btnLeft.setOnClickListener {
            // Only the confirm callback acts, by cancelling the plan; the cancel callback does
            // nothing.
            var dialog = CommonAlertDialog().build("取消任务确认", "确认取消任务吗？",
                    {
                        vmContent.clickCancelPlan()
                    },
                    {

                    }).setCancelText("取消").setOkText("确认")
            dialog.show(supportFragmentManager)
        }

        topView.btnRight.setOnClickListener {
            // A receiveFlag of 0 accepts the plan in place; any other value, including null when
            // no store is selected, opens the task page with the current store as cardInfo JSON.
            var signFlag = vmContent.currentStore.value?.receiveFlag
            if (signFlag == 0) {
                vmContent.clickAcceptPlan()
            } else {
                WebViewActivity.startAction(this, "https://h5.example/FE/sfaUniverse/auditInspection/auditInspectionTask?pageFlag=do&cardInfo=" + Uri.encode(Gson().toJson(vmContent.currentStore.value)) + "&token=" + ClientStateManager.getLoginToken(), null)
            }
        }

        topView.btnCurrentLocation.setOnClickListener {
            // Recentres the map, then refreshes the city label and the plans from a new fix.
            moveCurrentLocation()
            autoLocation()
        }

        topView.btnVoice.setOnClickListener { view ->
            vmContent.closeSpinner()
            // Voice search needs RECORD_AUDIO; on denial nothing happens.
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        val dialog = Dialog(this@MapCheckPlanningActivity, R.style.Map_BottomDialog2)
                        val rn = VoiceViewRn(this@MapCheckPlanningActivity)
                        rn.setListener { result, txt ->
                            if (result) {
                                vmContent.inputSearchText.value = txt
                                // After 200 ms the recognized text is loaded into plans and the
                                // cursor moves to the end of the search field.
                                topView.edtSearch.postDelayed({
                                    vmContent.getPlan()
                                    topView.edtSearch.setSelection(txt.length)
                                    vmContent.getPlan()
                                }, 200)
                            }
                            // The dialog closes whether or not recognition succeeded.
                            dialog.dismiss()
                        }
                        rn.show()
                        dialog.setContentView(rn)
                        // Places the voice panel at the bottom, at full screen width, over a
                        // transparent background.
                        val window: Window = dialog.window!!
                        window.setGravity(Gravity.BOTTOM)
                        val lp: WindowManager.LayoutParams = window.attributes
                        lp.x = 0
                        lp.y = 0
                        lp.width = view.resources.displayMetrics.widthPixels
                        window.attributes = lp
                        window.setBackgroundDrawableResource(android.R.color.transparent)
                        // Any dismissal, by result or by the user, releases the speech engine.
                        dialog.setOnDismissListener { SayManager.getInstance().destroy() }
                        dialog.show()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    }

                })
        }

        // Every new plan list redraws all markers; tapping a marker with a non-null plan makes it
        // the current store and shows its card.
        vmContent.storeList.observe(this, Observer {
            drawMarker(it as List<ResultPlans>) {
                if (it != null) {
                    vmContent.isShowShopCard.value = true
                    vmContent.currentStore.value = it
                }
            }
        })
    }

    /**
     * Any map move hides the shop card, so it never stays over a location it no longer matches.
     */
    override fun moveMap(lat: Double?, lgt: Double?) {
        super.moveMap(lat, lgt)
        vmContent.isShowShopCard.value = false
    }

    override fun locationListenerSuccess(location: Location) {
        super.locationListenerSuccess(location)
        LogUtils.d("当前位置：" + location)
        vmContent.currentLocation = location
        if (firstLocation) {
            firstLocation = false
            initLastPageData()
        }
    }

    /**
     * 接收上个页面传递过来的数据
     */
    private fun initLastPageData() {
        // A malformed extra is only printed and no plans are loaded; without extras the device's
        // fix gives the position and its plans.
        try {
            val bundle = intent.extras
            if (null != bundle) {
                // The extra is JumpItem JSON whose urlParam.name is itself UrlParam JSON, so it is
                // parsed twice; Gson returns null for a null name, leaving urlParam null.
                val paramsJson = bundle[PARAMS_JSON]
                var item = Gson().fromJson(paramsJson.toString(), JumpItem::class.java)
                var urlParam = Gson().fromJson(item.urlParam?.name, UrlParam::class.java)
                LogUtils.d("上个页面传来的数据-->：$paramsJson")
                // 如果从上个页面的跳转参数为空,则定位
                if (urlParam?.locationInfo?.cityCode != "" && urlParam?.locationInfo?.address != null && urlParam?.locationInfo?.address != "") {
                    // On success the coordinates are written into urlParam before initData, so the
                    // view model receives a located position; on failure the location is dropped
                    // and the device position is used.
                    getCurrentLatLonPoint(urlParam?.locationInfo?.address!!, null) { isSuccess, address, point ->
                        if (isSuccess) {
                            urlParam?.locationInfo?.lat = point.latitude
                            urlParam?.locationInfo?.lgt = point.longitude
                            vmContent.initData(urlParam)
                            vmContent.getPlan()
                            moveMapLocation(point.latitude, point.longitude)
                        } else {
                            urlParam?.locationInfo = null
                            vmContent.initData(urlParam)
                            autoLocation()
                        }
                    }
                } else {
                    urlParam?.locationInfo = null
                    vmContent.initData(urlParam)
                    autoLocation()
                }
            } else {
                autoLocation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressedSupport() {
        val intent = Intent()
        // Returns the current parameters with RESULT_OK before super finishes the activity, so the
        // caller can restore the same query.
        intent.putExtra(PARAMS_JSON, Gson().toJson(vmContent.getCurrentParams()))
        setResult(RESULT_OK, intent)
        super.onBackPressedSupport()
    }

    private fun autoLocation() {
        // A null addressName changes nothing; an empty one shows "定位中..." as the city label. copy
        // keeps the other city fields, and if currentCity has no value it stays null while plans
        // are still requested.
        getCurrentCityInfo() { addressName, point ->
            if (addressName != null) {
                vmContent.currentCity.value = vmContent.currentCity.value?.copy(
                    if ("" == addressName) "定位中..." else addressName,
                    selectObj = LocationInfo(
                        lat = point.latitude,
                        lgt = point.longitude
                    ),
                    isLocation = true)
                vmContent.getPlan()
            }
        }
    }

    /**
     * 接收H5页面传来的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(AMapException::class)
    fun getEvent(mapCheckEvent: MapCheckEvent) {
        LogUtils.d("H5页面传来的信息接收到信息$mapCheckEvent")
        // Code "10000" carries a LocationInfo whose address is geocoded within its cityCode; only
        // on success are the coordinates applied and the map moved, so a failed lookup or a null
        // address is ignored.
        if (mapCheckEvent.code == "10000") {
            var locationInfo = Gson().fromJson<LocationInfo>(mapCheckEvent.json, LocationInfo::class.java)
            locationInfo?.address?.let { address ->
                getCurrentLatLonPoint(address, locationInfo?.cityCode) { isSuccess, resultAddress, point ->
                    if (isSuccess) {
                        locationInfo?.lat = point.latitude
                        locationInfo?.lgt = point.longitude
                        vmContent.chooseCity(locationInfo)
                        moveMapLocation(point.latitude, point.longitude)
                    }
                }
            }
        } else if (mapCheckEvent.code == "10001") { //筛选任务
            // Code "10001" carries UrlParam JSON that replaces the filter criteria in the view
            // model.
            var filterParams = Gson().fromJson<UrlParam>(mapCheckEvent.json, UrlParam::class.java)
            vmContent.siftMenu(filterParams)
        }
    }

    companion object {

        /**
         * One key serves both the launch extra and the returned result extra.
         */
        const val PARAMS_JSON = "paramsJson"

        @JvmStatic
        fun actStart(context: Activity) {
            val intent = Intent(context, MapCheckPlanningActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun actStart(context: Activity, paramsJson: String, requestCode: Int) {
            val intent = Intent(context, MapCheckPlanningActivity::class.java)
            val bundle = Bundle()
            bundle.putString(PARAMS_JSON, paramsJson)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
