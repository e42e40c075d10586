package cn.com.valnelor.lib_picture.utils

import android.view.View
import java.io.Serializable

// 扩展点，定制水印逻辑的回调接口，供上层业务方自定义实现
interface ILibPicCustomWaterMask : Serializable {

    /**
     * 在非UI线程生成自定义水印view，用于绘制到原始图片上
     *
     * @param picWidth 照片宽度
     * @param picHeight 照片高度
     *
     * @return 要绘制的水印view
     */
    fun getWaterMaskViewInIOThread(picWidth: Int, picHeight: Int): View

}
