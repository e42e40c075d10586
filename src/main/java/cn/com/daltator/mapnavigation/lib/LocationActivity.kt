/*
 * Lets the user pick a place on an AMap map and returns it to the caller as a PoiItem. On start it
 * asks for location permission. If granted, it takes a one-shot location fix; if denied, it uses
 * the edit POI's point or the current camera target. Either way the camera is centred on that
 * point and a paged POI search runs within 3000 m of it, filling nearList. Once the first page has
 * loaded, each user-driven camera move re-runs that search around the new centre. Typing a keyword
 * instead feeds input tips into suggesionList after a 200 ms debounce. The ignoreQuery flag is set
 * just before code-driven camera moves, so the next camera-finish callback consumes it and skips
 * the search. queryLatLng holds the point of the newest search, and older responses are discarded
 * against it.
 */
package cn.com.daltator.mapnavigation.lib

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import cn.com.daltator.mapnavigation.lib.databinding.MapActivityShowLocationBinding
import cn.com.daltator.mapnavigation.lib.databinding.OnListener
import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback
import cn.com.daltator.mapnavigation.lib.model.Item
import cn.com.daltator.mapnavigation.lib.utils.ViewUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The map, location and list callbacks all arrive here; ok() ends the activity with RESULT_OK and
 * the first checked item's PoiItem under RESULT_ADDRESS.
 */
