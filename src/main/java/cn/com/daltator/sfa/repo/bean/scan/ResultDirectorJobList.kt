/*
 * Result type that adds no members of its own to ResultBase.
 */
package cn.com.daltator.sfa.repo.bean.scan

import cn.com.daltator.lib_module.bean.ResultBase

class ResultDirectorJobList:ResultBase()
