/*
 * Holds the response for a user authentication result, adding a nullable payload to ResultBase.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.ResultBase
import java.io.Serializable

/**
 * 用户认证的结果
 */
class ResultFaceDetail : ResultBase() {

    /**
     * Starts as null, so readers must null-check it before use.
     */
    var data: ResultFaceDetailData? = null

    /**
     * The four action counters and auditResult start at 0 and auditFailReason starts as an empty
     * string, so a missing value reads as zero or empty rather than null.
     */
    class ResultFaceDetailData : Serializable {
        /**
         * 摇头动作
         */
        var actionOfShakeHead = 0
        /**
         * 点头动作
         */
        var actionOfNod = 0
        /**
         * 眨眼动作
         */
        var actionOfWink = 0
        /**
         * 张嘴动作
         */
        var actionOfOpenMouth = 0
        /**
         * 审核结果
         */
        var auditResult = 0
        /**
         * 失败原因
         */
        var auditFailReason = ""
    }
}
