/*
 * Runs an address picker on an AMap map. The user picks from POIs around the map centre, from
 * preset stores passed in as JSON, or from keyword input tips and saved search history. The choice
 * is returned as a JSON ShopItem in the "result" extra. A one-shot location fix sets queryLatLng,
 * moves the camera and starts a paged 3 km POI search in reGeocoder; without permission, the map
 * centre or the edited POI is used instead. After a successful page the camera listener is
 * attached, so later pans search again from onCameraChangeFinish. ignoreQuery marks camera moves
 * made by code so their finish does not refresh the list, and maxList drives the animation that
 * grows the list over the map.
 */
package cn.com.daltator.mapnavigation.lib

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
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

import cn.com.daltator.mapnavigation.lib.databinding.MapActivityChooseAddressBinding
import cn.com.daltator.mapnavigation.lib.databinding.OnListener
import cn.com.daltator.mapnavigation.lib.interfaces.OnPermissionCallback
import cn.com.daltator.mapnavigation.lib.model.Item
import cn.com.daltator.mapnavigation.lib.model.ShopItem
import cn.com.daltator.mapnavigation.lib.utils.MapCacheUtil
import cn.com.daltator.mapnavigation.lib.utils.ViewUtil
import cn.com.daltator.mapnavigation.lib.widget.CommonAlertDialog
import cn.com.daltator.mapnavigation.lib.widget.CustomScrollView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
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
import com.bonree.sdk.agent.engine.external.ActivityInfo
import com.bonree.sdk.agent.engine.external.GsonInstrumentation
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Acts as its own camera, location and list-item listener. The layout gets this instance through
 * binding.act, which exposes the public Observable fields to it.
 */
