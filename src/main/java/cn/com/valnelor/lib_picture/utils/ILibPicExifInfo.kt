package cn.com.valnelor.lib_picture.utils

import java.io.Serializable

// 扩展点，定制Exif信息逻辑的回调接口，供上层业务方自定义实现
interface ILibPicExifInfo : Serializable {

    /**
     * 在非UI线程获取要写入照片的Exif信息
     *
     * @return Exif信息实体对象
     */
    fun getExifInfoInIOThread(): LibPicExifInfo?

}
