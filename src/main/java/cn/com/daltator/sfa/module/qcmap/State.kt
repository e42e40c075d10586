/*
 * Lists the display states a map screen switches among, in declaration order.
 */
package cn.com.daltator.sfa.module.qcmap

/**
 * 巡店地图页的显示状态：默认、输入关键字、搜索提示、无结果、已规划路线
 */
enum class State {
    DEFAULT, KEYWORD, TIPS, EMPTY, LINE
}
