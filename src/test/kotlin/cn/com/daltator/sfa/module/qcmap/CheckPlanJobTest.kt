/*
 * Opens the check-plan map for account 13800000001 with a fixed location set through the
 * amap.location system property. The test reads the plans from MapCheckPlanningViewModel and taps
 * a marker by centring the camera on it and tapping the middle of the MapView. It then claims the
 * plan from the shop card and taps again to check the redrawn markers. clear removes the property
 * so later tests don't see it.
 */
package cn.com.daltator.sfa.module.qcmap

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.main.MainActivity
import androidx.lifecycle.ViewModelProvider
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningActivity
import cn.com.daltator.sfa.module.qcmap.checkplan.MapCheckPlanningViewModel
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The check-plan map of the logged-in account, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckPlanJobTest {

    @Before
    fun atTianheSports() {
        System.setProperty("amap.location", "23.1378,113.3262")
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    @After
    fun clear() {
        System.clearProperty("amap.location")
    }

    @Test
    fun theMapListsTheAccountsPlansAndClaimingOneReceivesItAtTheServer() {
        AppStart.launchAndLogIn("13800000001")
        val main = AppStart.next() as MainActivity

        // What the bridge's nativeJump wbsfa__inspectPlanMap hands on when the page gives no place.
        MapCheckPlanningActivity.actStart(main, """{"urlCode":"wbsfa__inspectPlanMap","urlParam":{"name":"{}"}}""", 1)
        val map = AppStart.nextOf<MapCheckPlanningActivity>()!!
        val vm = ViewModelProvider(map)[MapCheckPlanningViewModel::class.java]
        val plans = vm.storeList
        // The account has three plans, listed in the order checked next.
        assertTrue(AppStart.waitFor { plans.value!!.size == 3 })
        assertEquals(listOf("天河城店", "琶洲店", "北京路店"), plans.value!!.map { it!!.storeName })

        val mapView = map.findViewById<MapView>(R.id.map)
        // Waits one second first (the condition is never true), then centres the camera on a point
        // and taps the view's middle, so the tap lands on whatever marker is drawn there.
        fun tapTianhe() {
            AppStart.waitFor(1_000) { false }
            mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(LatLng(23.1325, 113.3222)))
            val t = SystemClock.uptimeMillis()
            val x = mapView.width / 2f
            val y = mapView.height / 2f
            // A down and an up 50 ms apart at the same spot make one tap.
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        tapTianhe()
        AppStart.waitFor { vm.isShowShopCard.value == true }
        // The tap selects plan 9001, still unclaimed, so the card's button offers 接收任务.
        assertEquals(9001, vm.currentStore.value!!.tskId)
        val action = map.findViewById<TextView>(R.id.btn_right)
        assertEquals("接收任务", action.text.toString())

        action.performClick()
        // After the claim the reloaded list shows plan 9001 with receiveFlag 1.
        assertTrue(AppStart.waitFor { plans.value!!.first { it!!.tskId == 9001 }!!.receiveFlag == 1 })

        // The reloaded plans are drawn again: a tap now gives the claimed plan, not the one drawn first.
        tapTianhe()
        assertTrue(AppStart.waitFor { vm.currentStore.value!!.receiveFlag == 1 })
    }
}
