package cn.com.daltator.sfa.utils.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import cn.com.daltator.sfa.api.model.User
import cn.com.daltator.sfa.databinding.FragmentQrCodeDialogBinding
import com.bluemoon.lib_qrcode.utils.QRUtil

/**
 * 我的二维码：姓名、工号、手机号，二维码内容为 "BM_SFA:" + 工号
 */
class QrCodeDialog : DialogFragment() {

    private var user: User? = null

    fun setUser(user: User) {
        this.user = user
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQrCodeDialogBinding.inflate(inflater, container, false)
        binding.user = user
        binding.qrcode = user?.account?.let {
            runCatching { QRUtil.createQRCode("BM_SFA:$it", (200 * resources.displayMetrics.density).toInt()) }.getOrNull()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return binding.root
    }
}
