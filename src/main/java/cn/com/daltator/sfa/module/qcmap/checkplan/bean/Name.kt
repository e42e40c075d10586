/*
 * Holds one nullable name string, which JumpItem carries as urlParam.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan.bean

data class Name(
        val name: String?
)
