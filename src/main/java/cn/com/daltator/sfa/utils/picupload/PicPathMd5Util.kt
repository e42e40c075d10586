/*
 * Records which local picture path belongs to which MD5, by pairing two parallel lists by index
 * and passing each pair to LibPicMd5PathMapUtil.
 */
package cn.com.daltator.sfa.utils.picupload

import cn.com.valnelor.lib_picture.utils.LibPicMd5PathMapUtil

/**
 * 照片本地路径与MD5转换工具类
 */
class PicPathMd5Util {

    companion object {
        /**
         * 保存本地路径和MD5的关系
         */
        fun savePathMd5(pathList : ArrayList<String>?, md5List : ArrayList<String>?){
            try {
                // A null or empty list, or lists of different sizes, store nothing.
                if(pathList == null || pathList.isEmpty()){
                    return
                }
                if(md5List == null || md5List.isEmpty()){
                    return
                }
                if(pathList.size != md5List.size){
                    return
                }
                var index = 0
                // Pairs by position: paths [a, b] with md5s [x, y] give update(a, x) then
                // update(b, y); an exception stops the loop, but pairs already stored stay.
                for(path in pathList){
                    val md5 = md5List[index]
                    LibPicMd5PathMapUtil.update(path, md5)
                    index++
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }
}
