/*
 * Holds the data for one WeChat share request and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the nine fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order straight into the constructor. Both
 * lists must therefore change together. The CREATOR field hands that Creator to the framework.
 */
package com.dalsatec.patient.wxapi

import android.os.Parcel
import android.os.Parcelable

/**
 * 微信分享实体类
 */
data class WxShare(
    val title: String?,         //标题
    val summary: String?,   //摘要
    val url: String?,            //跳转地址
    val imgurl: String?,        //图片地址（可为空）
    val shareDataType: Int,        //分享数据类型
    val shareType: Int,      //分享场景
    var imageData: String?,         //图片数据
    val fileName: String?,          //分享文件名称，比如test.zip
    val filePath: String?           //文件在本地的路径

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(url)
        parcel.writeString(imgurl)
        // The two ints sit between the string groups; the matching readInt calls must stay at the
        // same positions.
        parcel.writeInt(shareDataType)
        parcel.writeInt(shareType)
        parcel.writeString(imageData)
        parcel.writeString(fileName)
        parcel.writeString(filePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WxShare> {
        override fun createFromParcel(parcel: Parcel): WxShare {
            return WxShare(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WxShare?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WxShare> = Creator()
    }
}
