/*
 * Wraps an optional Name as the urlParam of a jump item.
 */
package cn.com.daltator.sfa.module.qcmap.checkplan.bean

data class JumpItem(
        val urlParam: Name?
)
