/*
 * Receives named events sent from Flutter through FlutterBoost and turns each one into a native
 * action: WeChat sharing, saving or sharing images, payment and authorization calls, token
 * updates, an update dialog, page routing, or EventBus posts for native screens. onEvent first
 * converts the raw argument map into an EventFlutter with mapToBean. It then switches on
 * data.method, and most branches convert data.value again into a specific bean through the same
 * Gson JSON round trip. Several branches start activities from FlutterBoost's current activity, so
 * they expect a Flutter-hosting activity to be in front. Events that arrive with null args are
 * ignored.
 */
package com.dalsatec.boost

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.android.base.util.LogUtil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.dalsatec.doctor.bean.KnowledgeInfo
import com.dalsatec.doctor.bean.ManagePlanInfo
import com.dalsatec.doctor.bean.QuestionInfo
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.bean.UpdateBean
import com.dalsatec.patient.ui.ShareActivity
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.BitmapUtil
import com.dalsatec.patient.util.EventMessage
import com.dalsatec.patient.util.MyToast
import com.dalsatec.patient.util.UserTypeUtil
import com.dalsatec.patient.util.WxShareUtil
import com.dalsatec.patient.view.UpdateDialogActivity
import com.dalsatec.patient.wxapi.AliBind
import com.dalsatec.patient.wxapi.PaymentInfo
import com.dalsatec.patient.wxapi.SaveOrShare
import com.dalsatec.patient.wxapi.WXUtils
import com.dalsatec.patient.wxapi.WxShare
import com.dalsatec.util.extension.saveAppPrivateFile
import com.dalsatec.util.extension.saveToAlbum
import com.idlefish.flutterboost.EventListener
import com.idlefish.flutterboost.FlutterBoost

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * event from flutter
 */
class MyEventListener : EventListener {
    companion object {
        /**
         * Tag used by every Log.d call in onEvent.
         */
        const val TAG = "MyEventListener"
    }

