package cn.com.daltator.lib_module.di

/**
 * Declares one callback taking a nullable response code and message and returning a Boolean.
 */
interface IAppNetHandler {
    fun handleNoMenu(responseCode: Int?, responseMsg: String?): Boolean
}
