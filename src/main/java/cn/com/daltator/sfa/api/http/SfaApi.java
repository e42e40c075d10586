/*
 * Builds and sends the SFA server's open API requests as static calls whose results reach the
 * caller only through the given handler. Most methods first check their required strings with
 * isEmpty. If one is empty they report a local failure through onError and return without sending.
 * Otherwise they fill a HashMap of parameters and pass it, with a path under
 * bmcrm-sfa-refactoring/openapi, to OkHttpDelegate.postWithOkHttp, or to uploadFileRequest for
 * files. Passwords are DES-encrypted with KEY before they enter the map, and tokens come either
 * from the caller or from the lib_module login token.
 */
package cn.com.daltator.sfa.api.http;

import cn.com.daltator.sfa.utils.DES;
import cn.com.daltator.sfa.utils.manager.ClientStateManager;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SfaApi extends BaseApi {


    // DES key used to encrypt passwords before sending
    private final static String KEY = "CHANGEME";

    /**
     * SSO登陆
     *
     * @param account
     * @param password
     */
    public static void ssoLogin(String account, String password,
                                WithContextTextHttpResponseHandler handler) {
        // The check runs before encryption, so an empty account or password makes the handler get
        // the local -123 failure and no request is sent.
        if (isEmpty(account, password)) {
            onError(handler);
            return;
        }

        // The parameter is reassigned, so only the encrypted form reaches the map; the caller's
        // own string is unchanged.
        password = DES.encrypt(password, KEY);

        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        // The device id comes from the sfa.utils.manager ClientStateManager, a different class
        // from the lib_module one that getToken reads.
        params.put("deviceNum", ClientStateManager.getClientId());
        // The login and logout calls send appType "sfa", while the verify-code and reset calls
        // send "wbsfa".
        params.put("appType", "sfa");

        OkHttpDelegate.postWithOkHttp("用户登录", params, "bmcrm-sfa-refactoring/openapi/user/ssoLogin", handler);
    }

    /**
     * 登出操作
     *
     * @param token
     */
    public static void logout(String token, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // TOKEN is BaseApi's shared "token" parameter name, used by every call that carries a
        // session token.
        params.put(TOKEN, token);
        params.put("appType", "sfa");

        OkHttpDelegate.postWithOkHttp("退出登录", params, "bmcrm-sfa-refactoring/openapi/user/logout", handler);
    }

    /**
     * 忘记密码 - 获取验证码
     *
     * @param account
     * @param phone
     */
    public static void getVerifyCode(String account, String phone, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(account, phone)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        // The phone number is sent under the server's name "mobileNo", as resetPassword also does.
        params.put("mobileNo", phone);
        params.put("appType", "wbsfa");

        OkHttpDelegate.postWithOkHttp("获取短信验证码", params, "bmcrm-sfa-refactoring/openapi/user/getVerifyCode", handler);
    }

    /**
     * 修改密码
     *
     * @param newPass
     * @param oldPass
     */
    public static void updatePassword(String token, String newPass, String oldPass,
                                      WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token, newPass, oldPass)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // Encryption runs only after the check has passed, so DES.encrypt is never handed an empty
        // password here.
        newPass = DES.encrypt(newPass, KEY);
        oldPass = DES.encrypt(oldPass, KEY);
        params.put("newPassword", newPass);
        params.put("oldPassword", oldPass);

        OkHttpDelegate.postWithOkHttp("修改密码", params, "bmcrm-sfa-refactoring/openapi/common/update/updatePasswordSafe", handler);
    }

    /**
     * 重置密码
     *
     * @param userId
     * @param phone
     * @param newPassword
     * @param verifyCode
     */
    public static void resetPassword(String userId, String phone, String newPassword, String
            verifyCode, WithContextTextHttpResponseHandler handler) {
        // userId is not checked and goes into the map as given, possibly null or empty; only the
        // phone, the new password and the code are required.
        if (isEmpty(phone, newPassword, verifyCode)) {
            onError(handler);
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("mobileNo", phone);
        // The new password is encrypted with the same KEY as at login, while the verification code
        // is sent in plain text.
        newPassword = DES.encrypt(newPassword, KEY);
        params.put("newPassword", newPassword);
        params.put("verifyCode", verifyCode);
        params.put("appType", "wbsfa");

        OkHttpDelegate.postWithOkHttp("短信方式重置密码", params, "bmcrm-sfa-refactoring/openapi/user/resetPasswordSafe", handler);
    }

    /**
     * sfa 获取密码规则
     *
     * @param userId
     * @param handler
     */
    public static void sysPasswordPolicy(String userId, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(userId)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Only the user id is sent; no session token is attached, unlike the message and common
        // calls.
        params.put("userId", userId);

        OkHttpDelegate.postWithOkHttp("获取密码策略", params, "bmcrm-sfa-refactoring/openapi/user/sysPasswordPolicy", handler);
    }

    /**
     * 获取最新的消息
     *
     * @param token
     * @param handler
     */
    public static void getNewMessage(String token, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The whole request is just the token; the server works out which messages to return from
        // it.
        params.put(TOKEN, token);

        OkHttpDelegate.postWithOkHttp("最新消息", params, "bmcrm-sfa-refactoring/openapi/message/getNewMessage", handler);
    }

    /**
     * 获取必读通知列表
     *
     * @param token
     * @param handler
     */
    public static void getMustReadInfoList(String token, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);

        OkHttpDelegate.postWithOkHttp("必读通知列表", params, "bmcrm-sfa-refactoring/openapi/message/getMustReadInfoList", handler);
    }

    /**
     * 通知详情
     *
     * @param token
     * @param Id
     */
    public static void getInformation(String token, String Id,
                                      WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token, Id)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // The caller's Id is sent under the server's name "infoId", the same name readInfo uses.
        params.put("infoId", Id);

        // Going by its label, this fetch leaves the read marking out; readInfo posts the same
        // infoId to a separate path for that.
        OkHttpDelegate.postWithOkHttp("通知详情不包含已读操作", params, "bmcrm-sfa-refactoring/openapi/message/getInformation", handler);
    }

    /**
     * 已读操作
     *
     * @param token
     * @param Id
     */
    public static void readInfo(String token, String Id, WithContextTextHttpResponseHandler handler
    ) {
        if (isEmpty(token, Id)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        params.put("infoId", Id);

        OkHttpDelegate.postWithOkHttp("标记已读操作", params, "bmcrm-sfa-refactoring/openapi/message/readInfo", handler);
    }

    /**
     * 上传文件
     *
     * @param mediaFile
     * @param fileName
     */
    public static void uploadFileWidthMd5(String mediaFile, String fileName,
                                          WithContextTextHttpResponseHandler handler) {
        // This method has no emptiness check: whatever getToken returns is sent, and the file path
        // and name are passed on as given.
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, getToken());

        // Any exception thrown while starting this upload is turned into handler.onFailure(-1,
        // ...) inside uploadFileRequest.
        uploadFileRequest("上传文件", params, mediaFile, fileName, "bmcrm-sfa-refactoring/openapi/common/uploadWithMd5", handler);
    }


    /**
     * 离线上传
     */
    public static void uploadFileOffline(String token, String mediaFile, String fileName,
                                         WithContextTextHttpResponseHandler handler) {
        Map<String, Object> params = new HashMap<>();
        // The offline variant takes its token from the caller instead of getToken, also unchecked,
        // and posts to the offline upload path.
        params.put(TOKEN, token);

        uploadFileRequest("离线上传文件", params, mediaFile, fileName, "bmcrm-sfa-refactoring/openapi/common/offline/uploadWithMd5", handler);
    }


    /**
     * 获取服务器时间
     *
     * @param token
     */
    public static void getNowDate(String token, WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);

        OkHttpDelegate.postWithOkHttp("获取服务器时间", params, "bmcrm-sfa-refactoring/openapi/partnerCheckin/getNowDate", handler);
    }

    /**
     * 获取GPS定位行政区域信息
     *
     * @param token
     * @param latitude
     * @param longitude
     * @param handler
     */
    public static void getAddressByGps(String token, double latitude, double longitude,
                                       WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // The coordinates go in as boxed Double values without range checks, so 0,0 or
        // out-of-range values are sent unchanged.
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        OkHttpDelegate.postWithOkHttp("获取GPS定位行政区域信息", params, "bmcrm-sfa-refactoring/openapi/common/getAddressByGps", handler);
    }

    private static String getToken() {
        // The token is read on every call, so each request uses the login token that is current at
        // that moment rather than a cached copy.
        return cn.com.daltator.lib_module.ClientStateManager.getLoginToken();
    }

    /**
     * 校验MD5值是否被使用过
     *
     * @param md5List
     * @param handler
     */
    public static void checkMd5List(String[] md5List, WithContextTextHttpResponseHandler handler) {
        final String token = getToken();
        // A null array fails locally, but an empty array passes the check and is posted.
        if (isEmpty(token) || md5List == null) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // The String array itself becomes the map value; how it is encoded is left to
        // OkHttpDelegate.
        params.put("md5List", md5List);


        OkHttpDelegate.postWithOkHttp("校验MD5值是否被使用过", params, "bmcrm-sfa-refactoring/openapi/common/checkMd5List", handler);
    }

    /**
     * 保存用户最近菜单权限
     *
     * @param token
     * @param menuId
     * @param menuCode
     * @param handler
     */
    public static void saveHistoryAppRights(String token, String menuId, String menuCode,
                                            WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // menuId and menuCode are not checked, so either may be null or empty in the request.
        params.put("menuId", menuId);
        params.put("menuCode", menuCode);


        OkHttpDelegate.postWithOkHttp("保存用户最近菜单权限", params, "bmcrm-sfa-refactoring/openapi/menu/saveHistoryAppRights", handler);
    }


    /**
     * SFA接口2-人脸打卡识别-上传文件
     */
    public static void uploadFileFaceIdentify(String filePath, String fileName, String
            direction,
                                              String storeCode, boolean moireDet,
                                              WithContextTextHttpResponseHandler handler) {
        String token = getToken();
        // The token is the only required value here; direction and storeCode may be null.
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(TOKEN, token);
        map.put("direction", direction);
        map.put("storeCode", storeCode);
        // moireDet is autoboxed to Boolean so it can sit in the Object-valued map beside the
        // strings.
        map.put("moireDet", moireDet);

        uploadFileRequest("SFA接口2-人脸打卡识别-上传文件", map, filePath, fileName, "bmcrm-sfa-refactoring/openapi/common/uploadFileFaceIdentify", handler);
    }


    /**
     * SFA接口3-路径规划
     */
    public static void routePlanning(String token, List<LatLng> points,
                                     WithContextTextHttpResponseHandler handler) {
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // The list is put into the map as given; a null or empty list is not rejected here.
        params.put("points", points);

        OkHttpDelegate.postWithOkHttp("SFA接口3-路径规划", params, "bmcrm-sfa-refactoring/openapi/common/routePlanning", handler);
    }

    /**
     * SFA接口4-图像翻拍检测-上传文件
     *
     * @param filePath
     * @param fileName
     * @param handler
     */
    public static void uploadFileMoireIdentify(String filePath, String fileName,
                                               WithContextTextHttpResponseHandler handler) {
        final String token = getToken();
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The token is the only parameter besides the file, which uploadFileRequest attaches from
        // filePath and fileName.
        map.put(TOKEN, token);

        uploadFileRequest("SFA接口4-图像翻拍检测-上传文件", map, filePath, fileName, "bmcrm-sfa-refactoring/openapi/common/uploadFileMoireIdentify", handler);
    }


    /**
     * AI接口异常数据回流
     *
     * @param md5List
     * @param handler
     */
    public static void flagAbnormalData(String[] md5List, WithContextTextHttpResponseHandler
            handler) {
        final String token = getToken();
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        // Unlike checkMd5List, the array is not checked here, so a null md5List is placed in the
        // map and sent.
        params.put("md5List", md5List);

        OkHttpDelegate.postWithOkHttp("AI接口异常数据回流", params, "bmcrm-sfa-refactoring/openapi/common/flagAbnormalData", handler);
    }

    /**
     * SFA接口5-派车人脸打卡识别-上传文件
     *
     * @param direction
     * @param moireDet
     * @param handler
     */
    public static void uploadFileFaceIdentifyWithVehicle(String file, String fileName, String
            direction,
                                                         boolean moireDet,
                                                         WithContextTextHttpResponseHandler
                                                                 handler) {
        final String token = getToken();
        if (isEmpty(token)) {
            onError(handler);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(TOKEN, token);
        params.put("direction", direction);
        // The parameters match uploadFileFaceIdentify except that no storeCode is sent.
        params.put("moireDet", moireDet);

        uploadFileRequest("SFA接口5-派车人脸打卡识别-上传文件", params, file, fileName, "bmcrm-sfa-refactoring/openapi/common/uploadFileFaceIdentifyWithVehicle", handler);
    }


    /**
     * 人脸数据-获取直接阿里oss所需的token等信息
     */
    public static void getOssUploadInfo(WithContextTextHttpResponseHandler handler) {
        Map<String, Object> params = new HashMap<>();
        // The login token is read directly, as getToken does, but is sent without an emptiness
        // check, so an empty token still produces a request.
        params.put(TOKEN, cn.com.daltator.lib_module.ClientStateManager.getLoginToken());

        OkHttpDelegate.postWithOkHttp("人脸数据-获取直接阿里oss所需的token等信息", params, "bmcrm-sfa-refactoring/openapi/faceCollection/getOssUploadInfo", handler);
    }


}
