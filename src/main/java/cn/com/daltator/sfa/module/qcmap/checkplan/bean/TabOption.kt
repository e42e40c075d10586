package cn.com.daltator.sfa.module.qcmap.checkplan.bean

/**
 * content and selectObj are typed Any?, so either may be null.
 */
data class TabOption(
        //        tab 名称
        var name: String,
        //        tab 选项
        var content: Any?,
        //        选中的 content
        var selectObj: Any?,
        //        是否与默认的不一样
        var isHaveChanged: Boolean,
        //        城市是否来自当前定位
        var isLocation: Boolean = false

) {

}
