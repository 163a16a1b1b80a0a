/*
 * Binds each TeamListBean to a row showing the group avatar, the name with member count, a mute
 * icon and a creator badge.
 */
package com.dalsatec.patient.im.team;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalsatec.patient.R;
import com.dalsatec.patient.util.AccountManager;
import com.netease.nimlib.sdk.team.model.Team;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class TeamListAdapter extends BaseQuickAdapter<TeamListBean, BaseViewHolder> {

    public TeamListAdapter() {
        super(R.layout.team_list_view_holder_patient);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TeamListBean team) {
        Team teamInfo = team.team;

        QMUIRadiusImageView2 qiv_head = (QMUIRadiusImageView2) viewHolder.findView(R.id.qiv_head);
        // Glide crops the icon to a circle and shows the group-chat drawable when loading fails.
        Glide.with(getContext()).asBitmap().load(teamInfo.getIcon()).apply(RequestOptions.circleCropTransform()).error(R.mipmap.ic_avatar_group_chat).into(qiv_head);
        // For example, a team named "Family" with 5 members shows "Family（5人）".
        viewHolder.setText(R.id.tv_name, teamInfo.getName() + "（" + teamInfo.getMemberCount() + "人）");
        viewHolder.setVisible(R.id.conversation_mute_iv, teamInfo.getMessageNotifyType().getValue() == 2);
        // The badge shows only when the current user's IM account equals the team creator;
        // TextUtils.equals also counts two nulls as equal.
        if (TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), teamInfo.getCreator())) {
            viewHolder.setVisible(R.id.tv_create_by,true);
        } else {
            viewHolder.setVisible(R.id.tv_create_by,false);
        }
    }
}
