/*
 * Binds one team row of a contact list. It casts the generic bean to a team bean and shows the
 * team icon, the team name with its member count, a mute icon and a creator tag when the signed-in
 * user created the team. Row clicks go to the listener set through setItemClickListener. Optional
 * style values from the list config are applied last, so they override the layout defaults.
 */
package com.dalsatec.patient.im.team;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalsatec.patient.databinding.TeamListViewHolderPatientBinding;
import com.dalsatec.patient.util.AccountManager;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.contactkit.ui.model.BaseContactBean;
import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.netease.yunxin.kit.contactkit.ui.view.ContactListViewAttrs;
import com.netease.yunxin.kit.contactkit.ui.view.viewholder.BaseContactViewHolder;

public class TeamListViewHolderPatient extends BaseContactViewHolder {

    /**
     * Set by initViewBinding and read by onBind and loadConfig, so it must be inflated before the
     * first bind.
     */
    private TeamListViewHolderPatientBinding binding;
    private itemClickListener itemClickListener;

    public TeamListViewHolderPatient(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void initViewBinding(LayoutInflater inflater, ViewGroup parent) {
        binding = TeamListViewHolderPatientBinding.inflate(inflater, parent, true);
    }

    @Override
    public void onBind(BaseContactBean contactInfoBean, int position, ContactListViewAttrs viewAttrs) {
        // The cast assumes this holder is only bound to team entries, and any other bean type
        // throws here.
        ContactTeamBean contactBean = (ContactTeamBean) contactInfoBean;
        Team teamSimpleInfo = contactBean.data;

        binding.avatarView.setData(teamSimpleInfo.getIcon(), teamSimpleInfo.getName());
        // Uses full-width parentheses, so a team named A with 12 members shows as A（12人）.
        binding.tvName.setText(teamSimpleInfo.getName() + "（" + teamSimpleInfo.getMemberCount() + "人）");
        // The icon shows only when the notify type value is exactly 2. GONE rather than INVISIBLE
        // frees its space in the row.
        binding.conversationMuteIv.setVisibility(teamSimpleInfo.getMessageNotifyType().getValue() == 2 ? View.VISIBLE : View.GONE);

        // Both branches set visibility, so a recycled row never keeps the tag from a team it
        // showed before.
        if (TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), teamSimpleInfo.getCreator())) {
            binding.tvCreateBy.setVisibility(View.VISIBLE);
        } else {
            binding.tvCreateBy.setVisibility(View.GONE);
        }

        // The lambda reads the field at click time, so a listener set after binding still receives
        // the click. A null listener makes the tap do nothing.
        binding.rootView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(contactBean);
            }
        });

        loadConfig(viewAttrs);
    }

    /**
     * A value of -1 means unset and leaves the layout's own style in place. A null config skips
     * all three settings.
     */
    private void loadConfig(ContactListViewAttrs config) {
        if (config == null) {
            return;
        }
        if (config.getNameTextColor() != -1) {
            binding.tvName.setTextColor(config.getNameTextColor());
        }
        if (config.getNameTextSize() != -1) {
            binding.tvName.setTextSize(config.getNameTextSize());
        }

        if (config.getAvatarCornerRadius() != -1) {
            binding.avatarView.setCornerRadius(config.getAvatarCornerRadius());
        }
    }

    public void setItemClickListener(TeamListViewHolderPatient.itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public interface itemClickListener {
        void onClick(ContactTeamBean data);
    }
}
