/*
 * Response that adds to ResultBase a nullable rights bean, which is null by default.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.api.model.ResultUserRight

data class ResultMenuData(var rightsList: ResultUserRight.RightsBean? = null) : ResultBase()
