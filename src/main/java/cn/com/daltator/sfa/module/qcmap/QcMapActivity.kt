/*
 * Lets the user plan an inspection route on an AMap map over a list of store addresses passed in
 * through the intent, with a start taken from the device location, a typed tip, a POI keyword
 * result or a history entry. Every start choice fills storeListSort with the chosen start first
 * and then calls gotoLinePlan, which posts the coordinates to the route-planning API;
 * onSuccessResponse reorders storeListSort by the returned path indices and hands the ordered
 * array to drawMarker and drawLines. Text typed into addressInput drives input tips, and an
 * explicit search drives a paged POI keyword search; each answers through a listener callback that
 * switches the bound state. Arc curvature comes from points on perpendicular bisectors, found by
 * verticalFunction, twoPointFunction and farPoint. storeListSort must stay unchanged between a
 * route request and its response, because the response refers to it by index.
 */
package cn.com.daltator.sfa.module.qcmap

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.mapnavigation.lib.model.MapNameBean
import cn.com.daltator.mapnavigation.lib.widget.InfoWinAdapter
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.http.SfaApi
import cn.com.daltator.sfa.api.model.qcmap.ResultRoutePlan
import cn.com.daltator.sfa.databinding.ActivityQcMapBinding
import cn.com.daltator.sfa.databinding.MapBottomDialog2Binding
import cn.com.daltator.sfa.module.base.BaseFragmentActivity
import cn.com.daltator.sfa.module.qcmap.dao.Address
import cn.com.daltator.sfa.module.qcmap.dao.AddressSearchRepository
import cn.com.daltator.sfa.utils.MapNavUtils
import cn.com.daltator.sfa.utils.ext.request
import cn.com.daltator.sfa.utils.manager.ClientStateManager
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.Arc
import com.amap.api.maps.model.ArcOptions
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.bluemoon.lib_sdk.utils.KeyBoardUtil
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit
import java.io.Serializable
import java.math.BigDecimal
import java.math.MathContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 巡检路线规划
 */
class QcMapActivity : BaseFragmentActivity(), InfoWinAdapter.MapChooseClick, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener, AMapLocationListener {
    @JvmField
    var _nbs_trace: NBSTraceUnit? = null

    /**
     * Set only by a successful location fix and null until then; the city goes into each
     * InputtipsQuery and the city code into each PoiSearch query.
     */
    private var city: String? = null
    private var cityCode: String? = null
    /**
     * Last fixed position, used to bias input tips toward it.
     */
    private var locationLatLng: LatLonPoint? = null

    /**
     * 搜索输入框是否有焦点
     */
    private var hasFocus = false

    /**
     * Each address from the storeList extra written by actStart goes into both storeList and
     * storeListAndLocation. A missing extra, or one that is not a List, leaves both empty because
     * of the safe cast.
     */
    override fun onBeforeSetContentLayout(savedInstanceState: Bundle?) {
        super.onBeforeSetContentLayout(savedInstanceState)
        val addressArrray = intent.getSerializableExtra("storeList") as? List<Address>
        addressArrray?.apply {
            storeList.addAll(this)
            storeListAndLocation.addAll(this)
        }
    }

