/*
 * Reports native results to Flutter. Each public method fills a payload map with fixed keys and
 * picks a method name. buildMethodMap wraps the payload as {method, value}, and buildEventToSend
 * wraps that as {event, data} before passing it to MyFlutterBoostRouter.sendToFlutter. For
 * example, payResult(true, "支付成功") sends {event: "normal", data: {method: "sendNativePayResult",
 * value: {isComplete: true, errMessage: "支付成功"}}}. Flutter tells calls apart by the method string.
 */
package com.dalsatec.boost

import android.util.Log
import com.dalsatec.patient.wxapi.WXUtils

object FlutterEventUtil {
  const val  TAG: String = "FlutterEventUtil"
  fun payResult(success: Boolean, mes: String) {
    val map = hashMapOf<String, Any?>()
    map["isComplete"] = success
    map["errMessage"] = mes
    this.buildMethodMap(map, "sendNativePayResult")
  }


  fun aliBindResult(authCode: String) {
    val map = hashMapOf<String, Any?>()
    map["authCode"] = authCode
    this.buildMethodMap(map, "sendAliAuthInfo")
  }



  fun realPersonAuthResult(success: Boolean, mes: String) {
    val map = hashMapOf<String, Any?>()
    map["isPass"] = success
    map["errMessage"] = mes
    this.buildMethodMap(map, "sendPersonCertificationResult")
  }

  /**
   * 微信登录授权信息发给flutter
   */
  fun sendWechatAuthInfo(authModel: WXUtils.AuthModel) {

    val map = hashMapOf<String, Any?>()
    map["openId"] = authModel.openId
    map["nickName"] = authModel.nickName
    map["avatarUrl"] = authModel.avatarUrl
    // errMessage is present only when the auth model carries a message. Otherwise Flutter gets no
    // such key.
    authModel.msg?.let {
      map["errMessage"] = it
    }

    this.buildMethodMap(map, "sendWechatAuthInfo")
  }

  /**
   * 收到mqtt消息发给flutter
   */
  fun sendMQTTMessageToFlutter(message: String) {
    val map = hashMapOf<String, Any?>()
    map["message"] = message
    this.buildMethodMap(map, "sendMQTTMessageResult")
  }

  /**
   * 将android拍照结果传给flutter
   */

  fun sendAndroidPictureToFlutter(message: String) {
    val map = hashMapOf<String, Any?>()
    map["message"] = message
    this.buildMethodMap(map, "sendAndroidPictureResult")
  }

  /**
   * 发送onLoading消息给flutter
   */
  fun sendAndroidOnLoading(message: String="") {
    val map = hashMapOf<String, Any?>()
    map["message"] = message
    this.buildMethodMap(map, "sendAndroidOnLoading")
  }


  /**
   * 应用返回前台通知flutter
   */
  fun sendAppFrontToFlutter(message: String = "") {
    Log.d(TAG, "sendAppFrontToFlutter: 从后台切换到前台,发消息给flutter")
    val map = hashMapOf<String, Any?>()
    map["message"] = message
    this.buildMethodMap(map, "sendAndroidInFront")
  }




  private fun buildMethodMap(result: HashMap<String, Any?>, method: String) {
    val map = hashMapOf<String, Any?>()
    map["method"] = method
    map["value"] = result
    this.buildEventToSend(map)
  }


  /**
   * Every event is sent with the default "normal" label, because no caller here passes another
   * value.
   */
  private fun buildEventToSend(value: HashMap<String, Any?>, event: String = "normal") {
    val map = hashMapOf<String, Any?>()
    map["event"] = event
    map["data"] = value
    Log.d(TAG, "buildEventToSend: $map")
    MyFlutterBoostRouter.sendToFlutter(map)
  }


}
