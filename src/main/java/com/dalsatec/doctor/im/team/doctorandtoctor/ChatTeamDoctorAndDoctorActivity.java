/*
 * Hosts a team chat screen. onCreate sets up keyboard and status bar handling and subscribes to
 * EventBus. initChat reads the team object or the team id from the launching intent, pulls that
 * team's message history through IMViewModel and attaches a ChatTeamDoctorFragment that receives
 * the same extras. Later intents are passed on to that fragment, and a type 106 EventMessage
 * closes the screen.
 */
package com.dalsatec.doctor.im.team.doctorandtoctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.dalsatec.doctor.im.team.ChatTeamDoctorFragment;
import com.dalsatec.patient.R;
import com.dalsatec.patient.util.EventMessage;
import com.dalsatec.patient.util.SoftHideKeyBoardUtil;
import com.dalsatec.patient.util.StatusBarUtil;
import com.dalsatec.patient.viewModel.IMViewModel;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.alog.ALog;
import com.netease.yunxin.kit.chatkit.ui.page.ChatBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Doctor app's team chat (route "imkit://chat/doctor_with_doctor/teamChat.page"), hosting
 * ChatTeamDoctorFragment with the launch extras team_teamId, chat_account and chat_message.
 */
public class ChatTeamDoctorAndDoctorActivity extends ChatBaseActivity {

    private static final String TAG = "ChatTeamDoctorAndDoctorActivity";

    private ChatTeamDoctorFragment teamFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
    }

    /**
     * 106: the team was left or dissolved from its settings screen.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        // The subscription is sticky, so a sticky EventMessage posted before onCreate registers is
        // also delivered at registration, and a cached 106 closes the screen at once; other types
        // are ignored.
        if (event.getType() == 106) {
            finish();
        }
    }

    @Override
    public void initChat() {
        Team team = (Team) getIntent().getSerializableExtra("chat_account");
        String teamId = getIntent().getStringExtra("team_teamId");
        // Either source is enough: a Team with an empty id extra passes, and so does an id with no
        // Team. Only when both are missing does the activity end.
        if (team == null && TextUtils.isEmpty(teamId)) {
            ALog.e("ChatKit-UI", TAG, "team info is null && team id is null" + teamId);
            finish();
            return;
        }
        // The id extra wins when it is present. When it is empty, the check above guarantees that
        // team is non-null, so team.getId() is reached safely; for example, id "" with a Team
        // pulls history for that Team's id.
        new ViewModelProvider(this).get(IMViewModel.class)
                .pullMessageHistoryExType(TextUtils.isEmpty(teamId) ? team.getId() : teamId, SessionTypeEnum.Team);
        teamFragment = new ChatTeamDoctorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("chat_account", team);
        bundle.putSerializable("team_teamId", teamId);
        IMMessage selectMessage = (IMMessage) getIntent().getSerializableExtra("chat_message");
        if (selectMessage != null) {
            bundle.putSerializable("chat_message", selectMessage);
        }
        teamFragment.setArguments(bundle);
        // After recreation the container may already hold the restored fragment. In that case it
        // is reused and the instance built above, with its fresh arguments, is dropped, so no
        // second chat fragment is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof ChatTeamDoctorFragment) {
            teamFragment = (ChatTeamDoctorFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.container, teamFragment).commitAllowingStateLoss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // teamFragment is set only inside initChat, so intents that arrive before it runs, or
        // after it ends early, are not forwarded.
        if (teamFragment != null) {
            teamFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
