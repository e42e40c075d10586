/*
 * Drives the app's picture uploads end to end under Robolectric against a backend started in
 * login, which also logs in so every request carries a token. The first test queues pictures
 * offline with copyFilesToCacheDir, runs tryToUpload and reads each queue entry's status by its
 * md5 key in the offline picture database: an accepted upload, a repeat kept as an SKU picture,
 * and a run cut short once the login is revoked. The second test goes through
 * PicUploadUtil.uploadPics, where a picture whose md5 is already used is named in an alert and
 * left out of the result. Both tests wait on the asynchronous work with waitFor.
 */
package cn.com.daltator.sfa.utils.picupload

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.BackendStandIn
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.db.manager.OfflinePicDBHelper
import cn.com.daltator.sfa.event.OfflineUploadEvent
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.bean.RequestLogout
import cn.com.daltator.sfa.repo.remote.account.AccountRemoteDataSource
import cn.com.daltator.sfa.ui.dialog.CommonAlertDialog
import cn.com.daltator.sfa.utils.DES
import java.io.File
import java.security.MessageDigest
import java.time.Duration
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The picture-upload jobs against the backend stand-in: the offline queue (C4) and the form upload with its md5 check (C3). */
@RunWith(RobolectricTestRunner::class)
class PicUploadJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the repository is first fetched in login, after BackendStandIn.start() has run.
     */
    private val account by lazy {
        AccountRemoteDataSource(BackendStandIn.repository())
    }

    @Before
    fun login() = runBlocking {
        BackendStandIn.start()
        Robolectric.setupContentProvider(CommonInitProvider::class.java, "cn.com.daltator.lib_common.init")
        // The password travels DES-encrypted; the returned token is stored in ClientStateManager
        // for the upload requests, and the logout in the first test revokes it.
        ClientStateManager.setLoginToken(account.login(RequestLogin("13800000001", DES.encrypt("Sfa@2026", "YOUR_DES_KEY"))).token)
    }

    /**
     * 4096 random bytes per call, so two calls give two different md5s.
     */
    private fun picture() = File.createTempFile("pic", ".jpg", app.cacheDir).apply { writeBytes(Random.nextBytes(4096)) }

    /**
     * Lower-case hex md5 of the whole file, the key under which the offline queue and its records
     * are looked up.
     */
    private fun md5(file: File) = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }

    /**
     * Polls done for up to ms milliseconds: each round runs the paused main looper's clock on by
     * 20 ms, running what was posted to it, then sleeps 20 ms of real time. Returns false on
     * timeout instead of failing, so a test can also assert that something does not happen.
     */
    private fun waitFor(ms: Long = 60_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    @Test
    fun theOfflineQueueUploadsMarksUsedPicturesAndStopsOnAnExpiredToken() {
        val dao = OfflinePicDBHelper.getDaoSession().offlinePicEntityDao
        val shot = picture()
        // The queued entry reads "<cache dir>/<md5>,<md5>": the copy is named by its md5, which is
        // also its database key.
        assertEquals(listOf("${PictureUploadService.getPicCacheDir(app)}/${md5(shot)},${md5(shot)}"),
            PictureUploadService.copyFilesToCacheDir(app, arrayListOf(shot.path), false))
        PictureUploadService.tryToUpload(0, true)
        // Status 1 marks the accepted upload; a record under the same md5 is also kept.
        assertTrue(waitFor { dao.load(md5(shot)).status == 1 })
        assertNotNull(OfflinePicDBHelper.getDaoSession().offlinePicRecordEntityDao.load(md5(shot)))

        // the same picture kept again as an SKU picture: the backend has it already (3000)
        PictureUploadService.copyFilesToCacheDir(app, arrayListOf(shot.path), true)
        PictureUploadService.tryToUpload(0, true)
        // The SKU copy gets its own entry, md5 + "&SKU", so its status does not overwrite the
        // first entry's.
        assertTrue(waitFor { dao.load(md5(shot) + "&SKU").status == 3 })

        // a revoked token (2301): the first reply stops the run and the queue stays pending
        runBlocking { account.logout(RequestLogout()) }
        // Each new picture is paired as md5 to path, to look up its queue entry after the run.
        val pending = listOf(picture(), picture()).map { md5(it) to it.path }
        PictureUploadService.copyFilesToCacheDir(app, ArrayList(pending.map { it.second }), false)
        // Collects only stop events, those with progress -1; other progress events are ignored.
        val stops = mutableListOf<OfflineUploadEvent>()
        val listener = object {
            @Subscribe
            fun on(event: OfflineUploadEvent) {
                if (event.progress == -1) stops += event
            }
        }
        // Registered before the run, so the stop event cannot be missed.
        EventBus.getDefault().register(listener)
        PictureUploadService.tryToUpload(0, true)
        assertTrue(waitFor { stops.isNotEmpty() })
        // Waits one more second and expects no second stop: the run ends at the first refusal
        // instead of reporting once per picture.
        assertFalse(waitFor(1_000) { stops.size > 1 })
        EventBus.getDefault().unregister(listener)
        // Both entries stay at status 0, so they are still queued for a later run.
        assertEquals(listOf(0, 0), pending.map { dao.load(it.first).status })
    }

    @Test
    fun aFormUploadLeavesOutPicturesWhoseMd5IsAlreadyUsed() {
        // A FragmentActivity is needed because the used-picture alert appears as a dialog fragment
        // in its fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<List<Any>>()
        // Each callback is saved as [ok, number of urls, md5s, paths] for the comparisons below.
        fun upload(vararg files: File) = PicUploadUtil.uploadPics(activity, ArrayList(files.map { it.path }), false, true,
            false, false, false, false, false, false, false, null, false, false, null) { ok, urls, md5s, paths, _, _ ->
            results += listOf(ok, urls.size, md5s.toList(), paths.toList())
        }
        val used = picture()
        val fresh = picture()
        upload(used)
        assertTrue(waitFor { results.size == 1 })
        // The first upload of used succeeds with its own md5 and path, so its md5 now counts as
        // used.
        assertEquals(listOf(true, 1, listOf(md5(used)), listOf(used.path)), results[0])

        upload(used, fresh)
        fun alert() = activity.supportFragmentManager.fragments.filterIsInstance<CommonAlertDialog>().firstOrNull()?.dialog
        assertTrue(waitFor { alert() != null })
        // The alert counts pictures from 1, naming used, the first of the two.
        assertEquals("第1张照片已使用，请勿重复上传", alert()!!.findViewById<TextView>(R.id.tv_content).text)
        // Confirming goes on without the used picture: the second result holds only fresh's md5
        // and path.
        alert()!!.findViewById<TextView>(R.id.tv_ok).performClick()
        assertTrue(waitFor { results.size == 2 })
        assertEquals(listOf(true, 1, listOf(md5(fresh)), listOf(fresh.path)), results[1])
    }
}