    /**
     * FlutterBoost calls this for each event. key is only logged; the branch is chosen by the
     * method field inside args, and a method with no matching branch does nothing.
     */
    override fun onEvent(key: String, args: Map<String, Any>?) {
        Log.d(TAG, "eventFromFlutter => $key, ${args?.toString()}")
        args?.let {
            // The map must hold a data object with method and value. mapToBean writes the map to
            // JSON and parses it back into EventFlutter.
            val eventFlutter = mapToBean<EventFlutter>(it)
            when (eventFlutter.data.method) {

              "shareToWxFriend" -> {
                // value is cast to a map and parsed into a WxShare; shareDataType 0, 1 or 2 picks
                // the share call, and every call in this branch passes 0, while shareToWxMoments
                // passes 1.
                val share = mapToBean<WxShare>(eventFlutter.data.value as MutableMap<String, Any>)
                Log.d(TAG, "onEvent: shareToWxFriend=${share}")
                // Stores the share before any share call. A shareDataType outside 0 to 2 is still
                // stored, but no share is triggered.
                WxShareUtil.setShareObject(share)
                when(share.shareDataType) {
                    0 -> {
                      WxShareUtil.shareWx(0)
                    }
                    1 -> {
                      WxShareUtil.shareImage(0)
                    }
                    2 -> {
                      WxShareUtil.shareFile(0)
                    }
                }
              }


                "saveOrShareHealthManagerBusinessCard" -> {
                    val saveOrShare = mapToBean<SaveOrShare>(eventFlutter.data.value as MutableMap<String, Any>)
                    Log.d(TAG, "onEvent: saveOrShare=${saveOrShare}")
                    // actionType 0 saves the image to the album, 1 saves a private copy and opens
                    // ShareActivity, and any other value does nothing.
                    when (saveOrShare.actionType) {
                        0 -> {
                            // Downloads and saves to the album in the background without blocking the caller.
                            // The toast appears only when saveToAlbum returns non-null.
                            GlobalScope.launch(Dispatchers.IO) {
                                BitmapUtil.netThumbBitmap(saveOrShare.imageUrl)?.let { bitmap ->
                                    bitmap.saveToAlbum(DalsatecApplication.context, "${System.currentTimeMillis()}.png")?.let {
                                        Handler(Looper.getMainLooper()).post { MyToast.showToast("保存图片到相册成功") }
                                    }
                                }
                            }
                        }
                        1 -> {
                            // Runs on the main dispatcher so ShareActivity.start happens on the
                            // main thread once the IO work has returned.
                            GlobalScope.launch(Dispatchers.Main) {
                                // Yields the saved file path, or null when the bitmap could not be
                                // fetched or saved. The file name is the current millisecond timestamp
                                // plus ".png". The download runs off the calling thread.
                                val path = withContext(Dispatchers.IO) {
                                    BitmapUtil.netThumbBitmap(saveOrShare.imageUrl)?.let { bitmap ->
                                        return@withContext bitmap.saveAppPrivateFile(DalsatecApplication.context, "${System.currentTimeMillis()}.png")
                                    }
                                    null
                                }
                                // Only the positional values 1, 0 and path are set; what each slot
                                // means comes from WxShare's constructor order. ShareActivity is
                                // started even when path is null.
                                val wxShare = WxShare(
                                    null,
                                    null,
                                    null,
                                    null,
                                    1,
                                    0,
                                    path,
                                    null,
                                    null
                                )
                                // The current activity is read when the coroutine resumes after
                                // the download, not when the event arrived.
                                ShareActivity.start(
                                    FlutterBoost.instance().currentActivity(),
                                    wxShare
                                )
                            }
                        }
                        else -> {
                        }
                    }

                }
                "shareToWxMoments" -> {
                    // Same flow as shareToWxFriend but passes 1; only shareDataType 0 and 1
                    // trigger a share here.
                    val share = mapToBean<WxShare>(eventFlutter.data.value as MutableMap<String, Any>)
                    Log.d(TAG, "onEvent: shareToWxMoments=${share}")
                    WxShareUtil.setShareObject(share)
                    when(share.shareDataType) {
                        0 -> {
                          WxShareUtil.shareWx(1)
                        }
                        1 -> {
                          WxShareUtil.shareImage(1)
                        }
                    }
                }
                "shareToWx" -> {
                    // Unlike the other share branches, this one does not call setShareObject; the
                    // bean goes straight to ShareActivity.
                    val share = mapToBean<WxShare>(eventFlutter.data.value as MutableMap<String, Any>)
                    Log.d(TAG, "onEvent: shareToWx=${share}")
                    when(share.shareDataType) {
                        0 -> {
                            ShareActivity.start(
                                FlutterBoost.instance().currentActivity(),
                                share
                            )
                        }
                        1 -> {
                            // runBlocking holds the calling thread until the base64 decode and
                            // file save finish, and yields the saved path or null.
                            val path = runBlocking(Dispatchers.IO) {
                                BitmapUtil.base64ToBitmap(share.imageData)?.let { bitmap ->
                                    return@runBlocking bitmap.saveAppPrivateFile(DalsatecApplication.context, "${System.currentTimeMillis()}.png")
                                }
                                null
                            }
                            if (path != null) {
                                // imageData holds base64 on input and the saved file path after
                                // this line, so ShareActivity receives a path. When decoding or
                                // saving fails, nothing is started.
                                share.imageData = path
                                ShareActivity.start(
                                    FlutterBoost.instance().currentActivity(),
                                    share
                                )
                            }
                        }
                        2 -> {
                            ShareActivity.start(
                                FlutterBoost.instance().currentActivity(),
                                share
                            )
                        }
                    }
                }

                "patient/updateAppointList" -> {
                    // Posts with an empty payload; subscribers tell the events apart by the name
                    // string.
                    EventBus.getDefault().post(MessageEvent("patient/updateAppointList", ""))
                }

                "patient/updateOrderList" -> {
                    EventBus.getDefault().post(MessageEvent("patient/updateOrderList", ""))
                }

                "patient/selectTabbar" -> {
                    // The name posted here, "selectTabBar2_0", differs from the incoming method
                    // name.
                    EventBus.getDefault().post(MessageEvent("selectTabBar2_0", ""))
                    if (UserTypeUtil.isPatientApp()) {
                        // Only in the patient app, an implicit intent with this action is started
                        // from the current Flutter activity.
                        val intent = Intent()
                        intent.action = "com.dalsatec.patient.main"
                        FlutterBoost.instance().currentActivity().startActivity(intent)
                    }
                }

                "accountCancel" -> {
                    EventBus.getDefault().post(MessageEvent("accountCancel", ""))
                    // finish is skipped when there is no current activity.
                    FlutterBoost.instance().currentActivity()?.finish()
                }

                "sendNewToken" -> {
                    // beAuthed is read as Double, the type Gson produces for numbers in untyped
                    // maps. For example, 1.0 is stored as 1, and a missing value stores 0.
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    val token = map["refreshToken"] as String?
                    val isAuthed = map["beAuthed"] as Double?
                    Log.d(TAG, "onEvent sendNewToken : refreshToken = $token, beAuthed= $isAuthed")
                    // The token is replaced only when present, while beAuthed is written on every
                    // call.
                    token?.let { AccountManager.getInstance().setUserToken(it) }
                    AccountManager.getInstance().setBeAuthed(isAuthed?.toInt()?: 0)
                    EventBus.getDefault().post(MessageEvent("sendNewToken", ""))
                }

                "launchNativePay" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    val paymentInfo = mapToBean<PaymentInfo>(map)
                    Log.d(TAG, "payChannel = ${paymentInfo.payChannel}")
                    // payChannel must match "WX" or "ALI" exactly; any other value starts no
                    // payment.
                    if (paymentInfo.payChannel == "WX") {
                        WXUtils.myWXPay(paymentInfo.wxPaymentInfo)
                    } else if (paymentInfo.payChannel == "ALI") {
                        AliPayUtil.myAliPay(paymentInfo.aliPaymentInfo)
                    }
                }

                "aliAuth" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    val aliBind = mapToBean<AliBind>(map)
                    // Only the aliBindParam field of the parsed AliBind is passed on.
                    AliPayUtil.aliAuth(aliBind.aliBindParam)
                }

                "updateApk" -> {
                    // The update data sits one level deeper, under value.json; when json is
                    // absent, no dialog is shown.
                    val json = (eventFlutter.data.value as Map<String, Any>)["json"] as MutableMap<String, Any>?
                    Log.d(TAG, "onEvent: $json")
                    json?.apply {
                        val updateBean = mapToBean<UpdateBean>(this)
                        UpdateDialogActivity.start(
                            FlutterBoost.instance().currentActivity(),
                            updateBean.resUrl,
                            updateBean.forceable,
                            updateBean.content,
                            updateBean.version
                        )
                    }
                }

                "flutterSelectAndroidPhotos" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // The type string becomes the EventBus payload; a missing type posts nothing.
                    val type = map["type"] as String?
                    type?.let { EventBus.getDefault().post(MessageEvent("flutterSelectAndroidPhotos", it)) }
                }

