/*
 * A headless fragment that asks for runtime permissions through XXPermissions for a caller and
 * reports the result to an IPermission callback. Callers build it with newInstance, which picks a
 * free request code and puts it in the arguments with the permissions. They then call
 * prepareRequest, which stores the callback under that code in the shared static CALLBACK_ARRAY
 * and attaches the fragment. The check starts once the activity is created. A full grant or a
 * callback-handled denial removes the entry and detaches the fragment. Otherwise a dialog leads to
 * the settings screen, and onResume runs the check again on return.
 */
package cn.com.daltator.lib_common.aspectj.permissions

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import cn.com.daltator.lib_common.util.showAlertDialog
import cn.com.daltator.lib_common.util.toast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import java.util.Random

internal class NeedPermissionsFragment : Fragment() {
    /**
     * Set to true just before opening the settings screen, so that onResume repeats the check only
     * after that trip and not on every resume.
     */
    private var permissionFlag = false

    /**
     * 准备请求
     */
    fun prepareRequest(activity: FragmentActivity, callback: IPermission?) {
        // Reads the code that newInstance put in the arguments; requireArguments throws if the
        // fragment was built any other way.
        val requestCode = requireArguments().getInt(REQUEST_CODE)
        // Keeps the callback in the static array rather than in the fragment. A null callback
        // stored here makes permissionCheck abort.
        CALLBACK_ARRAY.put(requestCode, callback)
        // The tag joins the activity class name and the code, for example a class name followed by
        // 17, so two requests from one activity get different tags.
        activity.supportFragmentManager
            .beginTransaction()
            .add(this, activity.javaClass.name + requestCode)
            .commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        permissionCheck()
    }

    override fun onResume() {
        super.onResume()
        //跳转出去进行权限设置
        if (permissionFlag) {
            permissionFlag = false
            permissionCheck()
        }
    }

