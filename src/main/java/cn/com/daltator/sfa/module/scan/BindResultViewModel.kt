/*
 * Holds the bind-result state that BindResultActivity fills in; until then, tip is the
 * no-permission message and type is 1.
 */
package cn.com.daltator.sfa.module.scan

import androidx.lifecycle.MutableLiveData

import cn.com.daltator.lib_common.util.getString
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.R

import javax.inject.Inject

class BindResultViewModel @Inject constructor() : BaseViewModel() {

    val tip = MutableLiveData<String>(getString(R.string.no_relation_ship_permission))
    var type = 1

    /**
     * Type 2 selects the success icon; every other value selects the wrong icon.
     */
    val iconRes: Int
        get() {
            return if (type == 2) R.mipmap.icon_bind_suceess else R.mipmap.icon_bind_wrong
        }

}
