/*
 * Runs Alipay payment and account authorization through the Alipay SDK on new background threads,
 * then passes each result map as a Message to a Handler. The Handlers turn the result into events
 * for Flutter through FlutterEventUtil. Both Handlers are created when the object is first loaded.
 */
package com.dalsatec.boost

import android.os.Handler
import android.os.Message
import android.util.Log
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.idlefish.flutterboost.FlutterBoost

object AliPayUtil {
  const val TAG: String = "AliPayUtil"
  /**
   * The pay status code decides success and message text. For example, "6001" gives
   * payResult(false, "中途取消"). Only "9000" reports success, and any unlisted code falls to the
   * generic failure. Returning false lets the message go on to normal Handler dispatch.
   */
  private val payHandler: Handler = Handler {
    LogUtils.e(" msg.obj= ${it.obj}")

    it.obj?.let {
      (it as Map<String?, String>)?.let {
        val payResult = AliPayResult(it)
        val resultStatus = payResult.resultStatus
        // 判断resultStatus 为9000则代表支付成功
        when (resultStatus) {
          "9000" -> FlutterEventUtil.payResult(true, "支付成功")
          "4000" -> FlutterEventUtil.payResult(false, "支付失败")
          "5000" -> FlutterEventUtil.payResult(false, "重复请求")
          "6001" -> FlutterEventUtil.payResult(false, "中途取消")
          "6002" -> FlutterEventUtil.payResult(false, "网络连接出错")
          "6004" -> FlutterEventUtil.payResult(false, "支付结果未知")
          "8000" -> FlutterEventUtil.payResult(false, "订单正在处理中")
          else -> {
            FlutterEventUtil.payResult(false, "支付失败")

          }
        }
      }
    }
    false
  }


  /**
   * 调起支付宝获取授权回调
   */
  fun aliAuth(info: String) {
    // The SDK call blocks, so it runs on its own thread. Its result map is posted to authHandler
    // instead of being handled here.
    val authRunnable = Runnable {
      val authTask = AuthTask(FlutterBoost.instance().currentActivity())
      val authResult = authTask.authV2(info, true)
      Log.d("TAG", "aliAuth: ${authResult.toString()}")
      val message = Message()
      message.obj = authResult
      authHandler.sendMessage(message)

    }
    Thread(authRunnable).start()
  }

  private val authHandler: Handler = Handler {
    Log.d(TAG, "authHandler: ${it.obj}")
    it.obj?.let {
      (it as Map<String?, String>)?.let {
        val authResult = AliPayResult(it)
        // Only status "9000" sends a bind result. A missing auth_code is sent as an empty string,
        // and any other status only shows a toast.
        if (authResult.resultStatus == "9000") {
          val result = authResult.result
          // 解析auth_code
          val authCode = result.getAuthCode()
          FlutterEventUtil.aliBindResult(authCode ?: "")
        } else {
          ToastUtils.showShort("绑定失败")
        }
      }
    }

    false
  }


  //字符串转map集合
  private fun String.getAuthCode(): String? {
    val tempStr = split("&")
    val colInfo = tempStr.map { temp ->
      temp.split("=")
    }
    val map: MutableMap<String, String> = mutableMapOf()
    colInfo.forEach {
      map += it[0] to it[1]
    }
    return if (map.containsKey("auth_code")) {
      map["auth_code"]
    } else ""
  }



  /**
   * 支付宝支付
   */
  fun myAliPay(info: String) {
    // This uses the same thread-then-Handler path as aliAuth. The payV2 result map is delivered to
    // payHandler.
    val payRunnable = Runnable {
      val alipay = PayTask(FlutterBoost.instance().currentActivity())
      val result: Map<String, String> = alipay.payV2(info, true)
      val msg = Message()
      msg.obj = result
      payHandler.sendMessage(msg)
    }
    val payThread = Thread(payRunnable)
    payThread.start()
  }

}
