/*
 * Server response code constants plus an error message map, which starts empty and is exposed
 * read-only.
 */
package cn.com.daltator.lib_module.bean

val ERROR_MAP: Map<Int?, String?> =
    object : HashMap<Int?, String?>() {}

//成功相应
const val RC_SUCCEED = 0
//过期(401)：token过期
const val RESPONSE_RESULT_TOKEN_EXPIRED = 2301

const val RESPONSE_RESULT_TOKEN_NOT_EXIST = 11002

//过期(401)：12002　 token过期
const val RESPONSE_RESULT_TOKEN_EXPIRED_2 = 12002

//用户getMenu数据为空
const val RESPONSE_RESULT_PERMISSION_MENU = 999
