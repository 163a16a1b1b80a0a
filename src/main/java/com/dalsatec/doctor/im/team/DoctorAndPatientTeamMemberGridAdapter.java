/*
 * Binds one team member per grid cell: an avatar with a placeholder chosen by userType, the team
 * nickname or profile name, and a creator tag when the account matches the id from
 * setTeamCreatorId. Each avatar's click listener opens a Flutter patient home page or doctor
 * detail page. The member's userType picks which page, and type picks the patient-app or
 * doctor-app router.
 */
package com.dalsatec.doctor.im.team;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.im.team.TeamMemberWithUserInfo;
import com.dalsatec.patient.util.ImageLoaderUtils;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.HashMap;
import java.util.Map;

/**
 * Grid cells of the team settings screens: avatar, name and a creator tag per member. type 1 is
 * the patient app, where an avatar opens the patient-side pages; any other type uses the doctor
 * pages. The team id is not read here.
 */
public class DoctorAndPatientTeamMemberGridAdapter extends BaseQuickAdapter<TeamMemberWithUserInfo, BaseViewHolder> {

    /**
     * 1 routes avatar taps through getFlutterRouter, and any other value through
     * getDoctorFlutterRouter; the settings activity passes 2.
     */
    private final int type;
    /**
     * Null until setTeamCreatorId runs, so no cell with an account shows the creator tag before
     * then.
     */
    private String creator;

    public DoctorAndPatientTeamMemberGridAdapter(String teamId, int type) {
        super(R.layout.team_member_grid_view_holder_patient);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberWithUserInfo item) {
        QMUIRadiusImageView2 head = (QMUIRadiusImageView2) helper.findView(R.id.qiv_head);
        TeamMember teamMember = item.getTeamMember();
        NimUserInfo userInfo = item.getUserInfo();
        // Rows whose user info has not arrived yet are cleared, so a recycled cell shows nothing stale.
        if (userInfo == null) {
            head.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
            helper.setVisible(R.id.tv_create_by, false);
            head.setOnClickListener(null);
            return;
        }
        Map<String, Object> extensionMap = userInfo.getExtensionMap();
        // userType 0 doctor, 1 patient, anything else (or none) the student placeholder.
        int userType = extensionMap != null && extensionMap.get("userType") != null ? (int) extensionMap.get("userType") : -1;
        int placeholder = userType == 0 ? R.mipmap.ic_avatar_doctor : userType == 1 ? R.mipmap.ic_avatar_patient : R.mipmap.ic_avatar_student;
        ImageLoaderUtils.INSTANCE.loadImage(getContext(), userInfo.getAvatar(), head, placeholder);

        // The team nickname wins when it is non-empty; otherwise the profile name is shown.
        if (teamMember != null && StringUtils.isNotEmpty(teamMember.getTeamNick())) {
            helper.setText(R.id.tv_name, teamMember.getTeamNick());
        } else {
            helper.setText(R.id.tv_name, "" + userInfo.getName());
        }
        helper.setVisible(R.id.tv_create_by, TextUtils.equals(userInfo.getAccount(), creator));

        head.setOnClickListener(view -> {
            // For a member without an hkUserId, the listener does nothing.
            if (extensionMap == null || extensionMap.get("hkUserId") == null) return;
            // The stored value must be an Integer; the cast unboxes it.
            int hkUserId = (int) extensionMap.get("hkUserId");
            Map<String, Object> params = new HashMap<>();
            String router;
            // Only patients (1) open the home page, with userId. Doctors, students and members
            // with no userType open the doctor detail page, with doctorId. Example: in the doctor
            // app (type 2), a patient with hkUserId 42 opens
            // getDoctorFlutterRouter("/homePageIndexPage") with userId 42.
            if (userType == 1) {
                params.put("userId", hkUserId);
                router = type == 1 ? MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/homePageIndexPage")
                        : MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/homePageIndexPage");
            } else {
                params.put("doctorId", hkUserId);
                router = type == 1 ? MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/doctorDetailPage")
                        : MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/doctorDetailPage");
            }
            // A null route opens nothing.
            if (router != null) {
                MyFlutterBoostRouter.INSTANCE.openOptions(router, params);
            }
        });
    }

    /**
     * Affects only cells bound afterwards; the activity calls it before it sets the list.
     */
    public void setTeamCreatorId(String creator) {
        this.creator = creator;
    }
}
