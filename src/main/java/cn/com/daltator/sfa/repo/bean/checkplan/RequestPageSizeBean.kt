/*
 * Paging request body built on RequestAesBase; by default it asks for page 1 with 100 entries.
 */
package cn.com.daltator.sfa.repo.bean.checkplan

import cn.com.daltator.lib_module.bean.RequestAesBase
import java.io.Serializable

open class RequestPageSizeBean(
    val pageIndex: Int = 1,
    val pageSize: Int = 100
) : RequestAesBase(),
    Serializable
