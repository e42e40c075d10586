/*
 * Defines one suspending POST whose body is the token request; when callers omit it, a fresh
 * default RequestTokenBase is sent.
 */
package cn.com.daltator.sfa.repo.remote.scan

import cn.com.daltator.lib_module.bean.RequestTokenBase
import cn.com.daltator.sfa.repo.bean.scan.ResultDirectorJobList
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanBindService {

    @POST("instructorRelation/queryInstructorPostNameList")
    suspend fun queryInstructorPostNameList(@Body bean: RequestTokenBase = RequestTokenBase()): ResultDirectorJobList

}
