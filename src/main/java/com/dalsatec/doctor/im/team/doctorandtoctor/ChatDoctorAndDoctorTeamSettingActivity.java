/*
 * Settings screen for a doctors' team chat. initView reads the intent extras, finishing at once
 * without a team id, and wires the buttons and the EventBus subscription. Every onResume reloads
 * the team, then its members, then their profiles into a five-column grid of at most ten. Mute and
 * pin requests go to the backend or the conversation repository. They change the screen's state
 * only when onReceiveMsg handles the event posted on success, the same route the shared name,
 * avatar and quit dialogs use.
 */
package com.dalsatec.doctor.im.team.doctorandtoctor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalsatec.boost.MyFlutterBoostRouter;
import com.dalsatec.doctor.im.team.DoctorAndPatientTeamMemberGridAdapter;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.bean.TeamNotifyBody;
import com.dalsatec.patient.databinding.ActivityChatTeamSettingDoctorAndDoctorBinding;
import com.dalsatec.patient.im.ChatTeamMemberPatientActivity;
import com.dalsatec.patient.im.team.TeamMemberWithUserInfo;
import com.dalsatec.patient.im.team.TeamSettingBean;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.view.QuitTeamDialog;
import com.dalsatec.patient.view.TeamChatSettingModifyNameDialog;
import com.dalsatec.patient.view.TeamChatSettingTeamHeadDialog;
import com.lxj.xpopup.XPopup;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.common.ui.utils.ToastX;
import com.netease.yunxin.kit.conversationkit.repo.ConversationRepo;
import com.netease.yunxin.kit.corekit.im.provider.FetchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings of a doctor's team chat (extras team_teamId, contactId, isStickTop), the doctor-side
 * twin of ChatTeamSettingPatientActivity: members, name and avatar (creator only), invite,
 * mute, pin to top, and leave or dissolve.
 */
public class ChatDoctorAndDoctorTeamSettingActivity extends BaseBindingActivity<ActivityChatTeamSettingDoctorAndDoctorBinding> {

    private String teamId;
    private String contactId;
    /**
     * Comes from the intent and afterwards changes only through events 104 and 105. getTeamInfo
     * copies it to the switch but never reads it from the team.
     */
    private boolean isStickTop;
    /**
     * Seeded from the team's notify type in getTeamInfo and updated by event 103; muteTeam picks
     * the opposite operation from it.
     */
    private boolean isMute;
    /**
     * Null until searchTeam succeeds. The disband, avatar, name and mute actions check it and do
     * nothing before then.
     */
    private Team mTeam;
    /**
     * Every member in grid order with the creator first, rebuilt on each refresh; only its first
     * ten reach the adapter.
     */
    private final List<TeamMemberWithUserInfo> mTeamMemberList = new ArrayList<>();
    private DoctorAndPatientTeamMemberGridAdapter teamMemberListAdapter;
    /**
     * Shared with the name and avatar dialogs. It holds the team and, once members load, the
     * logged-in user's own TeamMember, which the disband button needs.
     */
    private final TeamSettingBean teamSettingBean = new TeamSettingBean();

