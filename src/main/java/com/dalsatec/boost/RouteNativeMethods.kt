/*
 * Holds fixed method-name strings for calls routed into native code: token fetch, growth tasks,
 * order and appointment lists, photos, records, payment, WeChat sharing and authorization, IM
 * info, tab bar, app update, account cancel and business cards.
 */
package com.dalsatec.boost

object RouteNativeMethods {

    /**
     * 获取最新token
     * **/
    const val getToken = "getToken"
    const val doGrowTask = "doGrowTask"
    /**
     * Some values carry a "patient/" prefix and others are bare, so each must be matched by its
     * full string.
     */
    const val updateOrderList = "patient/updateOrderList"
    const val updateAppointList= "patient/updateAppointList"

    /**
     * 调用相册权限
     * **/
    const val flutterSelectAndroidPhotos = "flutterSelectAndroidPhotos"

    /**
     * 填写档案
     * **/
    const val enterFillFilePage = "enterFillFilePage"//填写档案页

    /**
     * 原生支付
     * **/
    const val launchNativePay = "launchNativePay"
    /**
     * 微信分享
     * **/
    const val shareToWx = "shareToWx"
    /**
     * Friend and moments sharing have their own names, separate from the general shareToWx.
     */
    const val shareToWxFriend = "shareToWxFriend"
    const val shareToWxMoments = "shareToWxMoments"
    /**
     * 更新IM信息
     * **/
    const val updateImInfo = "updateImInfo"
    /**
     * 底部导航
     * **/
    const val selectTabbar = "patient/selectTabbar"
    /**
     * 跳转更新页面
     * **/
    const val updateApk = "updateApk"

    /**
     * 微信授权
     * **/
    const val wechatAuth = "wechatAuth"
    /**
     * 注销账号
     * **/
    const val accountCancel = "accountCancel"

    /**
     * 保存或分享健康管理师名片
     * **/
    const val saveOrShareHealthManagerBusinessCard = "saveOrShareHealthManagerBusinessCard"

}
