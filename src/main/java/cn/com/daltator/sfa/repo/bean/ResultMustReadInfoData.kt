/*
 * Response holding an info list that is stored privately and exposed read-only through its getter,
 * together with a timestamp.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.api.model.message.ResultInfos

class ResultMustReadInfoData : ResultBase() {

    private var infoList: List<ResultInfos.Info>? = null

    fun getInfoList(): List<ResultInfos.Info>? {
        return infoList
    }

    val timestamp: Long? = 0
}
