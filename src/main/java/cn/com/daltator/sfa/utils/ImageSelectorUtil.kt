/*
 * Launches a picture-selector camera or gallery for images, but only after a runtime permission
 * request succeeds. takePhoto and selectImage each build a permission list and pass
 * requestPermission a block that runs only when every permission is granted; that block configures
 * the selector, adds a crop engine when asked, and returns results either through a request code
 * to the Activity's onActivityResult or through a listener. Gallery thumbnails come from
 * imageEngine, which sends most loads to the Coil-based loadImage and sends pause/resume to Glide.
 * Both gallery result paths store the picked media in lastSelectedList, which can be passed back
 * as selectedList to preselect it.
 */
package cn.com.daltator.sfa.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.ImageView
import cn.com.daltator.lib_common.util.PermissionUtil
import cn.com.daltator.lib_common.util.log.logdOri
import cn.com.daltator.lib_common.util.showAlertDialog
import cn.com.daltator.sfa.R
import cn.com.daltator.sfa.module.empty.EmptyForCameraResultActivity
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.bumptech.glide.Glide
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

class ImageSelectorUtil {


    /**
     * Receives the single path of a photo taken without a request code; a null path from the
     * selector arrives as an empty string.
     */
    interface OnTakePhotoListener {
        fun onTakePhotoResult(path: String)
    }

    /**
     * Receives gallery results: the paths plus the raw LocalMedia list, or null for both when the
     * user cancels.
     */
    interface OnImageSelectListener {
        fun onImageSelected(paths: ArrayList<String>?, selectedData: List<Any>?)
    }

