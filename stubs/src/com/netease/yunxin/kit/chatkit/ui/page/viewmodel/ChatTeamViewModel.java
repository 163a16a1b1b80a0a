/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: chat view model of a team session: the team, its members with profiles (for @-mentions) and
 * read receipts of this account's messages (members whose read mark is past the message). */
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.IMTeamMessageReceiptInfo;
import com.netease.yunxin.kit.chatkit.model.ResultInfo;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.util.ArrayList;
import java.util.List;

public class ChatTeamViewModel extends ChatBaseViewModel {
  private final MutableLiveData<Team> teamLiveData = new MutableLiveData<>();
  private final MutableLiveData<ResultInfo<List<UserInfoWithTeam>>> userInfoData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<List<IMTeamMessageReceiptInfo>>> teamMessageReceiptLiveData = new MutableLiveData<>();

  public LiveData<Team> getTeamLiveData() { return teamLiveData; }

  public LiveData<ResultInfo<List<UserInfoWithTeam>>> getUserInfoData() { return userInfoData; }

  public LiveData<FetchResult<List<IMTeamMessageReceiptInfo>>> getTeamMessageReceiptLiveData() { return teamMessageReceiptLiveData; }

  /** Posts the team, or null when it does not exist. */
  public void requestTeamInfo(String teamId) { emit(teamLiveData, NimStore.refreshTeam(teamId)); }

  public void requestTeamMembers(String teamId) {
    List<UserInfoWithTeam> list = new ArrayList<>();
    for (TeamMember m : NimStore.members(teamId)) {
      NimUserInfo u = NimStore.user(m.getAccount());
      list.add(new UserInfoWithTeam(m, u == null ? null : UserInfo.from(u)));
    }
    emit(userInfoData, new ResultInfo<>(list, NimStore.team(teamId) != null));
  }

  /** Recounts readers of this account's messages among the given rows and posts the receipts. */
  public void refreshTeamMessageReceipt(List<ChatMessageBean> messages) {
    List<IMTeamMessageReceiptInfo> receipts = new ArrayList<>();
    for (ChatMessageBean b : messages) {
      IMMessage m = b.getMessageData().getMessage();
      if (m.getDirect() != MsgDirectionEnum.Out) continue;
      NimStore.refreshTeamAck(m);
      receipts.add(new IMTeamMessageReceiptInfo(new TeamMessageReceipt(m.getUuid(), m.getTeamMsgAckCount(), m.getTeamMsgUnAckCount())));
    }
    if (!receipts.isEmpty()) emit(teamMessageReceiptLiveData, new FetchResult<>(LoadStatus.Success, receipts));
  }
}
