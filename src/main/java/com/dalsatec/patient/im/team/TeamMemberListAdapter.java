/*
 * Renders team member rows, each pairing a membership record with a user profile. The profile's
 * extension map picks the avatar placeholder and fills the description and rank lines according to
 * its userType value. A non-empty team nickname takes precedence over the profile name. A creator
 * tag appears when the account matches the id given to setTeamCreatorId. Tapping the avatar opens
 * a Flutter home page for the hkUserId stored in the map. convert reads the creator field on every
 * bind, so set it before rows are drawn.
 */
package com.dalsatec.patient.im.team;

import android.text.TextUtils;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.util.ImageLoaderUtils;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.common.utils.StringUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.HashMap;
import java.util.Map;

public class TeamMemberListAdapter extends BaseQuickAdapter<TeamMemberWithUserInfo, BaseViewHolder> {

    private static final String TAG = "TeamMemberListAdapter";
    /**
     * Compared with each member's account in convert. It stays null until setTeamCreatorId is
     * called.
     */
    String creator;

    public TeamMemberListAdapter() {
        super(R.layout.team_member_list_view_holder_patient);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberWithUserInfo item) {

        QMUIRadiusImageView2 head = (QMUIRadiusImageView2) helper.findView(R.id.qiv_head);
        TeamMember teamMember = item.getTeamMember();
        NimUserInfo userInfo = item.getUserInfo();
        // With no user info the row is cleared, so a recycled row shows nothing stale.
        if (userInfo == null) {
            head.setImageDrawable(null);
            helper.setText(R.id.tv_name, "");
            helper.setText(R.id.tv_desc, "");
            helper.setVisible(R.id.tv_rankInfo, false);
            helper.setVisible(R.id.tv_create_by, false);
            head.setOnClickListener(null);
            return;
        }

        // 加载网络头像信息
        Map<String, Object> extensionMap = userInfo.getExtensionMap();
        // Both the map and its userType entry must be present. Otherwise the else branch blanks
        // the description and rank text and loads the student placeholder.
        if (extensionMap != null && extensionMap.get("userType") != null) {
            int userType = (int) extensionMap.get("userType");

            if (userType == 1) {
                //0:医生 1:患者 2:学生
                ImageLoaderUtils.INSTANCE.loadImage(getContext(), item.getUserInfo().getAvatar(), head, R.mipmap.ic_avatar_patient);
                helper.setText(R.id.tv_desc, TextUtils.isEmpty(userInfo.getSignature()) ? "" : userInfo.getSignature());
                helper.setVisible(R.id.tv_rankInfo, false);
            } else if (userType == 0) {
                //0:医生 1:患者 2:学生
                ImageLoaderUtils.INSTANCE.loadImage(getContext(), item.getUserInfo().getAvatar(), head, R.mipmap.ic_avatar_doctor);
                helper.setVisible(R.id.tv_rankInfo, true);
                // Each value falls back to "" when it is null or empty. Hospital H with no
                // profession gives the text "H " with a trailing space, and when both are empty
                // the line is "".
                String hospital = extensionMap.get("hospital") == null || TextUtils.isEmpty((String) extensionMap.get("hospital")) ? "" : (String) extensionMap.get("hospital");
                String rankInfo = extensionMap.get("rankInfo") == null || TextUtils.isEmpty((String) extensionMap.get("rankInfo")) ? "" : (String) extensionMap.get("rankInfo");
                String professionInfo = extensionMap.get("professionInfo") == null || TextUtils.isEmpty((String) extensionMap.get("professionInfo")) ? "" : (String) extensionMap.get("professionInfo");
                if (!TextUtils.isEmpty(hospital) || !TextUtils.isEmpty(professionInfo)) {
                    helper.setText(R.id.tv_desc, hospital + " " + professionInfo);
                } else {
                    helper.setText(R.id.tv_desc, "");
                }
                // The rank view was made visible just above, so an empty rank leaves a visible but
                // blank view.
                if (!TextUtils.isEmpty(rankInfo)) {
                    helper.setText(R.id.tv_rankInfo, "" + rankInfo);
                } else {
                    helper.setText(R.id.tv_rankInfo, "");
                }
            } else if (userType == 2) {
                //0:医生 1:患者 2:学生
                ImageLoaderUtils.INSTANCE.loadImage(getContext(), item.getUserInfo().getAvatar(), head, R.mipmap.ic_avatar_student);
                helper.setText(R.id.tv_desc, "");
                helper.setVisible(R.id.tv_rankInfo, false);
            }
        } else {
            helper.setText(R.id.tv_desc, "");
            helper.setText(R.id.tv_rankInfo, "");
            ImageLoaderUtils.INSTANCE.loadImage(getContext(), item.getUserInfo().getAvatar(), head, R.mipmap.ic_avatar_student);
        }

        // 加载名称信息
        if (teamMember != null && StringUtils.isNotEmpty(teamMember.getTeamNick())) {
            helper.setText(R.id.tv_name, "" + teamMember.getTeamNick());
        } else {
            Log.d(TAG, "convert: " + userInfo.getName() + "--" + extensionMap);
            helper.setText(R.id.tv_name, "" + userInfo.getName());
        }

        // 设置创建者
        if (TextUtils.equals(userInfo.getAccount(), creator)) {
            helper.setText(R.id.tv_create_by, "群主");
            helper.setVisible(R.id.tv_create_by, true);
        } else {
            helper.setVisible(R.id.tv_create_by, false);
        }

        // The tap does nothing when hkUserId is absent or no route is found. Otherwise the page
        // opens with userId as its only parameter.
        head.setOnClickListener(view -> {
            if (extensionMap != null && extensionMap.get("hkUserId") != null) {
                int hkUserId = (int) extensionMap.get("hkUserId");

                String router = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/homePageIndexPage");
                if (router != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("userId", hkUserId);
                    MyFlutterBoostRouter.INSTANCE.openOptions(router, params);
                }
            }
        });
    }

    /**
     * Only stores the id. Rows already drawn keep their old tag until they are bound again.
     */
    public void setTeamCreatorId(String creator) {
        this.creator = creator;
    }
}
