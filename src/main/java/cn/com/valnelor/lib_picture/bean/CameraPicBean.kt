/*
 * Carries one captured camera picture's path, horizontal scale, lens facing, capture rotation and
 * preview-bitmap flag between Android components as a Parcelable, with CREATOR rebuilding
 * instances through the parcel constructor.
 */
package cn.com.valnelor.lib_picture.bean

import android.os.Parcel
import android.os.Parcelable

class CameraPicBean() : Parcelable {

    var path: String? = ""

    var scaleX = 1F

    var isFrontCamera = false

    var takePhotoDegree = 0

    var usePreviewBitmap = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, and each Boolean is one byte, 1
     * for true and 0 for false; reordering only one side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        scaleX = parcel.readFloat()
        isFrontCamera = parcel.readByte() != 0.toByte()
        takePhotoDegree = parcel.readInt()
        usePreviewBitmap = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeFloat(scaleX)
        parcel.writeByte(if (isFrontCamera) 1 else 0)
        parcel.writeInt(takePhotoDegree)
        parcel.writeByte(if (usePreviewBitmap) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraPicBean> {
        override fun createFromParcel(parcel: Parcel): CameraPicBean {
            return CameraPicBean(parcel)
        }

        override fun newArray(size: Int): Array<CameraPicBean?> {
            return arrayOfNulls(size)
        }
    }

}
