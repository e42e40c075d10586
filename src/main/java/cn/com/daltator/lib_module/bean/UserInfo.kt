/*
 * User bean that adds a mobile number and shows it masked as the nickname when no nickname is set.
 */
package cn.com.daltator.lib_module.bean

import android.text.TextUtils

class UserInfo : BaseUserInfo() {
    //手机号
    var mobile: String? = null
        get() = field
        set(value) {
            field = value
        }

    //用户昵称
    override var nickName: String?
        get() {
            var userNickName = super.nickName
            //用户昵称为空时，显示手机号
            if (mobile?.isNotEmpty() == true && TextUtils.isEmpty(userNickName)) {
                // Keeps the first three characters and everything from index 7, so 12345678901
                // reads as 123****8901, and a number shorter than 7 characters makes substring
                // throw.
                userNickName = mobile!!.substring(0, 3) + "****" + mobile!!.substring(7)
            }
            return userNickName
        }
        set(value) {
            super.nickName = value
        }
}
