/*
 * Keeps AMap continuous positioning running in a service and raises an alert once the device has
 * moved beyond a set distance from a target point. onStartCommand reads a LocationEvent from the
 * intent, and startLocation stores its distance threshold, destination and polling interval, then
 * starts the client. Each successful fix in onLocationChanged becomes the origin of an
 * asynchronous DistanceSearch query, and onDistanceSearched compares the returned distance with
 * the threshold. Two consecutive results beyond it play a sound, show a notification and post a
 * LocationEvent(false) on EventBus, then reset the counter. buildNotification supplies the
 * notification that background location shows under NOTIFY_ID.
 */
package cn.com.daltator.sfa.utils.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder

import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.event.LocationEvent
import cn.com.daltator.sfa.utils.NotificationUtil

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DistanceResult
import com.amap.api.services.route.DistanceSearch

import java.io.IOException

import org.greenrobot.eventbus.EventBus

class LocationService : Service(), AMapLocationListener,
    DistanceSearch.OnDistanceSearchListener {

    /**
     * Filled lazily by buildNotification, and only on Android O and above.
     */
    private var notificationManager: NotificationManager? = null
    /**
     * Id passed to enableBackgroundLocation for the ongoing notification.
     */
    private val NOTIFY_ID = 2001
    private var mLocationClient: AMapLocationClient? = null

    /**
     * Threshold in metres taken from event.distance; only a distance strictly greater than this
     * counts as out of range.
     */
    private var mDistance: Float = 0f
    private var distanceSearch: DistanceSearch? = null
    private var distanceQuery: DistanceSearch.DistanceQuery? = null
    /**
     * Consecutive out-of-range results; set back to 0 when a result falls inside the range or
     * after an alert fires.
     */
    private var distanceCount = 0

    private var assetManager: AssetManager? = null
    private var player: MediaPlayer? = null


    override fun onCreate() {
        super.onCreate()
        log("LocationService onCreate")

        // The service itself is the listener, so fixes arrive in onLocationChanged.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(this.application)
            mLocationClient!!.setLocationListener(this)
        }
        //初始化路径规划搜索对象：
        distanceSearch = DistanceSearch(this)
        distanceSearch?.setDistanceSearchListener(this)

        // One query object is reused for every search: startLocation sets its destination and each
        // fix replaces its origins.
        distanceQuery = DistanceSearch.DistanceQuery()
        //设置测量方式为直线距离
        distanceQuery?.type = 0
        // 打开后台定位
        mLocationClient?.enableBackgroundLocation(NOTIFY_ID, buildNotification(this))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        log("LocationService onStartCommand")
        // A null intent starts nothing; the result of super is returned in both paths.
        if (intent == null) return super.onStartCommand(intent, flags, startId)
        // Callers must put a LocationEvent under "param", or this cast throws.
        val event = intent.getSerializableExtra("param") as LocationEvent
        startLocation(event)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 开启定位监听
     */
    private fun startLocation(event: LocationEvent) {
        // Runs only while the client is idle, so a later start command during tracking keeps the
        // earlier threshold, destination and interval.
        if (mLocationClient != null && !mLocationClient!!.isStarted) {
            //设置离店打卡范围
            mDistance = event.distance
            // 设置规划终点
            val mLatLngPoint = LatLonPoint(event.lat, event.lng)
            distanceQuery?.destination = mLatLngPoint

            val option = AMapLocationClientOption()
            option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            option.isOnceLocation = false
            option.isNeedAddress = false
            //设置轮询间隔（秒转毫秒）
            option.interval = event.interval * 1000L
            // The option is applied before the stop/start pair restarts tracking; for example, an
            // interval of 30 becomes 30000 ms.
            mLocationClient!!.setLocationOption(option)
            mLocationClient?.stopLocation()
            mLocationClient!!.startLocation()
            log("***********连续开启定位************")
        }
    }

    override fun onDestroy() {
        mLocationClient?.onDestroy()
        player?.release()
        player = null
        log("***********关闭开启定位************")
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Reuses one MediaPlayer and resets it for each alert so the asset can be loaded again; an
     * IOException, such as a missing asset, only silences the alert.
     */
    private fun diSound() {
        try {
            //定义资源管理器
            if (assetManager == null)
                assetManager = this.resources.assets
            //先判断是否已经创建
            if (player == null)
            //重新创建
                player = MediaPlayer()
            val assetFileDescriptor =
                assetManager?.openFd("di.mp3") //assets文件夹下的音频文件
            player?.reset()
            try {
                player?.setDataSource(
                    assetFileDescriptor!!.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
            } finally {
                // Closed in finally, so the descriptor is released whether or not setDataSource
                // throws.
                assetFileDescriptor?.close()
            }
            player?.prepare()
            player?.start()
        } catch (e: IOException) {
        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        //定位已停止时不处理
        if (aMapLocation == null || mLocationClient != null && !mLocationClient!!.isStarted) {
            return
        }

        // Only errorCode 0 starts a search; each fix replaces origins with a one-element list, and
        // the result arrives asynchronously in onDistanceSearched.
        if (aMapLocation.errorCode == 0) {
            val starts = ArrayList<LatLonPoint>()
            val mStartPoint = LatLonPoint(aMapLocation.latitude, aMapLocation.longitude)
            starts.add(mStartPoint)
            //执行搜索
            distanceQuery?.origins = starts
            distanceSearch?.calculateRouteDistanceAsyn(distanceQuery)
            log("定位成功，" + aMapLocation.latitude + "," + aMapLocation.longitude)
        } else {
            loge("定位失败，" + aMapLocation.latitude + "," + aMapLocation.longitude)
        }
    }

    override fun onDistanceSearched(distanceResult: DistanceResult?, errorCode: Int) {
        // Any code other than 1000, an absent or stopped client, or an empty result list ends the
        // call and leaves distanceCount unchanged.
        if (errorCode != 1000 || mLocationClient == null || !mLocationClient!!.isStarted
            || distanceResult == null || distanceResult.distanceResults.isEmpty()
        ) {
            return
        }
        //获取当前定位到目标点的距离（单位：m）
        if (mLocationClient == null || !mLocationClient!!.isStarted) {
            return
        }
        // The first entry belongs to the single origin set in onLocationChanged.
        val distance = distanceResult.distanceResults[0].distance

        log("距离${distance}m")
        // With mDistance 200, a reading of 250 sets the count to 1 and a following 260 makes it 2,
        // which fires the alert and resets the count; a 150 in between logs a fluctuation and
        // resets it instead.
        if (distance > mDistance) {
            distanceCount += 1
            if (distanceCount > 1) {
                diSound()
                // 弹出打卡提醒
                NotificationUtil.showSimpleNotify(
                    this,
                    "打卡提醒",
                    "您离店忘记打卡了！",
                    null
                )
                log("离店打卡提醒，结束预警")
                // Location tracking is not stopped here; only the event is posted.
                EventBus.getDefault().post(LocationEvent(false))
                distanceCount = 0
            }
        } else {
            if (distanceCount == 1)
                loge("出现波动位置，待确认")
            distanceCount = 0
        }

    }

    /**
     * Makes buildNotification create the channel at most once per service instance.
     */
    private var isCreatedChannel = false
    private val NOTIFICATION_CHANNEL_NAME = "AMapBackgroundLocation"


    /**
     * 创建一条通知
     */
    fun buildNotification(context: Context): Notification? {
        var builder: Notification.Builder
        try {
            val appContext = context.applicationContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (notificationManager == null) {
                    notificationManager = appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                }

                // The package name serves as the channel id.
                val channelId = appContext.packageName

                if (!isCreatedChannel) {
                    val notificationChannel = NotificationChannel(
                        channelId, NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    notificationChannel.enableLights(true)//设置提示灯
                    notificationChannel.lightColor = Color.BLUE//设置提示灯颜色
                    notificationChannel.setShowBadge(true)//显示角标
                    notificationManager?.createNotificationChannel(notificationChannel)
                    isCreatedChannel = true
                }
                builder = Notification.Builder(appContext, channelId)
            } else {
                builder = Notification.Builder(appContext)
            }

            builder.setSmallIcon(R.mipmap.icon) .setContentTitle("请勿关闭").setContentText("打卡提醒功能在运行")
                .setWhen(System.currentTimeMillis())
            return builder.build()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    companion object {
        const val TAG = "LocationService"
    }

    private fun log(msg: String) {
    }

    private fun loge(msg: String) {
    }

}
