/*
 * Shows and edits the settings of one team chat for the signed-in patient: avatar, team name, own
 * nickname, member grid, mute and stick-top switches, and the quit or disband button. Each
 * onResume runs a chain of callbacks. searchTeam stores the team, queryMemberList builds
 * mTeamMemberList and finds the current member, and fetchUserInfo attaches profiles and moves the
 * creator to the front before the grid is redrawn. teamSettingBean carries the team and current
 * member to the dialogs, which report edits back through EventBus messages that onReceiveMsg
 * applies. Mute and stick-top changes also post EventBus messages that this activity receives
 * itself.
 */
package com.dalsatec.patient.im;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.dalsatec.patient.databinding.ActivityChatTeamSettingPatientBinding;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads the extras team_teamId, contactId and isStickTop. The EventBus subscriber only receives
 * messages after initView has registered, and registration happens only when team_teamId is
 * present.
 */
public class ChatTeamSettingPatientActivity extends BaseBindingActivity<ActivityChatTeamSettingPatientBinding> {
    private static final String TAG = "ChatTeamSettingPatientActivity";
    private Context mContext;
    String contactId;
    String accid;
    /**
     * Null until searchTeam succeeds, so the invite, quit and mute handlers check it before use.
     */
    private Team mTeam;
    /**
     * Starts from the isStickTop extra, then follows successful stick-top calls and events 104 and
     * 105. It, not the switch's drawn state, decides whether a tap adds or removes.
     */
    boolean isStickTop;
    /**
     * Set from the team's message notify type when the current user is found among the members,
     * and by event 103 after a mute change succeeds.
     */
    boolean isMute;
    String teamId;
    /**
     * Filled by getTeamMembers and reordered by getUserInfo. onResume clears it, so a second
     * resume does not append the members twice.
     */
    private List<TeamMemberWithUserInfo> mTeamMemberList = new ArrayList<>();
    private DoctorAndPatientTeamMemberGridAdapter teamMemberListAdapter;
    /**
     * Shared with the avatar and name dialogs; it holds the team and the current user's TeamMember
     * once the loads finish.
     */
    TeamSettingBean teamSettingBean = new TeamSettingBean();


    @Override
    protected ActivityChatTeamSettingPatientBinding getViewBinding() {
        return ActivityChatTeamSettingPatientBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);

        mContext = this;
        contactId = getIntent().getStringExtra("contactId");
        isStickTop = getIntent().getBooleanExtra("isStickTop",false);
        teamId = getIntent().getStringExtra("team_teamId");

        // contactId names the conversation for the stick-top calls, while team_teamId drives every
        // load. Without team_teamId the activity closes before any listener or EventBus
        // registration is set up.
        if (teamId == null) {
            finish();
            return;
        }
        accid = AccountManager.getInstance().getCurrentUser().getImAccId();
        Log.d(TAG, "initView: accid="+accid);

        getBinding().ivBack.setOnClickListener(view -> {
            finish();
        });

        getBinding().ivInvite.setOnClickListener(view -> {
            if (mTeam != null) {
                String routerName = MyFlutterBoostRouter.INSTANCE.getFlutterRouter("/messageAddGroupPage");
                // A null route name leaves the tap with no effect; otherwise type 1 and the team
                // id are handed to the Flutter page as arguments.
                if (routerName != null) {
                    // 构建请求参数的Map
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    map.put("tid", mTeam.getId());
                    // 调用openOptions()方法并传递路由标识和请求参数
                    MyFlutterBoostRouter.INSTANCE.openOptions(routerName, map);
                }
            }
        });
        getBinding().tvMemberAll.setOnClickListener(view -> {
            Intent intent = new Intent(ChatTeamSettingPatientActivity.this, ChatTeamMemberPatientActivity.class);
            // Both extras carry the team id here, not the contactId received by this activity.
            intent.putExtra("team_teamId", teamId);
            intent.putExtra("contactId", teamId);
            startActivity(intent);
        });
        getBinding().recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        teamMemberListAdapter = new DoctorAndPatientTeamMemberGridAdapter(teamId,1);

