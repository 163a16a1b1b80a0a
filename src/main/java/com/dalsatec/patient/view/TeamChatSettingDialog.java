/*
 * Shows a team chat's settings in a bottom popup: name, member count, icon, the user's own
 * nickname, mute and stick-top switches, and a leave-or-disband button, each wired to a child
 * popup or a remote call. onCreate fills the views from the TeamSettingBean and registers with
 * EventBus, and onDismiss unregisters. While the popup is shown, the name and icon popups post
 * EventMessage types 100 to 102, and this popup refreshes its labels and icon from them. Mute goes
 * to the server through Api.setNotify and stick-top through ConversationRepo, and each success
 * posts its own event type. Only the team creator, matched by IM account id, can rename the team
 * or change its icon.
 */
package com.dalsatec.patient.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.ielse.view.SwitchView;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatec.patient.R;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.bean.TeamNotifyBody;
import com.dalsatec.patient.im.team.TeamSettingBean;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.ImageLoaderUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.conversationkit.repo.ConversationRepo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：聊天设置
 */

@Deprecated
public class TeamChatSettingDialog extends BottomPopupView {
    /**
     * Set only by the five-argument constructor. onCreate reads it without a null check, so a
     * dialog built with the one-argument constructor needs this field set before it is shown.
     */
    TeamSettingBean teamSettingBean;
    String contactId;
    /**
     * Mirrors the conversation's stick-top state. It is flipped only in the addStickTop and
     * removeStickTop success callbacks. The switch click handler reads it to choose add or remove,
     * and onShow and onException read it to restore the switch.
     */
    boolean isStickTop;
    /**
     * Read once in onCreate to set the mute switch; nothing in this class writes it afterwards.
     */
    boolean isMute;

    public TeamChatSettingDialog(Context context, TeamSettingBean teamSettingBean, String contactId, boolean isStickTop, boolean isMute) {
        super(context);
        this.contactId = contactId;
        this.teamSettingBean = teamSettingBean;
        this.isStickTop = isStickTop;
        this.isMute = isMute;
    }