                "wechatAuth" -> {
                    WXUtils.myWXUser()
                }

                "enterFillFilePage" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // The Boolean is sent as the string "1" or "0"; a missing value posts nothing.
                    val isFillFilePage = map["isFillFilePage"] as Boolean?
                    isFillFilePage?.let { EventBus.getDefault().post(MessageEvent("enterFillFilePage", if (it) "1" else "0")) }
                }

                "sendQuestionnaire" -> {
                    LogUtil.e("-----sendQuestionnaire= ${eventFlutter.data.value}")
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // The bean is converted back to JSON with a plain Gson, which leaves null
                    // fields out, unlike mapToBean. Subscribers tell the messages apart by the
                    // numeric code.
                    val any = mapToBean<QuestionInfo>(map)
                    EventBus.getDefault().post(EventMessage(114, Gson().toJson(any)))

                }

                "sendScale" -> {
                    LogUtil.e("-----sendScale= ${eventFlutter.data.value}")
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // Uses the same QuestionInfo bean as sendQuestionnaire but posts under code
                    // 113 instead of 114.
                    val any = mapToBean<QuestionInfo>(map)
                    EventBus.getDefault().post(EventMessage(113, Gson().toJson(any)))
                }

                "sendManagePlan" -> {
                    LogUtil.e("-----sendManagePlan= ${eventFlutter.data.value}")
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // Parsed as ManagePlanInfo and posted under code 116.
                    val any = mapToBean<ManagePlanInfo>(map)
                    EventBus.getDefault().post(EventMessage(116, Gson().toJson(any)))
                }

                "sendPatientKnowledge" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    // Parsed as KnowledgeInfo and posted under code 115.
                    val any = mapToBean<KnowledgeInfo>(map)
                    EventBus.getDefault().post(EventMessage(115, Gson().toJson(any)))
                }

                "doGrowTask" -> {
                    val map = eventFlutter.data.value as MutableMap<String, Any>
                    (map["appRouter"] as String?)?.let {
                        val appRouter = if (it == "patient://p/fillFileInfoPage" && AccountManager.getInstance().isAuthentication()) {
                            "patient://p/fileEditInfoPage"
                        } else it
                        MyFlutterBoostRouter.openScheme(appRouter)
                    }
                }
            }
        }
    }

    /**
     * Converts a map to any bean type by serializing it to a JSON string and parsing that string
     * as T. Map keys must match T's field names, absent fields keep Gson's defaults, and a value
     * of the wrong type makes fromJson throw.
     */
    private inline fun <reified T : Any> mapToBean(map: Map<String, Any>): T {
        val jsonInit = getJsonInit()
        val json = jsonInit.toJson(map)
        return jsonInit.fromJson(json, T::class.java)
    }

    /**
     * Builds a new Gson on each call. serializeNulls keeps null map entries as explicit nulls in
     * the intermediate JSON.
     */
    private fun getJsonInit(): Gson {
        return GsonBuilder().apply {
            serializeNulls()
        }.create()
    }
}
