package cn.com.daltator.sfa.module.tncmanger

import androidx.databinding.ObservableBoolean
import java.io.Serializable

/**
 * @description: 隐私管理实体 用户判断是否具有相关权限
 */
class PrivacyData(
    var privacyPermiss: Array<String>? = null,
    var privacyName: String? = null,
    var privacyDescrip: String? = null,
    var privacyStatus: ObservableBoolean = ObservableBoolean(false)
) : Serializable
