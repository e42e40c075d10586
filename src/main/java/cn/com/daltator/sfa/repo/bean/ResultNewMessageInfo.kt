/*
 * Response carrying nullable message content and a non-null push time.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase

data class ResultNewMessageInfo(var msgContent: String?, val pushTime: Long) : ResultBase()