open class ChooseAddressActivity : BaseMapActivity2(), AMap.OnCameraChangeListener,
    AMapLocationListener, OnListener {

    var binding: MapActivityChooseAddressBinding? = null
    /**
     * The nearby search is centred here. reGeocoder's listener compares its requested point to
     * this field by reference, so replacing the field makes any answer still in flight for the old
     * point be dropped.
     */
    private var queryLatLng: LatLng? = null //一次定位地址,后续用于搜索poi
    /**
     * Point that cancel animates back to. It is updated whenever a new search centre is set and
     * whenever a nearby item is clicked.
     */
    private var centerLatLng: LatLng? = null // 移动前的地图中心点,用于撤销
    /**
     * Zoom used for every camera move made by code. onCameraChangeFinish copies the user's zoom
     * back here, so later moves keep it.
     */
    private var zoom = 15F

    private var marker: Marker? = null
    /**
     * 1-based number of the next nearby page to request. It is reset to 1 whenever the centre
     * changes and incremented after each successful page. Page 1 also bypasses the canRoundRequest
     * guard.
     */
    private var nearPageIndex = 1
    /**
     * Reset to 1 when a new keyword query starts and incremented after each tips response. The
     * tips query itself does not read it.
     */
    internal var suggesionPageIndex = 1
    private var mLocationClient: AMapLocationClient? = null
    private var mCameraPosition: CameraPosition? = null
    /**
     * Picker mode from the TYPE extra. Only value 2 puts the "不选择" row and the current-location
     * row at the top of the first nearby page, and it also changes which row is selected by
     * default.
     */
    var type = 2
    /**
     * POI category codes from TYPE_CONFIG. They are joined with "|" as the search types, and
     * checkType uses them to reject chosen addresses outside them. Null or empty means no filter.
     */
    private var configList: ArrayList<String>? = null

    /**
     * Address being edited, from the POI extra. Its point replaces the fix as the first search
     * centre. It is set to null after the first successful page, so later fixes use the real
     * location.
     */
    private var editPoi: PoiItem? = null
    private var currentLocateItem: Item? = null //当前定位item
    /**
     * Set when an edited POI arrives without coordinates; nothing here resets it.
     */
    private var defaultNoneStore = ObservableBoolean(false) //为true时第一页不默认选中任何地址
    /**
     * Pixel heights of the list and map areas, computed after the first layout in initView.
     * moveAnimator animates the list height starting from bottomViewHeight.
     */
    private var bottomViewHeight = 0
    private var mapHeight = 0
    private var locationMarker: Marker? = null
    /**
     * First usable fix. It is replaced only while the stored one has no city code. It supplies the
     * tips city and location bias, the distance labels, and the same-city check in appendAddress.
     */
    private var aMapLocation: AMapLocation? = null
    //是否显示加载loading
    val loadingShow = ObservableBoolean(true)
    /**
     * True while the nearby list is shown, false in keyword search mode. Load-more, ok,
     * onItemClick and onCameraChangeFinish all branch on it.
     */
    val isNear = ObservableBoolean(true)
    /**
     * True when the list is expanded over the map. Its change callback in initView runs
     * moveAnimator.
     */
    val maxList = ObservableBoolean(false)
    private var notChooseText = "不选择"

    //地图中心点是否显示
    val showCenter = ObservableBoolean(true)

    /**
     * Search text bound to the input. Each change is debounced in initView before a tips query is
     * sent.
     */
    val keyword = ObservableField("")

    /**
     * Set true once an item is selected in the nearby list (okNearEnable) or in the search lists
     * (okQueryEnable). okQueryEnable goes back to false when a new keyword query starts.
     */
    val okNearEnable = ObservableBoolean(false)
    val okQueryEnable = ObservableBoolean(false)
    private val ignoreQuery = AtomicBoolean(false) //为true时忽略下一次镜头移动完成后的周边查询

    /**
     * Becomes true once the camera listener is registered, 300 ms after a successful nearby page.
     * onLocationChanged only expects a camera finish callback while it is true.
     */
    private var cameraListening = false
    /**
     * True while either list is being dragged by a finger. onScrolled expands the list only then.
     */
    val actionDown = AtomicBoolean(false)

    private val canRoundRequest = AtomicBoolean(true) //默认可以请求,请求返回前不重复请求

    //模糊输入地址的时候,切换关联地址列表
    var suggesionList = ObservableArrayList<Item>()
    /**
     * Nearby POIs, preset stores parsed from the "shops" extra, and saved search history.
     * onItemClick unchecks the other list of the pair (stores with nearby, history with tips)
     * before checking the clicked item.
     */
    var nearList = ObservableArrayList<Item>()
    var shopList = ObservableArrayList<Item>()
    var searchHistoryList = ObservableArrayList<Item>()

    /**
     * Reads options from the intent and binds the layout. It creates the map view with the saved
     * state, then sets up the views and the location client before asking for permission, because
     * the permission callbacks move the camera and start searches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.startTracing(javaClass.name);
        ActivityInfo.startTraceActivity(javaClass.name);
        super.onCreate(savedInstanceState)
        // locationOff and printLog live in the companion, so every launch overwrites them for all
        // instances.
        locationOff = intent.getBooleanExtra(LOCATION_OFF, false)
        printLog = intent.getBooleanExtra(LOG_ON, false)
        //地点选择类型
        type = intent.getIntExtra(TYPE, type)
        editPoi = intent.getParcelableExtra(POI)
        configList = intent.getStringArrayListExtra(TYPE_CONFIG)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.map_activity_choose_address
        )
        binding?.act = this
        setMapView(binding?.mapFrag)
        setMap(getMapView()!!.getMap())
        getMapView()!!.onCreate(savedInstanceState)

        initView()
        initLocation()

        // If permission is granted, a one-shot fix is started, and onLocationChanged issues the
        // first search. If it is denied, the first search is issued right here without a fix.
        requirePermission(this, false, object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                //有定位权限，正常申请就可以
                requestLocationUpdates()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                //缺权限的情况下,默认请求地图当前中心点,如果是编辑状态,默认显示编辑地址
                queryLatLng = getMap()?.cameraPosition?.target
                editPoi?.let {
                    val point = it.latLonPoint
                    if (point != null) {
                        queryLatLng = LatLng(point.latitude, point.longitude)
                    } else {
                        defaultNoneStore.set(true)
                    }
                }
                // The camera listener is only registered after a page arrives in reGeocoder, so
                // the search for this point is issued directly below.
                getMap()!!.moveCamera(CameraUpdateFactory.newLatLngZoom(queryLatLng, zoom))
                centerLatLng = queryLatLng
                reGeocoder(
                    queryLatLng,
                    "缺权限，${if (null != editPoi) "编辑" else "默认地图中心（北京）"}地址显示，立马请求周边地址"
                )
            }
        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        //历史查询地址
        readSearchHistory()

        // Preset stores arrive as a JSON array of ShopItem. Each becomes an unchecked Item whose
        // detail is "门店"; ok and onItemClick use that value to spot stores and skip the category
        // check. A missing or empty extra leaves shopList empty.
        val shops = intent.getStringExtra("shops")
        if (!shops.isNullOrEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<ArrayList<ShopItem>>() {}.type
            var list: ArrayList<ShopItem>? = null
            if (gson is Gson) {
                list = GsonInstrumentation.fromJson<ArrayList<ShopItem>>(gson, shops, type)
            } else {
                list = gson.fromJson<ArrayList<ShopItem>>(shops, type)
            }
            if (list?.isNotEmpty() == true) {
                list.forEach {
                    shopList.add(
                        Item(
                            it.storeName,
                            it.address,
                            it.storeId,
                            LatLng(
                                it.latitude,
                                it.longitude
                            ),
                            "门店",
                            false,
                            "",
                            null
                        )
                    )
                }
            }
        }
        ActivityInfo.endTraceActivity(javaClass.name);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    /**
     * Loads saved history once at start. ok later prepends new entries and saves the whole list
     * back.
     */
    private fun readSearchHistory() {
        MapCacheUtil.getSearchHistoryList(this@ChooseAddressActivity)?.let {
            searchHistoryList.addAll(it)
        }
    }

    /**
     * Asks for confirmation first. Only the OK action clears both the in-memory list and the
     * stored copy.
     */
    fun deleteSearchHistory(v: View) {
        hideKeyBoard(v)
        CommonAlertDialog().build(null, content = "清空历史记录？", okClick = {
            searchHistoryList.clear()
            MapCacheUtil.clearHistoryList(this@ChooseAddressActivity)
        }).show(supportFragmentManager)
    }

    /**
     * Configures a one-shot, high-accuracy client that refuses mock locations and requests address
     * data. requestLocationUpdates must restart it for every new fix.
     */
    private fun initLocation() {

        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient!!.setLocationListener(this)
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isMockEnable = false
        option.isNeedAddress = true
        mLocationClient?.setLocationOption(option)

        getMap()!!.uiSettings.setLogoBottomMargin(-100)
        getMap()!!.uiSettings.isZoomInByScreenCenter = true
        getMap()!!.moveCamera(CameraUpdateFactory.zoomTo(zoom))

        // In nearby mode, load-more fetches the next page at the same centre. In search mode it
        // calls suggestion with the current text, which appends another tips response to the list.
        binding!!.layoutRefresh.setOnLoadmoreListener { layout1 ->

            if (isNear.get()) {
                reGeocoder(queryLatLng, "分页，同上")
            } else {
                suggestion(keyword.get()!!)
            }
        }

        // 点击地图空白区域收起列表
        getMap()!!.setOnMapClickListener { lng ->
            setMaxList(false)
        }
        // 将缩放中心设置为地图中心
        getMap()!!.uiSettings.isGestureScaleByMapCenter = true
        // 隐藏缩放按钮
        getMap()!!.uiSettings.isZoomControlsEnabled = false
    }

    private fun initView() {
        binding!!.rvShop.layoutManager = FlexboxLayoutManager(this)
        binding!!.layoutRefresh.setRefreshFooter(ClassicsFooter(this) as RefreshFooter)
        // Debounces typing: each change cancels the pending timer and schedules a new one for 200
        // ms later. For example, typing "a" then "ab" within 200 ms queries only "ab". The timer
        // thread posts back to the UI thread before touching lists and bindings.
        keyword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {

            private var timer: Timer? = null

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                timer?.cancel()
                timer = Timer()
                timer?.schedule(object : TimerTask() {
                    override fun run() {
                        binding?.root?.post {
                            suggesionList.clear()
                            suggesionPageIndex = 1
                            okQueryEnable.set(false)
                            suggestion((sender as ObservableField<*>).get() as String)
                        }
                    }
                }, 200)
            }
        })
        // ObservableBoolean only notifies on a real change, so setting maxList to its current
        // value runs no animation.
        maxList.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                val maxlist: Boolean = (sender as ObservableBoolean).get()
                moveAnimator(maxlist)
            }
        })
        // Runs after layout, so the root height is known. Example: a 2000 px root and a 20 px
        // radius give a map area of 2000*2/5 + 40 = 840 and a list area of 2000 - 840 + 40 = 1200.
        // The two areas overlap by twice the corner radius.
        binding?.root?.post {
            mapHeight = binding!!.root.height * 2 / 5 + this.resources.getDimension(R.dimen.map_bottom_radius).toInt() * 2
            bottomViewHeight =
                binding!!.root.height - mapHeight + this.resources.getDimension(R.dimen.map_bottom_radius).toInt() * 2
            binding!!.topView.layoutParams = LinearLayout.LayoutParams(-1, mapHeight)
            binding!!.bottomView.layoutParams = LinearLayout.LayoutParams(-1, bottomViewHeight)
        }
        // One listener serves both lists. moveAnimator detaches it from both while it animates.
        binding!!.lvNear.addOnScrollListener(onScrollListener)
        binding!!.lvSuggesion.addOnScrollListener(onScrollListener)

        binding!!.searchEt.setOnClickListener {
            setMaxList(true)
        }
        // Scrolling the outer scroll view downward expands the list, but only while it is
        // collapsed. This listener is installed only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding!!.svList.mOnScrollViewChangedListener = (object : CustomScrollView.OnScrollChangedListener {
                override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                    if (t > oldt && !maxList.get()) {
                        setMaxList(true)
                    }
                }
            })
        }
    }

    //模糊查询
    internal fun suggestion(keyword: String) {
        // Empty text resets paging, clears the tips and reopens load-more on the UI thread. No
        // request is sent.
        if (TextUtils.isEmpty(keyword)) {
            suggesionPageIndex = 1
            suggesionList.clear()
            binding!!.root.post {
                binding!!.layoutRefresh.setLoadmoreFinished(false)
            }
            return
        }
        // The first fix's city and position bias the tips when present. Without a fix, the query
        // has an empty city and no location.
        val city: String = if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation!!.city)) {
            aMapLocation!!.city
        } else {
            ""
        }
        val query = InputtipsQuery(keyword, city)
        if (aMapLocation != null) {
            query.location = LatLonPoint(aMapLocation!!.latitude, aMapLocation!!.longitude)
        }
        val inputTips = Inputtips(this, query)
        // Only code 1000 fills the list; any other code clears it. Tips without a point or a POI
        // id are skipped, so the list can be shorter than the response.
        inputTips.setInputtipsListener { list, i ->
            binding!!.layoutRefresh.finishLoadmore()
            if (i == 1000) {
                val poiInfoList = ArrayList<Item>()
                for (t in list) {
                    if (t.point != null && !TextUtils.isEmpty(t.poiID)) {
                        // The fix's province and city are stripped from the district text, e.g.
                        // "ProvinceCityDistrict" becomes "District", and the result prefixes the
                        // shown address. The full district plus address is kept as detail.
                        var detail = t.district
                        aMapLocation?.let {
                            detail = detail.replace(it.province, "")
                                .replace(it.city, "")
                        }
                        // A minimal PoiItem carries the tip's id and category code. onItemClick
                        // later fetches the full POI by this id.
                        val poi = PoiItem(t.poiID, t.point, t.name, "")
                        poi.typeCode = t.typeCode
                        poiInfoList.add(
                            Item(
                                t.name,
                                detail + t.address,
                                keyword,
                                LatLng(t.point.latitude, t.point.longitude),
                                t.district + t.address,
                                false,
                                getDistance(
                                    LatLng(
                                        t.point.latitude,
                                        t.point.longitude
                                    )
                                ),
                                poi
                            )
                        )
                    }
                }
                suggesionPageIndex++
                suggesionList.addAll(poiInfoList)
                // Load-more is closed after every tips response.
                binding!!.layoutRefresh.setLoadmoreFinished(true)
            } else {
                suggesionList.clear()
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    /**
     * Joins province, city, district name and snippet, skipping empty parts. With sameCity true,
     * province and city are dropped when the POI's city code equals the fix's: a POI in the fix's
     * city gives district + snippet, one elsewhere gives the full chain. With no fix, the codes
     * match only when the POI's code is null too.
     */
    private fun appendAddress(poi: PoiItem, sameCity: Boolean): String {
        var address = ""
        if (!TextUtils.isEmpty(poi.provinceName)) {
            var province:String?
            if (sameCity) {
                province = if (poi.cityCode == aMapLocation?.cityCode) "" else poi.provinceName
            } else {
                province = poi.provinceName
            }
            address = address + province
        }
        if (!TextUtils.isEmpty(poi.cityName)) {
            var city:String?
            if (sameCity) {
                city = if (poi.cityCode == aMapLocation?.cityCode) "" else poi.cityName
            } else {
                city = poi.cityName
            }
            address += city

        }
        if (!TextUtils.isEmpty(poi.adName)) {
            address += poi.adName
        }
        if (!TextUtils.isEmpty(poi.snippet)) {
            address += poi.snippet
        }
        return address
    }

    /**
     * Straight-line distance from the first fix, empty when there is no fix. Up to 100 m gives
     * "100m内". Below 1000 m it gives whole metres, so 523.7 gives "523m". Otherwise it gives
     * kilometres to one decimal, so 2345 gives "2.3km".
     */
    private fun getDistance(latLng: LatLng): String {
        if (null == aMapLocation) {
            return ""
        }
        val distance = AMapUtils.calculateLineDistance(
            LatLng(
                aMapLocation!!.latitude,
                aMapLocation!!.longitude
            ), latLng
        )
        return if (distance <= 100) {
            "100m内"
        } else if (distance < 1000) {
            distance.toInt().toString() + "m"
        } else {
            String.format("%.1f", distance / 1000) + "km"
        }
    }

    /**
     * 重新定位并请求当前位置附近地址
     */
    fun checkPermissionRequestLocation() {
        // Once permission is granted, switches back to nearby mode, clears the text and takes a
        // new fix. onLocationChanged then resets the list and searches again.
        requirePermission(this, true, OnPermissionCallback { permissions, all ->
            //有定位权限，正常申请就可以
            setIsNear(true)
            keyword.set("")
            requestLocationUpdates()
        }, listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /**
     * Stopping first lets the one-shot client deliver a fresh fix on every call.
     */
    fun requestLocationUpdates() {
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.startLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()

    }

    /**
     * Any camera movement collapses the list, unless ignoreQuery marks it as a move made by code.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        if (!ignoreQuery.get()) {
            //点击和移动的时候收起地址列表
            setMaxList(false)
        }
    }

    //定位回调
    override fun onLocationChanged(p0: AMapLocation) {
        // Only error code 0 is handled as a fix. Code 12 shows a toast asking for location access;
        // other codes are ignored.
        if (p0.errorCode == 0) {
            // The previous location marker is replaced by one centred on the point (anchor 0.5,
            // 0.5).
            locationMarker?.remove()
            val inflater = LayoutInflater.from(this)
            locationMarker = getMap()!!.addMarker(
                MarkerOptions()
                    .position(LatLng(p0.latitude, p0.longitude))
                    .icon(
                        BitmapDescriptorFactory.fromView(
                            XMLParseInstrumentation.inflate(
                                inflater,
                                R.layout.location_marker_view2,
                                null
                            )
                        )
                    )
                    .anchor(0.5f, 0.5f)
            )
            // The first fix is kept; a later fix replaces it only while the kept one has no city
            // code. When the code is still missing, a reverse geocode within 200 m fills it in
            // asynchronously.
            if (aMapLocation == null || TextUtils.isEmpty(aMapLocation!!.cityCode)) {
                aMapLocation = p0
                if (TextUtils.isEmpty(aMapLocation!!.cityCode)) {
                    val geocoderSearch = GeocodeSearch(this)
                    geocoderSearch.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                        override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                            if (p1 == 1000) {
                                log("citycode query : " + p0?.regeocodeAddress?.cityCode)
                                aMapLocation?.cityCode = p0?.regeocodeAddress?.cityCode
                            }
                        }

                        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
                        }
                    })
                    //逆编码为了下次搜索可以带入城市code
                    geocoderSearch.getFromLocationAsyn(
                        RegeocodeQuery(
                            LatLonPoint(
                                p0.latitude,
                                p0.longitude
                            ), 200F, GeocodeSearch.AMAP
                        )
                    )
                }
            }

            // The centre is the fix, or the edited POI's point when one exists.
            queryLatLng = LatLng(p0.latitude, p0.longitude)
            editPoi?.let {
                val point = it.latLonPoint
                if (point != null) {
                    queryLatLng = LatLng(point.latitude, point.longitude)
                } else {
                    defaultNoneStore.set(true)
                }
            }
            // True only when a camera finish callback is expected: the listener is registered and
            // the zoom or target differs by at least 0.000001 degrees. It decides what reGeocoder
            // leaves in ignoreQuery, so the flag is only kept when a finish will consume it.
            val cameraMoves = cameraListening && (getMap()!!.cameraPosition.zoom != zoom ||
                Math.abs(getMap()!!.cameraPosition.target.latitude - queryLatLng!!.latitude) >= 0.000001 ||
                Math.abs(getMap()!!.cameraPosition.target.longitude - queryLatLng!!.longitude) >= 0.000001)
            //移动镜头不触发周边查询
            ignoreQuery.set(true)
            getMap()!!.moveCamera(CameraUpdateFactory.newLatLngZoom(queryLatLng, zoom))
            // The fix becomes a PoiItem with an empty category code. With a non-empty configList,
            // checkType therefore rejects this row when it is picked, because "" splits into a
            // single empty code.
            val poiItem = PoiItem(
                p0.poiName,
                LatLonPoint(p0.latitude, p0.longitude),
                p0.poiName,
                ""
            )
            poiItem.typeCode = ""
            //当前定位模拟成poi,加入附近列表
            currentLocateItem = Item(
                p0.poiName,
                p0.address,
                "",
                LatLng(p0.latitude, p0.longitude),
                "",
                true,
                "0m", poiItem
            )
            centerLatLng = queryLatLng //撤销时回到的中心点
            // Nearby mode starts a fresh first page.
            if (isNear.get()) {//查最近
                nearPageIndex = 1
                binding!!.layoutRefresh.setLoadmoreFinished(false)
                nearList.clear()
            }
            reGeocoder(
                queryLatLng,
                "${if (null != editPoi) "编辑" else "定位"}地址显示，立马请求周边地址",
                cameraMoves && ignoreQuery.get()
            ) //请求第一页周边地址
        } else if (p0.errorCode == 12) {
            Toast.makeText(this, "请开启定位权限", Toast.LENGTH_SHORT).show()
        }
    }

    //地图移动完成后请求中心点周边地址
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
        // Stores the user's zoom. If ignoreQuery was true, the finish belongs to a move made by
        // code, and compareAndSet consumes the flag without searching. Otherwise, in nearby mode,
        // a changed target becomes the new centre and page 1 is searched. Pans in search mode
        // start no search.
        log("镜头完成--------${ignoreQuery.get()}")
        this.zoom = cameraPosition.zoom
        if (ignoreQuery.compareAndSet(
                true,
                false
            )
        ) {

        } else {
            if (isNear.get()) {
                // Compares exact coordinates with the last finished position. The first finish
                // always searches, because mCameraPosition starts null.
                if (mCameraPosition != null && cameraPosition.target.longitude == mCameraPosition!!.target.longitude && cameraPosition.target.latitude == mCameraPosition!!.target.latitude) {
                    //位置未变化就不再请求
                    return
                }
                mCameraPosition = cameraPosition
                if (isNear.get()) {//查最近
                    nearPageIndex = 1
                    binding!!.layoutRefresh.setLoadmoreFinished(false)
                    nearList.clear()
                }
                queryLatLng = LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude)
                centerLatLng = queryLatLng
                reGeocoder(queryLatLng, "移动后请求")
            }
        }
    }

    /**
     * 根据中心点坐标搜索周边poi
     */
    private fun reGeocoder(mLatLng: LatLng?, log: String, ignore: Boolean = false) {
        log(log)
        // Every call resets ignoreQuery to the given value. Only a location fix whose camera move is
        // still to come passes true; otherwise it ends up false.
        ignoreQuery.set(ignore)
        // canRoundRequest lets only one later-page request out at a time, so repeated load-more
        // waits for the answer. Page 1 always goes out, even while another request is pending.
        if (canRoundRequest.compareAndSet(true, false) || nearPageIndex == 1) {
            // The loading indicator shows only for the first nearby page.
            loadingShow.set(isNear.get() && nearPageIndex == 1)
            // Codes are joined with "|": ["050000","060000"] gives "050000|060000". With no list,
            // the search type is empty.
            var configs = ""
            configList?.apply {
                if (!isNullOrEmpty()) {
                    forEach {
                        configs += it + "|"
                    }
                    configs = configs.substring(0, configs.toString().length - 1)
                }
            }
            val query = PoiSearch.Query(
                "",
                configs
            )
            // 10 results per page, sorted by distance, within 3000 m of the point, with extended
            // fields.
            query.pageSize = 10
            query.pageNum = nearPageIndex
            query.extensions = "all" //返回扩展信息
            query.isDistanceSort = true
            val lat = mLatLng!!.latitude
            val lng = mLatLng.longitude
            val point = LatLonPoint(lat, lng)
            val bound = PoiSearch.SearchBound(point, 3000)
            val poiSearch = PoiSearch(this@ChooseAddressActivity, query)
            poiSearch.bound = bound
            poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {
                }

                override fun onPoiSearched(poiResult: PoiResult, i: Int) {
                    // These resets run before the stale check, so even a dropped answer frees
                    // canRoundRequest, hides the spinner and ends load-more.
                    loadingShow.set(false)
                    log("逆地理编码请求返回")
                    canRoundRequest.set(true)
                    binding!!.layoutRefresh.finishLoadmore()
                    // A response for an earlier point is dropped.
                    if (mLatLng !== queryLatLng) return
                    if (i == 1000) {
                        val pois = poiResult.pois
                        var poiInfoList = ArrayList<Item>()
                        // Each POI becomes an Item with the shortened same-city address for
                        // display and the full address as detail.
                        for (poi in pois) {
                            poiInfoList.add(
                                Item(
                                    poi.title,
                                    appendAddress(poi, true),
                                    "",
                                    LatLng(poi.latLonPoint.latitude, poi.latLonPoint.longitude),
                                    appendAddress(poi, false),
                                    false,
                                    getDistance(
                                        LatLng(
                                            poi.latLonPoint.latitude,
                                            poi.latLonPoint.longitude
                                        )
                                    ),
                                    poi
                                )
                            )
                        }
                        //第一页在头部加入当前定位和不选择项
                        if (nearPageIndex == 1 && type == 2) {
                            if (null != currentLocateItem) {
                                poiInfoList.add(0, currentLocateItem!!)
                                currentLocateItem = null //定位item只需要放一次
                            }
                            //header为不选择项
                            poiInfoList.add(
                                0,
                                Item(
                                    notChooseText,
                                    "",
                                    "",
                                    null,
                                    "",
                                    false,
                                    "", PoiItem(notChooseText, null, "", "")
                                )
                            )
                        }
                        //设置默认选择的地址
                        if (nearPageIndex == 1 && !defaultNoneStore.get()) {
                            // Cases on page 1. With type 2 and at least two rows, index 1 (the
                            // location row if present, else the first POI) is checked only when
                            // editing. With type 2 and only the header row, the header is checked.
                            // With any other type, the first POI is checked.
                            if (poiInfoList.size > 1 && type == 2) {
                                if (null != editPoi) { //编辑
                                    poiInfoList[1].check = true
                                }
                            } else if (poiInfoList.size > 0) {
                                poiInfoList[0].check = true
                            }
                        }
                        nearList.addAll(poiInfoList)
                        // Whether a confirm is possible follows whether any nearby row is checked
                        // after the append.
                        okNearEnable.set(nearList.filter { it.check }.isNotEmpty())

                        // Example: with pageCount 3, after the third page nearPageIndex is 4 and
                        // load-more is closed.
                        nearPageIndex++
                        if (nearPageIndex > poiResult.pageCount) {
                            binding?.layoutRefresh?.setLoadmoreFinished(true)
                        }
                        editPoi = null

                        //首次请求完成后再监听镜头移动
                        binding?.root?.postDelayed({
                            // This runs after every successful page, so the same listener is
                            // registered again each time.
                            getMap()!!.setOnCameraChangeListener(this@ChooseAddressActivity)
                            cameraListening = true
                        }, 300)
                    } else {
                        Toast.makeText(this@ChooseAddressActivity, "搜索异常", Toast.LENGTH_SHORT).show()
                    }
                }

            })
            poiSearch.searchPOIAsyn()
        }
    }

    /*******************
     *
     * 清空搜索关键字
     */
    fun delete() {
        // Clearing the text runs the debounced callback, which empties the tips, and the list
        // stays expanded.
        keyword.set("")
        setMaxList(true)
    }

    /****************
     * 确认地址,返回选中的地址
     */
    fun ok() {

        // Nearby mode prefers a checked store over a checked nearby row. Search mode prefers a
        // checked history entry over a checked tip. With nothing checked, nothing happens.
        val selectItem =
            if (isNear.get()) shopList.firstOrNull { it.check } ?: nearList.firstOrNull { it.check }
            else searchHistoryList.firstOrNull { it.check }
                ?: suggesionList.firstOrNull { it.check }
        selectItem?.apply {
            // Stores and the "不选择" row skip the category check. Any other row outside configList
            // stops here with checkType's toast.
            if (detail != "门店" && poi?.poiId != notChooseText) {
                val typeCode = poi?.typeCode ?: ""
                if (!checkType(typeCode)) {
                    return
                }
            }
            val shopItem = ShopItem()
            shopItem.address = address
            // The "不选择" row has no LatLng, so it comes back with 0.0 coordinates.
            shopItem.latitude = latLng?.latitude ?: 0.0
            shopItem.longitude = latLng?.longitude ?: 0.0
            shopItem.storeName = name
            // Only store rows fill storeId.
            if (detail == "门店") {
                shopItem.storeId = keyword
            }
            val gson = Gson()
            val json = if (gson is Gson) {
                GsonInstrumentation.toJson(gson, shopItem)
            } else {
                gson.toJson(shopItem)
            }
            //更新历史索引数据
            if (poi?.poiId != notChooseText && !isNear.get() && !MapCacheUtil.contains(searchHistoryList, selectItem)) {
                selectItem.check = false
                searchHistoryList.add(0, selectItem)
                MapCacheUtil.saveSearchHistoryList(this@ChooseAddressActivity, searchHistoryList)
            }
            val intent = Intent()
            intent.putExtra("result", json)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    //检查category字段
    private fun checkType(categoryCodes: String): Boolean {
        // Passes when configList is null or empty, or when any "|"-separated code is in it. With
        // config ["050000"], "050100|050000" passes, while "" fails because splitting gives one
        // empty code.
        val typeArray = categoryCodes.split("|")
        if (configList?.isNotEmpty() == true) {
            val retainList = configList!!.filter { typeArray.contains(it) }
            if(retainList.isEmpty()) {
                Toast.makeText(this, "所选地址不在可选范围内!", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }


    /*******************
     *
     * 撤销定位
     */
    fun cancel(v: View) {
        // Returns to nearby mode with empty text and a collapsed list, then animates back to
        // centerLatLng. ignoreQuery is set only when the camera is off that point, so the
        // animation's finish consumes it and no new search runs.
        hideKeyBoard(v)
        setIsNear(true)
        keyword.set("")
        setMaxList(false)
        if (centerLatLng == null) return
        //地图中心已在撤销点则不移动
        if (Math.abs(getMap()!!.cameraPosition.target.latitude - centerLatLng!!.latitude) < 0.000001 && Math.abs(getMap()!!.cameraPosition.target.longitude - centerLatLng!!.longitude) < 0.000001)
            return
        ignoreQuery.set(true)
        getMap()!!.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, zoom))
    }

    /******************
     *
     * 模糊定位（展示模糊输入列表）
     */
    fun searchAddress() {
        // Switches to search mode and expands the list, then shows the keyboard from a timer
        // thread after 100 ms. The timer cancels itself after its single run.
        setIsNear(false)
        setMaxList(true)
        binding!!.searchEt.requestFocus()
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val im =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                im.showSoftInput(binding!!.searchEt, InputMethodManager.SHOW_FORCED)
                im.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
                timer.cancel()
            }
        }, 100)
    }

    /**
     * Centre pin visibility follows the mode. The search-result marker is removed when returning
     * to nearby mode.
     */
    private fun setIsNear(mNear: Boolean) {
        showCenter.set(mNear)
        if (mNear) {
            marker?.remove()
            marker = null
        }
        isNear.set(mNear)
    }

    /**
     *
     * 列表滚动监听,拖动时展开列表并收起键盘
     */
    private val onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // When the list moves while collapsed, it expands only if a finger drag is in progress. A
        // fling or a scroll from code calls setMaxList(false), which only hides the keyboard
        // because the value does not change.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            //上滑没有到底的情况下,或者下滑没有到顶的情况下
            if (((recyclerView.canScrollVertically(-1)
                        && dy != 0) || (recyclerView.canScrollVertically(1)
                        && dy != 0)) && !maxList.get()
            ) {
                setMaxList(actionDown.get())
            }
        }

        // Every scroll state change hides the keyboard. actionDown is true only in the dragging
        // state.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                actionDown.set(true)
            } else {
                actionDown.set(false)
            }
            hideKeyBoard(binding!!.root)
        }

    }

    /**
     * Collapsing always hides the keyboard first; expanding leaves it as it is.
     */
    private fun setMaxList(max: Boolean) {
        if (!max) {
            hideKeyBoard(binding!!.searchEt)
        }
        maxList.set(max)
    }

    //收起列表,关键字为空时回到附近地址
    fun setListDown() {
        if (!isNear.get()) {
            hideKeyBoard(binding!!.searchEt)
        }
        maxList.set(false)
        if (TextUtils.isEmpty(keyword.get()) && !isNear.get()) {
            setIsNear(true)
        }
    }

    /**
     * Over 300 ms, moves the location button and map up by half of mapDiff (3/10 of the activity
     * height), slides the list up by all of mapDiff and grows its height to match. isUp false
     * plays the reverse. Example: height 2000 and radius 20 give mapDiff 600; the map goes from
     * -20 to -300, the list from -40 to -600, and its height from 1200 to 1760.
     */
    private fun moveAnimator(isUp: Boolean) {
        val height = ViewUtil.getFullActivityHeight(this)
        val mapDiff = height * 3 / 10f
        val radiusDiff = resources.getDimension(R.dimen.map_bottom_radius)
        val btnMove = ObjectAnimator.ofFloat(
            binding!!.btnShowLocation, "translationY",
            if (isUp) -radiusDiff else -mapDiff / 2,//上去的时候只要在平移的时候收起顶部
            if (isUp) -mapDiff / 2 else -radiusDiff
        )

        val topViewMove = ObjectAnimator.ofFloat(
            binding!!.topView, "translationY",
            if (isUp) -radiusDiff else -mapDiff / 2,//上去的时候只要在平移的时候收起顶部
            if (isUp) -mapDiff / 2 else -radiusDiff
        )
        val bottomMove = ObjectAnimator.ofFloat(
            binding!!.bottomView, "translationY", if (isUp) -2 * radiusDiff else -mapDiff,
            if (isUp) -mapDiff else -2 * radiusDiff
        )
        val valueAnim = ValueAnimator.ofInt(
            if (isUp) bottomViewHeight else bottomViewHeight + mapDiff.toInt() - radiusDiff.toInt() * 2,
            if (isUp) bottomViewHeight + mapDiff.toInt() - radiusDiff.toInt() * 2 else bottomViewHeight
        )
        valueAnim.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            // New LayoutParams on each frame make the list really grow, rather than only being
            // translated.
            binding!!.bottomView.layoutParams = LinearLayout.LayoutParams(-1, value)
        }

        //启动animatorSet
        val animSet = AnimatorSet()
        animSet.playTogether(btnMove, topViewMove, bottomMove, valueAnim as Animator)
        animSet.addListener(object : Animator.AnimatorListener {
            // Scroll listeners are detached while animating, so scroll callbacks during the
            // animation do not call setMaxList. They are attached again in onAnimationEnd.
            override fun onAnimationStart(p0: Animator?) {
                binding!!.lvNear.removeOnScrollListener(onScrollListener)
                binding!!.lvSuggesion.removeOnScrollListener(onScrollListener)
            }
            override fun onAnimationEnd(p0: Animator?) {
                binding!!.lvNear.addOnScrollListener(onScrollListener)
                binding!!.lvSuggesion.addOnScrollListener(onScrollListener)
            }

            override fun onAnimationCancel(p0: Animator?) {
            }

            override fun onAnimationRepeat(p0: Animator?) {
            }

        })
        animSet.setDuration(300).start()
    }

    /**
     * viewType 0 picks a store, 2 a history entry, and any other value a row of the current mode's
     * list, ignoring out-of-range indexes. Clicking an already checked item does nothing.
     * Exceptions are caught and printed.
     */
    override fun onItemClick(viewType: Int, index: Int) {
        try {
            hideKeyBoard(binding!!.searchEt)
            val item: Item?
            when (viewType) {
                0 -> {
                    item =
                        shopList[index]
                }
                2 -> {
                    item =
                        searchHistoryList[index]
                }
                else -> {
                    item = if (isNear.get()) {
                        if (nearList.size > index) nearList[index] else null
                    } else {
                        if (suggesionList.size > index) suggesionList[index] else null
                    }
                }
            }
            if (item == null || item.check) return
            //目标点不在地图中心时,移动镜头不触发周边查询
            var cameraMoves = false
            // A move is expected only when the item has a point at least 0.000001 degrees from the
            // camera target. Only then is ignoreQuery set, so the animation's finish consumes it.
            if (item.latLng != null && !(Math.abs(getMap()!!.cameraPosition.target.latitude - item.latLng!!.latitude) < 0.000001 && Math.abs(
                    getMap()!!.cameraPosition.target.longitude - item.latLng!!.longitude
                ) < 0.000001)
            ) {
                cameraMoves = true
            }
            if (isNear.get()) {
                //门店和不选择项不检查类型
                if ((nearList.size <= 0 || item.name != notChooseText) && item.detail != "门店") {
                    val typeCode = item.poi.typeCode
                    if (!checkType(typeCode)) {
                        return
                    }
                }
                shopList.forEach { it.check = false }
                nearList.forEach { it.check = false }
                item.check = true
                okNearEnable.set(true)
                if (item.latLng != null) {
                    // The clicked point becomes where cancel returns to. Items without a point,
                    // such as the "不选择" row, are selected without moving the camera.
                    centerLatLng = item.latLng
                    if (cameraMoves) ignoreQuery.set(true)
                    getMap()!!.animateCamera(CameraUpdateFactory.newLatLng(item.latLng))
                }
            } else {
                // In search mode, only items whose category code is non-empty and passes checkType
                // are selected. Others are ignored silently or with checkType's toast.
                if (!TextUtils.isEmpty(item.poi.typeCode)) {
                    val typeCode = item.poi.typeCode
                    if (checkType(typeCode)) {
                        // Fetches the full POI by id. On code 1000 it swaps the result into the
                        // item, so ok and later category checks read the complete POI.
                        val poiSearch = PoiSearch(this, null)
                        poiSearch.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                            override fun onPoiSearched(poiResult: PoiResult, i: Int) {
                            }

                            override fun onPoiItemSearched(poiItem: PoiItem, i: Int) {
                                if (i == 1000) {
                                    log("更新poi")
                                    item.poi = poiItem
                                }
                            }

                        })
                        okQueryEnable.set(true)
                        poiSearch.searchPOIIdAsyn(item.poi.poiId)

                        suggesionList.forEach { it.check = false }
                        searchHistoryList.forEach { it.check = false }
                        item.check = true
                        marker?.remove()
                        marker = null

                        val inflater = LayoutInflater.from(this)
                        // Search selections get a pin anchored at its bottom centre, replacing any
                        // earlier pin.
                        marker = getMap()!!.addMarker(
                            MarkerOptions()
                                .position(item.latLng)
                                .icon(
                                    BitmapDescriptorFactory.fromView(
                                        XMLParseInstrumentation.inflate(
                                            inflater,
                                            R.layout.location_marker_view,
                                            null
                                        )
                                    )
                                )
                                .anchor(0.5f, 1.0f)
                        )
                        if (cameraMoves) ignoreQuery.set(true)
                        getMap()!!.animateCamera(CameraUpdateFactory.newLatLng(item.latLng))
                    }
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The lifecycle overrides only wrap the base calls with tracing hooks.
     */
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(javaClass.name);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(javaClass.name);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(javaClass.name);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(javaClass.name);
        super.onStop()
    }

    /**
     * Logs only when LOG_ON was passed and the message is non-empty.
     */
    private fun log(msg: String) {
        if (printLog && !TextUtils.isEmpty(msg))
            Log.d("map_location", msg)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * locationOff and printLog are shared by every instance. The constants are the intent extra
     * keys read in onCreate, plus RESULT_ADDRESS.
     */
    companion object {
        //地图定位开关
        var locationOff = false

        //地图定位log
        var printLog: Boolean = false

        const val LOCATION_OFF = "LOCATION_OFF"
        const val LOG_ON = "LOG_ON"
        const val RESULT_ADDRESS = "AddressBean"
        const val TYPE = "type"
        const val TYPE_CONFIG = "type_config"
        const val POI = "poi"
    }
}