    companion object {
        @JvmStatic
        fun actStart(context: Context, array: List<Address>) {
            val intent = Intent(context, QcMapActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("storeList", array as Serializable)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private var binding: ActivityQcMapBinding? = null
    private var aMap: AMap? = null
    private var mUiSettings: UiSettings? = null
    /**
     * Rebuilt on each showNavigateDialog call and dismissed by onClick.
     */
    var mMapChooseDialog: Dialog? = null

    /**
     * Arcs from the last drawn route, kept so that the next drawLines call removes them first.
     */
    private var lines: ArrayList<Arc>? = null
    /**
     * Two entries per drawn stop, added in order: even indices are left halves and odd indices are
     * right halves.
     */
    private var markers: ArrayList<Marker>? = null
    /**
     * Right-half marker of the highlighted stop; its options give the destination handed to the
     * navigation apps in onClick.
     */
    private var selectMarker: Marker? = null

    /**
     * Set while an input-tips request is in flight and cleared in onGetInputtips.
     */
    val tipsQuerying = AtomicBoolean(false)

    private val tipsPending = AtomicBoolean(false)

    /**
     * 输入提示
     */
    val tipsList = ObservableArrayList<Tip>()
    /**
     * Created on the first search and afterwards only given a new query for each page.
     */
    private var poiSearch: PoiSearch? = null

    /**
     * 关键词搜索
     */
    val poiList = ObservableArrayList<PoiItem>()
    /**
     * Next POI page to request; reset to 1 by a first-page search and incremented by each POI
     * callback that does not jump straight to route planning.
     */
    private var keywordQPageNum = 1

    /**
     * 定位成功
     */
    private val locationed = AtomicBoolean(false)

    /**
     * getAll is read on an IO coroutine, while insert, delete and deleteAll run on whatever thread
     * calls gotoLinePlan or delectHistory.
     */
    val asRepo = AddressSearchRepository()

    /**
     * 历史搜索记录
     */
    val searchHistoryList = ObservableArrayList<Address>()

    /**
     * Holds one ObservableField for the search text; the callback in onCreate is attached to that
     * field, so replacing the LiveData value would stop typing from triggering tips.
     */
    val addressInput = MutableLiveData(ObservableField(""))

    // 是否显示清除按钮
    val showClear = MutableLiveData(ObservableBoolean())

    /**
     * 传递过来的位置信息
     */
    val storeList = ObservableArrayList<Address>()

    /**
     * 传递过来的位置信息 + 定位
     */
    val storeListAndLocation = ObservableArrayList<Address>()

    /**
     * 用于路线规划
     */
    val storeListSort = ObservableArrayList<Address>()

    /**
     * 页面状态
     */
    private var tagState = State.DEFAULT

    /**
     * Asks for location permission first, then binds the layout and forwards the saved state to
     * the map view. The text callback below runs on each change of addressInput, including the
     * clears done by startLocation and deleteAddressInput, so clearing a non-empty box also sends
     * a tips query with empty text.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name)
        ActivityInfo.startTraceActivity(javaClass.name)
        super.onCreate(savedInstanceState)
        requestPermission()
        binding = getBinding(ActivityQcMapBinding::class.java)
        binding?.map?.onCreate(savedInstanceState)
        binding?.act = this
        setState(State.DEFAULT)
        binding?.showClear = showClear.value
        // Focus is tracked so that the clear button appears only while the box is focused and
        // holds text.
        binding?.etAddressInput?.onFocusChangeListener = View.OnFocusChangeListener { _, b -> hasFocus = b }
        var inputTips: Inputtips? = null
        addressInput.value?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Only one tips request runs at a time. A text change while one is pending is
                // marked, and onGetInputtips sends it once the flag clears.
                if (tipsQuerying.compareAndSet(false, true)) {
                    // The query reads the current text, so a resend triggered by notifyChange
                    // picks up the latest input.
                    val query = InputtipsQuery(addressInput.value?.get(), city)
                    locationLatLng?.apply { query.setLocation(this) }
                    // One Inputtips instance is created lazily and afterwards only given a new
                    // query.
                    if (inputTips == null) {
                        inputTips = Inputtips(this@QcMapActivity, query)
                        inputTips?.setInputtipsListener(this@QcMapActivity)
                    } else {
                        inputTips?.query = query
                    }
                    inputTips?.requestInputtipsAsyn()
                } else {
                    tipsPending.set(true)
                }
                // Re-evaluated on each text change only; a focus change alone does not update it.
                binding?.showClear?.set(hasFocus && !TextUtils.isEmpty(addressInput.value?.get()))
            }
        })
        // Pull-up loading asks for the page held in keywordQPageNum, which onPoiSearched advances.
        binding?.srl?.setOnLoadMoreListener { searchAddress(it.layout, keywordQPageNum) }

        // Map settings are applied once, while aMap is still null.
        if (aMap == null) {
            aMap = binding?.map?.map
            aMap?.mapType = 4
            mUiSettings = aMap?.uiSettings
            //  高德logo和缩放按钮
            mUiSettings?.isZoomControlsEnabled = false
            mUiSettings?.isTiltGesturesEnabled = false
            mUiSettings?.logoPosition = 2
        }
        // Fills searchHistoryList from the repository.
        queryAddressHistory()
        ActivityInfo.endTraceActivity(javaClass.name)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Reads all history on an IO coroutine and replaces the contents of searchHistoryList on the
     * main thread, because that list is bound to the UI. A null result from request leaves the
     * list unchanged.
     */
    private fun queryAddressHistory() {
        CoroutineScope(Dispatchers.IO).launch {
            val all = request<List<Address>> { asRepo.getAll(application) as List<Address> }
            all?.apply {
                withContext(Dispatchers.Main) {
                    searchHistoryList.clear()
                    searchHistoryList.addAll(this@apply)
                }
            }
        }
    }

    /**
     * On grant, starts a one-shot, high-accuracy location request with address lookup and an 8000
     * ms HTTP timeout, reporting to onLocationChanged. On denial, shows a non-cancelable dialog:
     * one button finishes the activity, and the other opens the system permission page and
     * finishes when the permission was permanently denied, or asks again by calling this method
     * once more.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
                .permission(PermissionUtil.getFineLocationPermissionString())
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // The wait dialog shown here is hidden in onLocationChanged.
                        showWaitDialog(false)
                        mLocationClient = AMapLocationClient(applicationContext)
                        val mLocationOption = AMapLocationClientOption()
                        mLocationOption.isOnceLocation = true
                        mLocationOption.isNeedAddress = true
                        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        mLocationOption.httpTimeOut = 8000
                        mLocationClient?.setLocationOption(mLocationOption)
                        mLocationClient?.setLocationListener(this@QcMapActivity)
                        mLocationClient?.startLocation()
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        val builder = CommonAlertDialog.Builder(this@QcMapActivity)
                        builder.setMessage("为保证应用正常使用，请开启定位权限")
                        builder.setPositiveButton("取消") { _, _ -> finish() }
                        builder.setNegativeButton(if (never) "去设置" else "开启") { _, _ ->
                            if (never) {
                                XXPermissions.startPermissionActivity(this@QcMapActivity, permissions)
                                finish()
                            } else {
                                requestPermission()
                            }
                        }
                        builder.setCancelable(false)
                        builder.show()
                    }
                })
    }

    /**
     * Tapping the location entry plans from storeListAndLocation as it stands, with the location
     * first. Tapping a store moves each store equal to it to the front and keeps the rest in
     * order, and then the location is left out. For stores [S1, S2, S3] and a tap on S2, the
     * request order is [S2, S1, S3].
     */
    fun storeClick(item: Address) {
        storeListSort.clear()
        if (item.isLocation == true) {
            storeListSort.addAll(storeListAndLocation)
        } else {
            for (address in storeList) {
                if (item == address) {
                    storeListSort.add(0, address)
                } else {
                    storeListSort.add(address)
                }
            }
        }
        gotoLinePlan(storeListSort)
    }

    /**
     * With saveItem, first trims the history, stores the item and reloads the list. In every case
     * it then hides the keyboard, shows the wait dialog and posts the coordinates of list, in
     * order, to the route-planning API, using a handler for ResultRoutePlan under request code 0.
     */
    private fun gotoLinePlan(list: ArrayList<Address>?, saveItem: Address? = null) {
        saveItem?.apply {
            // With ten or more entries, everything from index 9 is deleted when no entry has the
            // same storeName, or from index 10 when one does. With 12 entries and a new name,
            // indices 9 to 11 go, leaving 9 before the insert; with a matching name, only 10 and
            // 11 go.
            if (!searchHistoryList.isNullOrEmpty() && searchHistoryList.size > 9) {
                val delList = searchHistoryList.filter { it.storeName == saveItem.storeName }
                val subList = searchHistoryList.subList(if (delList.isNullOrEmpty()) 9 else 10, searchHistoryList.size)
                if (!subList.isNullOrEmpty()) {
                    subList.forEach { asRepo.delete(application, it) }
                }
            }
            asRepo.insert(application, this)
            // Reloads from the repository because the insert above does not touch
            // searchHistoryList.
            queryAddressHistory()
        }
        KeyBoardUtil.hideKeyboard(binding?.root)
        showWaitDialog()
        // The coordinate order matches storeListSort, which lets onSuccessResponse map the
        // returned path indices back to addresses.
        val mapList = ArrayList<LatLng>()
        list?.forEach { mapList.add(LatLng(it.latitude, it.longitude)) }
        SfaApi.routePlanning(ClientStateManager.getLoginToken(), mapList, getNewHandler(0, ResultRoutePlan::class.java))
    }

    /**
     * 重新定位
     */
    fun startLocation() {
        // Clearing the text also triggers the tips callback if the box held text. Because
        // locationed is already true after the first callback, the new fix replans the route in
        // onLocationChanged.
        addressInput.value?.set("")
        showWaitDialog(false)
        mLocationClient?.startLocation()
    }

    /**
     * @param points 路线坐标点
     */
    private fun drawMarker(points: Array<Address?>) {
        // Removes the previous route's markers, then adds two markers for each non-null stop: a
        // left half anchored at its right edge and a right half anchored at its left edge, so that
        // the two halves meet at the coordinate. Only the first stop is drawn highlighted.
        markers?.forEach { it.remove() }
        // 绘制marker
        val curZoom = aMap?.cameraPosition?.zoom
        val ops = ArrayList<MarkerOptions>()
        for ((index, i) in points.withIndex()) {
            i?.apply { ops.add(getMarker(this, index == 0, index, true)) }
            i?.apply { ops.add(getMarker(this, index == 0, index, false)) }
        }
        // 绘制
        markers = aMap?.addMarkers(ops, true)
        // Index 1 is the first stop's right half, matching the highlight drawn for stop 0; the
        // detail panel starts on points[0].
        selectMarker = markers?.get(1)
        binding?.address = points[0]
        // Marker taps are ignored while the keyword list is shown. Only odd indices, the right
        // halves that carry the number, switch the selection: the tapped pair is redrawn
        // highlighted, the previous pair is redrawn plain, and the snippet, which holds the stop
        // index, picks the address for the detail panel. Returning true consumes the tap.
        val onMarkerClickListener = AMap.OnMarkerClickListener { marker ->
            if (binding?.state != State.KEYWORD) {
                val currentIndex = markers?.indexOf(marker)
                if (marker != selectMarker && currentIndex!! % 2 == 1) {
                    // 更新详情
                    binding?.address = points[marker.snippet.toInt()]
                    // 当前的左边
                    markers?.get(currentIndex - 1)?.icon = getIcon(true, true, marker.snippet, marker.title)
                    // 当前的右边
                    marker.icon = getIcon(false, true, marker.snippet, marker.title)
                    if (selectMarker != null) {
                        val selectIndex = markers?.indexOf(selectMarker)
                        markers?.get(selectIndex!! - 1)?.icon = getIcon(true, false, selectMarker!!.snippet, selectMarker!!.title)
                        selectMarker?.icon = getIcon(false, false, selectMarker!!.snippet, selectMarker!!.title)
                    }
                    selectMarker = marker
                }
            }
            true
        }
        aMap?.setOnMarkerClickListener(onMarkerClickListener)
        // 200 ms after drawing, if the zoom differs from the captured value, zooms out a further
        // 0.4 levels; an unchanged zoom leaves the camera alone.
        binding?.root?.postDelayed({
            if (curZoom != aMap?.cameraPosition?.zoom) {
                aMap?.animateCamera(CameraUpdateFactory.zoomTo(aMap?.cameraPosition?.zoom!! - 0.4f))
            }
        }, 200)
    }

    /**
     * Replaces the previous arcs with one arc for each consecutive pair of stops, in route order.
     * Fewer than two stops draw nothing, and two stops bend through the first bisector point from
     * twoPointFunction. With more stops, segments are handled in pairs: on each even i that has a
     * stop C after i+1, the control point for B→A is the bisector point of segment i farther from
     * C, and the one for A→C is the bisector point of segment i+1 farther from B, so each arc bows
     * away from the third stop.
     */
    private fun drawLines(points: Array<Address?>) {
        lines?.forEach { it.remove() }
        lines = ArrayList()
        // 绘制轨迹
        if (points.isEmpty()) return  // 0个点
        if (points.size == 1) return  // 1个点
        if (points.size == 2) {
            // 2个点
            twoPointFunction(LatLng(points[0]!!.latitude, points[0]!!.longitude),
                    LatLng(points[1]!!.latitude, points[1]!!.longitude)).apply {
                arcDraw(LatLng(points[0]!!.latitude, points[0]!!.longitude),
                        LatLng(points[1]!!.latitude, points[1]!!.longitude),
                        (if (first != null && second != null) first else null)!!)
            }
            return
        }
        var latLngA: LatLng?
        var latLngB: LatLng?
        var latLngC: LatLng
        var leftMiddle: LatLng? = null
        var rightMiddle: LatLng? = null

        // 多点
        for (i in points.indices) {
            if (i < points.size - 1) {
                latLngA = LatLng(points[i + 1]!!.latitude, points[i + 1]!!.longitude)
                latLngB = LatLng(points[i]!!.latitude, points[i]!!.longitude)
                // Four stops P0..P3: i=0 computes leftMiddle for P0→P1 (away from P2) and
                // rightMiddle for P1→P2 (away from P0) and draws P0→P1; i=1 draws P1→P2 with
                // rightMiddle; i=2 is the last segment of an even count and bows away from P0.
                if (i % 2 == 0 && i < points.size - 2) {
                    latLngC = LatLng(points[i + 2]!!.latitude, points[i + 2]!!.longitude)
                    twoPointFunction(latLngB, latLngA).apply {
                        if (first != null && second != null) leftMiddle = farPoint(latLngC, this)
                    }
                    twoPointFunction(latLngA, latLngC).apply {
                        if (first != null && second != null) rightMiddle = farPoint(latLngB, this)
                    }
                    // Plain midpoints are the fallback when twoPointFunction finds no bisector
                    // points.
                    if (leftMiddle == null) leftMiddle = LatLng((latLngB.latitude + latLngA.latitude) / 2.0, (latLngB.longitude + latLngA.longitude) / 2.0)
                    if (rightMiddle == null) rightMiddle = LatLng((latLngA.latitude + latLngC.latitude) / 2.0, (latLngA.longitude + latLngC.longitude) / 2.0)
                }
                // With an even number of stops above three, the last segment (i = size - 2) has no
                // stop after it, so its control point is taken on its own bisector, away from the
                // stop two back. If no bisector points come back, the leftMiddle from the previous
                // pair is reused.
                if (points.size > 3 && points.size % 2 == 0 && points.size - 2 == i) {
                    Log.d("texxt", "ii=$i")
                    twoPointFunction(latLngA, latLngB).apply {
                        if (first != null && second != null) {
                            latLngC = LatLng(points[i - 2]!!.latitude, points[i - 2]!!.longitude)
                            leftMiddle = farPoint(latLngC, this)
                        }
                    }
                    arcDraw(latLngB, latLngA, leftMiddle!!)
                } else {
                    Log.d("texxt", "i=$i")
                    // With an odd count, the last segment has an odd i and uses the rightMiddle
                    // computed on the even i before it.
                    arcDraw(latLngB, latLngA, if (i % 2 == 0) leftMiddle!! else rightMiddle!!)
                }
            }
        }
    }

    /**
     * 画弧线
     *
     * @param a         起点A
     * @param b         终点B
     * @param outMiddle 一点O，如果ab之间的线在该点的外面，详见点O可平移测试
     */
    private fun arcDraw(a: LatLng, b: LatLng, outMiddle: LatLng) {
        // The arc passes through a, outMiddle and b in that order, and it is kept in lines so that
        // the next redraw removes it.
        val ao = ArcOptions()
                .point(a, outMiddle, b)
                .strokeColor(Color.parseColor("#36CFFF"))
        val arc = aMap!!.addArc(ao)
        lines?.add(arc)
    }

    /**
     * 单个Marker
     *
     * @param address  地址
     * @param isSelect 是否是选中
     * @param num      需要绘制的数字
     * @return 包装好的Marker
     */
    private fun getMarker(address: Address, isSelect: Boolean, num: Int, isLeft: Boolean): MarkerOptions {
        // The snippet carries the stop's index in the route as text; the click listener parses it
        // back with toInt to find the address, and getIcon parses it to choose the label.
        val options = MarkerOptions()
        options.position(LatLng(address.latitude, address.longitude))
        options.draggable(false)
        options.snippet(num.toString())

        if (isLeft) {
            options.anchor(1f, 0.5f)
        } else {
            options.anchor(0f, 0.5f)
        }
        options.title(address.storeName)
        options.infoWindowEnable(false) //默认显示，为false代表不显示。
        options.icon(getIcon(isLeft, isSelect, num.toString(), address.storeName))
        options.setFlat(false)
        return options
    }

    /**
     * Marker样式
     */
    private fun getIcon(isLeft: Boolean, isStartPoint: Boolean, num: String, title: String?): BitmapDescriptor {
        // Inflates a fresh marker view on each call and snapshots it as a bitmap, so changing a
        // marker's look means building a new icon. isStartPoint picks the orange drawables when
        // true and the blue ones when false; drawMarker and the click listener use it to mark the
        // selected stop. The left half shows only a half circle, and the right half also shows the
        // info window with the number and the title.
        val markerView = layoutInflater.inflate(R.layout.custom_marker, null)
        val infoWindow = markerView.findViewById<View>(R.id.info_window)
        val pointView = markerView.findViewById<View>(R.id.point)
        val numView = markerView.findViewById<View>(R.id.num) as? TextView
        if (isLeft) {
            pointView.background = if (isStartPoint) resources.getDrawable(R.drawable.org_left_half_circle, null) else resources.getDrawable(R.drawable.blue_left_half_circle, null)
            infoWindow.visibility = View.GONE
        } else {
            pointView.background = if (isStartPoint) resources.getDrawable(R.drawable.org_right_half_circle, null) else resources.getDrawable(R.drawable.blue_right_half_circle, null)
            if (numView != null) numView.background = if (isStartPoint) resources.getDrawable(R.drawable.bg_ora_info_window, null) else resources.getDrawable(R.drawable.bg_blue_info_window, null)
            infoWindow.visibility = View.VISIBLE
        }
        // Index 0 is labelled 起 instead of a number; num must parse as an integer, which holds for
        // the snippets written by getMarker.
        numView?.text = if (num.toInt() == 0) "起" else num
        val titleView = markerView.findViewById<View>(R.id.title) as? TextView
        titleView?.text = title
        return BitmapDescriptorFactory.fromView(markerView)
    }

    /**
     * 清空搜索的地址
     */
    fun deleteAddressInput() {
        // When the box held text, this fires the tips callback, which also hides the clear button.
        addressInput.value?.set("")
    }

    /**
     * 搜索地址
     *
     * @param v       view
     * @param pageNum page num
     */
    fun searchAddress(v: View, pageNum: Int) {
        // Each page asks for 10 POIs of any type within the city code from the last location fix.
        fun getQuery(page: Int, keyword: String?): PoiSearch.Query {
            val query = PoiSearch.Query(keyword, "", cityCode)
            query.pageSize = 10
            query.pageNum = page
            return query
        }

        // A first-page search starts a fresh result list and page counter, and later pages append
        // to them.
        if (pageNum == 1) {
            poiList.clear()
            keywordQPageNum = 1
        }
        KeyBoardUtil.hideKeyboard(v)
        // Empty text sends no search.
        if (!TextUtils.isEmpty(addressInput.value?.get())) {
            binding?.srl?.setEnableLoadMore(true)
            val keyword = addressInput.value?.get()
            if (poiSearch == null) {
                poiSearch = PoiSearch(this, getQuery(pageNum, keyword))
                poiSearch?.setOnPoiSearchListener(this)
            } else {
                poiSearch?.query = getQuery(pageNum, keyword)
            }
            // Only the first page shows the wait dialog; later pages rely on the load-more
            // indicator, which onPoiSearched closes.
            if (pageNum == 1) showWaitDialog(false)
            poiSearch?.searchPOIAsyn()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qc_map
    }

    override fun isUseDataBinding(): Boolean {
        return true
    }

    override fun getTitleString(): String? {
        return "巡检路线"
    }

    override fun initView(contentView: View) {
    }

    override fun initData() {
    }

    /**
     * 路线规划
     */
    override fun onSuccessResponse(requestCode: Int, jsonString: String?, result: ResultBase?) {
        // Switches to the route state before the reply is checked, so tagState becomes LINE even
        // for a reply without a path.
        setState(State.LINE)
        val resultRoutePlan = result as? ResultRoutePlan
        resultRoutePlan?.data?.apply {
            path?.apply {
                // Each path item's index points into storeListSort, so array holds the stops in
                // route order: with storeListSort [L, S1, S2] and path indices [0, 2, 1], array is
                // [L, S2, S1]. Entries past the path's length stay null.
                val array = arrayOfNulls<Address>(storeListSort.size)
                if (this.size > 0) {
                    for (index in this.indices) array[index] = storeListSort[this.get(index).index]
                    drawMarker(array)
                    drawLines(array)
                }
            }
        }
    }

    /**
     * 垂直平分线斜率
     * 预估线段中另一点再平分线的位置
     * 1/k = (x1 - x2) / (y1 - y2)
     */
    private fun verticalFunction(point1: LatLng, point2: LatLng): Pair<Double?, Double?> {
        // Treats longitude as x and latitude as y, and returns the slope and intercept of the
        // perpendicular bisector. A north-south segment (longitudes within 0.00001) returns a null
        // slope, and an east-west one returns a null intercept, so callers branch on which side is
        // null. Example: (lat 0, lng 0) and (lat 2, lng 2) give k = 1, slope -1 and b = 1 -
        // (-1)(1) = 2, the line y = -x + 2 through the midpoint (1, 1).
        val x1 = BigDecimal(point1.longitude)
        val x2 = BigDecimal(point2.longitude)
        val y1 = BigDecimal(point1.latitude)
        val y2 = BigDecimal(point2.latitude)
        val middle = LatLng((point1.latitude + point2.latitude) / 2.toDouble(), (point1.longitude + point2.longitude) / 2.toDouble())
        // x一样
        if (abs(x1.subtract(x2).toDouble()) < 0.00001) {
            return Pair(null, 0.0)
        }
        // y一样
        if (abs(y1.subtract(y2).toDouble()) < 0.00001) {
            return Pair(0.0, null)
        }
        // This is the segment slope, then the bisector slope as -1 divided by it. Both divisions
        // use DECIMAL128 precision. b is the intercept that puts the bisector
        // through the midpoint.
        val k = (y1.subtract(y2)).divide(x1.subtract(x2), MathContext.DECIMAL128)
        val oneK = BigDecimal(-1).divide(k, MathContext.DECIMAL128)
        val b = BigDecimal(middle.latitude).subtract(oneK.multiply(BigDecimal(middle.longitude)))
        val pa = Pair(oneK.toDouble(), b.toDouble())
        return pa
    }

    /**
     * 垂直平分线上的2个点
     * kx - y + b = 0
     * 圆公式
     * (x-x0)^2+(y-y0)^2 = r^2
     * 算出x和y的值之后，x就是x1 x2的值，y同理
     */
    private fun twoPointFunction(point1: LatLng, point2: LatLng): Pair<LatLng?, LatLng?> {
        // Finds the two points on the perpendicular bisector that lie at distance r, one seventh
        // of the segment length, from the midpoint. In the two special cases the bisector is
        // parallel to an axis, so the points are the midpoint shifted by r in longitude or in
        // latitude. Otherwise y = kx + b is substituted into the circle around (x0, y0), giving a
        // x^2 + bb x + c = 0, whose roots are the longitudes; each latitude is kx + b.
        val r = sqrt((point1.latitude - point2.latitude).pow(2.0) + (point1.longitude - point2.longitude).pow(2.0)) / 7
        val latLng = LatLng((point1.latitude + point2.latitude) / 2.toDouble(), (point1.longitude + point2.longitude) / 2.toDouble())
        val twoK = verticalFunction(point1, point2)
        // x一样
        if (twoK.first == null) {
            return Pair(LatLng(latLng.latitude, latLng.longitude + r), LatLng(latLng.latitude, latLng.longitude - r))
        }
        // y一样
        if (twoK.second == null) {
            return Pair(LatLng(latLng.latitude + r, latLng.longitude), LatLng(latLng.latitude - r, latLng.longitude))
        }
        val k = twoK.first!!
        val b = twoK.second!!
        val x0 = latLng.longitude
        val y0 = latLng.latitude
        // Continuing (0,0) and (2,2): r = 0.404, k = -1, b = 2 and x0 = y0 = 1, so a = 2, bb = -4,
        // c = 1.837 and d = 1.306, and the roots x = 1.286 and 0.714 give (lat 0.714, lng 1.286)
        // and (lat 1.286, lng 0.714).
        val a = 1 + k.pow(2.0)
        val bb = -2 * (x0 + k * (y0 - b))
        val c = x0.pow(2.0) + (y0 - b).pow(2.0) - r.pow(2.0)
        val d = bb * bb - 4 * a * c

        // A non-positive discriminant returns two nulls; the multi-point branch of drawLines
        // checks for this before using the pair.
        return if (d > 0) {
            Pair(LatLng(k * ((sqrt(d) - bb) * 1.0 / (2 * a)) + b, (sqrt(d) - bb) * 1.0 / (2 * a)),
                    LatLng(k * ((-sqrt(d) - bb) * 1.0 / (2 * a)) + b, (-sqrt(d) - bb) * 1.0 / (2 * a)))
        } else Pair(null, null)

    }

    /**
     * 已知三点求远侧的点
     * p1到第一个交点的距离
     * p1到第二个交点的距离
     * 选择其中距离大的点
     *
     * @param p1        线的起始点，A或者B
     * @param crossCore 2圆的交点
     */
    private fun farPoint(p1: LatLng, crossCore: Pair<LatLng?, LatLng?>): LatLng {
        // Returns whichever candidate is farther from p1, and both candidates must be non-null.
        // With p1 at (lat 2, lng 0) and the candidates above, the distances are about 1.82 and
        // 1.01, so (lat 0.714, lng 1.286) is chosen.
        val p1ToCore1 = sqrt((p1.latitude - crossCore.first!!.latitude).pow(2.0) + (p1.longitude - crossCore.first!!.longitude).pow(2.0))
        val p1ToCore2 = sqrt((p1.latitude - crossCore.second!!.latitude).pow(2.0) + (p1.longitude - crossCore.second!!.longitude).pow(2.0))
        return if (p1ToCore1 > p1ToCore2) crossCore.first!! else crossCore.second!!
    }

    /**
     * Lists only the map apps found installed by package name, with ids 1 to 3 that onClick maps
     * to the matching launcher, plus a cancel entry with id 4. When none is installed, a toast is
     * shown instead of the dialog. The dialog sits at the bottom of the screen at full display
     * width.
     */
    fun showNavigateDialog() {
        val list = ObservableArrayList<MapNameBean>()
        if (MapNavUtils.isAppInstalled(this, "com.autonavi.minimap")) list.add(MapNameBean(1, getString(R.string.amap_map)))
        if (MapNavUtils.isAppInstalled(this, "com.baidu.BaiduMap")) list.add(MapNameBean(2, getString(R.string.baidu_map)))
        if (MapNavUtils.isAppInstalled(this, "com.tencent.map")) list.add(MapNameBean(3, getString(R.string.tencent_map)))
        if (list.isEmpty()) {
            toast(getString(R.string.not_find_map))
            return
        }

        // 获取Dialog布局
        mMapChooseDialog = Dialog(this, R.style.Map_BottomDialog2)
        val dialogView = DataBindingUtil.inflate<MapBottomDialog2Binding>(layoutInflater, R.layout.map_bottom_dialog2, null, false)

        list.add(MapNameBean(4, getString(R.string.btn_cancle)))

        dialogView?.list = list
        dialogView?.act = this

        mMapChooseDialog?.setContentView(dialogView.root)
        val dialogWindow = mMapChooseDialog!!.window
        // 一定要设置Gravity属性
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.x = 0
        lp.y = 0
        lp.width = resources.displayMetrics.widthPixels
        dialogView.root.measure(0, 0)
        dialogWindow.attributes = lp
        mMapChooseDialog?.show()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The map view is given the host's onCreate, onResume, onPause, onDestroy and
     * onSaveInstanceState calls so that it follows the activity lifecycle.
     */
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name)
        ActivityInfo.resumeActivity(javaClass.name)
        super.onResume()
        binding?.map?.onResume()
        ActivityInfo.endResumeTrace(javaClass.name)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onPause() {
        ActivityInfo.pauseActivity(javaClass.name)
        super.onPause()
        binding?.map?.onPause()
        ActivityInfo.endPauseActivity(javaClass.name)
    }

    /**
     * Also releases the location client created on permission grant.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.map?.onDestroy()
        mLocationClient?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.map?.onSaveInstanceState(outState)
    }

    /**
     * Opens the chosen app toward the options of selectMarker, the stop highlighted on the map,
     * and closes the dialog; id 4 only closes it.
     */
    override fun onClick(index: Int) {
        when (index) {
            1 -> {
                MapNavUtils.openAmap(this, null, this.selectMarker?.options)
                mMapChooseDialog?.dismiss()
            }
            2 -> {
                MapNavUtils.openBaiduMap(this, null, this.selectMarker?.options)
                mMapChooseDialog?.dismiss()
            }
            3 -> {
                MapNavUtils.openTencentMap(this, null, this.selectMarker?.options)
                mMapChooseDialog?.dismiss()
            }
            4 -> mMapChooseDialog?.dismiss()
        }
    }

    override fun onGetInputtips(tipList: List<Tip>?, rCode: Int) {
        // Cleared first, so a failed or empty reply leaves no earlier tips on screen.
        tipsList.clear()
        // Clearing the flag lets the next text change send a new request; a change that came in
        // meanwhile is sent now.
        tipsQuerying.set(false)
        if (tipsPending.getAndSet(false)) addressInput.value?.notifyChange()
        // Only tips with coordinates are kept, since a route needs a point; when none has one, the
        // empty state shows. Any result code other than 1000 restores tagState, which is LINE once
        // a route has been drawn and DEFAULT before that.
        if (rCode == 1000) { // 正确返回
            if (tipList.isNullOrEmpty() || tipList.none { it.point != null }) {
                setState(State.EMPTY)
            } else {
                val filterList = tipList.filter { it.point != null }
                setState(State.TIPS)
                tipsList.addAll(filterList)
            }
        } else {
            setState(tagState)
        }
    }

    /**
     * Only LINE is remembered in tagState, so a failed tips request can fall back to the route
     * view; other states are shown without being stored.
     */
    private fun setState(state: State?) {
        binding?.state = state
        if (state == State.LINE) tagState = State.LINE
    }

    /**
     * Created in requestPermission when permission is granted, and reused by startLocation.
     */
    private var mLocationClient: AMapLocationClient? = null

    /**
     * On success, records the city data used by later searches, moves the camera, and rebuilds
     * storeListAndLocation so that the fresh location sits at index 0 in place of any older
     * location entry; storeListSort is then reset to that list. The route is replanned only if an
     * earlier callback already set locationed, so the first fix after opening only prepares the
     * lists, while a fix from startLocation replans. locationed is set after every callback,
     * failures included.
     */
    override fun onLocationChanged(location: AMapLocation?) {
        hideWaitDialog()
        location!!
        if (location.errorCode == 12) {
            toast("缺少定位权限")
        } else if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            city = location.city
            cityCode = location.cityCode
            val lat = location.latitude
            val lng = location.longitude
            locationLatLng = LatLonPoint(lat, lng)
            aMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lng)))
            // 移除旧的定位
            if (!storeListAndLocation.isNullOrEmpty() && storeListAndLocation[0].isLocation == true) storeListAndLocation.removeAt(0)
            // 加入首位
            val address = Address(lat, lng, location.poiName, location.address, true)
            storeListAndLocation.add(0, address)
            storeListSort.clear()
            storeListSort.addAll(storeListAndLocation)
            // The replan is posted to the root view's queue rather than run inside this callback.
            if (locationed.get()) binding?.root?.post { gotoLinePlan(storeListSort) }
        }
        locationed.set(true)
    }

