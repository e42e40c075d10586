/*
 * Holds the base address and the H5 page addresses built from it; each path is appended to the one
 * before it.
 */
package cn.com.daltator.sfa.utils

/**
 *@des:h5页面链接地址
 **/
class H5UrlConstants {

    companion object {
        const val DOMAIN = "https://api.company.example/"

        //信息中心入口页面
        const val INFO_CENTER = DOMAIN + "FE/wbsfa/privacyManagement"

        //人脸信息页面
        const val FACE_PRIVACY = INFO_CENTER + "/facePrivacy"

        //用户协议
        const val USER_PRIVACY = INFO_CENTER + "/privacyPolicy"


    }
}
