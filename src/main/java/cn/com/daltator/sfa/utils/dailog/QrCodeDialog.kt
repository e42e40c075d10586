/*
 * The outer class only holds a user until show(), which puts it in the arguments of the inner
 * DialogFragment. The fragment builds its view through data binding and renders a QR bitmap. The
 * user travels as a Serializable argument, so it is read back from the arguments, not from the
 * outer object.
 */
package cn.com.daltator.sfa.utils.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.daltator.lib_module.ClientStateManager
import cn.com.daltator.sfa.api.model.User
import cn.com.daltator.sfa.databinding.FragmentQrCodeDialogBinding
import com.bluemoon.lib_qrcode.utils.QRUtil

/**
 * 我的二维码：姓名、工号、手机号，二维码内容为 "BM_WBSFA:" + 用户id，同事用扫一扫(XScanActivity)扫码绑定。
 * 调用方的 FragmentManager 经 show 托管弹框 [Content]
 */
class QrCodeDialog {

    private var user: User? = null

    fun setUser(user: User) {
        this.user = user
    }

    fun show(manager: FragmentManager, tag: String?) {
        // If setUser was never called, a null user goes into the arguments and the binding
        // receives null.
        Content().apply { arguments = bundleOf("user" to user) }.show(manager, tag)
    }

    class Content : DialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentQrCodeDialogBinding.inflate(inflater, container, false)
            binding.user = arguments?.getSerializable("user") as User?
            binding.qrcode = runCatching {
                QRUtil.createQRCode("BM_WBSFA:" + ClientStateManager.getUserId(), (200 * resources.displayMetrics.density).toInt())
            }.getOrNull()
            binding.ivClose.setOnClickListener { dismiss() }
            return binding.root
        }
    }
}
