/*
 * Tracks four recorded face-action videos (slots 1 wink, 2 open mouth, 3 nod, 4 shake head) and
 * exposes page state as LiveData. getDetailRequest seeds each slot from the server: "-1" means the
 * action is already on file, "" means it is still missing. itemClick opens the camera for a slot,
 * and uploadFaceVideo copies the result into the tempfv cache, uploads it to OSS and, on success,
 * stores the copy's path in the slot. submitBtnClick then reports which slots hold new uploads.
 * initCacheDir must run before any upload so the copy has a target folder.
 */
package cn.com.daltator.sfa.module.facerecord

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.com.daltator.lib_common.util.log.LogUtils
import cn.com.daltator.lib_common.util.toast
import cn.com.daltator.lib_module.viewmodel.BaseViewModel
import cn.com.daltator.lib_module.viewmodel.LoadingState
import cn.com.daltator.lib_module.viewmodel.request
import cn.com.daltator.sfa.repo.bean.RequestSubmitFaceData
import cn.com.daltator.sfa.repo.remote.facerecord.FaceRecordService
import cn.com.daltator.sfa.utils.AliOSSUtil
import cn.com.daltator.sfa.utils.CustomCameraUtil
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A single closePageEvent value of 1 is shared by close, cancel, submit and a failed detail load
 * as the signal to finish the page.
 */
class FaceRecordViewModel @Inject constructor(private val repo: FaceRecordService) : BaseViewModel() {
    val checkAgreement = MutableLiveData(true)

    val submitBtnEnable = MutableLiveData(false) //按钮是否可用

    var uploadPosition = 0 //上传文件位置 1眨眼 2张嘴 3点头 4摇头

    val zhayanLocalPath = MutableLiveData("") //眨眼录制的视频地址
    val zhangzuiLocalPath =  MutableLiveData("")  //张嘴录制的视频地址
    val diantouLocalPath =  MutableLiveData("") //点头录制的视频地址
    val yaotouLocalPath = MutableLiveData("") //摇头录制的视频地址

    val recordAgainTip = MutableLiveData("")
    val closePageEvent = MutableLiveData(0) // 关闭页面通知 0默认 1关闭
    val faceStatusEvent = MutableLiveData(0) //认证状态

    val uploadVideoFailEvent = MutableLiveData(0)//上传视频失败事件 0无 1失败

    val pageType = MutableLiveData(1) //页面状态

    var uploadPath = "" // 最新的上传文件的 path

    /**
     * A "-1" slot counts as filled here, so actions already on the server satisfy this check
     * without a new recording.
     */
    fun strLiveDataIsNotEmpty(liveData: MutableLiveData<String>):Boolean{
        return liveData.value?.isNotEmpty() ?: false
    }

    //点击录制节点时打开录制页面
    fun itemClick(v: View, position:Int){
        val activity = v.context as? Activity
        activity?.let {
            // A "-1" slot is handed to the camera as an empty path, since the marker names no
            // local file; for example, position 3 with "-1" opens the nod recorder with "".
            CustomCameraUtil.openFaceRecord(it,position, position, getLocalPathByPosition(position).let { path->if(path== "-1")"" else path  })
        }
    }

    /**
     * Positions outside 1..4 are ignored, leaving every slot unchanged.
     */
    fun setLocalPathByPosition(position:Int, path:String){
        when(position){
            1 ->{
                zhayanLocalPath.value = path
            }
            2 ->{
                zhangzuiLocalPath.value = path
            }
            3 ->{
                diantouLocalPath.value = path
            }
            4 ->{
                yaotouLocalPath.value = path
            }
        }
    }

    fun updateSubmitBtnEnableStatus(){
        submitBtnEnable.value = checkAgreement.value ?: false &&
                strLiveDataIsNotEmpty(diantouLocalPath) && strLiveDataIsNotEmpty(zhangzuiLocalPath) &&
                strLiveDataIsNotEmpty(zhayanLocalPath) && strLiveDataIsNotEmpty(yaotouLocalPath)
    }

    //上传视频文件
    fun uploadFaceVideo(activity: Activity,position:Int, path:String, retry:Boolean = false){
        //若该位置已经保存了该视频,且不是重试事件,则不上传
        if(getLocalPathByPosition(position) == path && !retry){
            return
        }
        uploadVideoFailEvent.value = 0
        var newPath = path
        loading.value = LoadingState.SHOW
        // A retry reuses the earlier cached copy, because the original file was deleted on the
        // first attempt.
        if(!retry){
            // 复制视频文件到特定目录,然后删除原始文件,且记录新地址
            newPath = copyFaceFileToCacheDir(path)
            LogUtils.e("newPath=$newPath,oldPath=$path")
            // The original is deleted even when the copy was skipped because the source was
            // missing; in that case newPath equals path.
            File(path).delete()
        }
        // The position and path are kept after a failure so the page can offer a retry with the
        // same values.
        uploadPosition = position
        uploadPath = newPath

            // The loading overlay shown above is dismissed only inside this callback, whichever
            // way the upload ends.
            AliOSSUtil.uploadFaceFileToOSS(activity, newPath, position){
                success ->
                LogUtils.e("success=$success")
                loading.value = LoadingState.DISMISS
                if(!success){
                    uploadVideoFailEvent.value = 1
                }else{
                    // The slot takes the cached copy's path, so a later call with the same path
                    // and retry false returns early.
                    setLocalPathByPosition(position , newPath)
                    updateSubmitBtnEnableStatus()
                }
            }

    }

