/*
 * The companion var is one mutable slot shared by the whole process; setting it again replaces the
 * earlier hook.
 */
package cn.com.valnelor.lib_picture.utils

// 定制权限获取逻辑回调的持有类
class LibPicPermissionHolder {

    companion object {

        // 权限获取回调对象，为空时不申请权限直接继续
        var permission: ILibPicPermission? = null

    }

}
