/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: chat view model of a one-to-one session: the peer's profile, the peer's typing state and
 * read receipts (how far the peer has read this account's messages, checked at init and on every incoming
 * message). */
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.yunxin.kit.chatkit.model.IMMessageReceiptInfo;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.util.List;

public class ChatP2PViewModel extends ChatBaseViewModel {
  private final MutableLiveData<IMMessageReceiptInfo> messageReceiptLiveData = new MutableLiveData<>();
  private final MutableLiveData<Boolean> typeStateLiveData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<UserInfo>> p2pUserInfoLiveData = new MutableLiveData<>();
  private long receiptTime;

  @Override
  public void init(String sessionId, SessionTypeEnum sessionType) {
    super.init(sessionId, sessionType);
    checkReceipt();
  }

  public LiveData<IMMessageReceiptInfo> getMessageReceiptLiveData() { return messageReceiptLiveData; }

  public LiveData<Boolean> getTypeStateLiveData() { return typeStateLiveData; }

  public LiveData<FetchResult<UserInfo>> getP2pUserInfoLiveData() { return p2pUserInfoLiveData; }

  /** Posts the account's profile (Success), or Error for an unknown account. */
  public void getP2pUserInfo(String account) {
    NimUserInfo u = NimStore.user(account);
    emit(p2pUserInfoLiveData, u == null ? new FetchResult<>(LoadStatus.Error) : new FetchResult<>(LoadStatus.Success, UserInfo.from(u)));
  }

  /** Tells the peer whether this account is typing. */
  public void sendInputNotification(boolean typing) { NimStore.typing(NimStore.currentAccount(), sessionId, typing); }

  @Override
  protected void onMessagesReceived(List<IMMessage> messages) {
    super.onMessagesReceived(messages);
    checkReceipt();
  }

  @Override
  protected void onPeerTyping(boolean typing) { typeStateLiveData.setValue(typing); }

  private void checkReceipt() {
    long t = NimStore.peerReadTime(sessionId);
    if (t <= receiptTime) return;
    receiptTime = t;
    emit(messageReceiptLiveData, new IMMessageReceiptInfo(new MessageReceipt(sessionId, t)));
  }
}