    public TeamChatSettingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_team_chat_setting;
    }

    /**
     * Kept as fields because onReceiveMsg and the asynchronous callbacks update them after
     * onCreate returns.
     */
    TextView tv_name;
    TextView tv_team_name;
    TextView tv_my_name;
    QMUIRadiusImageView2 qiv_head;
    SwitchView switch_view_stick_top;
    SwitchView switch_view_mute;
    QMUIRoundButton btn_disband;

    @Override
    protected void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDismiss, so onReceiveMsg only gets events while the
        // popup is attached.
        EventBus.getDefault().register(this);

        ImageView iv_close = findViewById(R.id.iv_close);
        tv_name = findViewById(R.id.tv_name);
        TextView tv_count = findViewById(R.id.tv_count);
        qiv_head = findViewById(R.id.qiv_head);
        tv_team_name = findViewById(R.id.tv_team_name);
        tv_my_name = findViewById(R.id.tv_my_name);
        switch_view_stick_top = findViewById(R.id.switch_view_stick_top);
        switch_view_mute = findViewById(R.id.switch_view_mute);
        btn_disband = findViewById(R.id.btn_disband);

        // Either value may be null. Every click handler below that uses the team checks it first,
        // and the labels simply keep their layout text.
        Team team = teamSettingBean.getTeam();
        TeamMember currentTeamMember = teamSettingBean.getCurrentTeamMember();
        if (team != null) {
            tv_name.setText(team.getName());
            // Shows the count followed by a fixed suffix; for example, a team of 12 members shows
            // "12" plus that suffix.
            tv_count.setText(team.getMemberCount() + "\u7fa4\u6210\u5458");
            tv_team_name.setText(team.getName());
            // With an empty icon the view keeps its layout image. Otherwise Glide crops the bitmap
            // to a circle and shows the group avatar if loading fails.
            if (!TextUtils.isEmpty(team.getIcon())) {
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_avatar_patient);
                Glide.with(getContext())
                        .asBitmap()
                        .load(team.getIcon())
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.mipmap.ic_avatar_group_chat)
                        .into(qiv_head);
            }
        }

        // The icon popup opens only when the current user's IM account id equals the team creator;
        // anyone else gets a toast and nothing opens.
        qiv_head.setOnClickListener(v -> {
            if (team == null) return;
            if (!TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), team.getCreator())) {
                ToastUtil.showToast("\u6ca1\u6709\u6743\u9650");
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new TeamChatSettingTeamHeadDialog(getContext(), teamSettingBean))
                    .show();
        });
        // An empty nickname is replaced by fixed placeholder text; a null member leaves the layout
        // text as it is.
        if (currentTeamMember != null) {
            String teamNick = currentTeamMember.getTeamNick();
            tv_my_name.setText(teamNick);
            if (TextUtils.isEmpty(teamNick)) {
                tv_my_name.setText("\u6682\u65e0\u6635\u79f0");
            }
        }
        // The creator and everyone else see different fixed labels; a null team falls into the
        // else branch.
        if (team != null && TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), team.getCreator())) {
            btn_disband.setText("\u89e3\u6563\u7fa4\u804a");
        } else {
            btn_disband.setText("\u79bb\u5f00\u7fa4\u804a");
        }

        // Reads the member from the bean at click time and hands the team id, creator and member
        // account to QuitTeamDialog, which carries out the leave or disband.
        btn_disband.setOnClickListener(v -> {
            if (team == null || teamSettingBean.getCurrentTeamMember() == null) return;
            QuitTeamDialog dialog = new QuitTeamDialog(getContext(), team.getId(), team.getCreator(), teamSettingBean.getCurrentTeamMember().getAccount(), "\u7fa4\u804a");
            new XPopup.Builder(getContext()).asCustom(dialog).show();
        });

        if (isMute) {
            switch_view_mute.setOpened(true);
        } else {
            switch_view_mute.setOpened(false);
        }
        // Sends a request on every click; the switch's shown state is put back only when the
        // request fails.
        switch_view_mute.setOnClickListener(v -> {
            if (team == null) return;
            muteTeam(team.getId());
        });

        if (isStickTop) {
            switch_view_stick_top.setOpened(true);
        } else {
            switch_view_stick_top.setOpened(false);
        }
        // isStickTop changes only on success, so after a failure the next click retries the same
        // add or remove.
        switch_view_stick_top.setOnClickListener(v -> {
            if (isStickTop) {
                removeStickTop(contactId);
            } else {
                addStickTop(contactId);
            }
        });

        iv_close.setOnClickListener(v -> {
            dismiss();
        });

        LinearLayout ll_team_name = findViewById(R.id.ll_team_name);
        // Same creator check as the icon: only the creator can open the team-name editor.
        ll_team_name.setOnClickListener(v -> {
            if (team == null) return;
            if (!TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), team.getCreator())) {
                ToastUtil.showToast("\u6ca1\u6709\u6743\u9650");
                return;
            }
            new XPopup.Builder(getContext())
                    .asCustom(new TeamChatSettingModifyNameDialog(getContext(), TeamChatSettingModifyNameDialog.MODIFY_TEAM_NAME, teamSettingBean))
                    .show();
        });

        LinearLayout ll_nick_name = findViewById(R.id.ll_nick_name);
        // Any member can open the nickname editor; no creator or null check is made here.
        ll_nick_name.setOnClickListener(v -> {
            new XPopup.Builder(getContext())
                    .asCustom(new TeamChatSettingModifyNameDialog(getContext(), TeamChatSettingModifyNameDialog.MODIFY_NICK_NAME, teamSettingBean))
                    .show();
        });

    }

    /**
     * Resyncs the stick-top switch with isStickTop each time the popup is shown, so a reopened
     * popup reflects the last successful stick-top change.
     */
    @Override
    protected void onShow() {
        super.onShow();
        if (isStickTop) {
            switch_view_stick_top.setOpened(true);
        } else {
            switch_view_stick_top.setOpened(false);
        }
    }

    /**
     * Runs on the main thread so it can touch views. Type 100 carries the new nickname and 101 the
     * new team name, which goes into both name labels; both come from
     * TeamChatSettingModifyNameDialog. Type 102 carries the new icon from
     * TeamChatSettingTeamHeadDialog and is loaded with the group avatar resource.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        String message = event.getMessage();
        Log.d("TAG", "onReceiveMsg: " + message);
        if (event.getType() == 100) {
            tv_my_name.setText(message);
        } else if (event.getType() == 101) {
            tv_team_name.setText(message);
            tv_name.setText(message);
        } else if (event.getType() == 102) {
            ImageLoaderUtils.INSTANCE.loadImage(getContext(), event.getMessage(), qiv_head, R.mipmap.ic_avatar_group_chat);
        } else if (event.getType() == 103) {
        } else if (event.getType() == 104) {
        } else if (event.getType() == 105) {
        }
    }

    /**
     * Unregistering here stops EventBus from delivering to this popup after it closes.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ope is "2" when the team's notify type is Mute and "1" otherwise. On success, 103 is posted
     * carrying the ope that was sent. On failure the switch shows that notify type again and the
     * error is toasted.
     */
    private void muteTeam(String tid) {
        // Only the mute click handler calls this, after checking that team is non-null; that check
        // keeps the getTeam() calls below from failing.
        TeamNotifyBody body = new TeamNotifyBody();
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setTid(tid);
        body.setTname(teamSettingBean.getTeam().getName());
        body.setOwner(teamSettingBean.getTeam().getCreator());
        // The choice comes from the team's cached notify type, not from the switch position.
        if (TeamMessageNotifyTypeEnum.Mute == teamSettingBean.getTeam().getMessageNotifyType()) {
            body.setOpe("2");

        } else {
            body.setOpe("1");
        }
        HttpHelper.getInstance()
                .getService(Api.class)
                .setNotify(body)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody data, String msg, String code) {
                        EventMessage message = new EventMessage(103, body.getOpe());
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onError(Throwable e, String errMessage) {
                        switch_view_mute.setOpened(TeamMessageNotifyTypeEnum.Mute == teamSettingBean.getTeam().getMessageNotifyType());
                        ToastUtil.showToast(TextUtils.isEmpty(e.getMessage()) ? "\u64cd\u4f5c\u5931\u8d25" : e.getMessage());
                    }
                });

    }


    /**
     * On success the field flips first, then 104 is posted with an empty message. onFailed only
     * toasts the numeric code. onException puts the switch back to isStickTop, which is still
     * false at that point.
     */
    private void addStickTop(String contactId) {
        ConversationRepo.addStickTop(contactId, SessionTypeEnum.Team, "", new FetchCallback<StickTopSessionInfo>() {
            @Override
            public void onSuccess(StickTopSessionInfo param) {
                isStickTop = true;
                EventMessage message = new EventMessage(104, "");
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(int code) {
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                switch_view_stick_top.setOpened(isStickTop);
                ToastX.showShortToast("\u64cd\u4f5c\u5931\u8d25");
            }
        });
    }

    /**
     * Mirrors addStickTop: success clears isStickTop and posts 105, and onException resets the
     * switch to isStickTop, which is still true at that point.
     */
    private void removeStickTop(String contactId) {
        ConversationRepo.removeStickTop(contactId, SessionTypeEnum.Team, "", new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                isStickTop = false;
                EventMessage message = new EventMessage(105, "");
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(int code) {
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                switch_view_stick_top.setOpened(isStickTop);
                ToastX.showShortToast("\u64cd\u4f5c\u5931\u8d25");
            }
        });
    }

}
