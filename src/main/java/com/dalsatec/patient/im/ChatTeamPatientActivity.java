/*
 * Hosts the team chat screen. It resolves the team id from the launch intent, starts a
 * message-history pull and an open-group statistics call for that team, and places a
 * ChatTeamPatientFragment in the container with the team, the id and an optional selected message
 * as arguments. It closes itself on an EventBus message of type 106 and forwards later intents to
 * the fragment.
 */
package com.dalsatec.patient.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.patient.R;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.viewModel.IMViewModel;
import com.dalsatec.util.statistics.viewModel.StatisticsViewModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatTeamPatientActivity extends ChatBaseActivity {

    private static final String TAG = "ChatTeamPatientActivity";

    private IMViewModel imViewModel;
    private StatisticsViewModel viewModel;
    ChatTeamPatientFragment teamPatientFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so a type-106 event posted before registration is delivered as soon as this activity
     * registers, closing it immediately.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        if (event.getType() == 106) {
            finish();
        }
    }


    @Override
    public void initChat() {
        viewModel = new ViewModelProvider(this).get(StatisticsViewModel.class);
        Team team = (Team) getIntent().getSerializableExtra("chat_account");
        String teamId = getIntent().getStringExtra("team_teamId");
        // Either a Team object or a non-empty team id is required, and with neither the screen
        // closes. When both are given, the explicit id wins over team.getId().
        if (team == null && TextUtils.isEmpty(teamId)) {
            ALog.e("ChatKit-UI", TAG, "team info is null && team id is null" + teamId);
            finish();
            return;
        }
        if (TextUtils.isEmpty(teamId)) {
            teamId = team.getId();
        }
        imViewModel = new ViewModelProvider(this).get(IMViewModel.class);
        imViewModel.pullMessageHistoryExType(teamId, SessionTypeEnum.Team);
        viewModel.openChatGroup(teamId);
        teamPatientFragment = new ChatTeamPatientFragment();
        Bundle bundle = new Bundle();
        // team may be null here when only the id was supplied; the fragment receives both keys
        // either way.
        bundle.putSerializable("chat_account", team);
        bundle.putSerializable("team_teamId", teamId);
        IMMessage selectMessage = (IMMessage) getIntent().getSerializableExtra("chat_message");
        if (selectMessage != null) {
            bundle.putSerializable("chat_message", selectMessage);
        }
        teamPatientFragment.setArguments(bundle);
        // If the container already holds a ChatTeamPatientFragment, that instance is kept and the
        // newly built one with fresh arguments is dropped, so no second fragment is stacked.
        // commitAllowingStateLoss lets the add go through even after state has been saved.
        if (getSupportFragmentManager().findFragmentById(com.dalsatec.patient.R.id.container) instanceof ChatTeamPatientFragment) {
            teamPatientFragment = (ChatTeamPatientFragment) getSupportFragmentManager().findFragmentById(com.dalsatec.patient.R.id.container);
        } else {
            getSupportFragmentManager().beginTransaction().add(com.dalsatec.patient.R.id.container, teamPatientFragment).commitAllowingStateLoss();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ALog.e("ChatKit-UI", TAG, "onNewIntent");
        // Relies on initChat having assigned teamPatientFragment.
        teamPatientFragment.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