    private var cacheDir: String? = null

    /**
     * The external cache is preferred, with the internal cache as a fallback when external storage
     * is unavailable.
     */
    fun initCacheDir(context: Context) {
        cacheDir = StringBuilder()
            .append(context.externalCacheDir?.path ?: context.cacheDir.path)
            .append(File.separator)
            .append("tempfv")
            .toString()
        val dir = File(cacheDir!!)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    private fun copyFaceFileToCacheDir(facePath:String):String{
        val origin = File(facePath)
        if(!origin.exists()) return facePath
        // The copy keeps the original file name, and copyTo with overwrite true replaces an
        // earlier copy of the same name.
        val copyFacePath = cacheDir + File.separator + origin.name
        val copy = File(copyFacePath)
        origin.copyTo(copy, true)
        return copyFacePath
    }
    
    /**
     * Returns null for an unknown position, which never equals a real path, so uploads to such
     * positions are not skipped as duplicates.
     */
    fun getLocalPathByPosition(position: Int):String?{
        return when(position){
            1 ->{
                zhayanLocalPath.value
            }
            2 ->{
                zhangzuiLocalPath.value
            }
            3 ->{
                diantouLocalPath.value
            }
            4 ->{
                yaotouLocalPath.value
            }
            else ->{
                null
            }
        }
    }

    //删除缓存录制视频文件,这里出错不抛错忽略掉。
    fun deleteCaches(){
        // Does nothing until initCacheDir has set the folder, and removes only entries directly
        // inside it.
        cacheDir?.let {
            val files = File(cacheDir).listFiles()
            files?.let {
                for (file in files) {
                    try {
                        file.delete()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                }
            }
        }
    }

    fun getDetailRequest(){
        viewModelScope.launch {
            val result = request(onFail = {
                // TODO 需要返回界面吗？还是可以继续尝试加载
                closePageEvent.value = 1
            }) {
                repo.queryAuditFaceDetail()
            }
            result?.let {
                it.data?.let { bean ->
                    pageType.value = bean.auditResult
                    // Each action flag equal to 1 marks its slot with "-1"; any other value clears
                    // the slot so it must be recorded again.
                    if(bean.actionOfNod == 1){
                        diantouLocalPath.value = "-1"
                    }else{
                        diantouLocalPath.value = ""
                    }
                    if(bean.actionOfWink == 1){
                        zhayanLocalPath.value = "-1"
                    }else{
                        zhayanLocalPath.value = ""
                    }
                    if(bean.actionOfOpenMouth == 1){
                        zhangzuiLocalPath.value = "-1"
                    }else{
                        zhangzuiLocalPath.value = ""
                    }
                    if(bean.actionOfShakeHead == 1){
                        yaotouLocalPath.value = "-1"
                    }else{
                        yaotouLocalPath.value = ""
                    }
                    recordAgainTip.value = bean.auditFailReason
                    faceStatusEvent.value = bean.auditResult
                }
            }


        }
    }



    fun closeBtnClick(v:View){
        closePageEvent.value = 1
    }

    fun cancelApplyBtnClick(v:View){
        viewModelScope.launch {
            // The page closes only when the response reports success; otherwise it stays open.
            val result = request { repo.cancelApply() }
            result?.let {
                if(it.isSuccess){
                    toast("撤销成功")
                    closePageEvent.value = 1
                }
            }
        }
    }

    fun submitBtnClick(v: View){
        viewModelScope.launch {
            val result = request {
                // Constructor arguments are in slot order wink, open mouth, nod, shake head, each
                // 1 only for a slot holding a local uploaded path.
                repo.submitFaceDetailForDirectUpload(RequestSubmitFaceData(isUpload(zhayanLocalPath.value),
                    isUpload(zhangzuiLocalPath.value),isUpload(diantouLocalPath.value),isUpload(yaotouLocalPath.value)))
            }
            result?.let {
                if(it.isSuccess){
                    toast("提交成功")
                    closePageEvent.value = 1
                }
            }
        }
    }

    /**
     * Returns 0 for a null, empty or "-1" slot; for example, "-1" from the server gives 0, while a
     * cached file path gives 1.
     */
    private fun isUpload(path:String?):Int{
        return if(path.isNullOrEmpty() || path == "" || path == "-1"){
            0
        }else{
            1
        }
    }

    fun applyDeleteFaceData(v: View){
        // Launches only when the view sits in FaceRecordActivity and its applyDeleteActivity
        // launcher is set; otherwise the click has no effect.
        val activity = v.context as? FaceRecordActivity
        activity?.let {
            it.applyDeleteActivity?.launch(Intent(v.context,ApplyDeleteFaceDataActivity::class.java))
        }


    }
}