    companion object {

        private val RC_TAKE_PHOTO = 1001

        private val RC_SELECT_IMAGE = 1002


        /**
         * 图片选择器的图片加载引擎
         */
        private val imageEngine = object : ImageEngine {

            // Only this overload goes through ImageGlideUtil; the other load methods below go to
            // the companion's loadImage.
            override fun loadImage(context: Context, url: String?, imageView: ImageView?) {
                ImageGlideUtil.displayImage(url, imageView)
            }

            override fun loadImage(
                context: Context,
                imageView: ImageView?,
                url: String?,
                maxWidth: Int,
                maxHeight: Int
            ) {
                // The two-argument call matches none of this object's overloads, so it goes to the
                // companion's loadImage, and maxWidth and maxHeight are ignored.
                loadImage(url, imageView)
            }

            override fun loadAlbumCover(context: Context?, url: String?, imageView: ImageView?) {
                loadImage(url, imageView)
            }

            override fun loadGridImage(context: Context?, url: String?, imageView: ImageView?) {
                loadImage(url, imageView)
            }

            // Pause and resume go to Glide even though most loads here use Coil; a null context is
            // skipped.
            override fun pauseRequests(context: Context?) {
                if (context != null) {
                    Glide.with(context).pauseRequests()
                }
            }

            override fun resumeRequests(context: Context?) {
                if (context != null) {
                    Glide.with(context).resumeRequests()
                }
            }
        }

         /**
          * Loads an image into the view with Coil, using memory cache only and the visitor avatar
          * as both placeholder and error image; a null url or view does nothing.
          */
         fun loadImage(url: String?, imageView: ImageView?) {
            url ?: return
            imageView ?: return
            if (url.startsWith("/")) {
                val imgFile =  File(url)
                val imageLoader_ = coil.Coil.imageLoader(imageView.context)
                val builder_ = ImageRequest.Builder(imageView.context)
                builder_.diskCachePolicy(CachePolicy.DISABLED) //磁盘缓存
                builder_.memoryCachePolicy(CachePolicy.ENABLED) //内存缓存
                builder_.networkCachePolicy(CachePolicy.DISABLED)  //网络缓存
                builder_.error(R.mipmap.avatar_visitor)
                builder_.placeholder(R.mipmap.avatar_visitor)
                val req_ = builder_.data(imgFile).target(imageView).build()
                imageLoader_.enqueue(req_)
            } else {
                val imageLoader_ = coil.Coil.imageLoader(imageView.context)
                val builder_ = ImageRequest.Builder(imageView.context)
                builder_.diskCachePolicy(CachePolicy.DISABLED) //磁盘缓存
                builder_.memoryCachePolicy(CachePolicy.ENABLED) //内存缓存
                builder_.networkCachePolicy(CachePolicy.DISABLED)  //网络缓存
                builder_.error(R.mipmap.avatar_visitor)
                builder_.placeholder(R.mipmap.avatar_visitor)
                val req_ = builder_.data(url).target(imageView).build()
                imageLoader_.enqueue(req_)
            }

        }

        /**
         * Runs allHave only when the whole set is granted; a partial grant does nothing, and a
         * denial shows a dialog whose confirm button opens the settings page for the denied
         * permissions.
         */
        private fun requestPermission(
            context: Context,
            permissions: ArrayList<String>,
            allHave: () -> Unit
        ) {
            val builder = XXPermissions.with(context)
            // With an empty list no request is made and allHave never runs, so nothing is
            // launched.
            if (permissions.isNotEmpty()) {
                permissions.forEach {
                    builder.permission(it)
                }
                builder.request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        if (all) {
                            allHave.invoke()
                        }
                    }

                    // This permissions parameter hides the outer one, so only the denied
                    // permissions are sent to the settings page.
                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showAlertDialog(
                            context,
                            "为保证应用正常使用，请开启相机、存储权限",
                            confirmText = "去设置",
                            rightClick = {
                                XXPermissions.startPermissionActivity(
                                    context,
                                    permissions
                                )
                            }
                        )
                    }
                })
            }
        }


        /**
         * 拍照
         * @param outputX 输出的图片宽度 与 outputY 均大于0时会调用裁剪，否则为原图
         * @param outputY 输出的图片高度 与 outputX 均大于0时会调用裁剪，否则为原图
         * @param requestCode 不为null时结果在当前Activity的onActivityResult中回调，为null时通过 onTakePhotoListener 回调
         */
        fun takePhoto(
            activity: Activity?,
            outputX: Int = 0,
            outputY: Int = 0,
            onTakePhotoListener: OnTakePhotoListener,
            requestCode: Int? = null
        ) {
            logdOri("takePhoto","KKKKKKKKKKKKKK")
            // A null activity returns at once, with no permission request and no callback.
            activity ?: return
            val arrayListOf = arrayListOf<String>()
            arrayListOf.addAll(PermissionUtil.getCameraStoragePermissionString())
            requestPermission(
                activity,
                arrayListOf
            ) {
                val openCameraPicture =
                    PictureSelector.create(activity).openCamera(SelectMimeType.ofImage())

                // Cropping needs both sizes above zero; for example 300 by 0 gives the original
                // photo.
                if (outputX > 0 && outputY > 0)
                    openCameraPicture.setCropEngine(
                        ImageFileCropEngine(
                            outputX, outputY
                        )
                    )
                // With a request code the result goes to the Activity's onActivityResult, and the
                // listener is never called.
                if (requestCode != null)
                    openCameraPicture.forResultActivity(requestCode)
                else
                    openCameraPicture.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(localMedia: java.util.ArrayList<LocalMedia>?) {

                            // Null availablePath values become empty strings, and only the first
                            // entry is passed on.
                            val lists = arrayListOf<String>()
                            localMedia?.forEach {
                                lists.add(it.availablePath ?: "")
                            }
                            if (lists.isNotEmpty())
                                onTakePhotoListener.onTakePhotoResult(lists[0])
                        }

                        // Cancelling the camera does not call the listener.
                        override fun onCancel() {

                        }
                    })
            }
        }


        /**
         * 图片选择
         * @param multiSelect true 多选 false 单选
         * @param maxSelectNum 最多多选数量 多选有效
         * @param needCamera 是否需要拍照
         * @param isCompress 当前未使用
         * @param selectedList 之前已经选择过的图片集合，仅其中的 LocalMedia 会被使用
         * @param isUseCustomCamera 是否使用自定义的拍照页面
         * @param requestCode 不为null时结果在当前Activity的onActivityResult中回调，可使用 ImageSelectorUtil.getResultDataInActivityResult(data) 获取；为null时通过 onImageSelectListener 回调
         * @param outputX 输出的图片宽度 大于0时会调用裁剪，否则为原图 注意：多图选择时不支持剪切，默认会原图
         * @param outputY 输出的图片高度 大于0时会调用裁剪，否则为原图
         */
        fun selectImage(
            activity: Activity?,
            multiSelect: Boolean = false,
            maxSelectNum: Int = 9,
            needCamera: Boolean = true,
            isCompress: Boolean = true,
            selectedList: List<Any>? = null,
            onImageSelectListener: OnImageSelectListener,
            isUseCustomCamera: Boolean,
            requestCode: Int? = null,
            outputX: Int = 0,
            outputY: Int = 0,
        ) {

            activity ?: return
            val arrayListOf = arrayListOf<String>()
            arrayListOf.addAll(PermissionUtil.getStoragePermissionString())
            // The camera permission is requested only when the gallery shows a camera entry.
            if (needCamera) {
                arrayListOf.add(Manifest.permission.CAMERA)
            }
            requestPermission(
                activity,
                arrayListOf
            ) {
                val localMediaList = arrayListOf<LocalMedia>()
                // Only LocalMedia items in selectedList are kept for preselection; any other type
                // is dropped.
                selectedList?.forEach {
                    if (it is LocalMedia) {
                        localMediaList.add(it)
                    }
                }
                val openGalleryPictureStyle = PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .isDisplayCamera(needCamera)

                    .isWithSelectVideoImage(false)
                    .isGif(false)
                    .setMaxSelectNum(maxSelectNum)
                    .setSelectionMode(if (multiSelect) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                    .setSelectedData(localMediaList)
                    .setImageEngine(imageEngine)

                // Cropping applies only in single-select mode with both sizes above zero; in
                // multi-select the originals are always returned.
                if (outputX > 0 && outputY > 0 && !multiSelect) {
                    openGalleryPictureStyle.setCropEngine(
                        ImageFileCropEngine(
                            outputX, outputY
                        )
                    )
                }

                if (isUseCustomCamera){
                    // The lambda's requestCode is the one the selector supplies and hides this
                    // method's parameter; the custom camera screen is started from the selector's
                    // fragment so its result goes back to the selector.
                    openGalleryPictureStyle.setCameraInterceptListener { fragment, type, requestCode ->
                        val galleryPictureStyleIntent =
                            Intent(fragment.context, EmptyForCameraResultActivity::class.java)
                        fragment.startActivityForResult(galleryPictureStyleIntent, requestCode)
                    }
                }

                // A non-null code sends the result to onActivityResult, where
                // getResultDataInActivityResult reads it.
                if (requestCode != null)
                    openGalleryPictureStyle.forResult(requestCode)
                else openGalleryPictureStyle.forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(localMedia: java.util.ArrayList<LocalMedia>?) {

                        val lists = arrayListOf<String>()
                        localMedia?.forEach {
                            lists.add(it.availablePath ?: "")
                        }
                        // Stores the raw list before the listener runs, so the listener can
                        // already read lastSelectedList.
                        lastSelectedList = localMedia


                        onImageSelectListener.onImageSelected(lists, localMedia)


                    }

                    override fun onCancel() {
                        // Unlike takePhoto, a cancelled gallery still calls the listener, with
                        // null for both arguments.
                        onImageSelectListener.onImageSelected(null, null)
                    }
                })
            }
        }


        /**
         * Reads the selector's result from an onActivityResult intent, stores it in
         * lastSelectedList and returns its paths, with an empty string for each null
         * availablePath.
         */
        fun getResultDataInActivityResult(data: Intent?): ArrayList<String> {
            val arrayListOf = arrayListOf<String>()
            val obtainSelectorList = PictureSelector.obtainSelectorList(data)
            lastSelectedList = obtainSelectorList
            obtainSelectorList.forEach {
                arrayListOf.add(it.availablePath ?: "")
            }
            return arrayListOf
        }


        /**
         * Shared across all callers and overwritten by each gallery result, whether it comes
         * through the listener or through getResultDataInActivityResult; takePhoto never sets it.
         */
        var lastSelectedList: List<Any>? = null

    }
}