    /**
     * 删除历史
     */
    fun delectHistory() {
        // Clears the repository and the bound list together, so no reload is needed.
        asRepo.deleteAll(application)
        searchHistoryList.clear()
    }

    /**
     * 点击历史地址
     *
     * @param item 历史搜索地址
     */
    fun historyClick(item: Address) {
        // The history entry goes first, followed by every passed-in store whose isLocation is not
        // true. Unlike tips and keyword picks, it is not saved to history again.
        storeListSort.clear()
        storeListSort.add(item)
        for (address in storeList) {
            if (address.isLocation != true) storeListSort.add(address)
        }
        gotoLinePlan(storeListSort)
    }

    /**
     * 关键词搜索的提示
     *
     * @param index tips index
     * @param v     view
     */
    fun tipItemClick(index: Int, v: View) {
        // The chosen tip becomes the start, followed by all passed-in stores, and its address text
        // joins district and address. Passing the address as saveItem records it in history.
        KeyBoardUtil.hideKeyboard(v)
        val tip = tipsList[index]
        storeListSort.clear()
        storeListSort.addAll(storeList)
        val address = Address(tip.point.latitude, tip.point.longitude, tip.name, tip.district + tip.address, true)
        storeListSort.add(0, address)
        gotoLinePlan(storeListSort, address)
    }

