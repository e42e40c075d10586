/*
 * Response that adds to ResultBase an optional menu count list, which is null by default.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.api.model.ModelNum

data class ResultModelNum(var menuCountList: List<ModelNum>? = null) : ResultBase()
