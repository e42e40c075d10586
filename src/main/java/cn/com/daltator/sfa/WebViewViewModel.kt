/*
 * Holds mutable settings and results for a web-view screen in an AndroidX ViewModel, so the values
 * outlive activity recreation such as rotation. No logic runs here: callers assign the fields and
 * read them back later, and nullable fields stay null until some caller sets them.
 */
package cn.com.daltator.sfa

import androidx.lifecycle.ViewModel

import cn.com.daltator.sfa.utils.FileDownloadTask

class WebViewViewModel : ViewModel() {
    var mNativeUploadCallbackName: String? = null
    var mNativeUploadParams: String? = null
    var mPhotoMode: Int = 0
    var mCheckedMd5List: String? = null
    var m: Boolean = true
    var mCheckRepeat: Boolean = true
    var mNeedSlogan: Boolean = false
    var mNeedFaceIdWithCar: Boolean = false
    var mNeedFaceId: Boolean = false
    var mStoreCode: String = ""
    var mNativeUploadAmount: Int = 0
    /**
     * Starts as null rather than an empty list, unlike picUrls and picMd5s, so callers can tell
     * "never set" apart from "set but empty".
     */
    var needUploadFilePaths: ArrayList<String>? = null
    var mNativeUploadMaxSize: Int = 0
    var mNativeUploadNeedBase64: Boolean = false
    var mNativeUploadMode: Int = 0
    var mNeedSku: Boolean = false
    var fileDownloadTask : FileDownloadTask? = null
    var businesslogicCallback : String? = null
    var options : String? = null
    val localImagePathKey = "http://sfashowimagefromlocal/"
    var mDefaultFrontCamera:Boolean=false
    var mIsOfflineMode:Boolean = false
    var mNativeUploadIsSystemAlbum : Boolean = false
    var mNeedGrid : Boolean = false
    var isAddWaterMask : Boolean = true
    var mNeedMoire:Boolean = false
    /**
     * Both picture lists start empty, so callers can append without a null check. Nothing here
     * keeps the two lists the same length.
     */
    var picUrls: MutableList<String> = arrayListOf()
    var picMd5s: MutableList<String> = arrayListOf()
    var mNeedHorizontal = false
    var mNeedPicInfo = false
    var mNeedCompress = true
}
