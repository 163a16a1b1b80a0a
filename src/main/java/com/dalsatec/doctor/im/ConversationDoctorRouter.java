package com.dalsatec.doctor.im;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.conversationkit.ui.model.ConversationBean;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.util.Map;

/**
 * How the doctor app's conversation lists tell patient chats from doctor chats and which chat page
 * a row opens, by the same rules as ChatSearchListFragment: a P2P peer's userType (1 patient,
 * 0 doctor) and a team's "isTeam" server flag (true: team of doctors).
 */
public class ConversationDoctorRouter {

    /**
     * True for a P2P chat with a patient or a team that is not a doctors' team.
     */
    public static boolean isWithPatient(ConversationBean bean) {
        if (bean.infoData.getSessionType() == SessionTypeEnum.P2P) {
            return Integer.valueOf(1).equals(userType(bean));
        }
        return !isDoctorTeam(bean.infoData.getTeamInfo());
    }

    public static void open(Context context, ConversationBean bean) {
        if (bean.infoData.getSessionType() == SessionTypeEnum.P2P) {
            Object userType = userType(bean);
            if (Integer.valueOf(1).equals(userType)) {
                Object hkUserId = bean.infoData.getUserInfo().getExtensionMap().get("hkUserId");
                if (hkUserId != null) {
                    XKitRouter.withKey("imkit://chat/doctor_to_patient/p2pChat.page")
                            .withParam("account_id", bean.param)
                            .withParam("patientId", (int) hkUserId)
                            .withContext(context)
                            .navigate();
                }
            } else if (Integer.valueOf(0).equals(userType)) {
                XKitRouter.withKey("imkit://chat/doctor_to_doctor/p2pChat.page")
                        .withParam("account_id", bean.param)
                        .withContext(context)
                        .navigate();
            }
        } else {
            XKitRouter.withKey(isDoctorTeam(bean.infoData.getTeamInfo())
                            ? "imkit://chat/doctor_with_doctor/teamChat.page" : "imkit://chat/doctor_with_patient/teamChat.page")
                    .withParam("team_teamId", bean.param)
                    .withContext(context)
                    .navigate();
        }
    }

    private static Object userType(ConversationBean bean) {
        UserInfo userInfo = bean.infoData.getUserInfo();
        Map<String, Object> map = userInfo == null ? null : userInfo.getExtensionMap();
        return map == null ? null : map.get("userType");
    }

    private static boolean isDoctorTeam(Team team) {
        if (team == null || TextUtils.isEmpty(team.getExtServer())) {
            return false;
        }
        return Boolean.TRUE.equals(JSONObject.parseObject(team.getExtServer()).getBoolean("isTeam"));
    }
}
