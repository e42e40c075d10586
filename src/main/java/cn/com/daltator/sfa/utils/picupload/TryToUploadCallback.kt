/*
 * On a poor network with no override it ends the upload run at once instead of querying for
 * pictures.
 */
package cn.com.daltator.sfa.utils.picupload

//网络判断后，查询未上传的图片并上传
internal class TryToUploadCallback(private val skipNetworkQuality: Boolean) : (Boolean) -> Unit {

    override fun invoke(isNetworkGood: Boolean) {
        if (isNetworkGood || skipNetworkQuality) {
            PictureUploadService.queryNeedUploadData(QueryNeedUploadCallback)
        } else {
            PictureUploadService.setUploadEnd()
        }
    }
}
