/*
 * Request body for a face-data deletion application, giving its type and reason.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.RequestTokenBase

class RequestApplyDeleteFaceData(val applyType: Int, val applyReason: String) :
    RequestTokenBase()
