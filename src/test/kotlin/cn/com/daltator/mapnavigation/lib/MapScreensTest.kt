/*
 * Drives the map screens under Robolectric from a fixed location, set through the amap.location
 * property, with location permissions granted before each test. settle alternates real sleeps with
 * main-looper idling, so typing timers and posted map callbacks finish. clickRow lays out a
 * RecyclerView so a row's holder exists before it is clicked. The tests cover a marker given by
 * intent, choosing a nearby or searched place, the search history, choosing a place by dragging
 * the map, and refusing a place outside TYPE_CONFIG.
 */
package cn.com.daltator.mapnavigation.lib

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.daltator.mapnavigation.lib.model.MapMarker
import cn.com.daltator.mapnavigation.lib.model.ShopItem
import com.amap.api.maps.MapView
import com.amap.api.services.core.PoiItem
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapScreensTest {

    @Before
    fun atTianheSports() {
        // The property is set before any activity starts and cleared in clear, so every test
        // starts from the same point and the property does not leak into other tests.
        System.setProperty("amap.location", "23.1378,113.3262")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    @After
    fun clear() {
        System.clearProperty("amap.location")
    }

    /** Lets the typing timer fire and the main looper run what it and the map stand-in posted. */
    private fun settle() = repeat(3) {
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /**
     * Collects the text of every TextView under the view, depth first, so labels shown on the map
     * can be found.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickRow(list: RecyclerView, index: Int) {
        // Measures at an exact width of 480 with unbounded height, so every row is laid out and
        // none is left unbound off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 480, list.measuredHeight)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        settle()
    }

    @Test
    fun showsAMarkerForAGivenAddress() {
        // The marker is built with 0.0 coordinates, yet the camera ends elsewhere, so the screen
        // places the marker from its address and city.
        val marker = MapMarker("宏城广场", "天河路208号", 0.0, 0.0)
        marker.detailAddress = "广州市天河区天河路208号"
        marker.city = "广州市"
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java)
            .putExtra(BaseMapActivity.MARKER_DATA, marker)
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        settle()
        val mapView = activity.findViewById<MapView>(R.id.map)
        assertEquals(23.1330, mapView.map.cameraPosition.target.latitude, 1e-9)
        assertEquals(113.3270, mapView.map.cameraPosition.target.longitude, 1e-9)
        assertTrue(texts(mapView).containsAll(listOf("宏城广场", "天河路208号")))
    }

    @Test
    fun choosesAPoiNearHereByKeyword() {
        val controller = Robolectric.buildActivity(LocationActivity::class.java).setup()
        val activity = controller.get()
        settle()
        // Nearby places load on start, before any search is made.
        assertTrue(activity.nearList.any { it.name == "天河体育中心" })
        activity.binding!!.searchLinear.performClick()
        // Typing into the search field starts the timer, and settle lets it fire so the results
        // fill suggesionList.
        activity.binding!!.searchEt.setText("便利店")
        settle()
        assertEquals("天河便利店(体育西路店)", activity.suggesionList[0].name)
        clickRow(activity.binding!!.lvSuggesion, 0)
        activity.binding!!.ok.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // LocationActivity returns the chosen PoiItem as a parcelable under RESULT_ADDRESS.
        val poi = result.resultIntent.getParcelableExtra<PoiItem>(LocationActivity.RESULT_ADDRESS)!!
        assertEquals("B0001", poi.poiId)
        assertEquals("体育西路103号", poi.snippet)
    }

    /**
     * Runs one full search on a new ChooseAddressActivity, picks the first suggestion and confirms
     * with ok, which puts the choice into the history.
     */
    private fun chooseBySearch(keyword: String): ChooseAddressActivity {
        val activity = Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get()
        settle()
        activity.binding!!.searchLinear.performClick()
        activity.binding!!.searchEt.setText(keyword)
        settle()
        clickRow(activity.binding!!.lvSuggesion, 0)
        activity.binding!!.ok.performClick()
        return activity
    }

    @Test
    fun searchHistoryKeepsTheChosenEntries() {
        chooseBySearch("超市")
        chooseBySearch("宏城")
        val activity = Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get()
        settle()
        // The history is newest first: the second search comes ahead of the first, even across
        // separate activity instances.
        assertEquals(listOf("宏城广场", "好邻居超市(林和西店)"), activity.searchHistoryList.map { it.name })
        activity.binding!!.searchLinear.performClick()
        settle()
        // Finds the history list through the delete icon: two levels up is a container whose
        // second child is the list.
        val history = (activity.binding!!.root.findViewById<View>(R.id.iv_delete_his).parent.parent as ViewGroup).getChildAt(1) as RecyclerView
        clickRow(history, 1)
        activity.binding!!.ok.performClick()
        // ChooseAddressActivity returns the choice as JSON text under result, which is read back
        // as a ShopItem.
        val json = shadowOf(activity).resultIntent.getStringExtra("result")
        assertEquals("好邻居超市(林和西店)", Gson().fromJson(json, ShopItem::class.java).storeName)
    }

    @Test
    fun choosesAnAddressOnTheMapAsJson() {
        val activity = Robolectric.buildActivity(ChooseAddressActivity::class.java).setup().get()
        settle()
        val mapView = activity.binding!!.mapFrag
        val zoom = mapView.map.cameraPosition.zoom
        // World size in pixels at this zoom: a 256 dp tile scaled by density, doubled at each zoom
        // level. For example, density 1 at zoom 15 gives 256 × 32768 = 8388608 px.
        val world = 256 * activity.resources.displayMetrics.density * 2.0.pow(zoom.toDouble())
        // Gives the Web Mercator y of a latitude. Multiplying a difference of two such values by
        // world / 2π turns it into pixels.
        fun mercator(lat: Double) = ln(tan(PI / 4 + Math.toRadians(lat) / 2))
        // drag the map north by the distance to 花城便利店(珠江新城店), 2 km south of here
        val dy = ((mercator(23.1378) - mercator(23.1203)) * world / (2 * PI)).toFloat()
        val t = SystemClock.uptimeMillis()
        // The touch starts dy below y 100 and moves up to 100, which moves the map centre south by
        // that gap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f + dy, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 100f, 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100f, 100f, 0))
        settle()
        assertEquals(23.1203, mapView.map.cameraPosition.target.latitude, 1e-4)
        // The first entry is the 不选择 option, so the place under the new centre is at index 1.
        assertEquals("不选择", activity.nearList[0].name)
        assertEquals("花城便利店(珠江新城店)", activity.nearList[1].name)
        clickRow(activity.binding!!.lvNear, 1)
        // ok is enabled once an allowed place is chosen; the last test shows it staying disabled
        // for a place that is not allowed.
        assertTrue(activity.binding!!.ok.isEnabled)
        activity.binding!!.ok.performClick()
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val shop = Gson().fromJson(result.resultIntent.getStringExtra("result"), ShopItem::class.java)
        assertEquals("花城便利店(珠江新城店)", shop.storeName)
        assertEquals("天河区花城大道68号", shop.address)
        assertEquals(23.1203, shop.latitude, 1e-9)
        assertEquals(113.3251, shop.longitude, 1e-9)
    }

    @Test
    fun aPlaceOutsideTheConfiguredTypesIsNotChosen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity::class.java)
            .putStringArrayListExtra(ChooseAddressActivity.TYPE_CONFIG, arrayListOf("060400"))
        val activity = Robolectric.buildActivity(ChooseAddressActivity::class.java, intent).setup().get()
        settle()
        // Places are still listed under the type limit; the limit is enforced only when one is
        // chosen.
        assertEquals(listOf("不选择", "天河体育中心", "好邻居超市(林和西店)"), activity.nearList.map { it.name })
        activity.binding!!.searchLinear.performClick()
        activity.binding!!.searchEt.setText("便利店")
        settle()
        clickRow(activity.binding!!.lvSuggesion, 0)
        // Choosing a suggestion outside the allowed types shows this toast and leaves ok disabled.
        assertEquals("所选地址不在可选范围内!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.binding!!.ok.isEnabled)
    }
}
