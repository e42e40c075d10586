/*
 * Tests MenuManager, a shared singleton, on fixtures built by right and rights. getMainMenuData
 * turns a rights bean into titled sections with rows padded to four. setAmount spreads unread
 * counts over both the recent and the full lists. onClickMenu either refuses a menu without a url
 * or opens WebViewActivity with the token added. Client state such as collapsed groups, the login
 * token and the system clock carries over between tests, so each test sets what it relies on.
 */
package cn.com.daltator.sfa.common.menu

import android.app.Activity
import android.os.Looper
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.WebViewActivity
import cn.com.daltator.sfa.api.model.ModelNum
import cn.com.daltator.sfa.api.model.ResultUserRight
import cn.com.daltator.sfa.api.model.UserRight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuRulesTest {

    @Before
    fun providers() {
        Robolectric.setupContentProvider(CommonInitProvider::class.java)
    }

    /**
     * Derives code, name and group name from the arguments, so right("b1", 2) gives menuCode
     * codeb1, menuName 菜单b1 and groupName 分组2.
     */
    private fun right(id: String, group: Int = 0, url: String? = null) = UserRight().apply {
        menuId = id
        menuCode = "code$id"
        menuName = "菜单$id"
        groupNum = group
        groupName = "分组$group"
        this.url = url
    }

    /**
     * historyList feeds the 最近使用 section and the unread counts of recent entries; rightsList holds
     * every menu.
     */
    private fun rights(history: List<UserRight>, all: List<UserRight>) = ResultUserRight.RightsBean().apply {
        historyList = history
        rightsList = all
    }

    @Test
    fun theMenuStartsWithTheRecentOnesThenGroupsInOrderPaddedToRowsOfFourAndCollapsedGroupsHidden() {
        // Marks group 2 as collapsed, so its section keeps its padded cells but shows none of
        // them.
        ClientStateManager.setMenuStatus("2", false)
        // Group 2 comes first in the input yet its section is expected after group 1, so sections
        // follow the group number, not the input order.
        val all = listOf(right("b1", 2)) + (1..5).map { right("a$it", 1) }
        val data = MenuManager.getInstance().getMainMenuData(rights(listOf(right("h1"), right("h2")), all))

        assertEquals(listOf("最近使用", "分组1", "分组2"), data.map { it.title })
        val recent = data[0]
        // Two recent menus are padded with two empty cells to a row of four. Five group-1 menus
        // pad to eight, and one group-2 menu pads to four.
        assertEquals(listOf("菜单h1", "菜单h2", null, null), recent.childMenus.map { it.menuName })
        assertEquals(listOf(false, false, true, true), recent.childMenus.map { it.emptyMenu })
        assertEquals(4, recent.showChildMenus.size)
        assertEquals(8, data[1].childMenus.size)
        assertEquals(8, data[1].showChildMenus.size)
        assertEquals(4, data[2].childMenus.size)
        assertTrue(data[2].showChildMenus.isEmpty())
    }

    @Test
    fun unreadCountsGoToTheMenusWithTheirIdAndTheOthersAreZeroed() {
        val counted = right("m1")
        val other = right("m2").apply { amount = 7 }
        // A separate object with the same id as counted: counts are matched by menuId, so it also
        // gets 3, while m2 drops from 7 to 0 because no count names it.
        val recent = right("m1")
        MenuManager.getInstance().setAmount(rights(listOf(recent), listOf(counted, other)),
            listOf(ModelNum().apply { menuId = "m1"; notReadCount = 3 }))
        assertEquals(listOf(3L, 0L, 3L), listOf(counted.amount, other.amount, recent.amount))
    }

    @Test
    fun aMenuWithoutUrlAsksForANewVersionAndAnH5MenuOpensWithTheToken() {
        // Each tap saves the menu as recently used on the backend.
        BackendStandIn.start()
        // This token goes to the utils.manager ClientStateManager, and it is the one later
        // appended to the H5 url.
        cn.com.daltator.sfa.utils.manager.ClientStateManager.setLoginToken("tok")
        val main = Robolectric.buildActivity(Activity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drops activity starts recorded earlier, so nextStartedActivity below sees only what
        // these taps start.
        app.clearNextStartedActivities()

        // A tap within a second of the last one is ignored; the clock may stand where another test left it.
        ShadowSystemClock.advanceBy(Duration.ofHours(1))
        // An empty url is treated as no url: the tap only shows the new-version toast.
        MenuManager.getInstance().onClickMenu(main, right("n1", url = ""))
        // Runs the main looper's pending work before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("此功能需要更新版本才能使用！", ShadowToast.getTextOfLatestToast())
        assertNull(app.nextStartedActivity)

        // Moves the clock two seconds on, past the one-second guard, so this second tap is taken.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        MenuManager.getInstance().onClickMenu(main, right("n2", url = "https://h5.example/visit?isHideTitle=false"))
        val intent = app.nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The url already has a query, so the token is joined with &, which gives
        // ...isHideTitle=false&token=tok.
        assertEquals("https://h5.example/visit?isHideTitle=false&token=tok", intent.getStringExtra("url"))
        assertEquals("菜单n2", intent.getStringExtra("title"))
        // Opening an H5 menu also records its menuCode as the current menu code.
        assertEquals("coden2", MenuManager.getCurrentMenuCode())
    }
}