    /**
     * 点击关键字搜索项
     *
     * @param item POI 项
     */
    fun keywordItemClick(item: PoiItem) {
        // A POI without coordinates cannot be routed, so the method stops with a toast.
        if (item.latLonPoint == null) {
            toast("该地址没有经纬度，请重新选择")
            return
        }
        storeListSort.clear()
        storeListSort.addAll(storeList)
        // The address text joins city, area and snippet, and the POI is routed and saved to
        // history the same way as a tip.
        val address = Address(item.latLonPoint.latitude, item.latLonPoint.longitude, item.title, item.cityName + item.adName + item.snippet, true)
        storeListSort.add(0, address)
        gotoLinePlan(storeListSort, address)
    }

    // PoiSearch.OnPoiSearchListener ---------------------------------------------------------------------------------------------------------------------------
    override fun onPoiSearched(poiResult: PoiResult?, rCode: Int) {
        // Always ends the wait dialog and the load-more spinner first. A single result on a single
        // page skips the list and plans a route from it directly. Otherwise the results append,
        // and load-more turns off once the counter reaches the page count: with 3 pages the
        // counter reads 1, 2 and 3 on successive pages, the third disables load-more, and the
        // counter ends at 4.
        hideWaitDialog()
        binding?.srl?.finishLoadMore()
        if (poiResult == null || poiResult.pageCount <= 0) {
            setState(State.EMPTY)
        } else {
            if (poiResult.pageCount == 1 && poiResult.pois.size == 1) {
                keywordItemClick(poiResult.pois[0])
                return
            }
            setState(State.KEYWORD)
            poiList.addAll(poiResult.pois)
            // 没有下一页，关闭上拉加载
            if (keywordQPageNum >= poiResult.pageCount) {
                binding?.srl?.setEnableLoadMore(false)
            }
        }
        // Advances even after an empty result; a new first-page search resets it.
        keywordQPageNum++
    }

    /**
     * Single-POI lookups are not requested here, so this callback does nothing.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {}

    /**
     * Tracing calls surround the base lifecycle method here and in onStart and onStop.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name)
        super.onStop()
    }
}
