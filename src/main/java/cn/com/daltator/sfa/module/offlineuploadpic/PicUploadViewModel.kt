/*
 * Backs the pending-upload screen. It builds one flat list from the service's pending records: a
 * top entry, then per-day date headers and per-picture rows. It also handles preview, retry and
 * navigation clicks. Uploads are started through the service, and when a run ends,
 * uploadEndOperate starts another one if any row still shows the waiting status. That is how
 * retried rows queued behind a running upload get sent. A row's status is tracked only by its
 * display text, which is compared against string resources.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_common.util.getString
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicEntity
import cn.com.daltator.sfa.db.entity.OfflinePicEntity
import cn.com.daltator.sfa.module.common.BigImageShowActivity
import cn.com.daltator.sfa.utils.picupload.PictureUploadService
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class PicUploadViewModel @Inject constructor() : BaseViewModel() {

    /**
     * The three layouts, in order, are the top entry, the date header and the picture row.
     */
    val itemViewList = arrayListOf(R.layout.item_pic_upload_top, R.layout.item_pic_upload_date, R.layout.item_pic_upload)

    val uploadData = MutableLiveData<ObservableList<UploadPicEntity>>()

    val uploadMap = HashMap<String, UploadPicEntity>()

    val offlineDataBaseMap = HashMap<String, OfflinePicEntity>()



    init {
        // The list always begins with a type-0 entry, and loadNeedUploadData adds it back after
        // clearing.
        uploadData.value = ObservableArrayList<UploadPicEntity>().apply {
            add(UploadPicEntity(0))
        }
    }



    /**
     * 跳转上传记录页面
     */
    fun goUploadRecordPage(v: View){
       v.context.startActivity(Intent(v.context, PicUploadRecordActivity::class.java))
    }




    /**
     * 查询需要上传的列表
     */
     inline fun loadNeedUploadData(crossinline loadCompletedCallback:()->Unit) {

         PictureUploadService.queryNeedUploadData {
             uploadData.value?.clear()
             uploadMap.clear()
             uploadData.value?.add(UploadPicEntity(0))

             val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
             val simpleWorkTimeFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)
             var currentHeader: String? = ""
             val recordList = ArrayList<UploadPicEntity>()
             it?.forEach { entity ->

                 try {
                     val date = entity.createTime
                     val createDateStr = simpleDateFormat.format(date)
                     val createTimeStr = simpleWorkTimeFormat.format(date)
                     // A type-1 date header is inserted whenever a record's day differs from the
                     // previous record's. Records from the same day must therefore arrive together
                     // to share one header.
                     if (currentHeader != createDateStr) {
                         currentHeader = createDateStr
                         val uploadDate = UploadPicEntity(1).apply {
                             dateStr = createDateStr
                         }
                         recordList.add(uploadDate)
                     }

                     val uploadPicEntity = UploadPicEntity(2).apply {
                         dateStr = createDateStr
                         eventName=entity.eventName
                         timeStr = createTimeStr
                         localPath = entity.path
                         statusStr.set(getString(R.string.wait_upload))
                         fileFormatSizeStr=entity.fileFormatSize
                     }

                     recordList.add(uploadPicEntity)
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
             }

             // With no pending records, the list keeps only its top entry and the callback is not
             // invoked.
             if (recordList.isNotEmpty()) {
                 uploadData.value?.addAll(recordList)
                 loadCompletedCallback.invoke()
             }

         }

     }




    /**
     * 开始上传
     */
    fun startUpload() {
        PictureUploadService.tryToUpload(0L, true)
    }





    /**
     * 预览图片
     */
    fun itemPicClick(v: View, item: UploadPicEntity) {
        // The view's context must be an Activity, or the cast throws.
        item.localPath?.let { it -> BigImageShowActivity.actStart(v.context as Activity,it)}
    }


    /**
     * item重试点击事件
     */
    fun itemRetryClick(v: View, item: UploadPicEntity) {
        if (item.statusStr.get() == getString(R.string.retry)) {
            //将状态变更为等待上传
            if (haveWaitUpload()){
                item.statusTextColor.set(0xFF7A7A7A.toInt())
                item.progressTextColor.set(0xFF7A7A7A.toInt())
                item.statusStr.set(getString(R.string.wait_upload))
            }else{
                startUpload()
            }
        }
    }




    /**
     * 上传结束的一些处理
     */
    fun uploadEndOperate() {
        if (haveWaitUpload()) {
            startUpload()
        }
    }


    /**
     * 是否有等待上传的项
     */
    private fun haveWaitUpload():Boolean {
        val waitUploadItem = uploadData.value?.find { it ->
            (it.statusStr.get() == getString(R.string.wait_upload))
        }
        if (waitUploadItem!=null) {
            return true
        }
        return false
    }




}