        getBinding().btnDisband.setOnClickListener(view -> {
            // The team and the current member both load asynchronously, so a tap before
            // getTeamMembers finds the user returns here. The dialog gets the team id, the
            // creator, the user's own account and the label 群聊.
            if (mTeam == null || teamSettingBean.getCurrentTeamMember() == null) return;

            QuitTeamDialog dialog = new QuitTeamDialog(ChatTeamSettingPatientActivity.this, mTeam.getId(),
                    mTeam.getCreator(), teamSettingBean.getCurrentTeamMember().getAccount(),"群聊");
            new XPopup.Builder(ChatTeamSettingPatientActivity.this).asCustom(dialog).show();
        });
        getBinding().qivHead.setOnClickListener(view -> {
            // Only when teamSettingBean.checkCreator() reports true does the avatar dialog open;
            // other taps are ignored without a message.
            if (teamSettingBean.checkCreator()) {
                new XPopup.Builder(ChatTeamSettingPatientActivity.this).asCustom(new TeamChatSettingTeamHeadDialog(ChatTeamSettingPatientActivity.this, teamSettingBean)).show();
            }

        });
        getBinding().llTeamName.setOnClickListener(view -> {
            if (mTeam == null) return;
            // Unlike the avatar tap, a non-creator tap here shows a toast instead of doing
            // nothing.
            if (!TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), mTeam.getCreator())) {
                ToastUtil.showToast("没有权限");
                return;
            }
            new XPopup.Builder(ChatTeamSettingPatientActivity.this).asCustom(new TeamChatSettingModifyNameDialog(ChatTeamSettingPatientActivity.this, "modify_team_name", teamSettingBean)).show();
        });
        getBinding().llNickName.setOnClickListener(view -> {
            // Any member may change their own nickname, so there is no creator check. It uses the
            // same dialog class as the team name, told apart by the mode string.
            new XPopup.Builder(ChatTeamSettingPatientActivity.this).asCustom(new TeamChatSettingModifyNameDialog(ChatTeamSettingPatientActivity.this, "modify_nick_name", teamSettingBean)).show();
        });

        EventBus.getDefault().register(this);

        getBinding().switchViewMute.setOnClickListener(view -> {
            // The switch's own state is not read. muteTeam works from isMute, and on failure it
            // resets the switch to that flag.
            if (mTeam == null) return;
            muteTeam(mTeam.getId());
        });

        getBinding().switchViewStickTop.setOnClickListener(view -> {
            if (isStickTop) {
                removeStickTop(contactId);
            } else {
                addStickTop(contactId);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, a sticky EventMessage posted before registration is
     * delivered when initView registers. Priority 1 places this subscriber ahead of
     * default-priority ones, and MAIN delivery lets the views be updated directly. Types: 100 own
     * nickname, 101 team name, 102 avatar URL, 103 mute result, 104/105 stick-top on/off, 106
     * close.
     */
    @Subscribe(priority = 1,sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage message) {
        if (message.getType() == 100) {
            String myTeamInfo = message.getMessage();
            getBinding().tvMyName.setText(myTeamInfo);
        } else if (message.getType() == 101) {
            String myTeamName = message.getMessage();
            getBinding().tvTeamName.setText(myTeamName);
        } else if (message.getType() == 102) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(message.getMessage())
                    .apply(RequestOptions.circleCropTransform())
                    .error(R.mipmap.ic_avatar_group_chat) // 设置错误图片
                    .into(getBinding().qivHead); // 设置图片到 ImageView
        } else if(message.getType() == 104){
            this.isStickTop=true;
        } else if(message.getType() == 105){
            this.isStickTop=false;
        } else if(message.getType() == 103){
            // Only "1" (mute turned on) and "2" (turned off) change the flag; null or any other
            // text leaves it as it was.
            if(message.getMessage()!=null){
                if(message.getMessage().equals("1")){
                   this.isMute=true;
                }else if(message.getMessage().equals("2")){
                   this.isMute=false;
                }
            }
        } else if(message.getType() == 106)
        {
           this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list must be emptied before reloading, because getTeamMembers appends to it.
        mTeamMemberList.clear();
        getTeamInfo(teamId);
    }

    /**
     * Requires mTeam to be set, since it reads the creator directly. getTeamMembers calls it only
     * after getTeamInfo has stored the team and the member list has been built.
     */
    private void onShow() {
        if (isStickTop) {
            getBinding().switchViewStickTop.setOpened(true);
        } else {
            getBinding().switchViewStickTop.setOpened(false);
        }
        if (isMute) {
            getBinding().switchViewMute.setOpened(true);
        } else {
            getBinding().switchViewMute.setOpened(false);
        }

        // The creator sees the disband label and the avatar and name tail views. Any other member
        // sees the quit label and has those tails hidden.
        if (TextUtils.equals(AccountManager.getInstance().getCurrentUser().getImAccId(), mTeam.getCreator())) {
            getBinding().btnDisband.setText("解散群聊");
            getBinding().avatarTail.setVisibility(View.VISIBLE);
            getBinding().tvTeamNameTail.setVisibility(View.VISIBLE);
        } else {
            getBinding().btnDisband.setText("退出群聊");
            getBinding().avatarTail.setVisibility(View.GONE);
            getBinding().tvTeamNameTail.setVisibility(View.GONE);
        }

        if (teamSettingBean.getCurrentTeamMember() != null) {
            String nickName = teamSettingBean.getCurrentTeamMember().getTeamNick();
            getBinding().tvMyName.setText(nickName);
            // A null or empty team nick shows 暂无昵称 instead of a blank.
            if (TextUtils.isEmpty(nickName)) {
                getBinding().tvMyName.setText("暂无昵称");
            }
        }
    }

    private void initSwipeRecyclerView() {
        // At most ten members are shown. With five columns that is two rows, so a team of 12 shows
        // its first 10. The list is a copy of the first ten, not a view over mTeamMemberList.
        if (mTeamMemberList.size() > 10) {
            List<TeamMemberWithUserInfo> teamMemberWithUserInfos = new ArrayList<>(mTeamMemberList.subList(0, 10));
            teamMemberListAdapter.setNewInstance(teamMemberWithUserInfos);
        } else {
            teamMemberListAdapter.setNewInstance(mTeamMemberList);
        }
        getBinding().recyclerView.setAdapter(teamMemberListAdapter);
    }

    private void getTeamInfo(String teamId) {
        // Starts the load chain. The member query starts only after the team is found, so
        // teamSettingBean already holds the team when getTeamMembers reads its notify type and
        // getUserInfo reads its creator.
        NIMClient.getService(TeamService.class).searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                mTeam = team;
                QMUIRadiusImageView2 imageView = getBinding().qivHead;
                if (mTeam != null && imageView != null){
                    // 使用 Glide 加载图片并裁剪为圆形
                    Glide.with(mContext)
                            .asBitmap()
                            .load(team.getIcon())
                            .apply(RequestOptions.circleCropTransform())
                            .error(R.mipmap.ic_avatar_group_chat) // 设置错误图片
                            .into(imageView); // 设置图片到 ImageView
                }
                getBinding().tvTeamName.setText(team.getName());
                // The adapter gets the creator's account before any members are handed to it.
                teamMemberListAdapter.setTeamCreatorId(team.getCreator());
                teamSettingBean.setTeam(team);
                getTeamMembers(teamId);
            }

            @Override
            public void onFailed(int i) {
                // Failures show only the numeric code or the throwable's text, and the member list
                // is not loaded.
                ToastX.showShortToast(String.valueOf(i));
            }

            @Override
            public void onException(Throwable throwable) {
                ToastX.showShortToast(String.valueOf(throwable));
            }
        });
    }

    private void getTeamMembers(String teamId) {
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int i, List<TeamMember> teamMembers, Throwable throwable) {
                // A null or empty result leaves the grid and switches untouched, and onShow does
                // not run.
                if (teamMembers != null && teamMembers.size() > 0) {
                    List<String> accounts = new ArrayList<>();
                    teamMembers.forEach(x -> {
                        TeamMemberWithUserInfo teamMemberWithUserInfo = new TeamMemberWithUserInfo();
                        teamMemberWithUserInfo.setAccount(x.getAccount());
                        teamMemberWithUserInfo.setTeamMember(x);

                        mTeamMemberList.add(teamMemberWithUserInfo);

                        accounts.add(x.getAccount());
                        // getUserInfo runs once for each member, each call passing the same
                        // growing accounts list. Every successful reply reorders the list and
                        // redraws the grid.
                        getUserInfo(accounts);

                        if (TextUtils.equals(x.getAccount(), AccountManager.getInstance().getCurrentUser().getImAccId())) {
                            teamSettingBean.setCurrentTeamMember(x);
                            // The notify type comes from the team stored in teamSettingBean by
                            // getTeamInfo just before this query started.
                            isMute = TeamMessageNotifyTypeEnum.Mute == teamSettingBean.getTeam().getMessageNotifyType();
                        }
                    });

                    // The grid is drawn here with bare members, then drawn again by getUserInfo
                    // once profiles arrive.
                    initSwipeRecyclerView();
                    onShow();
                }

            }
        });
    }

    private void getUserInfo(List<String> accounts) {
        NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> nimUserInfos) {
                // Profiles are matched to members by account. A member with no matching profile in
                // this reply keeps whatever user info it had.
                nimUserInfos.forEach(x -> mTeamMemberList.forEach(y -> {
                    if (TextUtils.equals(x.getAccount(), y.account)) {
                        y.setUserInfo(x);
                    }
                }));

                // Moves the creator to the front and keeps the rest in order. Members A, B, C with
                // creator C become C, A, B; if the creator is not in the list, the order stays A,
                // B, C.
                List<TeamMemberWithUserInfo> sortList = new ArrayList<>();
                mTeamMemberList.forEach(x -> {
                    if (TextUtils.equals(teamSettingBean.getTeam().getCreator(), x.getAccount())) {
                        sortList.add(0, x);
                    } else {
                        sortList.add(x);
                    }
                });
                mTeamMemberList.clear();
                mTeamMemberList.addAll(sortList);

                initSwipeRecyclerView();
            }

            @Override
            public void onFailed(int i) {
                ToastX.showShortToast(String.valueOf(i));
            }

            @Override
            public void onException(Throwable throwable) {
                ToastX.showShortToast(String.valueOf(throwable));
            }
        });
    }

    /**
     * Sends the change to the app's HTTP API rather than through the IM SDK. The result reaches
     * this activity as event 103, and onReceiveMsg updates isMute from it.
     */
    private void muteTeam(String teamId) {
        // 开启免打扰  1    关闭免打扰 2
        TeamNotifyBody body = new TeamNotifyBody();
        body.setAccid(AccountManager.getInstance().getCurrentUser().getImAccId());
        body.setTid(teamId);
        // Name and owner come from teamSettingBean, so this relies on getTeamInfo having stored
        // the team; the click handler only checks mTeam.
        body.setTname(teamSettingBean.getTeam().getName());
        body.setOwner(teamSettingBean.getTeam().getCreator());
        // The operation is chosen from the mute flag, which follows each successful change, not
        // from the switch. Muted sends "2" (turn off); otherwise "1" (turn on).
        if (isMute) {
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
                    public void onSuccess(ResBody o, String msg, String code) {
                        // Posting the operation that was sent lets onReceiveMsg flip isMute: "1"
                        // makes it true and "2" false, so the next tap sends the opposite.
                        EventMessage message = new EventMessage(103, body.getOpe());
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onError(Throwable e, String msg) {
                        // Puts the switch back to the last confirmed state. An error with an empty
                        // message shows no toast.
                        getBinding().switchViewMute.setOpened(isMute);
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtil.showToast(e.getMessage());
                        }
                    }
                });
    }

    private void addStickTop(String contactId) {//添加
        ConversationRepo.addStickTop(contactId, SessionTypeEnum.Team, "", new FetchCallback<StickTopSessionInfo>() {
            @Override
            public void onSuccess(StickTopSessionInfo info) {
                // The flag is set here and again through event 104, which also reaches any other
                // subscriber of EventMessage.
                isStickTop=true;
                EventMessage message = new EventMessage(104, "");
                EventBus.getDefault().post(message);
            }

            @Override
            public void onFailed(int code) {
                // isStickTop keeps its value on failure, so the next tap tries the same add again.
                ToastX.showShortToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    private void removeStickTop(String contactId) {//移除
        ConversationRepo.removeStickTop(contactId,  SessionTypeEnum.Team, "", new FetchCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        // Mirrors addStickTop: the flag is cleared here and event 105 tells the
                        // other subscribers.
                        isStickTop=false;
                        EventMessage message = new EventMessage(105, "");
                        EventBus.getDefault().post(message);
                    }

                    @Override
                    public void onFailed(int code) {
                        // The flag stays true on failure, so the next tap retries the removal.
                        ToastX.showShortToast(String.valueOf(code));
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                }
        );
    }

}
