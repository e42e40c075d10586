/*
 * Response that wraps a non-null User alongside the ResultBase fields.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase
import cn.com.daltator.sfa.api.model.User

data class ResultUserInfo(val user: User) : ResultBase()
