package cn.com.valnelor.lib_picture.utils

import android.app.Activity
import java.io.Serializable

// 扩展点，定制权限获取逻辑的回调接口，供上层业务方自定义实现
fun interface ILibPicPermission : Serializable {

    /**
     * 回调给上层进行授权操作
     *
     * @param context 上下文
     * @param permissions 要请求的权限
     * @param onGranted 授权回调
     * @param onDenied 拒绝回调
     */
    fun requirePermissions(
        context: Activity,
        permissions: List<String>,
        onGranted: (List<String>, isAll: Boolean) -> Unit,
        onDenied: (List<String>, isAll: Boolean) -> Unit
    )

}
