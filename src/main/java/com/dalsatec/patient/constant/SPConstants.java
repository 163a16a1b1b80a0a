/*
 * Holds eight string keys as public static final constants, so every part of the app that uses a
 * key refers to the same text. All eight values are distinct, and changing a value turns it into a
 * different key. The class has no methods and no state beyond these constants.
 */
package com.dalsatec.patient.constant;

public class SPConstants {
    /**
     * 用户信息
     */
    public static final String USER_CACHE_NAME = "user_info";
    /**
     * 友盟设备号
     */
    public static final String UM_DEVICE_TOKEN = "um_device_token";
    /**
     * 版本更新 跳过此版本
     */
    public static final String SKIP_VERSION = "skip_version";
    /**
     * 是否不再提示 日常任务
     */
    public static final String IS_DAILY_QUEST_TIP = "is_daily_quest_tip";

    /**
     * 首次完善信息
     */
    public static final String IS_FIRST_IMPROVE_INFO = "is_first_improve_information";
    public static final String IS_FIRST_OPEN_APP = "is_first_open_app";

    //是否需要弹窗提示
    public static final String SHOW_PATIENT_HEALTH_MANAGER_DIALOG = "show_patient_health_manager_dialog";
    //是否首次实名认证
    public static final String IS_FIRST_AUTHENTICATION = "is_first_authentication";

}
