/*
 * Supplies the ICacheList settings: a one-entry list of request paths, the current user id, a JSON
 * cache folder under the app cache directory, success code 0, and the release environment.
 */
package cn.com.daltator.sfa.repo

import cn.com.daltator.lib_common.init.CommonInitProvider
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.lib_module.di.ICacheList

class CacheListImpl : ICacheList {

    private val list: List<String> by lazy {
        ArrayList<String>().also {
            it.add("bmcrm-sfa-refactoring/openapi/menu/wbsfa/getAppRights")
        }
    }

    override val cacheList: List<String>
        get() = list
    override var userId: String = ""
        get() = ClientStateManager.getUserId() ?: ""
    override var lootDir: String =
        CommonInitProvider.appContext.cacheDir.path + "/cache/json"

    override var successCode: Int = 0

    override var environment: String = "release"

}
