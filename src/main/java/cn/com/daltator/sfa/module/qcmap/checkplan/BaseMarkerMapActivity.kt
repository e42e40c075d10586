/*
 * Hosts an AMap map view in a base activity, forwards the activity lifecycle to it, asks for fine
 * location permission and draws store markers. onCreate binds the layout and configures the map.
 * It also registers location and camera listeners that feed the subclass hooks
 * locationListenerSuccess and moveMap, and inflates optional top content into a stub. Geocoding
 * helpers turn the device position into a district or city name, and an address into coordinates,
 * through asynchronous callbacks. drawMarker replaces the markers kept in markers and routes
 * clicks back to its caller by matching a marker's snippet to a storeId.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan

import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_common.util.stubView
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.module.offlineuploadpic.HiltBaseActivity
import cn.com.daltator.lib_widget.module.dialog.CommonAlertDialog
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.databinding.ActivityMapCheckPlanningBinding
import cn.com.daltator.sfa.repo.bean.checkplan.ResultPlans
import cn.com.daltator.sfa.utils.ViewUtil
import cn.com.daltator.sfa.utils.location.AppLocationUtil

import com.alibaba.sdk.android.tbrest.utils.LogUtil
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bonree.sdk.agent.engine.external.XMLParseInstrumentation
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

abstract class BaseMarkerMapActivity<VM : BaseViewModel> : HiltBaseActivity<VM>() {

    private var aMap: AMap? = null
    /**
     * Set only by the my-location change listener, so it stays null until the first fix and
     * moveCurrentLocation does nothing before then.
     */
    private var currentLocation:Location? =null
    private var view: ActivityMapCheckPlanningBinding? = null
    private var topContentBinding: ViewDataBinding? = null
    fun getTopContentBinding() = topContentBinding
    /**
     * Markers added by the last drawMarker call; that call removes them again before drawing new
     * ones.
     */
    private var markers:ArrayList<Marker>?=null
    override fun isWhiteTitleBar(): Boolean {
        return true
    }
    override fun mainLayoutId(): Int {
        return R.layout.activity_map_check_planning
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if vbMain is not an ActivityMapCheckPlanningBinding, so mainLayoutId
        // must keep returning this layout.
        view = (vbMain as ActivityMapCheckPlanningBinding)
        // The map view gets onCreate with the saved state before its map object is read below; the
        // other lifecycle overrides continue this forwarding.
        view?.map?.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = view?.map?.map
        }
        aMap?.run {
            mapType = AMap.MAP_TYPE_NAVI
            uiSettings.run {
                isZoomControlsEnabled = false
                isTiltGesturesEnabled = false
                logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_RIGHT
                setLogoBottomMargin(ViewUtil.dp2px(12))
                isMyLocationEnabled = true
            }
            // The fix is stored before the hook runs, so a subclass may call moveCurrentLocation
            // from inside locationListenerSuccess.
            addOnMyLocationChangeListener {
                currentLocation=it
                locationListenerSuccess(it)
            }
        }
        requestPermission()
        // A topContentLayout of 0 means no top content; otherwise the stub is inflated with that
        // layout, and the !! throws if stubView returns null.
        if (topContentLayout() != 0) {
            view?.apply {
                topContentBinding = DataBindingUtil.getBinding(this.root.stubView(R.id.layout_map_content,topContentLayout())!!)
            }
        }
        aMap?.addOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // Runs when a pan or zoom ends and passes the new camera centre; both values are
                // null only when the position or its target is null.
                moveMap(p0?.target?.latitude,p0?.target?.longitude)
            }

            override fun onCameraChange(p0: CameraPosition?) {
            }
        })
    }

    open fun locationListenerSuccess(location: Location){}

    open fun moveMap(lat:Double?,lgt:Double?){}

    abstract fun topContentLayout():Int

    /**
     * Locates the device, then reverse-geocodes that point and calls back with the district name,
     * or with the city name when the district is null or empty (for example, an empty district
     * gives the city).
     */
    open fun getCurrentCityInfo(callback:(String?,LatLonPoint)->Unit){
        AppLocationUtil.startLocate(this){
            val latLonPoint =LatLonPoint(it.gpsLatitude,it.gpsLongitude)
            GeocodeSearch(this).run {
                // Searches within 300 metres of the point and uses AMap coordinates.
                getFromLocationAsyn(RegeocodeQuery(latLonPoint, 300f.toFloat(),
                    // 范围300米
                    GeocodeSearch.AMAP))
                // 设置解析地址异步监听
                setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
                    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
                        val district = p0?.regeocodeAddress?.district
                        if(district.isNullOrEmpty()){
                            callback(p0?.regeocodeAddress?.city,latLonPoint)
                        }else{
                            callback(district,latLonPoint)
                        }
                    }

                    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

                    }
                })
            }
        }

    }
    /**
     * 根据地址获取经纬度
     */
    @Throws(AMapException::class)
    open fun getCurrentLatLonPoint(adrr: String,cityCode:String?, callback:(Boolean,String?,LatLonPoint)->Unit) {
        // Geocodes the address and uses only the first match; callback receives true with that
        // match's city and point.
        GeocodeSearch(this).run {
            getFromLocationNameAsyn(GeocodeQuery(adrr,cityCode))
            // 设置解析地址异步监听
            setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener{
                override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {

                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, resultCode: Int) {

                    val geocodeAddresses = geocodeResult?.geocodeAddressList
                    if (resultCode == AMapException.CODE_AMAP_SUCCESS && geocodeAddresses != null && geocodeAddresses.size > 0) {
                        // 获取经纬度
                        geocodeAddresses[0].apply {
                            callback(true,city,latLonPoint)
                        }
                    } else {
                        // On a failure code, a null result or an empty list, the point is (0,0),
                        // so callers must check the boolean before using it.
                        callback(false,null,LatLonPoint(0.0,0.0))
                    }
                }
            })
        }

    }

    /**
     * Redraws the store markers and reports the tapped store, or null when no store matches,
     * through callback.
     */
    open fun drawMarker(points:List<ResultPlans>, callback:(shop: ResultPlans?)->Unit){
        // Old markers are removed before the empty check, so passing an empty list clears the map.
        markers?.forEach { it.remove() }
        if(points.isEmpty()){
            return
        }
        // Zoom before adding; addMarkers with true may refit the camera around the new markers,
        // which the delayed check below compares against.
        val zoom = aMap?.cameraPosition?.zoom
        val markerOptions = arrayListOf<MarkerOptions>().apply {
            points.forEach {
                if(it!=null) {
                    add(getMarkerOptions(it))
                }
            }
        }
        markers = aMap?.addMarkers(markerOptions,true)
        aMap?.run {
            setOnMarkerClickListener {
                // The snippet holds storeId as text, set in getMarkerOptions; a null storeId
                // becomes "null", so it matches the first store whose id is also null.
                val shop = points.firstOrNull { shop -> "${shop?.storeId}" == it.snippet }
                callback(shop)
                // Returning true marks the marker click as handled by this listener.
                return@setOnMarkerClickListener true
            }
            setOnInfoWindowClickListener {
                val shop = points.firstOrNull { shop -> "${shop?.storeId}" == it.snippet }
                callback(shop)
            }
        }
        // After 200 ms, if the zoom level changed, it zooms out by 0.4 from the new level: for
        // example, 15 before and 17.2 after gives 16.8, which keeps edge markers away from the
        // border. The !! throws if the camera position is null at that moment.
        view?.map?.postDelayed({
            val zoom1 = aMap?.cameraPosition?.zoom
            if(zoom != zoom1){
                aMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom1!!-0.4f))
            }
        },200)
    }

    /**
     * Pans to the last stored fix and keeps the current zoom.
     */
    fun moveCurrentLocation(){
        currentLocation?.run {
            moveMapLocation(latitude,longitude)
        }
    }

    /**
     * The pan is posted 200 ms later on the map view and changes only the centre, not the zoom.
     */
    open fun moveMapLocation(latitude:Double,longitude:Double){
        LogUtil.d("移动坐标->lat:${latitude}lgt:${longitude}")
        view?.map?.postDelayed({
            aMap?.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(latitude,longitude)))
        },200)
    }
    override fun onResume() {
        super.onResume()
        view?.map?.onResume()
    }
    override fun onPause() {
        super.onPause()
        view?.map?.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        view?.map?.onDestroy()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.map?.onSaveInstanceState(outState)
    }
    /**
     * Requests fine location permission. Once granted, it styles the location dot. When denied, it
     * shows a dialog that cannot be dismissed: "取消" closes the activity. The other button asks
     * again, or, when never is true, opens the system permission page and closes the activity.
     */
    private fun requestPermission(){
        XXPermissions.with(this)
            .permission(PermissionUtil.getFineLocationPermissionString())
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    aMap?.run {
                        // 初始化定位蓝点样式类myLocationStyle
                        val myLocationStyle = MyLocationStyle().apply {
                            // Two seconds between location updates, which sets how often the
                            // change listener registered in onCreate fires.
                            interval(2000)
                            // 设置圆形的边框颜色
                            strokeColor(Color.TRANSPARENT)
                            // 设置圆形的填充颜色
                            radiusFillColor(Color.TRANSPARENT)
                            myLocationType(5)
                            // 设置定位蓝点的图标
                            myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location))
                        }
                        setMyLocationStyle(myLocationStyle)
                    }
                }
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    CommonAlertDialog.Builder(this@BaseMarkerMapActivity).apply {
                        setMessage("为保证应用正常使用，请开启定位权限")
                        setPositiveButton("取消") { dialog: DialogInterface?, which: Int ->
                            finish()
                        }
                        setNegativeButton(if (never) "去设置" else "开启") { dialog: DialogInterface?, which: Int ->
                            if (never) {
                                XXPermissions.startPermissionActivity(this@BaseMarkerMapActivity, permissions)
                                finish()
                            } else {
                                requestPermission()
                            }
                        }
                        setCancelable(false)
                        show()
                    }
                }
            })
    }

    /**
     * 构造使用的Options
     * @param shop 店铺信息
     * @return MarkerOptions
     */
    private fun getMarkerOptions(shop: ResultPlans): MarkerOptions {
        // If the latitude or longitude is null, the options come back without position, snippet,
        // title or icon, and drawMarker still adds them.
        return MarkerOptions().apply {
            val storeLat = shop.storeLat
            val storeLgt = shop.storeLgt
            if (storeLat == null || storeLgt == null){
                return@apply
            }
            position(LatLng(storeLat,storeLgt))
            draggable(false)
            // This snippet is the key drawMarker's click listeners compare with storeId.
            snippet("${shop.storeId}")
            // Horizontally the anchor is the left edge, vertically the middle of the icon.
            anchor(0f, 0.5f)
            title(shop.storeName)
            infoWindowEnable(false)
            val resources = resources ?: return@apply
            // The icon is set only when storeName is non-null; receiveFlag equal to 1 is passed as
            // isSelect.
            icon(shop.storeName?.let { getIcon(layoutInflater,resources,shop.receiveFlag == 1, it) })
        }
    }

    /**
     * 从View中获得到BitmapDescriptor，用于替代默认的Marker
     */
    private fun getIcon(layoutInflater: LayoutInflater, resources: Resources, isSelect:Boolean, title: String): BitmapDescriptor {
        // Inflates a fresh marker view for each call. When isSelect is true, the drawables named
        // unselect are applied and info_window is made visible; otherwise the drawables named
        // select are used.
        val itemView = XMLParseInstrumentation.inflate(layoutInflater, R.layout.custom_marker3, null)
        val infoWindow = itemView.findViewById<View>(R.id.info_window)
        val point = itemView.findViewById<View>(R.id.point)
        val num = itemView.findViewById<View>(R.id.num)
        if (!isSelect) {
            point.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.icon_map_select_shop, null)
            num.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.icon_map_select_shop_b, null)
        } else {
            point.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.icon_map_unselect_shop, null)
            num.background =
                ResourcesCompat.getDrawable(resources, R.mipmap.icon_map_unselect_shop_b, null)
            infoWindow.visibility = View.VISIBLE
        }
        (itemView.findViewById<View>(R.id.title) as? TextView)?.text = title
        // The inflated view is rendered into a bitmap for the marker, so later changes to itemView
        // do not affect the marker.
        return BitmapDescriptorFactory.fromView(itemView)
    }
}
