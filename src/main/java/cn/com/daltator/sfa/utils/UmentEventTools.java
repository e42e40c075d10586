/*
 * Reports analytics events to MobclickAgent through a lazily created singleton that holds the
 * application context. Every label goes through one of two private senders, and both skip the
 * event while no context is stored: onEvent appends the getInfo suffix, while onEvent2 sends the
 * label as built. API tracing takes two calls that share a uuid: request stores the URL without
 * its query and the parameters without the token, and response looks up that entry, reports it
 * with the body trimmed toward a 256-character label, and removes it. Sign-in reporting uses an
 * atomic flag, so the profile is signed in once per sign-off.
 */
package cn.com.daltator.sfa.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.liblog.LogUtils;
import cn.com.daltator.sfa.AppContext;

import com.amap.api.location.DPoint;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class UmentEventTools {
    private final String TAG = "umengEvent";
    private static UmentEventTools instance;
    private Context context;
    private final String APP_START_TIME = "app_start_time";
    private final String H5_EVENT_ERROR = "h5_event_error";
    private String token;
    //单张图片上传成功
    private final String IMAGE_UPLOAD_SUCCESS = "image_upload_success";
    //单张离线图上传成功
    private final String IMAGE_OFFCACHE_UPLOAD_SUCCESS = "image_offcache_upload_success";
    //单张图片上传失败
    private final String IMAGE_UPLOAD_FAIL = "image_upload_fail";
    //单张离线图上传失败
    private final String IMAGE_OFFCACHE_UPLOAD_FAIL = "image_offcache_upload_fail";
    //单次所有上传信息
    private final String IMAGE_UPLOAD_INFO = "image_upload_all_info";
    //接口
    private final String API_INFO = "api_info";

    private final String CHECK_CHEAT = "mock_check";

    /**
     * Holds pending requests keyed by the caller's uuid. ConcurrentHashMap iteration has no
     * insertion order, so the entry evicted when the map is full is arbitrary, not necessarily the
     * oldest.
     */
    private final Map<String, Request> requestMap = new ConcurrentHashMap<>();

    /**
     * Builds the label suffix time_userId_manufacturer_model_release followed by a fixed tag;
     * underscores are stripped from the model so it adds no extra '_' separators to the label.
     */
    public static String getInfo() {
        String time = DateUtil.getTime(new Date().getTime(), "yyyy/MM/dd HH:mm:ss");
        String userId = ClientStateManager.getUserId();
        return time + "_" + userId + "_" + Build.MANUFACTURER + "_" + Build.MODEL.replace("_", "") + "_" + Build.VERSION.RELEASE + "_r-93";
    }

    /**
     * A null context is ignored; since init runs only when the instance is created, the field then
     * stays null and both senders drop every event.
     */
    private void init(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * The context argument matters only on the first call; later calls return the existing
     * instance and ignore it. Only the application context is stored, so the singleton keeps no
     * activity alive.
     */
    public static UmentEventTools getInstance(Context context) {
        if (instance == null) {
            instance = new UmentEventTools();
            if (context == null) {
                //为空时使用自己的application对象初始化
                instance.init(AppContext.getInstance());
            } else {
                instance.init(context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * True from a sign-in report until onProfileSignOff; compareAndSet lets only one of several
     * repeated or concurrent sign-in calls reach MobclickAgent.
     */
    private AtomicBoolean signIn = new AtomicBoolean(false);

    public void onProfileSignIn(String userId) {
        // A null or empty userId is ignored without touching the flag, so a later valid id can
        // still sign in.
        if (!TextUtils.isEmpty(userId) && signIn.compareAndSet(false, true)) {
            MobclickAgent.onProfileSignIn(userId);
        }
    }

    public void onProfileSignOff() {
        signIn.set(false);
        MobclickAgent.onProfileSignOff();
    }

    public void sendAppStartEvent() {
        long processTimeNode = AppContext.getInstance().processTimeNode;
        // Zero means no start point is recorded or it was already reported; clearing the field
        // limits the event to once per recorded value. Example: a node of 1000 and a now of 3500
        // give a cost of 2500 ms.
        if (processTimeNode != 0) {
            AppContext.getInstance().processTimeNode = 0;
            long now = System.currentTimeMillis();

            String costTime = String.valueOf(now - processTimeNode);
            LogUtils.d(TAG, costTime);
            //从记录的进程时间点到现在的启动耗时
            onEvent2(APP_START_TIME, "启动时间_" + getInfo() + "_" + costTime);
        }
    }

    public void h5Event(Exception e) {
        // A null exception message becomes the text null in the label, because onEvent
        // concatenates onto it.
        onEvent(H5_EVENT_ERROR, e.getMessage());
    }

    //单张图片上传成功
    public void singlePicUploadSuccess(boolean offcache, String taskTag,
                                        // 耗时
                                        long useTimeMills,
                                        // 任务中包含的资源个数
                                        int allUploadCount,
                                        //已上传的资源个数
                                        int currentUploadIndex,
                                        // 资源大小
                                        String fileSizeFormatStr
    ) {
        String event = offcache ? IMAGE_OFFCACHE_UPLOAD_SUCCESS : IMAGE_UPLOAD_SUCCESS;

        String result = taskTag + "_" + useTimeMills + "_" + allUploadCount + "_" + currentUploadIndex + "_" + fileSizeFormatStr;

        onEvent(event, result);
    }

    public void singlePicUploadFail(boolean offcache, String taskTag,
                                     // 耗时
                                     long useTimeMills,
                                     // 任务中包含的资源个数
                                     int allUploadCount,
                                     //已上传的资源个数
                                     int currentUploadIndex,
                                     // 资源大小
                                     String fileSizeFormatStr,
                                     //  错误信息
                                     String errorMsg
    ) {
        String event = offcache ? IMAGE_OFFCACHE_UPLOAD_FAIL : IMAGE_UPLOAD_FAIL;

        String result1 = taskTag + "_" + useTimeMills + "_" + allUploadCount + "_" + currentUploadIndex + "_" + fileSizeFormatStr + "_" + errorMsg;
        // The full label is kept unless it is longer than 256 characters and errorMsg is longer
        // than 128; only then is errorMsg cut to its first 128 characters. Example: 61 characters
        // of leading fields plus a 300-character message give 361, so the label drops to 189
        // before onEvent appends the getInfo suffix.
        if (result1.length() <= 256 || TextUtils.isEmpty(errorMsg) || errorMsg.length() <= 128) {
        } else {
            result1 = taskTag + "_" + useTimeMills + "_" + allUploadCount + "_" + currentUploadIndex + "_" + fileSizeFormatStr + "_" + errorMsg.substring(0, 128);
        }
        onEvent(event, result1);
    }

    public void allPicUploadSuccess(String taskTagId,
                                     // 当前批次操作，总耗时
                                     long allUseTimeMills,
                                     // 当前批次图片数量
                                     int allUploadCount,
                                     // 上传文件总的大小
                                     String allFileSizeFormatStr

    ) {
        onEvent(IMAGE_UPLOAD_INFO, taskTagId + "_" + allUseTimeMills + "_" + allUploadCount + "_" + allFileSizeFormatStr);
    }


    public void checkReport(String userId, String appVersion, String menuCode, String code) {
        // Builds its own device fields, so it is sent through onEvent2 without the getInfo suffix;
        // the hh pattern gives a 12-hour clock hour.
        String reportInfo = "作弊" + "_" + DateUtil.getTime(System.currentTimeMillis(), "yyyy/MM/dd hh:mm:ss") + "_" + userId + "_" + Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.SDK_INT + "_" + appVersion + "_r_" + code + "_" + menuCode;
        UmentEventTools.this.onEvent2(CHECK_CHEAT, reportInfo);
    }

    /**
     *
     * @param userCode 用户编码
     * @param dPoint 坐标点
     * @param radius 围栏半径
     * @param status 地理围栏状态
     */
    public void geoFenceReport(String userCode, DPoint dPoint, float radius, String status) {
        // Coordinates are written longitude first, then latitude; dPoint must be non-null, or a
        // NullPointerException leaves this method.
        String reportInfo = "地理围栏" + "_" + DateUtil.getTime(System.currentTimeMillis(), "yyyy/MM/dd hh:mm:ss") + "_" + Build.BRAND + "_" + Build.MODEL + "_" +
                Build.VERSION.RELEASE + "_1.3.7_r_" + dPoint.getLongitude() + "," +
                dPoint.getLatitude() + "_" + radius + "_" + userCode + "_" + status;
        UmentEventTools.this.onEvent2("bm_geo_fence", reportInfo);
    }

    public void response(String uuid, String content) {
        try {
            Request request = requestMap.get(uuid);
            // An unknown uuid gives a null request, so this line throws; the catch below then
            // drops the event silently and leaves the map unchanged.
            String result1 = request.url + "-" + request.param + "-" + content;
            String result2 = result1 + "-" + UmentEventTools.getInfo();
            int length = result1.length();
            // result2 only measures the label with the info suffix; result1 is what gets sent, and
            // onEvent adds its own suffix to it.
            if (result2.length() <= 256) {
                onEvent(API_INFO, result1);
            } else {
                // Trims content by the amount result1 exceeds 256. Example: a 4-character
                // url-param prefix and 300 characters of content give length 304, so 252
                // characters are kept and the label is 256. Math.max keeps the end index at least
                // 0 when the prefix alone is over 256. Math.min keeps it within content when
                // result1 is under 256 but result2 is not.
                String contextLimit = content.substring(0, Math.min(content.length(), Math.max(0, content.length() - (length - 256))));
                onEvent(API_INFO, request.url + "-" + request.param + "-" + contextLimit);
            }
            // Removing the reported entry leaves the map holding only requests still waiting for a
            // response.
            if (request != null)
                requestMap.remove(uuid);
        } catch (Exception e) {
        }
    }


    public void request(String uuid, String url, String originParam) {
        try {
            // Evicts one entry before the put once more than 10 are stored, so the map holds at
            // most 11 entries.
            if (requestMap.size() > 10)
                requestMap.remove(requestMap.keySet().iterator().next());
            // Keeps only the text before the first '?', so path?a=1 is stored as path; a null url
            // throws here, and the catch stores nothing.
            Request request = new Request(url.split("\\?")[0], originParam);
            requestMap.put(uuid, request);
        } catch (Exception e) {
        }

    }

    private void onEvent(String event, String label) {
        if (context == null)//未初始化app
            return;
        // Appends the getInfo suffix, so the label sent is the caller's text followed by the time,
        // user and device fields.
        label += "_" + getInfo();
        MobclickAgent.onEvent(context, event, label);
    }

    private class Request {
        public String url;
        public String param;

        public Request(String url, String originParam) {
            this.url = url;
            param = originParam;
            try {
                // 去掉参数中的token
                if (originParam != null && originParam.contains("token")) {
                    String[] params = originParam.split("&");
                    if (params != null && params.length > 0) {
                        String tokenParam = "";
                        for (String tmp : params) {
                            if (tmp.startsWith("token=")) {
                                tokenParam = tmp;
                                break;
                            }
                        }
                        param = originParam.replace(tokenParam, "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                param = originParam;
            }
        }
    }

    private void onEvent2(String event, String label) {
        // Sends the label unchanged after logging it at debug level.
        if (context == null)//未初始化app
            return;
        Log.d("txxt", label);
        MobclickAgent.onEvent(context, event, label);
    }

    //app内事件
    public void sendLocationInfoRecordEvent(String eventId,
                                             // 事件状态
                                             String eventState,
                                             // 状态码
                                             int errorCode,
                                             // uuid
                                             String deviceUUidMd5,
                                             // 纬度
                                             double latitude,
                                             // 经度
                                             double longitude,
                                             // 精度
                                             double accuracy) {
        // 缓存_info_状态_状态码_uuid_纬度_经度_精度
        String result = "缓存" + "_"
                + UmentEventTools.getInfo() + "_"
                + eventState + "_"
                + errorCode + "_"
                + deviceUUidMd5 + "_"
                + latitude + "_"
                + longitude + "_"
                + accuracy
        ;
        onEvent2(eventId, result);
    }

    //app内事件
    public void sendLocationInfoRecordEvent(String eventId,
                                             // SDK_LOCATION_INFO_RECORD-定位信息上报异常,WORK_LOCATION_INFO_RECORD-任务定位信息上报异常、BATCH_LOCATION_INFO_RECORD-批量定位信息上报异常
                                             String eventName,
                                             // 事件状态
                                             String eventState,
                                             // 设备uuid
                                             String deviceUUidMd5,
                                             // 纬度
                                             double latitude,
                                             // 经度
                                             double longitude
    ) {
        // 异常_info_事件名_状态_uuid_纬度_经度
        String result = "异常" + "_"
                + UmentEventTools.getInfo() + "_"
                + eventName + "_"
                + eventState + "_"
                + deviceUUidMd5 + "_"
                + latitude + "_"
                + longitude
                ;
        onEvent2(eventId, result);
    }

    /**
     * 定位异常,无法批量上报，异常详情上报
     * @param eventId
     * @param eventName
     * @param eventState
     * @param deviceUUidMd5
     * @param errorStr
     */
    public void sendLocationErrorDetailEvent(String eventId,
            // SDK_LOCATION_INFO_RECORD-定位信息上报异常,WORK_LOCATION_INFO_RECORD-任务定位信息上报异常、BATCH_LOCATION_INFO_RECORD-批量定位信息上报异常
            String eventName,
            // 事件状态
            String eventState,
            // 设备uuid
            String deviceUUidMd5,
            // 错误详情
            String errorStr
    ) {
        // 异常_info_事件名_状态_uuid_错误原因详情
        String result = "异常" + "_"
                + UmentEventTools.getInfo() + "_"
                + eventName + "_"
                + eventState + "_"
                + deviceUUidMd5 + "_"
                + errorStr;
        onEvent2(eventId, result);
    }

    //app内事件
    public void sendLocationInfoRecordEvent2(String eventId,
                                             // 事件名
                                             String eventName,
                                             // 事件状态
                                             String eventState,
                                             // 设备uuid
                                             String deviceUUidMd5,
                                             // 纬度
                                             double latitude,
                                             // 经度
                                             double longitude
    ) {
        // 正常_info_事件名_状态_uuid_纬度_经度
        String result = "正常" + "_"
                + UmentEventTools.getInfo() + "_"
                + eventName + "_"
                + eventState + "_"
                + deviceUUidMd5 + "_"
                + latitude + "_"
                + longitude
                ;
        onEvent2(eventId, result);
    }

    public void sendAliOssEvent(String eventId, String eventContent) {
        // Content longer than 255 characters is cut to its first 255; null or empty content passes
        // through unchanged. Example: a 300-character string sends characters 0 to 254.
        if (!TextUtils.isEmpty(eventContent) && eventContent.length() > 255) {
            eventContent = eventContent.substring(0, 255);
        }
        onEvent2(eventId, eventContent);
    }


    public void sendAppLocationFlowEvent(String eventContent) {
        onEvent2("app_location_flow_record", eventContent);
    }
}