    @Override
    protected ActivityChatTeamSettingDoctorAndDoctorBinding getViewBinding() {
        return ActivityChatTeamSettingDoctorAndDoctorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        teamId = getIntent().getStringExtra("team_teamId");
        contactId = getIntent().getStringExtra("contactId");
        isStickTop = getIntent().getBooleanExtra("isStickTop", false);
        // Returns before any listener or the EventBus registration is set up, which is why
        // onDestroy checks isRegistered before unregistering.
        if (teamId == null) {
            finish();
            return;
        }
        getBinding().ivBack.setOnClickListener(v -> finish());
        getBinding().ivInvite.setOnClickListener(v -> {
            String route = MyFlutterBoostRouter.INSTANCE.getDoctorFlutterRouter("/messageAddGroupPage");
            if (route != null) {
                Map<String, Object> map = new HashMap<>();
                // Type 1 with this tid targets the existing team, where the conversation list's
                // empty view sends type 0 without a tid.
                map.put("type", 1);
                map.put("tid", teamId);
                MyFlutterBoostRouter.INSTANCE.openOptions(route, map);
            }
        });
        getBinding().tvMemberAll.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChatTeamMemberPatientActivity.class);
            intent.putExtra("team_teamId", teamId);
            // contactId is filled with the team id as well, not with this screen's contactId
            // extra.
            intent.putExtra("contactId", teamId);
            startActivity(intent);
        });
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Any type but 1 makes avatar taps open the doctor-side Flutter pages.
        teamMemberListAdapter = new DoctorAndPatientTeamMemberGridAdapter(teamId, 2);
        getBinding().recyclerView.setAdapter(teamMemberListAdapter);

        getBinding().btnDisband.setOnClickListener(v -> {
            // Both values arrive only after getTeamInfo and getTeamMembers succeed, so an early
            // tap does nothing. The dialog gets the team id, the creator and the user's own
            // account.
            if (mTeam == null || teamSettingBean.getCurrentTeamMember() == null) return;
            new XPopup.Builder(this).asCustom(new QuitTeamDialog(this, mTeam.getId(), mTeam.getCreator(),
                    teamSettingBean.getCurrentTeamMember().getAccount(), QuitTeamDialog.TYPE_DOCTOR)).show();
        });
        getBinding().qivHead.setOnClickListener(v -> {
            // Non-creators get no response here, while the name row below shows a permission
            // toast.
            if (mTeam != null && teamSettingBean.checkCreator()) {
                new XPopup.Builder(this).asCustom(new TeamChatSettingTeamHeadDialog(this, teamSettingBean)).show();
            }
        });
        getBinding().llTeamName.setOnClickListener(v -> {
            if (mTeam == null) return;
            if (!teamSettingBean.checkCreator()) {
                ToastUtil.showToast("没有权限");
                return;
            }
            new XPopup.Builder(this).asCustom(new TeamChatSettingModifyNameDialog(this,
                    TeamChatSettingModifyNameDialog.MODIFY_TEAM_NAME, teamSettingBean)).show();
        });
        getBinding().switchViewMute.setOnClickListener(v -> {
            // Ignored until the team has loaded, since muteTeam reads the team's name and creator.
            if (mTeam != null) muteTeam();
        });
        getBinding().switchViewStickTop.setOnClickListener(v -> {
            // Branches on the last confirmed state, not on the switch, so the request is always
            // the opposite of isStickTop. The switch moves only on event 104 or 105, or is
            // restored on failure.
            if (isStickTop) {
                removeStickTop();
            } else {
                addStickTop();
            }
        });
        // Registered last and only when a team id exists. sticky = true also delivers the latest
        // event posted with postSticky at registration.
        EventBus.getDefault().register(this);
    }

    /**
     * The codes of the shared team dialogs: 101 name, 102 avatar, 103 mute ("1" on, "2" off),
     * 104 / 105 pinned on / off, 106 left or dissolved.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        // State fields and switches change only here, or when a failed call restores them. This
        // screen's own successful actions therefore come back through the bus, like the dialogs'
        // events.
        switch (message.getType()) {
            case 101:
                getBinding().tvTeamName.setText(message.getMessage());
                break;
            case 102:
                loadHead(message.getMessage());
                break;
            case 103:
                // Example: muteTeam sent ope "1", so the event carries "1", isMute becomes true
                // and the switch shows on. "2" or anything else turns it off.
                isMute = "1".equals(message.getMessage());
                getBinding().switchViewMute.setOpened(isMute);
                break;
            case 104:
            case 105:
                isStickTop = message.getType() == 104;
                getBinding().switchViewStickTop.setOpened(isStickTop);
                break;
            case 106:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so member, name and avatar changes made on the member list or
        // invite page show up here.
        getTeamInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void loadHead(String url) {
        // The circle crop applies to the loaded icon; a failed or null icon falls back to the
        // group chat image.
        Glide.with(this).asBitmap().load(url).apply(RequestOptions.circleCropTransform())
                .error(R.mipmap.ic_avatar_group_chat).into(getBinding().qivHead);
    }

    /**
     * Team, then its members, then their profiles; each step needs the one before.
     */
    private void getTeamInfo() {
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                mTeam = team;
                teamSettingBean.setTeam(team);
                // Only the Mute notify type counts as muted; every other type is treated as not
                // muted.
                isMute = team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
                loadHead(team.getIcon());
                getBinding().tvTeamName.setText(team.getName());
                // Compares the logged-in user's IM account with the team creator. The result picks
                // the dissolve or leave text and shows the avatar and name tail views only to the
                // creator.
                boolean isCreator = TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), team.getCreator());
                getBinding().btnDisband.setText(isCreator ? "解散团队" : "退出团队");
                getBinding().avatarTail.setVisibility(isCreator ? View.VISIBLE : View.GONE);
                getBinding().tvTeamNameTail.setVisibility(isCreator ? View.VISIBLE : View.GONE);
                getBinding().switchViewMute.setOpened(isMute);
                getBinding().switchViewStickTop.setOpened(isStickTop);
                teamMemberListAdapter.setTeamCreatorId(team.getCreator());
                // Members load only after mTeam is set, because getTeamMembers reads the creator
                // from it.
                getTeamMembers();
            }

            @Override
            public void onFailed(int code) {
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                ToastX.showShortToast(String.valueOf(exception));
            }
        });
    }

    private void getTeamMembers() {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int code, List<TeamMember> teamMembers, Throwable exception) {
                // A null or empty result returns early and keeps the grid from the previous load.
                if (teamMembers == null || teamMembers.isEmpty()) return;
                // Cleared because onResume repeats this chain; without it, items would pile up.
                mTeamMemberList.clear();
                List<String> accounts = new ArrayList<>();
                for (TeamMember member : teamMembers) {
                    TeamMemberWithUserInfo item = new TeamMemberWithUserInfo();
                    item.setAccount(member.getAccount());
                    item.setTeamMember(member);
                    // The creator leads the grid.
                    if (TextUtils.equals(member.getAccount(), mTeam.getCreator())) {
                        mTeamMemberList.add(0, item);
                    } else {
                        mTeamMemberList.add(item);
                    }
                    accounts.add(member.getAccount());
                    // The logged-in user's own membership, which the disband button needs.
                    if (TextUtils.equals(member.getAccount(), AccountManager.getInstance().getCurrentUser().getImAccId())) {
                        teamSettingBean.setCurrentTeamMember(member);
                    }
                }
                getUserInfo(accounts);
            }
        });
    }

    private void getUserInfo(List<String> accounts) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> users) {
                // Matches each returned profile to its member by account; a member with no
                // returned profile keeps null user info, and the adapter shows a blank cell. The
                // shown sublist is copied so the adapter holds no view into mTeamMemberList, which
                // the next refresh clears. Example: 13 members give the creator plus the next nine
                // in query order.
                for (NimUserInfo user : users) {
                    for (TeamMemberWithUserInfo item : mTeamMemberList) {
                        if (TextUtils.equals(user.getAccount(), item.getAccount())) item.setUserInfo(user);
                    }
                }
                // At most ten members, two rows of five.
                teamMemberListAdapter.setList(new ArrayList<>(mTeamMemberList.subList(0, Math.min(10, mTeamMemberList.size()))));
            }

            @Override
            public void onFailed(int code) {
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                ToastX.showShortToast(String.valueOf(exception));
            }
        });
    }

    /**
     * "1" mutes, "2" unmutes, chosen from the team's current notify type.
     */
    private void muteTeam() {
        TeamNotifyBody body = new TeamNotifyBody();
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setTid(teamId);
        body.setTname(mTeam.getName());
        body.setOwner(mTeam.getCreator());
        // Example: with isMute false the body asks for "1". On success, event 103 carries that
        // same "1" back, so isMute flips only after the server accepts it.
        body.setOpe(isMute ? "2" : "1");
        HttpHelper.getInstance().getService(Api.class)
                .setNotify(body)
                .compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {
                    @Override
                    public void onSuccess(ResBody o, String msg, String code) {
                        EventBus.getDefault().post(new EventMessage(103, body.getOpe()));
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // On failure the switch is set back to the unchanged isMute.
                        getBinding().switchViewMute.setOpened(isMute);
                    }
                });
    }

    private void addStickTop() {
        // Pins by contactId from the intent, not by teamId. Success posts 104, and failure
        // restores the switch to isStickTop.
        ConversationRepo.addStickTop(contactId, SessionTypeEnum.Team, "", new FetchCallback<StickTopSessionInfo>() {
            @Override
            public void onSuccess(StickTopSessionInfo info) {
                EventBus.getDefault().post(new EventMessage(104, ""));
            }

            @Override
            public void onFailed(int code) {
                getBinding().switchViewStickTop.setOpened(isStickTop);
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                getBinding().switchViewStickTop.setOpened(isStickTop);
                ToastX.showShortToast(String.valueOf(exception));
            }
        });
    }

    private void removeStickTop() {
        // Mirror of addStickTop: success posts 105, and failure restores the switch.
        ConversationRepo.removeStickTop(contactId, SessionTypeEnum.Team, "", new FetchCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                EventBus.getDefault().post(new EventMessage(105, ""));
            }

            @Override
            public void onFailed(int code) {
                getBinding().switchViewStickTop.setOpened(isStickTop);
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                getBinding().switchViewStickTop.setOpened(isStickTop);
                ToastX.showShortToast(String.valueOf(exception));
            }
        });
    }
}
