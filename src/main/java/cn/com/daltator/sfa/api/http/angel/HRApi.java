package cn.com.daltator.sfa.api.http.angel;

import cn.com.daltator.lib_module.ClientStateManager;
import cn.com.daltator.sfa.api.http.BaseApi;
import cn.com.daltator.sfa.api.http.OkHttpDelegate;
import cn.com.daltator.sfa.api.http.WithContextTextHttpResponseHandler;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetAddressInfo;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetBaseInfo;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetCredentialsInfo;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetLanguageInfo;
import cn.com.daltator.sfa.api.model.personinfo.ResultGetWorkExperience;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:人事-个人信息
 */
public class HRApi extends BaseApi {

    /**
     * 获取字典列表
     *
     * @param dictCode 字典编码，如 MM_NATION
     * @param callBack
     */
    public static void getDictInfo(String dictCode, WithContextTextHttpResponseHandler callBack) {
        if (isEmpty(dictCode)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("dictCode", dictCode);
        param.put(TOKEN, ClientStateManager.getLoginToken());
        OkHttpDelegate.postAngleWithOkHttp("获取字典列表", param, "bmhr-control/dict/getDictInfo", callBack);
    }

    /**
     * 保存基本信息
     */
    public static void saveBaseInfo(ResultGetBaseInfo.BaseInfoBean baseInfo, String token, WithContextTextHttpResponseHandler callBack) {
        if (baseInfo == null || isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("baseInfo", baseInfo);
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("保存基本信息", param, "bmhr-control/personInfo/saveBaseInfo", callBack);
    }

    /**
     * 获取地址信息
     */
    public static void getAddressInfo(String token, WithContextTextHttpResponseHandler callBack) {
        postToken("获取地址信息", token, "bmhr-control/personInfo/getAddressInfo", callBack);
    }

    /**
     * 保存地址信息
     */
    public static void saveOtherAddress(String token, List<ResultGetAddressInfo.AddressInfoBean> addressInfo, WithContextTextHttpResponseHandler callBack) {
        if (isEmpty(token) || isEmptyList(addressInfo)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("addressInfo", addressInfo);
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("保存地址信息", param, "bmhr-control/personInfo/saveOtherAddress", callBack);
    }

    /**
     * 获取证书信息
     */
    public static void getCredentialsInfo(String token, WithContextTextHttpResponseHandler callBack) {
        postToken("获取证书信息", token, "bmhr-control/personInfo/getCredentialsInfo", callBack);
    }

    /**
     * 新增或修改证书，credentialId 为空时新增
     */
    public static void saveOrUpdateCredentials(ResultGetCredentialsInfo.CredentialsBean bean, String token, WithContextTextHttpResponseHandler callBack) {
        if (bean == null || isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("credentialId", bean.getCredentialId());
        param.put("name", bean.getName());
        param.put("type", bean.getType());
        param.put("date", bean.getDate());
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("保存证书信息", param, "bmhr-control/personInfo/saveOrUpdateCredentials", callBack);
    }

    /**
     * 获取语言能力
     */
    public static void getLanguageSkillsInfo(String token, WithContextTextHttpResponseHandler callBack) {
        postToken("获取语言能力", token, "bmhr-control/personInfo/getLanguageSkillsInfo", callBack);
    }

    /**
     * 新增或修改语言能力，languageId 为空时新增
     */
    public static void saveOrUpdateLanguageSkills(ResultGetLanguageInfo.LanguageBean bean, String token, WithContextTextHttpResponseHandler callBack) {
        if (bean == null || isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("languageId", bean.getLanguageId());
        param.put("kind", bean.getKind());
        param.put("level", bean.getLevel());
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("保存语言能力", param, "bmhr-control/personInfo/saveOrUpdateLanguageSkills", callBack);
    }

    /**
     * 删除证书或语言能力
     *
     * @param id   证书id或语言id
     * @param type 1:证书 2:语言
     */
    public static void deleteCredentialsOrLanguage(int id, int type, String token, WithContextTextHttpResponseHandler callBack) {
        if (isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("id", id);
        param.put("type", type);
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("删除证书或语言能力", param, "bmhr-control/personInfo/deleteCredentialsOrLanguage", callBack);
    }

    /**
     * 获取工作经历
     */
    public static void getWorkExperienceInfo(String token, WithContextTextHttpResponseHandler callBack) {
        postToken("获取工作经历", token, "bmhr-control/personInfo/getWorkExperienceInfo", callBack);
    }

    /**
     * 新增或修改工作经历，experienceId 为空时新增
     */
    public static void saveOrUpdateWorkExperience(ResultGetWorkExperience.WorkExperienceBean bean, String token, WithContextTextHttpResponseHandler callBack) {
        if (bean == null || isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put("experienceId", bean.getExperienceId());
        param.put("workPlace", bean.getWorkPlace());
        param.put("position", bean.getPosition());
        param.put("start", bean.getStart());
        param.put("end", bean.getEnd());
        param.put("leaveReason", bean.getLeaveReason());
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp("保存工作经历", param, "bmhr-control/personInfo/saveOrUpdateWorkExperience", callBack);
    }

    /**
     * 区域选择，与交付组件同一接口
     */
    public static void getRegionSelect(String id, String type, WithContextTextHttpResponseHandler callBack) {
        DeliveryApi.getRegionSelect(id, type, callBack);
    }

    private static void postToken(String desc, String token, String path, WithContextTextHttpResponseHandler callBack) {
        if (isEmpty(token)) {
            onError(callBack);
            return;
        }
        Map param = new HashMap<>();
        param.put(TOKEN, token);
        OkHttpDelegate.postAngleWithOkHttp(desc, param, path, callBack);
    }
}
