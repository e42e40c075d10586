/*
 * Builds a minimal BaseActivity subclass under Robolectric and checks how the base page reacts to
 * its view model. The title from getTitleString must appear in the title bar. An EMPTY lcee state
 * must hide the content and show the refresh view. The loading state must show and then dismiss
 * the waiting dialog.
 */
package cn.com.daltator.lib_module

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import cn.com.daltator.lib_module.base.BaseActivity
import cn.com.daltator.lib_module.view.DefaultWaitingDialog
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.lib_module.viewmodel.ShowState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = LibModuleTestApp::class)
class PageTemplateTest {
    class Vm : BaseViewModel()

    class PageActivity : BaseActivity() {
        /**
         * The override is public so the test can set lcee and loading directly.
         */
        public override val vmContent = Vm()
        lateinit var main: View
        /**
         * Keeps the content view that the base class binds, so the test can check its visibility.
         */
        override fun bindingInner(main: View) {
            this.main = main
            super.bindingInner(main)
        }
        override fun mainLayoutId() = R.layout.lib_module_activity_sample
        override fun getTitleString() = ObservableField("标题")
        /**
         * waitingDialog is assigned before super.onCreate, so it is already in place while the
         * base class sets up the page.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            waitingDialog = DefaultWaitingDialog(this)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun titleContentAndStatesShowOnTheBasePage() {
        val activity = Robolectric.buildActivity(PageActivity::class.java).setup().get()
        // Runs work posted during setup, so the title is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("标题", activity.findViewById<TextView>(R.id.tv_tbb_title)!!.text.toString())
        val content = activity.main
        assertEquals(View.VISIBLE, content.visibility)

        // The EMPTY state must hide the content and show the refresh view, and the looper is idled
        // first so the observer has run.
        activity.vmContent.lcee.value = ShowState.EMPTY
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, content.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txt_refresh)!!.visibility)

        activity.vmContent.loading.value = LoadingState.SHOW
        // The dialog is checked straight after loading is set, with no idle in between, so the
        // dialog must react within that same assignment.
        assertTrue((activity.waitingDialog as DefaultWaitingDialog).isShowing)
        activity.vmContent.loading.value = LoadingState.DISMISS
        assertTrue(!(activity.waitingDialog as DefaultWaitingDialog).isShowing)
    }
}
