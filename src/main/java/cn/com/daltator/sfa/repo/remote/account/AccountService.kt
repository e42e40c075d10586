/*
 * Retrofit interface declaring the account endpoints: login, latest version lookup, user info,
 * enterprise WeChat login and logout. Each is a POST whose body is the request object, answered
 * through a suspend function.
 */
package cn.com.daltator.sfa.repo.remote.account

import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.api.model.ResultVersionInfo
import cn.com.daltator.sfa.api.model.ResultWxWorkToken
import cn.com.daltator.sfa.repo.bean.RequestLastVersion
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.bean.RequestLogout
import cn.com.daltator.sfa.repo.bean.RequestWxWorkLogin
import cn.com.daltator.sfa.repo.bean.ResultToken
import cn.com.daltator.sfa.repo.bean.ResultUserInfo

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AccountService {
    /**
     * 登录 加密版本
     */
    @POST("bmcrm-sfa-refactoring/openapi/user/ssoLoginSafe")
    suspend fun login(@Body bean : RequestLogin) : ResultToken
    @POST("bmcrm-sfa-refactoring/openapi/version/getLastVersion")
    suspend fun getLastVersion(@Body bean: RequestLastVersion): ResultVersionInfo
    /**
     * Overriding functions inherit this default, so getUserInfo() can also be called with no
     * argument on AccountRemoteDataSource.
     */
    @POST("bmcrm-sfa-refactoring/openapi/common/partner/getUserInfoV2")
    suspend fun getUserInfo(@Body bean: RequestTokenBase = RequestTokenBase()): ResultUserInfo
    /**
     * Only this endpoint sets the Domain-Name header and uses the sso-server path; every other
     * path here starts with bmcrm-sfa-refactoring.
     */
    @Headers("Domain-Name: sso")
    @POST("sso-server/socialAccount/wxWorkFederatedLogin")
    suspend fun  wxWorkLogin(@Body bean: RequestWxWorkLogin): ResultWxWorkToken
    @POST("bmcrm-sfa-refactoring/openapi/user/logout")
    suspend fun logout(@Body bean: RequestLogout): ResultUserInfo

}
