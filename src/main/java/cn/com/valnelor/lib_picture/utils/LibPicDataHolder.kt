/*
 * Shared static state for a picture-selection screen: the loaded image list, the selected subset,
 * the list adapter, a total count and a paging offset. checkOperate toggles one item in picData
 * and keeps selectedImages and each selected item's selectNum in order. It rejects items whose
 * looked-up md5 appears in the config's checkedMd5List, and it enforces maxSelectCount, swapping
 * the single choice when that limit is 1. LibPicFileUtil.getPublicFiles reads and advances
 * currentOffset.
 */
package cn.com.valnelor.lib_picture.utils

import android.content.Context
import android.widget.Toast
import cn.com.valnelor.lib_picture.adapter.PictureSelectAdapter
import cn.com.valnelor.lib_picture.bean.ImageBean
import cn.com.valnelor.lib_picture.bean.LibPicConfig

/**
 * 数据缓存
 */
class LibPicDataHolder {

    companion object {

        /**
         * The list that the positions passed to checkOperate index into.
         */
        var picData: ArrayList<ImageBean>? = null

        /**
         * Kept in selection order. While this is null, checkOperate still flips item flags but
         * adds and removes nothing here.
         */
        var selectedImages: ArrayList<ImageBean>? = null

        /**
         * Refreshed after every selection change that checkOperate accepts.
         */
        var picListAdapter: PictureSelectAdapter? = null

        // 图片总数
        var picCount: Int = 0

        // 当前查询页偏移 用于分页
        var currentOffset: Int = 0

        /**
         * 释放集合的引用对象 但会保留集合内元素（真实文件对象）
         */
        fun removeAllReferences() {
            // Only the three references are dropped; picCount and currentOffset keep their values.
            LibPicDataHolder.picData = null
            LibPicDataHolder.selectedImages = null
            LibPicDataHolder.picListAdapter = null
        }

        /**
         * Returns true when the selection changed. It returns false for an empty list or an
         * out-of-range position, a blocked md5, or a reached limit (with an optional toast).
         */
        fun checkOperate(context: Context, position: Int, picConfig: LibPicConfig, showTipToast: Boolean = true): Boolean {
            if (picData.isNullOrEmpty() || position < 0 || position >= (LibPicDataHolder.picData?.size ?: 0)) {
                return false
            }
            val item = LibPicDataHolder.picData?.get(position) ?: return false
            if (item.isSelected) { // 取消选中
                item.isSelected = false
                selectedImages?.remove(item)
                // Renumbers the remaining items from 1, e.g. A=1, B=2, C=3 with B removed gives
                // A=1, C=2.
                LibPicDataHolder.selectedImages?.let {selectedImages ->
                    var count = 0
                    selectedImages.forEach { imgBean -> imgBean.selectNum = ++count }
                }
            } else { // 选中
                // 校验当前 md5 是否已验证成功，进行过滤
                if (picConfig.checkedMd5List.isNotEmpty()) {
                    // Both the path and the absolutePath are looked up; a match on either one
                    // blocks the selection.
                    if (!isCanCheck(context, LibPicMd5PathMapUtil.getMd5ByPath(item.path), picConfig)) {
                        return false
                    }
                    val absolutePath = item.absolutePath
                    if (!absolutePath.isNullOrEmpty() && !isCanCheck(context, LibPicMd5PathMapUtil.getMd5ByPath(absolutePath), picConfig)) {
                        return false
                    }
                }
                // With maxSelectCount 1 and one item already chosen, the old item is swapped out
                // rather than refused.
                if ((LibPicDataHolder.selectedImages?.size ?: 0) >= picConfig.maxSelectCount) {
                    // 单选时直接替换已选中的图片
                    if (picConfig.maxSelectCount == 1) {
                        LibPicDataHolder.selectedImages?.let { selectedImages ->
                            selectedImages[0].isSelected = false
                            LibPicDataHolder.selectedImages?.clear()
                            item.isSelected = true
                            item.positionInDataWhenSelected = position
                            // The list was just cleared, so this is always 1.
                            item.selectNum = (LibPicDataHolder.selectedImages?.size ?: 0) + 1
                            LibPicDataHolder.selectedImages?.add(item)
                            // Needed here because this branch returns before the shared notify at
                            // the end.
                            picListAdapter?.notifyDataSetChanged()
                            return true
                        }
                    }
                    // 提示已经超过最大选择数量
                    if (showTipToast) Toast.makeText(context, "最多只能选择${picConfig.maxSelectCount}张", Toast.LENGTH_SHORT).show()
                    return false
                } else {
                    item.isSelected = true
                    item.positionInDataWhenSelected = position
                    // The next number follows the current count, e.g. two selected gives 3.
                    item.selectNum = (LibPicDataHolder.selectedImages?.size ?: 0) + 1
                    LibPicDataHolder.selectedImages?.add(item)
                }
            }
            picListAdapter?.notifyDataSetChanged()
            return true
        }

        // 检查md5是否能被选中
        private fun isCanCheck(context: Context, md5: String?, picConfig: LibPicConfig): Boolean {
            // True unless the md5 is non-empty and contains(md5, true) finds it in checkedMd5List;
            // a match also shows a toast.
            val b = md5.isNullOrEmpty() || picConfig.checkedMd5List.isEmpty() || !picConfig.checkedMd5List.contains(md5, true)
            if (!b) {
                Toast.makeText(context, "该照片已被选择，请勿重复选择", Toast.LENGTH_SHORT).show()
            }
            return b
        }
    }
}