    /**
     * Needs the request code, a registered callback and a non-empty permission array. If any is
     * missing, it drops the entry, detaches the fragment and shows a toast.
     */
    private fun permissionCheck() {
        // 参数通过 Bundle 传递，回调按请求码从 CALLBACK_ARRAY 中取出
        val requestCode = arguments?.getInt(REQUEST_CODE)
        val permissions = arguments?.getStringArray(PERMISSION)
        // Falls back to key 0 only for the lookup. A null requestCode still fails the guard below.
        val iPermission = CALLBACK_ARRAY[requestCode ?: 0]
        if (requestCode == null || iPermission == null || permissions == null || permissions.isEmpty()) {
            CALLBACK_ARRAY.remove(requireArguments().getInt(REQUEST_CODE))
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            toast("无申请权限")
            return
        }
        XXPermissions.with(requireActivity())
            .permission(permissions)
            .request(object : OnPermissionCallback{

                // A partial grant, where all is false, takes no action in this callback.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        iPermission.success()
                        CALLBACK_ARRAY.remove(arguments!!.getInt(REQUEST_CODE))
                        parentFragmentManager.beginTransaction().remove(this@NeedPermissionsFragment)
                            .commitAllowingStateLoss()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (!isAdded) return
                    if (iPermission.fail()) {
                        // requestCode is known to be non-null here because of the guard above.
                        CALLBACK_ARRAY.remove(requestCode)
                        parentFragmentManager.beginTransaction().remove(this@NeedPermissionsFragment)
                            .commitAllowingStateLoss()
                    } else {
                        // Shows a dialog whose only button leads to settings. The button sets
                        // permissionFlag before leaving, so the check runs again on return.
                        showAlertDialog(
                            requireContext(),
                            getMissPermissionStr(permissions),
                            null, null, "去设置",
                            null, null, null,
                            {
                                permissionFlag = true
                                XXPermissions.startPermissionActivity(this@NeedPermissionsFragment, permissions)
                            }
                        )
                    }
                }
            })
    }



    companion object {
        private const val REQUEST_CODE = "request_code"
        private const val PERMISSION = "permission"
        @JvmField
        val CALLBACK_ARRAY = SparseArray<IPermission>()

        @JvmStatic
        fun newInstance(permissions: Array<String>): NeedPermissionsFragment {
            val fragment = NeedPermissionsFragment()
            val bundle = Bundle()
            var requestCode: Int

            // 随机取一个尚未被占用的请求码
            do {
                // nextInt(255) yields 0..254. The loop draws again while a callback is still
                // stored under that code.
                requestCode = Random().nextInt(255)
            } while (CALLBACK_ARRAY[requestCode] != null)
            bundle.putInt(REQUEST_CODE, requestCode)
            bundle.putStringArray(PERMISSION, permissions)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The fold adds a separator and a label for each permission; an unknown permission adds only
     * the separator. For example, CAMERA and RECORD_AUDIO give "、相机、录音", and substring(1) drops
     * the leading separator before it goes into the sentence.
     */
    internal fun getMissPermissionStr(permissionList: List<String>?): String {
         var permission = permissionList?.fold("") { acc, current ->
            acc + when (current) {
                //存储相关权限
                Permission.MANAGE_EXTERNAL_STORAGE   -> "、存储"
                Permission.READ_EXTERNAL_STORAGE     -> "、读取外部存储"
                Permission.WRITE_EXTERNAL_STORAGE    -> "、写入外部存储"

                Permission.REQUEST_INSTALL_PACKAGES  -> "、安装应用"

                //位置权限相关
                Permission.ACCESS_FINE_LOCATION        -> "、获取精确位置"
                Permission.ACCESS_COARSE_LOCATION      -> "、获取粗略位置"
                Permission.ACCESS_MEDIA_LOCATION       -> "、读取照片中的地理位置"
                Permission.ACCESS_BACKGROUND_LOCATION  -> "、在后台获取位置"

                //摄像头相关权限
                Permission.CAMERA -> "、相机"
                Permission.RECORD_AUDIO -> "、录音"
                Permission.BODY_SENSORS -> "、使用传感器"
                Permission.SYSTEM_ALERT_WINDOW -> "、悬浮窗"

                //通知栏相关权限
                Permission.NOTIFICATION_SERVICE->"、通知栏"

                //活动数据相关权限
                Permission.ACTIVITY_RECOGNITION->"、获取活动步数"

                //通讯录相关权限
                Permission.READ_CONTACTS -> "、读取联系人"
                Permission.WRITE_CONTACTS -> "、修改联系人"

                //日历相关权限
                Permission.READ_CALENDAR->"、读取日历"
                Permission.WRITE_CALENDAR->"、修改日历"

                //短信相关权限
                Permission.RECEIVE_SMS -> "、接收短信"
                Permission.RECEIVE_WAP_PUSH->"、接收WAP推送消息"
                Permission.SEND_SMS -> "、发送短信"
                Permission.READ_SMS -> "、读取短信"
                Permission.RECEIVE_MMS -> "、接收彩信"

                //电话相关权限
                Permission.ANSWER_PHONE_CALLS->"、接听电话"
                Permission.PROCESS_OUTGOING_CALLS->"、处理拨出电话"
                Permission.CALL_PHONE -> "、拨打电话"
                Permission.USE_SIP -> "、使用SIP视频"
                Permission.ACCEPT_HANDOVER -> "、允许呼叫应用继续在另一个应用中启动的呼叫"
                Permission.READ_PHONE_STATE -> "、读取电话状态"
                Permission.READ_PHONE_NUMBERS -> "、读取手机号码"
                Permission.READ_CALL_LOG -> "、读取通话记录"
                Permission.WRITE_CALL_LOG -> "、修改通话记录"

                //系统相关权限
                Permission.GET_ACCOUNTS -> "、访问账户列表"

                Permission.WRITE_SETTINGS->"、系统设置"

                Permission.ADD_VOICEMAIL->"、添加语音邮件"

                else -> "、"
            }
        }
        // TextUtils.isEmpty is true both for a null list, where the fold is skipped, and for an
        // empty list, which folds to "". Both cases get the generic message.
        permission = if (TextUtils.isEmpty(permission)) {
            "为保证应用正常使用，请开启相应权限"
        }else{
            "为保证应用正常使用，请开启" + permission?.substring(1) + "权限"
        }
        return permission
    }
}
