/*
 * Implements each AccountService call by asking the injected INetRepositoryManager for a
 * Retrofit-backed AccountService and forwarding the same request bean to it. Results come back
 * unchanged. There is no try or catch here, so any exception from the call reaches the caller of
 * these suspend functions. No state is kept in this class: obtainRetrofitService is called inside
 * every method, and nothing is stored.
 */
package cn.com.daltator.sfa.repo.remote.account

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.api.model.ResultVersionInfo
import cn.com.daltator.sfa.api.model.ResultWxWorkToken
import cn.com.daltator.sfa.repo.bean.RequestLastVersion
import cn.com.daltator.sfa.repo.bean.RequestLogin
import cn.com.daltator.sfa.repo.bean.RequestLogout
import cn.com.daltator.sfa.repo.bean.RequestWxWorkLogin
import cn.com.daltator.sfa.repo.bean.ResultToken
import cn.com.daltator.sfa.repo.bean.ResultUserInfo

/**
 * Because it implements AccountService itself, an instance can be passed wherever an
 * AccountService is expected.
 */
class AccountRemoteDataSource  constructor(private val repository : INetRepositoryManager) : AccountService {

    override suspend fun login(bean: RequestLogin): ResultToken {
        return repository.obtainRetrofitService(AccountService::class.java)
            .login(bean)
    }

    override suspend fun wxWorkLogin(bean: RequestWxWorkLogin): ResultWxWorkToken {
        return repository.obtainRetrofitService(AccountService::class.java)
            .wxWorkLogin(bean)
    }

    override suspend fun getLastVersion(bean: RequestLastVersion): ResultVersionInfo {
        return repository.obtainRetrofitService(AccountService::class.java)
            .getLastVersion(bean)
    }

    override suspend fun getUserInfo(bean: RequestTokenBase): ResultUserInfo {
        return repository.obtainRetrofitService(AccountService::class.java)
            .getUserInfo(bean)
    }

    /**
     * logout returns ResultUserInfo, the same type as getUserInfo, as declared in AccountService.
     */
    override suspend fun logout(bean: RequestLogout): ResultUserInfo {
        return repository.obtainRetrofitService(AccountService::class.java)
            .logout(bean)
    }


}