open class LocationActivity : BaseMapActivity2(), AMap.OnCameraChangeListener, AMapLocationListener,
    OnListener {

    companion object {

        const val LOCATION_OFF = "LOCATION_OFF"
        const val LOG_ON = "LOG_ON"

        /**
         * 当前功能是 选址还是编辑
         */
        const val TYPE = "type"

        /**
         * 可选门店类型配置
         */
        const val TYPE_CONFIG = "type_config"

        /**
         * 编辑的poi
         */
        const val POI = "poi"

        /**
         * 选中的地址
         */
        const val RESULT_ADDRESS = "AddressBean"

        /**
         * 关闭定位 true false
         */
        var locationOff = false

        /**
         * Both flags live in the companion, so they are shared by every instance and overwritten
         * from the launching intent in each onCreate.
         */
        var printLog = false
    }

    /**
     * Starts at 15 and is overwritten by every onCameraChangeFinish, so code-driven camera moves
     * keep the zoom level the user last chose.
     */
    private var zoom = 15f

    /**
     * Read from the intent with a default of 2. Only 2 adds the "无门店" row at the top of the first
     * nearby page.
     */
    var type: Int = 0

    private var editPoi: PoiItem? = null

    private var configList: ArrayList<String>? = null

    /**
     * 定位对象
     */
    private var aMapLocation: AMapLocation? = null

    /**
     * 周边列表页码
     */
    private var nearPageIndex = 1

    /**
     * 搜索列表页码
     */
    private var suggesionPageIndex = 1

    /**
     * 是否默认选中无门店
     */
    private var defaultNoneStore = ObservableBoolean(false)

    val loadingShow = ObservableBoolean(true)

    /**
     * 是否在周边列表
     */
    val isNear = ObservableBoolean(true)

    /**
     * 列表最大化
     */
    val maxList = ObservableBoolean(false)

    /**
     * 中心图标是否显示  true:显示小点 false：显示大头针
     */
    val showCenter = ObservableBoolean(true)

    /**
     * 搜索关键字
     */
    val keyword = ObservableField("")

    /**
     * 周边列表确定按钮是否可用
     */
    val okNearEnable = ObservableBoolean(false)

    /**
     * 搜索列表确定按钮是否可用
     */
    val okQueryEnable = ObservableBoolean(false)

    /**
     * centerLatLng: 中心坐标点
     */
    private var centerLatLng: LatLng? = null
    /**
     * The point of the most recent nearby search. Responses are matched to it by reference, so any
     * new LatLng, even with equal coordinates, makes older responses stale.
     */
    private var queryLatLng: LatLng? = null

    /**
     * Set before a code-driven camera move. onCameraChangeFinish clears it with compareAndSet, so
     * exactly one finish callback skips the search; while it is set, onCameraChange also leaves
     * the list expanded.
     */
    private val ignoreQuery = AtomicBoolean(false)

    /**
     * Becomes true only once the camera listener has been attached after a successful search;
     * before that onLocationChanged treats the camera as not moving.
     */
    private var cameraListening = false

    /**
     * True while the user is dragging a list, as reported by the scroll state.
     */
    private val actionDown = AtomicBoolean(false)

    /**
     * Cleared when a search is sent and set again when its response arrives, so paging requests do
     * not overlap.
     */
    private val canRoundRequest = AtomicBoolean(true)

    /**
     * Both heights are computed in initView after the first layout pass and stay 0 until then.
     */
    private var mapHeight = 0

    private var bottomViewHeight = 0

    /**
     * mCameraPosition: 移动后的新的位置对象
     */
    private var mCameraPosition: CameraPosition? = null


    /**
     * Bound to the layout; entries are replaced in place or appended, and the check flag on each
     * Item marks the selection.
     */
    @JvmField
    val suggesionList = ObservableArrayList<Item>()
    @JvmField
    val nearList = ObservableArrayList<Item>()

    /**
     * 定位客户端
     */
    private var mLocationClient: AMapLocationClient? = null

    /**
     * 定位坐标覆盖物
     */
    private var locationMarker: Marker? = null

    /**
     * 搜索结果覆盖物
     */
    private var marker: Marker? = null

    /**
     * Nullable, but every method below dereferences it, so it must be set in onCreate before any
     * callback can run.
     */
    var binding: MapActivityShowLocationBinding? = null

    /**
     * The map is taken from the binding before initView and initLocation, because initLocation
     * dereferences map with !!; the permission request comes last so location starts only after
     * everything is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationOff = this.intent.getBooleanExtra(LOCATION_OFF, false)
        printLog = intent.getBooleanExtra(LOG_ON, false)
        type = intent.getIntExtra(TYPE, 2)
        editPoi = intent.getParcelableExtra(POI)
        configList = intent.getStringArrayListExtra(TYPE_CONFIG)
        binding = DataBindingUtil.setContentView(this, R.layout.map_activity_show_location)
        binding?.act = this
        mapView = binding?.mapFrag
        map = mapView!!.map
        mapView!!.onCreate(savedInstanceState)
        initView()

        //定位初始化设置
        initLocation()
        // Location is only requested inside the granted branch; without permission no fix arrives
        // and onLocationChanged never runs.
        requirePermission(this, false, object : OnPermissionCallback {
            override fun onGranted(permissions: List<String?>, all: Boolean) {
                requestLocationUpdates()
            }

            // The fallback is the camera target, which becomes the search centre unless the edit
            // POI carries its own point.
            override fun onDenied(permissions: List<String?>, never: Boolean) {
                // 没有权限，定位为地图中心
                queryLatLng = map?.cameraPosition?.target

                var result: LatLonPoint? = null
                editPoi?.latLonPoint?.let {
                    queryLatLng = LatLng(it.latitude, it.longitude)
                    result = it
                }

                // An edit POI without a point means the caller is editing a "no store" choice, so
                // that row starts checked.
                if (result == null && editPoi != null) {
                    defaultNoneStore.set(true)
                }

                // queryLatLng must be non-null here, because reGeocoder dereferences its point
                // with !!.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(queryLatLng, zoom)

                map!!.moveCamera(cameraUpdate)

                centerLatLng = queryLatLng
                reGeocoder(queryLatLng,
                    "缺权限，" + (if (editPoi != null) "编辑" else "默认地图中心（北京）") + "地址显示，立马请求周边地址")

            }
        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * The client is built once and configured for a single high-accuracy fix with address data,
     * mock locations rejected; requestLocationUpdates restarts it for every new fix.
     */
    private fun initLocation() {
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient!!.setLocationListener(this)
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.isOnceLocation = true
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        mLocationOption.isMockEnable = false
        mLocationOption.isNeedAddress = true
        mLocationClient?.setLocationOption(mLocationOption)
        // A negative bottom margin pushes the logo below the visible map area.
        map!!.uiSettings.setLogoBottomMargin(-100) //隐藏logo
        //滑动屏幕时，根据屏幕中心进行图层的放大缩小
        map!!.uiSettings.setZoomInByScreenCenter(true)
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.zoomTo(zoom)
        map!!.moveCamera(cameraUpdate)

        // 监听列表加载更多与地图点击
        binding!!.layoutRefresh.setOnLoadmoreListener { _: RefreshLayout? ->
            if (isNear.get())
                reGeocoder(queryLatLng, "分页，同上")
            else
                suggestion(keyword.get())
        }

        // Tapping the map collapses the list and hides the keyboard.
        map!!.setOnMapClickListener {
            setMaxList(false)
        }

        map!!.uiSettings.isGestureScaleByMapCenter = true//支持以地图中心缩放

        map!!.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * Wires the list footer, the keyword debounce, the expand/collapse animation and list sizing;
     * the sizes are computed only after the root view has been measured.
     */
    private fun initView() {
        binding!!.layoutRefresh.setRefreshFooter(ClassicsFooter(this))

        // Each change cancels the pending timer and schedules a new one, so typing quickly runs
        // only one query, 200 ms after the last keystroke. The TimerTask runs on the timer's own
        // thread, so the work is posted back to the UI thread.
        keyword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            private var timer: Timer? = null
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                timer?.cancel()
                timer = Timer()
                timer!!.schedule(object : TimerTask() {
                    override fun run() {
                        binding?.root?.post {
                            suggesionList.clear()
                            suggesionPageIndex = 1
                            okQueryEnable.set(false)

                            suggestion((sender as ObservableField<*>).get() as String?)
                        }
                    }
                }, 200)
            }
        })


        // ObservableBoolean notifies only when the value actually changes, so calling setMaxList
        // twice with the same value does not replay the animation.
        maxList.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                moveAnimator((sender as ObservableBoolean).get())
            }
        })

        // Example: with a root height of 2000 and a radius dimension of 20, mapHeight = 1200 + 40
        // = 1240 and bottomViewHeight = 2000 - 1240 + 40 = 800. The two views overlap by twice the
        // radius, and the rounded corner covers that overlap.
        binding?.root?.post {
            mapHeight =
                (binding!!.root.height * 3 / 5 + resources.getDimension(R.dimen.map_bottom_radius)
                    .toInt() * 2)
            bottomViewHeight =
                (binding!!.root.height - mapHeight + resources.getDimension(R.dimen.map_bottom_radius)
                    .toInt() * 2)
            binding!!.topView.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                mapHeight
            )
            binding!!.bottomView.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bottomViewHeight)
        }


        binding!!.lvNear.addOnScrollListener(onScrollListener)
        binding!!.lvSuggesion.addOnScrollListener(onScrollListener)

        binding!!.searchEt.setOnClickListener { setMaxList(true) }
    }

    /**
     * Shared by both lists and removed while moveAnimator runs, so the layout changes of the
     * animation cannot feed back into setMaxList.
     */
    private val onScrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reacts only to real movement (dy != 0) while the list is collapsed. A drag by
                // the finger expands the list, while momentum scrolling passes false, which
                // collapses it and hides the keyboard.
                if (((recyclerView.canScrollVertically(-1) && dy != 0) || (recyclerView.canScrollVertically(
                        1
                    ) && dy != 0)) && !maxList.get()
                ) {
                    // 列表滚动时，手指拖动中则展开列表
                    setMaxList(actionDown.get())
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any scroll state change also hides the keyboard.
                actionDown.set(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                this@LocationActivity.hideKeyBoard(binding!!.root)
            }
        }

    /**
     * Sends an input-tips query for the keyword and appends usable tips to suggesionList. An empty
     * keyword clears the list and re-enables load-more instead of querying.
     */
    fun suggestion(keyword: String?) {
        if (TextUtils.isEmpty(keyword)) {
            suggesionPageIndex = 1
            suggesionList.clear()
            binding!!.root.post { binding!!.layoutRefresh.setLoadmoreFinished(false) }
            return
        }

        // The city of the located position narrows the query; without a fix an empty city is sent.
        val cityCode = when {
            this.aMapLocation?.city.isNullOrEmpty().not() -> {
                this.aMapLocation?.city
            }
            else -> ""
        }
        //keyword表示搜索字符串，cityCode表示搜索城市
        val query = InputtipsQuery(keyword, cityCode)
        if (aMapLocation != null) {
            query.location = LatLonPoint(aMapLocation!!.latitude, aMapLocation!!.longitude)
        }
        val inputTips = Inputtips(this, query)
        // Result code 1000 counts as success. Tips lacking a point or a POI id are dropped, so
        // every kept Item has coordinates and an id for the detail lookup in onItemClick.
        inputTips.setInputtipsListener { prediction, code ->
            binding!!.layoutRefresh.finishLoadmore()

            when (code) {
                1000 -> {
                    val incomingList: MutableList<Item> = ArrayList()
                    prediction.forEach { item ->
                        if (item.point != null && !TextUtils.isEmpty(item.poiID)) {
                            var address = item.district

                            // When the located province and city names appear in the district,
                            // they are removed. For example, a district made of province, city and
                            // county leaves only the county part, which is then joined with the
                            // tip's address.
                            aMapLocation?.let {
                                address =
                                    address.replace(it.province, "").replace(it.city, "")
                            }

                            val poiItem = PoiItem(item.poiID, item.point, item.name, "")
                            poiItem.typeCode = item.typeCode
                            incomingList.add(
                                Item(
                                    item.name,
                                    address + item.address,
                                    keyword,
                                    LatLng(item.point.latitude, item.point.longitude),
                                    item.district + item.address,
                                    false,
                                    getDistance(LatLng(item.point.latitude, item.point.longitude)),
                                    poiItem
                                )
                            )
                        }
                    }

                    // After one successful response load-more is marked finished, so a keyword
                    // yields a single page of tips.
                    suggesionPageIndex += 1

                    suggesionList.addAll(incomingList)
                    binding!!.layoutRefresh.setLoadmoreFinished(true)
                }
                else -> {
                    suggesionList.clear()
                }
            }
        }

        inputTips.requestInputtipsAsyn()
    }

    /**
     * Searches POIs around mLatLng, which must be non-null, and appends them to nearList. The page
     * is taken from nearPageIndex, so callers reset it to 1 and clear the list for a fresh search.
     * ignore is written into ignoreQuery before anything else, even when no request is sent.
     */
    private fun reGeocoder(mLatLng: LatLng?, log: String, ignore: Boolean = false) {
        log(log)
        this.ignoreQuery.set(ignore)

        // 同时只允许执行一次请求
        if (canRoundRequest.compareAndSet(true, false) || nearPageIndex == 1) {

            // The loading indicator is shown only for a first page on the nearby tab; later pages
            // rely on the footer.
            this.loadingShow.set(this.isNear.get() && nearPageIndex == 1)

            // The configured types are joined with "|", e.g. ["A", "B"] becomes "A|B". A null or
            // empty config searches every type.
            val types = configList?.run {
                if (isNullOrEmpty()) {
                    ""
                } else {
                    var type: String = ""
                    for (item in configList!!) {
                        type = type.plus("$item|")
                    }
                    type.substring(0, type.length - 1)
                }
            } ?: ""

            // The keyword is empty, so results come only from the type filter and the bound. Ten
            // results per page are requested, sorted by distance.
            val query = PoiSearch.Query(
                "",
                types
            )
            query.pageSize = 10
            query.pageNum = nearPageIndex
            query.extensions = "all"
            query.isDistanceSort = true
            val searchBound =
                PoiSearch.SearchBound(LatLonPoint(mLatLng!!.latitude, mLatLng.longitude), 3000)
            val poiSearch = PoiSearch(this, query)
            poiSearch.bound = searchBound
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {
                }

                // Loading, the request lock and the footer are released before the stale check, so
                // a dropped response does not leave them stuck.
                override fun onPoiSearched(poiResult: PoiResult, i: Int) {

                    loadingShow.set(false)

                    log("逆地理编码请求返回")

                    canRoundRequest.set(true)

                    binding!!.layoutRefresh.finishLoadmore()

                    // A response for an earlier point is dropped.
                    if (mLatLng !== queryLatLng) return

                    when (i) {
                        1000 -> {
                            val pois = poiResult.pois
                            val incomingList: MutableList<Item> = ArrayList()

                            pois.forEach { item -> //名称
                                val name = item.title
                                //地址
                                val address = appendAddress(item, true)
                                //坐标
                                val latLng =
                                    LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
                                //全局地址
                                val globalAddress = appendAddress(item, false)
                                //距离
                                val distance =
                                    getDistance(LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))

                                incomingList.add(
                                    Item(
                                        name, address, "", latLng, globalAddress, false, distance,
                                        item
                                    )
                                )
                            }

                            // The "无门店" row has no coordinates and uses "无门店" as its POI id; ok()
                            // and onItemClick recognise it by that value and skip the type check.
                            if (nearPageIndex == 1) {
                                if (type == 2) {
                                    val defaultPoi = PoiItem("无门店", null, "", "")

                                    incomingList.add(
                                        0, Item(
                                            "无门店", "",
                                            "",
                                            null,
                                            "", defaultNoneStore.get(), "", defaultPoi
                                        )
                                    )
                                }
                            }

                            // Default selection on a first page. With type 2 and more than one
                            // row, index 1 (the nearest real POI) is checked only when editing;
                            // otherwise nothing is checked. With any other type, the first row is
                            // checked. Example: type 2, no edit POI, 5 results gives 6 rows and
                            // none checked, so OK stays disabled.
                            if (nearPageIndex == 1 && !defaultNoneStore.get()) {
                                if (incomingList.size > 1 && type == 2) {
                                    editPoi?.run {
                                        incomingList[1].check = true
                                    }
                                } else if (incomingList.size > 0) {
                                    incomingList[0].check = true
                                }
                            }

                            nearList.addAll(incomingList)

                            val checkedList = nearList.filter { it.check }.toList()

                            // The OK button follows whether any row on any loaded page is checked.
                            okNearEnable.set(checkedList.isNotEmpty())

                            nearPageIndex += 1
                            // nearPageIndex is already advanced here. After loading page 2 of 2 it
                            // is 3, so load-more stops.
                            if (nearPageIndex > poiResult.pageCount) {
                                binding?.layoutRefresh?.setLoadmoreFinished(true)
                            }

                            // 上一次编辑的地址，只刷新一次
                            editPoi = null

                            //300毫秒后添加监听事件,进行屏幕缩放后的地址刷新
                            binding?.root?.postDelayed({
                                map!!.setOnCameraChangeListener(this@LocationActivity)
                                cameraListening = true
                            }, 300)
                        }
                        else -> {
                            // On failure the list keeps whatever it had and nearPageIndex does not
                            // advance, so load-more retries the same page.
                            Toast.makeText(this@LocationActivity, "搜索异常", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
            poiSearch.searchPOIAsyn()
        }
    }

    /**
     * Builds the display address as province, city, district and snippet, skipping empty parts.
     * With sameCity, province and city are dropped when the POI's city code equals the located
     * one. A POI in the user's own city then shows only district plus snippet, while globalAddress
     * always keeps all four.
     */
    private fun appendAddress(poi: PoiItem, sameCity: Boolean): String {
        var address = ""
        if (!TextUtils.isEmpty(poi.provinceName)) {
            address = address.plus(
                if (sameCity)
                    if (poi.cityCode == aMapLocation?.cityCode)
                        "" else poi.provinceName
                else poi.provinceName
            )
        }
        if (!TextUtils.isEmpty(poi.cityName)) {
            address = address.plus(
                if (sameCity)
                    if (poi.cityCode == aMapLocation?.cityCode)
                        "" else poi.cityName
                else poi.cityName
            )
        }
        if (!TextUtils.isEmpty(poi.adName)) {
            address = address.plus(poi.adName)
        }
        if (!TextUtils.isEmpty(poi.snippet)) {
            address = address.plus(poi.snippet)
        }
        return address
    }


    /**
     * Without a location fix the distance is an empty string. Up to 100 m it shows as "100m内".
     * Below 1000 m it shows whole meters, e.g. 456.7 gives "456m". Otherwise it shows km to one
     * decimal, e.g. 2360 gives "2.4km".
     */
    private fun getDistance(latLng: LatLng): String {
        var distance = ""
        if (aMapLocation == null) return distance
        val distanceFloat: Float =
            AMapUtils.calculateLineDistance(
                LatLng(
                    aMapLocation!!.latitude,
                    aMapLocation!!.longitude
                ), latLng
            )
        distance = if (distanceFloat <= 100)
            "100m内"
        else if (distanceFloat < 1000) {
            distanceFloat.toInt().toString() + "m"
        } else
            (String.format("%.1f", distanceFloat / 1000) + "km").also { distance = it }
        return distance
    }


    /**
     * After the permission prompt the screen returns to the nearby tab. The keyword is cleared,
     * which also queues the debounced reset of the suggestions, and a new fix is requested.
     */
    fun checkPermissionRequestLocation() {
        this.requirePermission(this, true, { _, _ ->
            this.setIsNear(true)
            keyword.set("")
            this.requestLocationUpdates()
        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Stopping first makes the one-shot client deliver a new fix even if an earlier request is
     * still pending.
     */
    fun requestLocationUpdates() {
        mLocationClient?.run {
            stopLocation()
            startLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location client is created in onCreate and released only here.
        mLocationClient?.onDestroy()
    }

    ///<---Amap--->///
    /**
     * 镜头变更时收起列表
     *
     * @param cameraPosition
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        // Only user-driven moves collapse the list; moves made while ignoreQuery is set leave it
        // as is.
        if (!ignoreQuery.get()) {
            setMaxList(false)
        }
    }

    /**
     * 定位成功回调
     *
     * @param amapLocation 位置对象
     */
    override fun onLocationChanged(amapLocation: AMapLocation) {

        amapLocation.run {
            if (this.errorCode == 0) {
                //定位成功回调信息，设置相关消息
                locationMarker?.remove()
                val markerView: View =
                    View.inflate(this@LocationActivity, R.layout.location_marker_view2, null)
                locationMarker = map!!.addMarker(
                    MarkerOptions()
                        .position(LatLng(this.latitude, this.longitude))
                        .icon(BitmapDescriptorFactory.fromView(markerView))
                        .anchor(0.5f, 0.5f)
                )

                // 使用默认的定位请求，保存城市区号信息
                if (aMapLocation == null || aMapLocation!!.cityCode.isNullOrEmpty()) {
                    aMapLocation = this
                }

                // If the city code is still missing, a reverse geocode within 200 m fills it in
                // later. appendAddress depends on it to drop the province and city of same-city
                // results.
                if (aMapLocation!!.cityCode.isNullOrEmpty()) {
                    val geocodeSearch = GeocodeSearch(this@LocationActivity)
                    geocodeSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                            if (p1 == 1000) {
                                val code = p0?.regeocodeAddress?.cityCode
                                log("citycode query : $code")
                                aMapLocation?.cityCode = p0?.regeocodeAddress?.cityCode
                            }
                        }

                        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
                        }
                    })
                    val query = RegeocodeQuery(
                        LatLonPoint(this.latitude, this.longitude),
                        200f, GeocodeSearch.AMAP
                    )
                    geocodeSearch.getFromLocationAsyn(query)
                }

                log("定位成功")
                queryLatLng = LatLng(this.latitude, this.longitude)

                var result: LatLonPoint? = null
                editPoi?.latLonPoint?.let {
                    queryLatLng = LatLng(it.latitude, it.longitude)
                    result = it
                }

                if (result == null && editPoi != null) {
                    defaultNoneStore.set(true)
                }

                // True only if the camera listener is active and the camera is not already at this
                // zoom and within 1e-6 degrees of the target. In that case the move will produce a
                // finish callback, which must be swallowed.
                val cameraMoves = cameraListening && (map!!.cameraPosition.zoom != zoom ||
                    Math.abs(map!!.cameraPosition.target.latitude - queryLatLng!!.latitude) >= 0.000001 ||
                    Math.abs(map!!.cameraPosition.target.longitude - queryLatLng!!.longitude) >= 0.000001)

                // Set before moveCamera so the change callbacks fired by the move do not collapse
                // the list. reGeocoder then overwrites the flag with cameraMoves, so a move that
                // changes nothing does not leave the flag set to swallow the user's next drag.
                ignoreQuery.set(true)

                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(queryLatLng, zoom)

                map!!.moveCamera(cameraUpdate)

                centerLatLng = queryLatLng

                // Only the nearby tab is reset. On the search tab the search still runs at the
                // current nearPageIndex and appends to nearList.
                if (isNear.get()) {
                    nearPageIndex = 1
                    binding!!.layoutRefresh.setLoadmoreFinished(false)
                    nearList.clear()
                }

                reGeocoder(
                    queryLatLng,
                    (if (editPoi != null) "编辑" else "定位") + "地址显示，立马请求周边地址",
                    cameraMoves && ignoreQuery.get()
                )
            } else {
                if (this.errorCode == 12) {
                    Toast.makeText(this@LocationActivity, "请开启定位权限", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 镜头移动结束时回调
     *
     * @param movePosition 移动后新的位置对象
     */
    override fun onCameraChangeFinish(movePosition: CameraPosition) {
        log("镜头完成--------" + ignoreQuery.get())
        // 保存缩放等级
        zoom = movePosition.zoom

        if (ignoreQuery.compareAndSet(true, false)) {
            // 外部定位时不请求地址，由其自己根据逻辑来决定是否请求
        } else if (isNear.get()) {
            // 移动镜头时请求地址
            mCameraPosition?.run {
                // The targets are compared exactly, so only a repeat of the very same target is
                // skipped.
                if (movePosition.target.longitude == target.longitude &&
                    movePosition.target.latitude == target.latitude
                ) return
            }

            this@LocationActivity.mCameraPosition = movePosition

            if (isNear.get()) {
                nearPageIndex = 1
                binding!!.layoutRefresh.setLoadmoreFinished(false)
                nearList.clear()
            }
            queryLatLng = LatLng(movePosition.target.latitude, movePosition.target.longitude)

            centerLatLng = queryLatLng

            reGeocoder(queryLatLng, "移动后请求")
        }
    }

    /**
     * Clearing the keyword empties the suggestions through the debounce while the list stays
     * expanded for new input.
     */
    fun delete() {
        keyword.set("")
        setMaxList(true)
    }

    /**
     * Takes the first checked item of the visible tab. If no item is checked, nothing happens and
     * the activity stays open.
     */
    fun ok() {
        val list = if (isNear.get()) nearList else suggesionList
        var result: PoiItem? = null
        for (item in list) {
            if (item.check) {
                result = item.poi
                break
            }
        }

        if (result != null) {
            // Every real POI must pass the configured type filter; the "无门店" row skips this check.
            if (result!!.poiId != "无门店") {
                val typeCodes = result!!.typeCode
                if (!(checkType(typeCodes))) return
            }

            val intent = Intent()
            val bundle = Bundle()

            bundle.putParcelable(RESULT_ADDRESS, result)
            intent.putExtras(bundle)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * typeCodes is split on "|", and at least one part must equal a configured type exactly. For
     * example, "A|B" passes with config ["B"] and fails with ["C"], which shows a toast. An empty
     * or missing config accepts everything.
     */
    private fun checkType(typeCodes: String): Boolean {
        val list = typeCodes.split("|")

        if (configList.isNullOrEmpty()) {
            return true
        }

        val typeList = configList!!.filter {
            list.contains(it)
        }

        if (typeList.isEmpty()) {
            Toast.makeText(this, "所选地点非我司可选门店类型", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Leaves the search tab and collapses the list. If the camera has drifted at least 1e-6
     * degrees from centerLatLng, it animates back there with ignoreQuery set, so returning does
     * not trigger a new nearby search.
     */
    fun cancel(v: View) {
        hideKeyBoard(v)
        setIsNear(true)
        keyword.set("")
        setMaxList(false)
        if (centerLatLng == null) return
        if (Math.abs(map!!.cameraPosition.target.latitude - centerLatLng!!.latitude) < 0.000001 &&
            Math.abs(map!!.cameraPosition.target.longitude - centerLatLng!!.longitude) < 0.000001
        ) return
        ignoreQuery.set(true)
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, zoom))
    }

    /**
     * The keyboard is forced open 100 ms after the field takes focus; calling it at once may not
     * open it. The task runs on the timer's thread and cancels its own timer after the single run.
     */
    fun searchAddress() {
        setIsNear(false)
        setMaxList(true)
        binding!!.searchEt.requestFocus()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val inputMethodManager: InputMethodManager =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(
                    binding!!.searchEt,
                    InputMethodManager.SHOW_FORCED
                ) //强制显示软键盘
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                timer.cancel()
            }
        }, 100)
    }

    private fun setIsNear(mNear: Boolean) {
        // The small centre dot shows on the nearby tab; the search tab shows the search marker
        // instead, which is removed when leaving it.
        showCenter.set(mNear)
        if (mNear) {
            //删除搜索marker
            marker?.remove()
            marker = null
        }
        isNear.set(mNear)
    }

    /**
     * Any collapse also hides the keyboard. The maxList callback from initView then runs
     * moveAnimator.
     */
    private fun setMaxList(max: Boolean) {
        if (!max) {
            binding!!.searchEt.let { hideKeyBoard(it) }
        }
        maxList.set(max)
    }

    /**
     * Collapses the list; an empty keyword on the search tab also sends the user back to the
     * nearby tab.
     */
    fun setListDown() {
        if (!isNear.get()) {
            binding!!.searchEt.let { hideKeyBoard(it) }
        }
        maxList.set(false)
        if (TextUtils.isEmpty(keyword.get()) && !isNear.get()) {
            setIsNear(true)
        }
    }

    /**
     * Slides the map, the location button and the bottom panel by a fraction of the screen height,
     * and resizes the panel to match, over 300 ms. With a full height of 2000 and a radius
     * dimension s, height is 600. Expanding moves the top view from -s to -300 and the bottom view
     * from -2s to -600, and grows the panel from bottomViewHeight to bottomViewHeight + 600 - 2s.
     * Collapsing reverses each range.
     */
    private fun moveAnimator(isUp: Boolean) {
        val height = ViewUtil.getFullActivityHeight(this) * 3 / 10f

        val step = resources.getDimension(R.dimen.map_bottom_radius)

        val animator = ObjectAnimator.ofFloat(
            binding!!.btnShowLocation, "translationY",
            if (isUp) -step else -height / 2f,
            if (isUp) -height / 2f else -step
        )
        val animator2 = ObjectAnimator.ofFloat(
            binding!!.topView, "translationY",
            if (isUp) -step else -height / 2f,
            if (isUp) -height / 2f else -step
        )
        val animator3 = ObjectAnimator.ofFloat(
            binding!!.bottomView, "translationY",
            if (isUp) -step * 2 else -height,
            if (isUp) -height else -step * 2
        )

        val heightAnimator: ValueAnimator = ObjectAnimator.ofInt(
            if (!isUp) {
                bottomViewHeight + height.toInt() - step.toInt() * 2
            } else {
                bottomViewHeight
            },
            if (isUp) {
                bottomViewHeight + height.toInt() - step.toInt() * 2
            } else {
                bottomViewHeight
            }
        )
        heightAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            binding!!.bottomView.layoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, value)
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animator, animator2, animator3, heightAnimator)
        animatorSet.addListener(object : Animator.AnimatorListener {
            // The scroll listener is detached for the whole animation and reattached at its end.
            // onAnimationCancel does not reattach it.
            override fun onAnimationStart(animation: Animator) {
                binding!!.lvNear.removeOnScrollListener(onScrollListener)
                binding!!.lvSuggesion.removeOnScrollListener(onScrollListener)
            }

            override fun onAnimationEnd(animation: Animator) {
                binding!!.lvNear.addOnScrollListener(onScrollListener)
                binding!!.lvSuggesion.addOnScrollListener(onScrollListener)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animatorSet.setDuration(300).start()
    }

    /**
     * Checks the tapped row of the visible tab and moves the camera to it. A missing index or an
     * already checked row is ignored. Any exception is caught and only logged.
     */
    override fun onItemClick(viewType: Int, index: Int) {
        try {
            val item: Item?

            item = if (isNear.get()) {
                if (nearList.size > index) nearList[index] else null
            } else
                if (suggesionList.size > index) suggesionList[index] else null

            // 无效或重复点击,拦截不处理
            if (item == null || item.check) {
                return
            }

            var cameraMoves = false
            // 此处需判断将要请求地址的地址与当前地址是否一样。若不一样，需要先拦截地址事件，不请求地址
            item.run {
                // The camera is treated as moving only when the item has coordinates farther than
                // 1e-6 degrees from the current target. ignoreQuery is set only in that case, so
                // the coming finish callback skips the search and the chosen row stays in the
                // list.
                if (latLng != null) {
                    if (Math.abs(map!!.cameraPosition.target.latitude - this.latLng!!.latitude) < 0.000001 &&
                        Math.abs(map!!.cameraPosition.target.longitude - this.latLng!!.longitude) < 0.000001
                    ) {

                    } else {
                        cameraMoves = true
                    }
                }
            }

            this@LocationActivity.hideKeyBoard(binding!!.searchEt)

            if (isNear.get()) {
                // A "无门店" row skips the type check. A failed check leaves the current selection
                // unchanged.
                if (!(nearList.size > 0 && nearList[index].name == "无门店")) {
                    val typeCodes = nearList[index].poi.typeCode
                    if (!(checkType(typeCodes))) return
                }

                nearList.forEach {
                    it.check = false
                }

                nearList[index].check = true

                okNearEnable.set(true)

                if (nearList[index].latLng != null) {
                    centerLatLng = nearList[index].latLng
                    if (cameraMoves) ignoreQuery.set(true)
                    map!!.animateCamera(CameraUpdateFactory.newLatLng(nearList[index].latLng))
                }

            } else {
                val searchItem = suggesionList[index]

                // 阻止广告点搜索
                if (TextUtils.isEmpty(searchItem.poi.typeCode)) {

                } else {
                    // 底图类
                    val typeCodes = searchItem.poi.typeCode
                    if (!(checkType(typeCodes))) return
                    else {
                        // The full POI is fetched by id in the background and replaces the tip's
                        // reduced PoiItem when the lookup succeeds, so ok() returns the complete
                        // record if it has arrived by then.
                        val poiSearch = PoiSearch(this, null)
                        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                            override fun onPoiSearched(p0: PoiResult, p1: Int) {
                            }

                            override fun onPoiItemSearched(p0: PoiItem, p1: Int) {
                                if (p1 == 1000) {
                                    log("更新poi")
                                    val poiItem = p0
                                    poiItem.poiId
                                    searchItem.poi = poiItem
                                }
                            }
                        })

                        okQueryEnable.set(true)
                        poiSearch.searchPOIIdAsyn(searchItem.poi.poiId)

                        suggesionList.forEach {
                            it.check = false
                        }
                        searchItem.check = true
                        //删除搜索marker
                        marker?.remove()
                        marker = null
                        //绘制覆盖物
                        val markerView: View =
                            View.inflate(this@LocationActivity, R.layout.location_marker_view, null)
                        // The anchor (0.5, 1) puts the bottom centre of the marker image, where
                        // the pin's tip is, on the coordinate.
                        marker = map!!.addMarker(
                            MarkerOptions().position(searchItem.latLng)
                                .icon(BitmapDescriptorFactory.fromView(markerView))
                                .anchor(0.5f, 1f)
                        )
                        //设置中心点
                        if (cameraMoves) ignoreQuery.set(true)
                        map!!.animateCamera(CameraUpdateFactory.newLatLng(searchItem.latLng))
                    }
                }
            }
        } catch (e: Exception) {
            log("error:" + e.message)
        }
    }

    /**
     * Writes to logcat under "map_location" only when the caller enabled LOG_ON, and skips empty
     * messages.
     */
    private fun log(msg: String) {
        if (printLog) {
            if (!TextUtils.isEmpty(msg))
                Log.d("map_location", msg)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }
}
