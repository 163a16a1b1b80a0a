/*
 * Pairs a message string with an ext string, and its companion keeps fixed event-name strings
 * grouped by topic: tokens, app state, photos, patient badges, tab-bar selection, doctor
 * authorization, unread counts and list refresh. The constants are compile-time strings, so
 * matching against them is plain string equality.
 */
package com.dalsatec.boost

class MessageEvent(
    val message: String,
    val ext: String,
) {
    companion object {
        const val EVENT_SEND_NEW_TOKEN: String = "sendNewToken"
        const val EVENT_TOKEN_EXPIRES: String = "tokenExpires"
        const val EVENT_APP_FRONT: String = "AppFront"
        const val EVENT_FLUTTER_SELECT_ANDROID_PHOTOS: String = "flutterSelectAndroidPhotos"
        const val EVENT_ENTER_FILL_FILE_PAGE: String = "enterFillFilePage"//填写档案页
        const val EVENT_PATIENT_PLAN_STATUS: String = "PatientPlanStatus"
        const val EVENT_PATIENT_MESSAGE_BADGE: String = "PatientMessageBadge"
        const val EVENT_PATIENT_CHAT_BADGE: String = "PatientChatBadge"

        /**
         * The digits after the underscore are part of the string, so a name such as
         * selectTabBar2_3 must be matched as a whole, not parsed.
         */
        const val EVENT_SELECT_TAB_BAR_0: String = "selectTabBar_0"
        const val EVENT_SELECT_TAB_BAR2_0: String = "selectTabBar2_0"
        const val EVENT_SELECT_TAB_BAR2_1: String = "selectTabBar2_1"
        const val EVENT_SELECT_TAB_BAR2_3: String = "selectTabBar2_3"

        /**
         * Each _child name is its parent tab name plus "_child"; for example, selectTabBar2_1
         * becomes selectTabBar2_1_child.
         */
        const val EVENT_SELECT_TAB_BAR2_0_child: String = "selectTabBar2_0_child"
        const val EVENT_SELECT_TAB_BAR2_1_child: String = "selectTabBar2_1_child"
        const val EVENT_SELECT_TAB_BAR2_3_child: String = "selectTabBar2_3_child"


        const val EVENT_SHOW_DOCTOR_AUTH_DIALOG: String = "showDoctorAuthDialog"//展示医生认证界面
        const val EVENT_DOCTOR_AUTHORIZED: String = "doctorAuthorized"//医生认证完成
        const val EVENT_REFRESH_DOCTOR_AUTH: String = "refreshDoctorAuth"//刷新医生认证页面

        const val EVENT_GET_TOTAL_UNREAD_COUNT: String = "getTotalUnreadCount"//获取未读消息

        const val EVENT_REFRESH_CHAT_LIST: String = "refreshChatList"//刷新消息列表页

        const val EVENT_PATIENT_HEALTH_REFRESH: String = "patientHealthRefresh"//健康档案 刷新页面

    }
}
