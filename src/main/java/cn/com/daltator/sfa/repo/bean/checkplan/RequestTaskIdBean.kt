/*
 * Request body that names a single task by its nullable tskId.
 */
package cn.com.daltator.sfa.repo.bean.checkplan

import cn.com.daltator.lib_module.bean.RequestAesBase
import java.io.Serializable

class RequestTaskIdBean(
    val tskId: Int?
) : RequestAesBase(), Serializable
