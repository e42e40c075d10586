/*
 * Static request helpers that each build a parameter map and post it through
 * OkHttpDelegate.postAngleWithOkHttp, along with a label, a service path and the caller's handler.
 * Some methods take the token from the caller and reject bad input through the inherited onError.
 * Others read the token from ClientStateManager.getLoginToken() at call time and post without
 * checks. No state is held between calls.
 */
package cn.com.daltator.sfa.api.http.angel;

import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.sfa.api.http.BaseApi;
import cn.com.daltator.sfa.api.http.OkHttpDelegate;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * desc:交付组件
 */
public class DeliveryApi extends BaseApi {

    /**
     * 天使统一扫一扫
     *
     * @param keyword
     * @param token
     * @param callBack
     */
    public static void scanService(String keyword, String token, WithContextTextHttpResponseHandler callBack) {
        // The guard returns before any map is built, so the handler gets onError instead of a
        // request.
        if (isEmpty(token, keyword)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        // The scanned keyword is sent under the key "message", not "keyword".
        param.put("message", keyword);
        param.put("token", token);
        OkHttpDelegate.postAngleWithOkHttp("天使统一扫一扫", param, "bluemoon-control/scan/scanService", callBack);
    }

    /**
     * 区域选择
     *
     * @param id
     * @param type
     * @param callBack
     */
    public static void getRegionSelect(String id, String type, WithContextTextHttpResponseHandler callBack) {
        Map param = new HashMap<>();
        // Only when both arguments are null does the map stay empty. If just one is null, both
        // keys are still put, for example id "1" and type null gives {pid=1, type=null}, which
        // HashMap allows.
        if (id == null && type == null) {
        } else {
            param.put("pid", id);
            param.put("type", type);
        }
        // This is the only call here with an empty label string.
        OkHttpDelegate.postAngleWithOkHttp("", param, "bluemoon-control/region/getRegionSelect", callBack);
    }

    /**
     * 识别内外勤人员
     *
     * @param token
     * @param callBack
     */
    public static void getFieldworkFlag(String token, WithContextTextHttpResponseHandler callBack) {
        Map param = new HashMap<>();
        // Only null is rejected here, so an empty token string is still posted. The map built
        // above is simply dropped on this path.
        if(token == null) {
            onError(callBack);
            return;
        }
        param.put("token", token);
        OkHttpDelegate.postAngleWithOkHttp("获取内外勤人员标识", param, "bmhr-control/empInfo/checkEmpInnerOutsideFlag", callBack);
    }

    /**
     * 关系查询-教导员选择关系类型扫码绑定
     * @param token 令牌
     * @param relation 关系类型
     * @param callBack 回调
     */
    public static void bindScanRelation(String token,String relation, WithContextTextHttpResponseHandler callBack) {
        // Both the token and the relation type must pass the inherited isEmpty check before
        // anything is sent.
        if (isEmpty(token, relation)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("token", token);
        param.put("relation", relation);
        OkHttpDelegate.postAngleWithOkHttp("关系查询-教导员选择关系类型扫码绑定", param, "bluemoon-control/relationship/bindScanRelation", callBack);
    }

    /**
     * 获取教导员（扫码人）职位列表
     * @param callBack 回调
     */
    public static void queryInstructorPostNameList(WithContextTextHttpResponseHandler callBack)
    {
        Map param = new HashMap<>();
        // The token is read from the client state when the call is made, and it is sent without
        // any check.
        param.put("token",ClientStateManager.getLoginToken());
        OkHttpDelegate.postAngleWithOkHttp("获取教导员（扫码人）职位列表", param, "bmhr-web/instructorRelation/queryInstructorPostNameList", callBack);
    }


    /**
     * 绑定扫码关系
     * @param scannedUserId
     * @param partnerPostName
     * @param instructorPostName
     * @param callBack
     */
    public static void saveRelation(String scannedUserId
            ,String partnerPostName
            ,String instructorPostName
            ,WithContextTextHttpResponseHandler callBack)
    {
        Map param = new HashMap<>();
        param.put("token",ClientStateManager.getLoginToken());
        // The relation type is fixed to "vanguard", the same value that checkHaveRelation and
        // removeRelation send.
        param.put("relationType","vanguard");
        // None of the ids or post names are checked, so null values go into the map as given.
        param.put("scannedUserId",scannedUserId);
        param.put("partnerPostName",partnerPostName);
        param.put("instructorPostName",instructorPostName);
        OkHttpDelegate.postAngleWithOkHttp("绑定扫码关系", param, "bmhr-web/instructorRelation/saveRelation", callBack);
    }
    /**
     * 校验是否满足扫码权限
     * @param scannedUserId
     * @param callBack
     */
    public static void checkHaveScanAuth(String scannedUserId, WithContextTextHttpResponseHandler callBack)
    {
        Map param = new HashMap<>();
        // Unlike the neighbouring relation calls, this one sends no relationType, only the scanned
        // user and the token.
        param.put("scannedUserId",scannedUserId);
        param.put("token",ClientStateManager.getLoginToken());
        OkHttpDelegate.postAngleWithOkHttp("校验是否满足扫码权限", param, "bmhr-web/instructorRelation/checkHaveScanAuth", callBack);
    }

    /**
     * 校验是否存在绑定关系
     * @param scannedUserId
     * @param callBack
     */
    public static void checkHaveRelation(String scannedUserId, WithContextTextHttpResponseHandler callBack)
    {
        Map param = new HashMap<>();
        param.put("scannedUserId",scannedUserId);
        // This uses the same fixed relation type as saveRelation, so the check covers the kind of
        // relation that saveRelation creates.
        param.put("relationType","vanguard");
        param.put("token",ClientStateManager.getLoginToken());
        OkHttpDelegate.postAngleWithOkHttp("校验是否已存在绑定关系", param, "bmhr-web/instructorRelation/checkHaveRelation", callBack);
    }


    /**
     * 关系查询-解绑扫码关系
     * @param scannedUserId
     * @param callBack
     */
    public static void removeRelation(String scannedUserId, WithContextTextHttpResponseHandler callBack)
    {
        Map param = new HashMap<>();
        param.put("scannedUserId",scannedUserId);
        // Removal is keyed by the scanned user, the fixed relation type and the current login
        // token.
        param.put("relationType","vanguard");
        param.put("token",ClientStateManager.getLoginToken());
        OkHttpDelegate.postAngleWithOkHttp("解绑扫码关系", param, "bmhr-web/instructorRelation/removeRelation", callBack);
    }

}
