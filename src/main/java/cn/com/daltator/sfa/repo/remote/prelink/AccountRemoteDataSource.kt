/*
 * Forwards each prelink request to a NetService implementation fetched from the repository manager
 * on every call, returning the unexecuted Retrofit Call for the caller to run.
 */
package cn.com.daltator.sfa.repo.remote.prelink

import cn.com.daltator.lib_common.di.net.INetRepositoryManager
import retrofit2.Call

class AccountRemoteDataSource(private val repository: INetRepositoryManager) : NetService {

    override fun preLoad(): Call<Void> {
        return repository.obtainRetrofitService(NetService::class.java).preLoad()
    }

    override fun angelPreLoad(): Call<Void> {
        return repository.obtainRetrofitService(NetService::class.java).angelPreLoad()
    }

}
