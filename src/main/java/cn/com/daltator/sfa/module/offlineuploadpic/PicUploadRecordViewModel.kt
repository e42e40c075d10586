/*
 * Turns the successfully uploaded picture records into one summary entry per day. loadData shows a
 * loading state and queries the upload service. In the callback it groups records by creation
 * date, counts the pictures for each event name per day, and totals the file count and size per
 * day. It then folds those counts into each day's model names and appends the entries to the
 * observable list the screen binds to.
 */
package cn.com.daltator.sfa.module.offlineuploadpic

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.sfa.api.model.offlinepicupload.UploadPicRecordEntity
import cn.com.daltator.sfa.db.entity.OfflinePicRecordEntity
import cn.com.daltator.sfa.utils.picupload.PictureUploadService
import java.text.SimpleDateFormat
import javax.inject.Inject

class PicUploadRecordViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Holds one observable list that is cleared and refilled in place, never replaced, so bound
     * observers see the change notifications.
     */
    val recordList = MutableLiveData<ObservableArrayList<UploadPicRecordEntity>>()

    init {
        recordList.value = ObservableArrayList()
    }

    fun loadData() {
        loading.value = LoadingState.SHOW

        PictureUploadService.querySuccessRecord { it: List<OfflinePicRecordEntity>? ->
            loading.value = LoadingState.DISMISS
            recordList.value?.clear()

            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
            val modelMap = HashMap<String, Int>()  //(日期_模块_上传的次数) 记录模块上传次数
            var currentDate: String? = ""
            var currentAllRecord: UploadPicRecordEntity? = null
            val recordList = ArrayList<UploadPicRecordEntity>()
            it?.forEach { entity ->
                val createDateStr = simpleDateFormat.format(entity.createTime)
                val uploadSuccessDateStr = simpleDateFormat.format(entity.successUploadTime)
                // A new day entry starts only when the date differs from the previous record's
                // date. Records are therefore expected in date order, and a date that reappears
                // later gets a second entry.
                if (currentDate != createDateStr) {
                    currentDate = createDateStr
                    currentAllRecord = UploadPicRecordEntity()
                    currentAllRecord?.createDateStr = createDateStr
                    recordList.add(currentAllRecord!!)
                }

                // recordList.size is the 1-based position of the current day entry, so event X on
                // the second day uses the key "2_X". The loop below rebuilds the same key from
                // index+1.
                val modelCountKey = "${recordList.size}_${entity.eventName}"
                var modelCount = modelMap[modelCountKey]
                if (null == modelCount) {
                    modelCount = 0
                }
                modelMap[modelCountKey] = modelCount + 1

                if (currentAllRecord?.models != null && !currentAllRecord!!.models!!.contains(entity.eventName)) {
                    currentAllRecord?.models!!.add(entity.eventName)
                }

                val allFileCount = currentAllRecord?.allFileCount ?: 0L
                val allFileSize = currentAllRecord?.allFileSize ?: 0L
                currentAllRecord?.allFileCount=allFileCount+1
                currentAllRecord?.allFileSize=allFileSize+entity.fileSize
                // This is overwritten for every record, so each day keeps the success date of its
                // last record.
                currentAllRecord?.uploadSuccessDateStr=uploadSuccessDateStr
            }



            recordList?.forEachIndexed { index, uploadPicRecordEntity ->
                val itemModelList = ArrayList<String>()
                uploadPicRecordEntity.models?.forEach {
                    // Example: day one has two X pictures and one Y, giving keys 1_X=2 and 1_Y=1,
                    // so models becomes X(2张) and Y(1张).
                    itemModelList.add("${it}(${modelMap["${index+1}_$it"]}张)")
                }

                uploadPicRecordEntity.models?.clear()
                uploadPicRecordEntity.models?.addAll(itemModelList)

            }


            // An empty query result leaves the just-cleared list empty.
            if (recordList.isNotEmpty()) {
                this.recordList.value?.addAll(recordList)
            }



        }



    }


}
