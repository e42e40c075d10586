/*
 * Face-submission request body with four integer flags: wink, open mouth, nod and shake head.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.RequestTokenBase

class RequestSubmitFaceData(
    val uploadWinkFlag: Int,
    val uploadOpenMouthFlag: Int,
    val uploadNodFlag: Int,
    val uploadShakeHeadFlag: Int
) :
    RequestTokenBase()
