/*
 * Carries a callback type and the selected and uploaded file lists, and passes true to BaseParam.
 */
package bluemoon.com.lib_x5.bean

data class SelectMediaParam(
    var callbackType: Int = 1,
    var selectFile: List<SelectFile>? = null,
    var uploadFile: List<UploadFile>? = null
): BaseParam(true)
