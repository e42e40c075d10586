/*
 * Drives three lib_widget components inside a FragmentActivity given an AppCompat theme: a form
 * field that reports its typed text, a paged address picker fed from AddressJsonData, and the
 * wheel-based CityPickerDialog. Both pickers are stepped through province, city and district by
 * clicks or taps. The main looper is idled between steps so posted work and page changes finish.
 * Both pickers must return the same three areas with the same ids.
 */
package cn.com.daltator.lib_widget

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.daltator.lib_widget.module.form.BMFieldBtn1View
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.IItem
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.JdAddressSelectPopDialog
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.AddressJsonData
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.AreaNew
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.CityPickerDialog
import cn.com.daltator.lib_widget.module.jdaddressselectdialog.offline.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LibWidgetJobsTest {
    /**
     * setTheme runs after setup, so it applies to views the tests inflate later, such as the field
     * and the dialogs.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    /**
     * Runs main-looper tasks that fall due within ms of simulated time; with the default 0, only
     * tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aFilledFormViewGivesItsValue() {
        val field = BMFieldBtn1View(activity)
        var reported: String? = null
        field.setListener(object : BMFieldBtn1View.FieldButtonListener {
            override fun onClickLayout(view: View) {}
            override fun onClickRight(view: View) {}
            override fun afterTextChanged(fieldView: BMFieldBtn1View, content: String) { reported = content }
        })
        // Setting text on the inner EditText must update both content and the listener's
        // afterTextChanged.
        field.findViewById<android.widget.EditText>(R.id.et_content)!!.setText("13800138000")
        assertEquals("13800138000", field.content)
        assertEquals("13800138000", reported)
    }

    /**
     * Feeds the picker from AddressJsonData. initData passes the province list as the only
     * starting page, together with the index list [-1].
     */
    private class OfflineJdPicker(activity: FragmentActivity) : JdAddressSelectPopDialog(activity) {
        val data = AddressJsonData(activity)
        var picked: List<IItem>? = null
        override fun initData() = setInitData(listOf(data.parseData(AddressJsonData.PROVINCE_FILE_NAME, null)), listOf(-1))
        /**
         * Choosing an item and clicking an already-selected item both pass that item's children to
         * sv at the clicked level.
         */
        override fun onClickChooseItem(curPos: Int, item: IItem) = sv.addChoose(curPos, children(item))
        override fun onClickSelectedItem(curPos: Int, item: IItem) = sv.addSelected(curPos, children(item))
        /**
         * An id ending in 0000 loads its cities; any other id loads its areas. For example, 440000
         * gives cities and 440300 gives districts.
         */
        private fun children(item: IItem): List<AreaNew> = (item as AreaNew).id.let {
            if (it.endsWith("0000")) data.parseData(AddressJsonData.CITY_FILE_NAME, it) else data.parseData(AddressJsonData.AREA_FILE_NAME, it)
        }
        /**
         * Stores the final selection so the test can read it.
         */
        override fun onSelectedFinish(selectedList: List<IItem>) { picked = selectedList }
    }

    @Test
    fun theJdPickerGivesTheChosenProvinceCityAndDistrict() {
        val picker = OfflineJdPicker(activity)
        picker.show(activity.window.decorView)
        idle()
        val pager = picker.contentView.findViewById<ViewPager>(R.id.vp)!!
        // Each pair is a page and a row: the fourth row on the province page, the second on the
        // city page and the third on the district page. The 500 ms idle before each click lets the
        // pager settle on the new page.
        for ((page, row) in listOf(0 to 3, 1 to 1, 2 to 2)) {
            idle(500)
            val list = pager.getChildAt(page) as RecyclerView
            // findViewHolderForAdapterPosition returns only rows that are laid out, so the row
            // must already be showing.
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }
        val picked = picker.picked!!.map { it as AreaNew }
        assertEquals(listOf("广东省", "深圳市", "南山区"), picked.map { it.name })
        assertEquals(listOf("440000", "440300", "440305"), picked.map { it.id })
    }

    /**
     * Finds the child whose tag equals index and sends a down and then an up at its vertical
     * centre, as one tap. This relies on the wheel tagging its rows with their index.
     */
    private fun WheelView.tap(index: Int) {
        val row = (0 until childCount).map { getChildAt(it) }.first { it.tag == index }
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, y, 0))
        idle(100)
    }

    @Test
    fun theOfflinePickerGivesTheChosenProvinceCityAndDistrict() {
        var picked: List<AreaNew?>? = null
        val dialog = CityPickerDialog.newInstance(activity, null, null, null) { p, c, a -> picked = listOf(p, c, a) }
        dialog.show()
        // Sleeps in real time before idling, so work not driven by the main looper has time to
        // finish before the wheels are tapped.
        Thread.sleep(300)
        idle(100)
        dialog.findViewById<WheelView>(R.id.provinceWheel)!!.tap(3)
        dialog.findViewById<WheelView>(R.id.citiesWheel)!!.tap(1)
        dialog.findViewById<WheelView>(R.id.countiesWheel)!!.tap(2)
        // Only the done click passes the three wheel choices to the callback.
        dialog.findViewById<View>(R.id.done)!!.performClick()
        assertEquals(listOf("广东省", "深圳市", "南山区"), picked!!.map { it!!.name })
        assertEquals(listOf("440000", "440300", "440305"), picked!!.map { it!!.id })
    }
}
