/*
 * Response carrying a nullable token and a nullable code alongside ResultBase.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase

class ResultToken(val token: String?, val code: String?) : ResultBase()
