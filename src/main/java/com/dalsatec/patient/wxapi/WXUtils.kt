/*
 * Connects the app to WeChat payment and WeChat login for the Flutter side. myWXPay builds a
 * PayReq from a WxPaymentInfo and sends it through a WeChat API bound to the current Flutter Boost
 * activity. myWXUser registers a ShareSDK listener and then starts the user request. Each outcome
 * is wrapped in an AuthModel, posted to mHandler and passed to
 * FlutterEventUtil.sendWechatAuthInfo.
 */
package com.dalsatec.patient.wxapi

import android.content.Context
import android.os.Handler
import android.os.Message

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat

import com.dalsatec.boost.FlutterEventUtil
import com.dalsatec.patient.constant.AppKey
import com.idlefish.flutterboost.FlutterBoost
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信工具类
 */
object WXUtils {
    /**
     * Codes 1, 2 and 3 mark success, error and cancel from myWXUser, but all three forward the
     * AuthModel the same way, so the receiver can tell them apart only by its fields. Messages
     * whose obj is null, or that carry any other code, are dropped.
     */
    private val mHandler = Handler {
        if (it.obj != null) {
            when (it.what) {
                1 -> {
                    val model = it.obj as AuthModel
                    FlutterEventUtil.sendWechatAuthInfo(model)
                }
                2 -> {
                    val model = it.obj as AuthModel
                    FlutterEventUtil.sendWechatAuthInfo(model)
                }
                3 -> {
                    val model = it.obj as AuthModel
                    FlutterEventUtil.sendWechatAuthInfo(model)
                }
            }
        }
        false
    }

    fun myWXPay(wxPaymentInfo: WxPaymentInfo) {
        // Needs a current activity: if currentActivity() returns null, the cast throws before any
        // request is built.
        val iwxapi = WXAPIFactory.createWXAPI(
            FlutterBoost.instance().currentActivity() as Context,
            AppKey.WX_APP_ID,
            false
        )
        val request = PayReq()
        request.appId = wxPaymentInfo.appid
        request.partnerId = wxPaymentInfo.partnerid
        request.prepayId = wxPaymentInfo.prepayid
        // The WxPaymentInfo field pkg fills packageValue; each other field is copied from the
        // matching WxPaymentInfo value.
        request.packageValue = wxPaymentInfo.pkg
        request.nonceStr = wxPaymentInfo.noncestr
        request.timeStamp = wxPaymentInfo.timestamp
        request.sign = wxPaymentInfo.sign
        iwxapi.sendReq(request)
    }

    fun myWXUser() {
        val sp: Platform = ShareSDK.getPlatform(Wechat.NAME)
        // The listener is set before showUser so that the result callbacks reach mHandler.
        sp.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(
                platform: Platform,
                i: Int,
                hashMap: HashMap<String, Any>
            ) {
                val userId: String = platform.db.userId
                val nickname: String = platform.db.userName
                val userIcon: String = platform.db.userIcon
                // On success, the id, name and icon come from the platform's stored account data,
                // and msg stays null.
                val model = AuthModel(userId, nickname, userIcon, null)
                val message = Message()
                message.what = 1
                message.obj = model
                mHandler.sendMessage(message)
            }

            override fun onError(platform: Platform, i: Int, throwable: Throwable) {
                // Error and cancel leave openId, nickName and avatarUrl as empty strings and carry
                // only msg.
                val model = AuthModel(msg = throwable.message)
                val message = Message()
                message.what = 2
                message.obj = model
                mHandler.sendMessage(message)
            }

            override fun onCancel(platform: Platform, i: Int) {
                val model = AuthModel(msg = "操作取消")
                val message = Message()
                message.what = 3
                message.obj = model
                mHandler.sendMessage(message)
            }
        })
        sp.showUser(null)
    }

    data class AuthModel(
        val openId: String = "",
        val nickName: String = "",
        val avatarUrl: String = "",
        val msg: String?
    )
}
