/*
 * Builds a fixed list of permission rows for a privacy-settings screen and keeps each row's on/off
 * state in step with the device. The init block fills listP with five PrivacyData entries, each
 * holding a permission array, a title and a description. The notification row has a null array,
 * and that null is what marks it. checkPermissions sets every row's privacyStatus. itemClick opens
 * the matching system settings page: the notification page for the null row, and the app
 * permission page for the others.
 */
package cn.com.daltator.sfa.module.tncmanger

import android.content.Context
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import cn.com.daltator.lib_common.aspectj.permissions.checkPermission
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.repo.remote.account.AccountService
import cn.com.daltator.sfa.utils.PublicUtil

import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TncMangerViewModel @Inject constructor(private val repo: AccountService) : BaseViewModel() {

    val listP: MutableLiveData<ObservableArrayList<PrivacyData>> = MutableLiveData()

    init {
        // The list must exist before the adds below, because each add uses a safe call and would
        // do nothing on a null value.
        listP.value = ObservableArrayList()
        listP.value?.add(
            PrivacyData(
                arrayOf(
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION
                ), "允许星禾出勤访问位置信息权限", "获取定位信息，记录您考勤打卡、门店出勤等位置"
            )
        )
        listP.value?.add(
            PrivacyData(arrayOf(Permission.CAMERA), "允许星禾出勤访问相机权限", "进行扫码、拍摄，作业过程中陈列图片、凭证图片等")
        )
        listP.value?.add(
            PrivacyData(
                PermissionUtil.getStoragePermissionString(),
                "允许星禾出勤访问相册权限", "用于取用照片和视频"
            )
        )
        listP.value?.add(
            PrivacyData(
                arrayOf(Permission.RECORD_AUDIO),
                "允许星禾出勤访问麦克风权限", "为您提供语音搜索输入或者语音预警服务"
            )
        )
        listP.value?.add(PrivacyData(null, "允许星禾出勤开启通知权限", "为您提供消息提醒和语音预警服务"))
    }


    /**
     * Row statuses are set only here, so a change the user makes in system settings shows on
     * screen only after this runs again.
     */
    fun checkPermissions(context: Context) {
        listP.value?.forEach {
            if (it.privacyPermiss == null) {
                it.privacyStatus.set(PublicUtil.isNotificationEnabled(context))
            } else {
                it.privacyStatus.set(
                    checkPermission(it.privacyPermiss)
                )
            }
        }
    }

    /**
     * 权限开启关闭
     */
    fun itemClick(v: View, item: PrivacyData) {
        if (item.privacyPermiss == null) {
            PublicUtil.gotoMsg(v.context)
        } else {
            XXPermissions.startPermissionActivity(v.context)
        }
    }
}
