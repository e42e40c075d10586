/*
 * Tests CredentialsFragment against BackendStandIn. login runs CommonInitProvider and returns the
 * token for an account with the shared test password. The first test hosts the fragment in a plain
 * FragmentActivity and checks the adapter's remark and items. The other two use Host, a
 * BaseFragmentActivity subclass. With it they check that recreating the activity leaves a single
 * list on top, and that a credential added through AddCredentialsFragment comes back in the list.
 */
package cn.com.daltator.sfa.module.hr.personinfo

import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_widget.module.form.BMFieldText1View
import cn.com.daltator.sfa.AppStart
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.newbase.BaseFragmentActivity
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import cn.com.daltator.sfa.utils.DES
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonInfoTest {

    /**
     * Each test calls this after BackendStandIn.start(), so the provider runs before the login
     * request.
     */
    private fun login(account: String) = runBlocking {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
        val repo = BackendStandIn.repository()
        AccountRemoteDataSource(repo).login(RequestLogin(account, DES.encrypt("Sfa@2026", "YOUR_DES_KEY"))).token
    }

    @Test
    fun theCredentialsListShowsTheSignedInUsersCredentialsBelowTheRemark() {
        BackendStandIn.start()
        ClientStateManager.setLoginToken(login("13800000001"))
        // A plain FragmentActivity hosts the fragment in android.R.id.content, outside
        // BaseFragmentActivity.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CredentialsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Three items for two credentials: the remark takes one row above them.
        assertTrue(AppStart.waitFor { fragment.mAdapter!!.itemCount == 3 })
        assertEquals("请如实填写所持证书", fragment.mAdapter!!.mRemarkStr)
        assertEquals(listOf("普通话二级甲等", "营销师四级"), fragment.mAdapter!!.data.map { it.name })
    }

    /**
     * Gives BaseFragmentActivity a new CredentialsFragment as its main fragment.
     */
    class Host : BaseFragmentActivity() {
        override fun getMainFragment() = CredentialsFragment()
    }

    @Test
    fun theListStaysTheTopScreenWhenTheHostIsRecreated() {
        BackendStandIn.start()
        ClientStateManager.setLoginToken(login("13800000001"))
        val controller = Robolectric.buildActivity(Host::class.java).setup()
        // After recreate the restored fragment must not be joined by a second one from
        // getMainFragment: exactly one list exists, and it is the top fragment.
        controller.recreate()
        val host = controller.get()
        val lists = host.supportFragmentManager.fragments.filterIsInstance<CredentialsFragment>()
        assertEquals(1, lists.size)
        assertTrue(host.currentTopFragment === lists.single())
    }

    @Test
    fun aCredentialAddedFromTheListIsSavedAndListedOnReturn() {
        BackendStandIn.start()
        ClientStateManager.setLoginToken(login("13800000002"))
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // BaseFragmentActivity places its main fragment in R.id.fl_mask.
        val list = host.supportFragmentManager.findFragmentById(R.id.fl_mask) as CredentialsFragment
        assertTrue(AppStart.waitFor { list.mAdapter?.mRemarkStr == "请如实填写所持证书" })

        // A timestamp makes the name unique across runs against the same backend.
        val name = "驾驶证" + System.currentTimeMillis()
        // The title bar's right button opens AddCredentialsFragment on top of the list.
        list.titleBar.tvRightView.performClick()
        assertTrue(AppStart.waitFor { host.currentTopFragment is AddCredentialsFragment })
        val add = host.currentTopFragment as AddCredentialsFragment
        assertTrue(AppStart.waitFor { add.typeList.isNotEmpty() })
        add.view!!.findViewById<BMFieldText1View>(R.id.bftv_credentials_name).setContent(name)
        // Opens the type picker; OK takes its current choice, which the last assertion expects to
        // be 技能等级证书.
        add.showSelectView()
        AppStart.dialog()!!.findViewById<View>(R.id.btn_ok).performClick()
        add.titleBar.tvRightView.performClick()
        // The dialog shown after saving is left by its negative button; the list is still expected
        // to show the new entry.
        AppStart.dialog()!!.findViewById<View>(R.id.negativeButton).performClick()

        assertTrue(AppStart.waitFor { list.mAdapter?.data?.any { it.name == name } == true })
        assertEquals("技能等级证书", list.mAdapter!!.data.single { it.name == name }.type)
    }
}
