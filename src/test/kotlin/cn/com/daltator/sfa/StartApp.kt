package cn.com.daltator.sfa

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: launches the app and follows it until it waits for the user, then
 * prints that screen and saves its screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var activity = AppStart.launch()
        while (true) activity = AppStart.next(5_000) ?: break
        AppStart.show(activity)
    }
}
