/*
 * Menu request body that adds no fields beyond those RequestTokenBase supplies.
 */
package cn.com.daltator.sfa.repo.bean

import cn.com.daltator.lib_module.bean.RequestTokenBase

class RequestMenu  : RequestTokenBase()
