/*
 * Checks that NetLogUtils saves to a file. init returns the log path for an existing folder with
 * saving on, and null otherwise. Request and response records are written as pairs, newest first,
 * and an error response is left out. getCurrentLog(n) returns the newest n entries.
 */
package cn.com.daltator.liblog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NetLogUtilsTest {
    @get:Rule val dir = TemporaryFolder()

    /**
     * Writing happens off the test thread, so each call is followed by a real-time wait before the
     * next step.
     */
    private fun settle() = Thread.sleep(300)

    @Test
    fun requestAndResponseAreSavedAsPairsNewestFirst() {
        val path = NetLogUtils.init(dir.root.path, true)!!
        for (n in 1..2) {
            NetLogUtils.dNetRequest("net", "u$n", "https://mallapi.example/api$n", "api$n", "{\"n\":$n}")
            settle()
            // The response shares the u$n value with the request logged just before it.
            NetLogUtils.dNetResponse("net", "u$n", System.currentTimeMillis(), "{\"reply\":$n}")
            settle()
        }
        NetLogUtils.eNetResponse("net", "unknown", 0L, "dropped", RuntimeException("x"))
        settle()
        val saved = java.io.File(path).readText()
        assertTrue(saved.indexOf("接口名称:api2") < saved.indexOf("接口名称:api1"))
        assertTrue(saved.contains("响应字符串:{\"reply\":1}"))
        // The error record for the unknown key never reaches the file.
        assertTrue(!saved.contains("dropped"))
        val newest = NetLogUtils.getCurrentLog(1)
        // Asking for one entry gives the newest pair only, so api1 must be absent.
        assertTrue(newest.contains("api2") && !newest.contains("api1"))
        // Asking for zero entries gives an empty string.
        assertEquals("", NetLogUtils.getCurrentLog(0))
    }

    @Test
    fun aMissingFolderTurnsSavingOff() {
        assertNull(NetLogUtils.init(dir.root.path + "/none", true))
        assertNull(NetLogUtils.init(dir.root.path, false))
    }
}
