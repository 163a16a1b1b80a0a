/*
 * Shows the members of an IM team, lets the user search them, and lets members be removed by
 * swiping when teamSettingBean.checkCreator() passes. Every onResume, and every EventMessage of
 * type 100, 101 or 102, reloads the list in a chain: the team is looked up first, then its member
 * list, then the members' user profiles. Only the profile step hands the list to the adapter.
 * mTeamMemberList is the master list that those callbacks fill and reorder and that filter() reads
 * from, while the adapter shows either it or a filtered copy. Removals go through the app's own
 * HTTP API and then trigger the same reload.
 */
package com.dalsatec.patient.im;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.base.net.retrofit.HttpHelper;
import com.android.base.net.retrofit.HttpResponseObserver;
import com.android.base.net.retrofit.HttpUtil;
import com.android.base.util.ToastUtil;
import com.dalsatec.doctor.bean.RemoveMember;
import com.dalsatec.patient.R;
import com.dalsatec.patient.base.BaseBindingActivity;
import com.dalsatec.patient.bean.ResBody;
import com.dalsatec.patient.databinding.ActivityChatTeamMemberPatientBinding;
import com.dalsatec.patient.im.team.TeamMemberListAdapter;
import com.dalsatec.patient.im.team.TeamMemberWithUserInfo;
import com.dalsatec.patient.im.team.TeamSettingBean;
import com.dalsatec.patient.net.Api;
import com.dalsatec.patient.util.AccountManager;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队成员
 */
public class ChatTeamMemberPatientActivity extends BaseBindingActivity<ActivityChatTeamMemberPatientBinding> {

    private static final String TAG = "ChatTeamMemberPatientActivity";
    private Context mContext;
    String contactId;
    String teamId;
    String accid;
    /**
     * Master list of members in display order, with the creator first once profiles arrive;
     * filter() always searches this list, never the adapter's current contents.
     */
    private List<TeamMemberWithUserInfo> mTeamMemberList = new ArrayList<>();
    private TeamMemberListAdapter teamMemberListAdapter;


    /**
     * Holds the Team from the last successful lookup and the signed-in user's TeamMember. The
     * swipe menu setup and the remove request read the creator from it, so the team must be set
     * before members load.
     */
    TeamSettingBean teamSettingBean = new TeamSettingBean();

