/*
 * Connects FlutterBoost navigation to the host app. FlutterBoost calls pushNativeRoute when a
 * Flutter page asks for a native screen, and pushFlutterRoute when a Flutter page is to be shown.
 * pushNativeRoute switches on the page name and reads the arguments map, either into IdCard or
 * AccId or as single keys. It then starts an Activity or an XKitRouter chat page with
 * DalsatecApplication's context. pushFlutterRoute opens a FlutterBoostActivity on the cached
 * engine from the current activity. A page name with no matching branch is only logged.
 */
package com.dalsatec.boost

import android.content.Intent
import android.util.Log
import com.dalsatec.doctor.im.ChooseGroupActivity
import com.dalsatec.doctor.ui.PatientCircleActivity
import com.dalsatec.doctor.widget.PatientCheckInDialogActivity
import com.dalsatec.patient.DalsatecApplication
import com.dalsatec.patient.ui.webView.WebViewActivity
import com.dalsatec.util.live.LiveDetectionActivity
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostDelegate
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.netease.yunxin.kit.corekit.route.XKitRouter
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class MyFlutterBoostDelegate : FlutterBoostDelegate {
    override fun pushNativeRoute(options: FlutterBoostRouteOptions) {
        Log.d(TAG, "pushNativeRoute: ${options.pageName()} -> ${options.arguments()}")

        // Both liveDector names share one branch; the arguments must hold "idCard" and "name"
        // string values, or building the IdCard throws.
        when(options.pageName()){
            "doctor/liveDector","patient/liveDector"->{
                Log.d(TAG, "flutter 打开原生 活体检测 ${options.arguments()}")
                val idCard = IdCard(options.arguments() as HashMap<String, String>)
                Log.d(TAG, "idCard.toString()=>$idCard")
                LiveDetectionActivity.start(DalsatecApplication.context, idCard)
            }
            "patient/iframeWebView"->{
                // Opens the web view only when the arguments contain a "url" key; otherwise
                // nothing happens.
                if (options.pageName() == "patient/iframeWebView"  &&
                    options.arguments().containsKey("url")) {
                    val url = options.arguments()["url"].toString()
                    WebViewActivity.starWebView(DalsatecApplication.mApp, url)
                }
            }
            "patient/chatPage" -> {//患者端 中 消息 聊天页面
                Log.d(TAG, "flutter 打开原生 聊天页面 ${options.arguments()}")
                // On the patient side, group chats go to the team page keyed by accId.accId;
                // one-to-one chats also pass isDoctor and isManager, and a null flag is sent as
                // false.
                val accId = AccId(options.arguments() as HashMap<String, Any>)
                Log.d(TAG, "accId.toString()=>$accId")
                if (accId.isGroup){
                    XKitRouter.withKey("imkit://chat/teamChat.page")
                        .withParam("team_teamId", accId.accId)
                        .withContext(DalsatecApplication.context)
                        .navigate()
                }else{
                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                        .withParam("account_id", accId.accId)
                        .withParam("is_doctor", accId.isDoctor?: false)
                        .withParam("is_manager", accId.isManager?: false)
                        .withContext(DalsatecApplication.context)
                        .navigate()
                }
            }
            "doctor/chatPage" -> {//医生端  中 消息 聊天页面
                val accId = AccId(options.arguments() as HashMap<String, Any>)
                Log.d(TAG, "accId.toString()=>$accId")
                if (accId.isGroup){
                    XKitRouter.withKey("imkit://chat/doctor_with_doctor/teamChat.page")
                        .withParam("team_teamId", accId.accId)
                        .withContext(DalsatecApplication.context)
                        .navigate()
                }else{
                    // A null isDoctor or isManager counts as false, so the doctor_to_patient page
                    // opens unless one flag is true; for example, isDoctor=null and isManager=true
                    // choose doctor_to_doctor.
                    if (accId.isDoctor == true || accId.isManager == true) {
                        XKitRouter.withKey("imkit://chat/doctor_to_doctor/p2pChat.page")
                            .withParam("account_id", accId.accId)
                            .withParam("is_manager",accId.isManager ?: false)
                            .withContext(DalsatecApplication.context)
                            .navigate()
                    } else {
                        XKitRouter.withKey("imkit://chat/doctor_to_patient/p2pChat.page")
                            .withParam("account_id", accId.accId)
                            .withParam("patientId", accId.patientId)
                            .withParam("is_manager",accId.isManager ?: false)
                            .withContext(DalsatecApplication.context)
                            .navigate()
                    }
                }
            }
            "doctor/chooseGroup" -> {//医生端 患者分组
                // A missing patientId becomes the string "null" through toString; NEW_TASK is set
                // so the launch works from a context that is not an Activity.
                val intent = Intent(DalsatecApplication.context, ChooseGroupActivity::class.java)
                    .putExtra("patientId", options.arguments()["patientId"].toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                DalsatecApplication.context.startActivity(intent)
            }
            "doctor/patientCheckIn" -> {//医生端 患者报到成功
                // Both values go through toString, so a missing patientId or patientName arrives
                // as the string "null".
                PatientCheckInDialogActivity.start(DalsatecApplication.context,
                    options.arguments()["patientId"].toString(), options.arguments()["patientName"].toString())
            }
            "doctor/patientCircle" -> {//医生端 患者圈子
                DalsatecApplication.context.startActivity(Intent(DalsatecApplication.context, PatientCircleActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

    }

    override fun pushFlutterRoute(options: FlutterBoostRouteOptions) {
        // The transparent background mode makes the container's window background see-through.
        // destroyEngineWithActivity(false) keeps the shared cached engine alive when this
        // container closes, and uniqueId ties the container to the route FlutterBoost tracks.
        val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
            FlutterBoostActivity::class.java
        )
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .destroyEngineWithActivity(false)
            .uniqueId(options.uniqueId())
            .url(options.pageName())
            .urlParams(options.arguments())
            .build(FlutterBoost.instance().currentActivity())
        // Starting from an Activity needs no NEW_TASK flag, unlike the launches above from
        // DalsatecApplication.context.
        FlutterBoost.instance().currentActivity().startActivity(intent)
    }

    companion object {
        const val TAG = "MyFlutterBoostDelegate"
    }
}
