package cn.com.daltator.sfa

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.module.account.login.LoginActivity
import okhttp3.internal.tls.OkHostnameVerifier
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * Starts the app as a phone would: the backend stand-in, then the manifest's launcher activity with
 * the real application, then each activity that the running one starts.
 */
object AppStart {

    fun launch(): Activity {
        BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The platform creates the manifest's providers before the first activity; Robolectric leaves it to the caller.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers!!.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java))
        }
        shadowOf(app).clearNextStartedActivities()
        // The device's storage has room; Robolectric's reports none.
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 19, 1 shl 19)
        // The user grants what the app asks for when the system prompts.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // The phone's player plays any video file (Robolectric's plays only what it is told of): as a 3-second clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        // The platform's default host-name check (the JVM's refuses every name), which the OSS client uses.
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** The controller of the activity that [start] brought up last: the system's hold on it, to turn the screen say. */
    lateinit var controller: ActivityController<out Activity>

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(cls, intent).setup()
        return controller.get()
    }

    /**
     * Runs the main looper until [done] holds or [ms] pass; the app's background work runs meanwhile.
     * It returns as soon as [done] holds, so the bound is that of a slow, shared machine.
     */
    fun waitFor(ms: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The next activity that the app starts, brought up; null if none starts within [ms]. */
    fun next(ms: Long = 60_000): Activity? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        waitFor(ms) { intent = app.nextStartedActivity; intent != null }
        return intent?.let { start(it) }
    }

    /** The next screen of type [T] that the app opens; screens that it opens meanwhile (a notice) are passed by. */
    inline fun <reified T : Activity> nextOf(): T? = generateSequence { next() }.take(5).filterIsInstance<T>().firstOrNull()

    /** Fills the login screen and taps log-in, as the user does. */
    fun logIn(login: Activity, account: String, password: String = "Sfa@2026") {
        login.findViewById<EditText>(R.id.et_user_name).setText(account)
        login.findViewById<EditText>(R.id.et_user_psw).setText(password)
        login.findViewById<CheckBox>(R.id.cb_tnc).isChecked = true
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /** Starts the app with its terms accepted, as an earlier start left them, and logs [account] in on the login screen. */
    fun launchAndLogIn(account: String): LoginActivity {
        ClientStateManager.setAcceptTnc(true)
        launch()
        return (next() as LoginActivity).also { logIn(it, account) }
    }

    /** The view that shows [text], in [view] or below it. */
    fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The text that the user sees: the screen's, then the dialog's over it. */
    fun visibleText(activity: Activity): List<String> =
        listOfNotNull(activity.window.decorView, dialog()?.window?.decorView).flatMap { texts(it) }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Prints the screen and its visible text and saves a screenshot under target/screenshots. */
    fun show(activity: Activity): File {
        val name = activity.javaClass.simpleName
        println("Screen: ${activity.javaClass.name}" + (dialog()?.let { " (with a dialog)" } ?: ""))
        visibleText(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialog()?.window?.decorView?.let {
            canvas.save()
            canvas.translate((width - it.width) / 2f, (height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        return file
    }
}