    @Override
    protected ActivityChatTeamMemberPatientBinding getViewBinding() {
        return ActivityChatTeamMemberPatientBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        int statusHeight = StatusBarUtil.getStatusHeight(this);
        setLayoutMarginTop(getBinding().layoutTitle, statusHeight);
        mContext = this;
        contactId = getIntent().getStringExtra("contactId");
        teamId = getIntent().getStringExtra("team_teamId");
        // Without a team id nothing can be looked up, so the screen closes before any listener or
        // the adapter is set up.
        if (teamId == null) {
            finish();
            return;
        }
        accid = AccountManager.getInstance().getCurrentUser().getImAccId();

        getBinding().ivBack.setOnClickListener(v -> {

            finish();
        });
        getBinding().etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is attached before the adapter is created, so this guard skips
                // filtering until the adapter exists.
                if (teamMemberListAdapter != null) {
                    filter();
                }
            }
        });
        getBinding().rvMemberList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created here but only attached in initSwipeRecyclerView after the first
        // member load, since the swipe menu creator and click listener are set only while no
        // adapter is attached.
        teamMemberListAdapter = new TeamMemberListAdapter();
        // Registered after the fields are ready; sticky events already posted are delivered on
        // registration. Unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sticky, so a 100/101/102 event posted before this screen registered is still delivered. It
     * reloads by calling onResume directly, which clears the list and restarts the lookup chain.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType() == 100 || event.getType() == 101
                || event.getType() == 102) {
            onResume();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume discards the member list and starts the team, members, profiles chain again.
        mTeamMemberList.clear();
        getTeamInfo(teamId);
    }


    /**
     * Right-side menu with a single remove item, so menu position 0 is the remove action checked
     * in the click listener.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 创建一个侧滑菜单
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setTextColorResource(com.dalsatec.patient.R.color.color_white)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                    .setTextSize(15)
                    .setWidth(200)
                    .setText("移除")
                    .setBackground(com.dalsatec.patient.R.color.color_ff3b30);

            // 添加右侧菜单
            rightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * 初始化侧滑监听器
     */
    private void initSwipeRecyclerView() {
        // Runs after every member load but configures swiping only while no adapter is attached,
        // which is the first load; later calls just reattach the same adapter. If checkCreator()
        // is false on that first load, no swipe menu is installed for the rest of this activity's
        // life.
        if (getBinding().rvMemberList.getAdapter() == null) {
            if (teamSettingBean.checkCreator()) {
                getBinding().rvMemberList.setSwipeMenuCreator(mSwipeMenuCreator);
                getBinding().rvMemberList.setOnItemMenuClickListener(new OnItemMenuClickListener() {
                    @Override
                    public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                        menuBridge.closeMenu();
                        // adapterPosition indexes the adapter's current data, which may be a
                        // filtered list, so the item is taken from getData() rather than from
                        // mTeamMemberList.
                        TeamMemberWithUserInfo item = teamMemberListAdapter.getData().get(adapterPosition);
                        // The creator's own row is never sent for removal; a toast is shown
                        // instead.
                        if (TextUtils.equals(item.account, teamSettingBean.getTeam().getCreator())) {
                            ToastUtil.showToast("您不能移除自己");
                            return;
                        }

                        if (menuBridge.getPosition() == 0) {
                            // The request carries the member account, the team id and the team
                            // creator as owner; on success removeMember reloads the list.
                            RemoveMember removeMember = new RemoveMember();
                            removeMember.setMember(item.account);
                            removeMember.setTid(teamId);
                            removeMember.setOwner(teamSettingBean.getTeam().getCreator());
                            removeMember(removeMember);
                        }
                    }
                });
            }
        }
        getBinding().rvMemberList.setAdapter(teamMemberListAdapter);
    }


    /**
     * 查询群详情
     *
     * @param teamId
     */
    private void getTeamInfo(String teamId) {
        TeamService teamService = NIMClient.getService(TeamService.class);
        teamService.searchTeam(teamId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                // The creator id goes to the adapter and the Team into teamSettingBean before
                // members are queried, so initSwipeRecyclerView and the removal code can read
                // them.
                teamMemberListAdapter.setTeamCreatorId(team.getCreator());
                teamSettingBean.setTeam(team);
                getTeamMembers(teamId);
            }

            @Override
            public void onFailed(int i) {
                // Failures show only the raw code or exception text and stop the chain, so no
                // member query is made.
                ToastUtil.showToast(String.valueOf(i));
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtil.showToast(String.valueOf(throwable));
            }
        });
    }

    /**
     * 获取群成员
     *
     * @param teamId
     */
    private void getTeamMembers(String teamId) {
        TeamService teamService = NIMClient.getService(TeamService.class);
        teamService.queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {

            @Override
            public void onResult(int i, List<TeamMember> teamMembers, Throwable throwable) {
                // A null or empty result is ignored silently: the list stays cleared, no profiles
                // are fetched and the adapter is not reattached.
                if (teamMembers != null && teamMembers.size() > 0) {
                    // Cleared again here so that overlapping reloads each start from an empty list.
                    mTeamMemberList.clear();
                    List<String> accountList = new ArrayList<>();
                    teamMembers.forEach(item -> {
                        TeamMemberWithUserInfo info = new TeamMemberWithUserInfo();
                        info.setAccount(item.getAccount());
                        info.setTeamMember(item);
                        mTeamMemberList.add(info);
                        accountList.add(item.getAccount());
                        // Called on each iteration with the accounts collected so far. With three
                        // members, three profile requests go out for lists of one, two and three
                        // accounts, and each callback merges what it gets and reorders the shared
                        // list.
                        getUserInfo(accountList);
                        // Remembers which TeamMember is the signed-in user.
                        if (TextUtils.equals(item.getAccount(), AccountManager.getInstance().getCurrentUser().getImAccId())) {
                            teamSettingBean.setCurrentTeamMember(item);
                        }
                    });
                    // Attaches the adapter while profile fetches may still be pending; the list it
                    // shows is set later by getUserInfo.
                    initSwipeRecyclerView();
                }

            }
        });
    }


    /**
     * 移除成员
     *
     * @param removeMember
     */
    public void removeMember(RemoveMember removeMember) {
        // Removal goes through the app's backend with defaultSchedulers rather than through the IM
        // SDK; success reloads via onResume, while failure only shows a toast.
        HttpHelper.getInstance().getService(Api.class).removeMember(removeMember).compose(HttpUtil.defaultSchedulers())
                .subscribe(new HttpResponseObserver<ResBody>() {

                    @Override
                    public void onSuccess(ResBody data, String apiName, String msg) {
                        ToastUtil.showToast("移除成功");
                        onResume();
                    }

                    @Override
                    public void onError(Throwable e, String errorMsg) {
                        ToastUtil.showToast("移除失败");
                    }
                });
    }


    /**
     * 获取成员详细信息
     *
     * @param accountList
     */
    private void getUserInfo(List<String> accountList) {
        UserService userService = NIMClient.getService(UserService.class);
        userService.fetchUserInfo(accountList).setCallback(new RequestCallback<List<NimUserInfo>>() {
            @Override
            public void onSuccess(List<NimUserInfo> param) {
                // Attaches each fetched profile to every list entry with the same account; entries
                // without a match keep whatever profile they already had.
                param.forEach(item -> mTeamMemberList.forEach(listItem -> {
                    if (TextUtils.equals(item.getAccount(), listItem.account)) {
                        listItem.setUserInfo(item);
                    }
                }));
                // Rebuilds the order with the creator moved to the front and everyone else kept in
                // their existing order. For example, members [A, B, C] with creator B become [B,
                // A, C]. Because this runs in every profile callback, the creator stays first
                // across repeated fetches.
                List<TeamMemberWithUserInfo> managerList = new ArrayList<>();
                mTeamMemberList.forEach(item -> {
                    if (TextUtils.equals(teamSettingBean.getTeam().getCreator(), item.getAccount())) {
                        managerList.add(0, item);
                    } else {
                        managerList.add(item);
                    }
                });
                mTeamMemberList.clear();
                mTeamMemberList.addAll(managerList);
                // The master list itself is handed to the adapter, replacing any filtered view
                // even when search text is present.
                teamMemberListAdapter.setList(mTeamMemberList);
            }

            @Override
            public void onFailed(int code) {
                ToastUtil.showToast(String.valueOf(code));
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtil.showToast(String.valueOf(exception));
            }
        });
    }


    /**
     * 按关键字搜索成员
     */
    public void filter() {
        String keyword = getBinding().etSearch.getText().toString();
        Log.d(TAG, "filter: " + keyword);
        // Empty text restores the full master list and hides the empty-state layout.
        if (TextUtils.isEmpty(keyword)) {
            teamMemberListAdapter.setList(mTeamMemberList);
            getBinding().rvMemberList.setVisibility(View.VISIBLE);
            getBinding().layoutEmpty.setVisibility(View.GONE);
        } else {
            List<TeamMemberWithUserInfo> currentContactDetailInfo = new ArrayList<>();
            // Each member is added at most once: the first matching field wins, and return skips
            // the rest. Fields are tried in order: extension fullName (or nickName when fullName
            // is empty), profile name, mobile, team nickname, then account. Matching is a
            // case-sensitive substring test, so keyword "138" matches mobile "13812345678".
            mTeamMemberList.forEach(item -> {
                TeamMember teamMember = item.getTeamMember();
                NimUserInfo userInfo = item.getUserInfo();
                if (userInfo != null) {
                    Map<String, Object> stringObjectMap = userInfo.getExtensionMap();
                    String name = "";
                    if (stringObjectMap != null) {
                        name = (String) stringObjectMap.get("fullName");
                        if (TextUtils.isEmpty(name)) {
                            name = (String) stringObjectMap.get("nickName");
                        }
                    }
                    if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                        currentContactDetailInfo.add(item);
                        return;
                    } else if (!TextUtils.isEmpty(userInfo.getName()) && userInfo.getName().contains(keyword)) {
                        currentContactDetailInfo.add(item);
                        return;
                    } else if (!TextUtils.isEmpty(userInfo.getMobile()) && userInfo.getMobile().contains(keyword)) {
                        currentContactDetailInfo.add(item);
                        return;
                    }
                }
                // Members whose profile has not arrived yet can still match on team nickname or
                // account.
                if (teamMember != null) {
                    if (!TextUtils.isEmpty(teamMember.getTeamNick()) && teamMember.getTeamNick().contains(keyword)) {
                        currentContactDetailInfo.add(item);
                        return;
                    } else if (!TextUtils.isEmpty(teamMember.getAccount()) && teamMember.getAccount().contains(keyword)) {
                        currentContactDetailInfo.add(item);
                        return;
                    }
                }
            });
            teamMemberListAdapter.setList(currentContactDetailInfo);
            // An empty result swaps the list for the empty-state layout.
            if (currentContactDetailInfo.isEmpty()) {
                getBinding().rvMemberList.setVisibility(View.GONE);
                getBinding().layoutEmpty.setVisibility(View.VISIBLE);
            } else {
                getBinding().rvMemberList.setVisibility(View.VISIBLE);
                getBinding().layoutEmpty.setVisibility(View.GONE);
            }
        }
    }


}
