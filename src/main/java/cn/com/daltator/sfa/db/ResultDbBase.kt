package cn.com.daltator.sfa.db

/**
 * 本地数据库实体的基类
 */
open class ResultDbBase
