/*
 * Keeps one WeChat login result in memory; wxData is null before holdData and after clearData.
 */
package com.dalsatec.patient.util

//临时保存微信授权登录信息
object WxLogin {

    private var wxLoginData: WXLoginData? = null

    val wxData
        get() = wxLoginData

    fun holdData(wxLoginData: WXLoginData) {
        this.wxLoginData = wxLoginData
    }

    fun clearData() {
        wxLoginData = null
    }

}
