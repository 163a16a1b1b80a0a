/*
 * Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the chat page's view
 * model over the IM SDK stand-in (com.netease.nimlib.NimStore), for one session set by init().
 * All LiveData values are posted to the main looper, in call order, so a page that attaches its observers right
 * after initFetch still gets every page.
 * - Message pages: FetchResult<List<ChatMessageBean>> with typeIndex 0 (older) or 1 (newer, and incoming
 *   messages); status Success while a full page (20) came back, Finish when there are no more.
 * - Sending: FetchResult(Add, bean) at once, FetchResult(Update, bean) when the store reports success or failure;
 *   a failure code also goes to SendErrorManager (the app's hook for server errors).
 * - Revoke: Success with the bean, or Error with the code (own messages only).
 */
package com.netease.yunxin.kit.chatkit.ui.page.viewmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.MimeTypeMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgPinOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.session.IMMessageImpl;
import com.netease.yunxin.kit.chatkit.extra.SendErrorManager;
import com.netease.yunxin.kit.chatkit.map.ChatLocationBean;
import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatBaseViewModel extends ViewModel {
  protected static final int PAGE = 20;

  protected String sessionId;
  protected SessionTypeEnum sessionType = SessionTypeEnum.P2P;
  private final MutableLiveData<FetchResult<List<ChatMessageBean>>> queryMessageLiveData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<ChatMessageBean>> sendMessageLiveData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<ChatMessageBean>> revokeMessageLiveData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<AttachmentProgress>> attachmentProgressLiveData = new MutableLiveData<>();
  private final MutableLiveData<FetchResult<List<UserInfo>>> userInfoLiveData = new MutableLiveData<>();
  private final MutableLiveData<Pair<String, MsgPinOption>> addPinLiveData = new MutableLiveData<>();
  private final MutableLiveData<String> removePinLiveData = new MutableLiveData<>();

  private final NimStore.Listener listener = new NimStore.Listener() {
    @Override
    public void onReceive(List<IMMessage> messages) {
      List<IMMessage> mine = new ArrayList<>();
      for (IMMessage m : messages) if (inSession(m)) mine.add(m);
      if (!mine.isEmpty()) onMessagesReceived(mine);
    }

    @Override
    public void onStatusChanged(IMMessage message) {
      if (inSession(message)) sendMessageLiveData.setValue(new FetchResult<>(FetchResult.FetchType.Update, bean(message)));
    }

    @Override
    public void onTyping(String fromAccount, boolean typing) {
      if (sessionType == SessionTypeEnum.P2P && fromAccount.equals(sessionId)) onPeerTyping(typing);
    }
  };

  public void init(String sessionId, SessionTypeEnum sessionType) {
    this.sessionId = sessionId;
    this.sessionType = sessionType;
    NimStore.removeListener(listener);
    NimStore.addListener(listener);
  }

  @Override
  protected void onCleared() { NimStore.removeListener(listener); }

  public String getSessionId() { return sessionId; }

  public boolean isShowReadStatus() { return true; }

  public LiveData<FetchResult<List<ChatMessageBean>>> getQueryMessageLiveData() { return queryMessageLiveData; }

  public LiveData<FetchResult<ChatMessageBean>> getSendMessageLiveData() { return sendMessageLiveData; }

  public LiveData<FetchResult<ChatMessageBean>> getRevokeMessageLiveData() { return revokeMessageLiveData; }

  public LiveData<FetchResult<AttachmentProgress>> getAttachmentProgressMutableLiveData() { return attachmentProgressLiveData; }

  /** Profile updates of senders (FetchType Update); the stand-in's profiles do not change, so nothing is posted. */
  public LiveData<FetchResult<List<UserInfo>>> getUserInfoLiveData() { return userInfoLiveData; }

  public LiveData<Pair<String, MsgPinOption>> getAddPinMessageLiveData() { return addPinLiveData; }

  public LiveData<String> getRemovePinMessageLiveData() { return removePinLiveData; }

  // ------------------------------------------------------------------ history

  /** The newest page, or with an anchor the page before it and the page from it on (anchor included). */
  public void initFetch(IMMessage anchor) {
    if (anchor == null) {
      postPage(NimStore.query(sessionId, sessionType, Long.MAX_VALUE, null, QueryDirectionEnum.QUERY_OLD, PAGE, null), 0);
    } else {
      postPage(NimStore.query(sessionId, sessionType, anchor.getTime(), anchor.getUuid(), QueryDirectionEnum.QUERY_OLD, PAGE, null), 0);
      postPage(NimStore.query(sessionId, sessionType, anchor.getTime(), null, QueryDirectionEnum.QUERY_NEW, PAGE, null), 1);
    }
  }

  public void fetchMoreMessage(IMMessage anchor, QueryDirectionEnum direction) {
    postPage(NimStore.query(sessionId, sessionType, anchor.getTime(), anchor.getUuid(), direction, PAGE, null), direction == QueryDirectionEnum.QUERY_OLD ? 0 : 1);
  }

  private void postPage(List<IMMessage> list, int typeIndex) {
    FetchResult<List<ChatMessageBean>> r = new FetchResult<>(list.size() < PAGE ? LoadStatus.Finish : LoadStatus.Success, beans(list));
    r.setTypeIndex(typeIndex);
    emit(queryMessageLiveData, r);
  }

  /** Incoming messages of this session, posted as a "newer" page. */
  protected void onMessagesReceived(List<IMMessage> messages) {
    FetchResult<List<ChatMessageBean>> r = new FetchResult<>(LoadStatus.Finish, beans(messages));
    r.setTypeIndex(1);
    queryMessageLiveData.setValue(r);
  }

  protected void onPeerTyping(boolean typing) {}

  // ------------------------------------------------------------------ sending

  public void sendTextMessage(String text, List<String> aitAccounts) {
    IMMessageImpl m = NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.text);
    m.setContent(text);
    if (aitAccounts != null && !aitAccounts.isEmpty()) extension(m).put("aitAccounts", new ArrayList<>(aitAccounts));
    sendMessage(m, false, true);
  }

  public void replyTextMessage(String text, IMMessage replyTo, List<String> aitAccounts) {
    IMMessageImpl m = NimStore.newMessage(sessionId, sessionType, MsgTypeEnum.text);
    m.setContent(text);
    extension(m).put("replyUuid", replyTo.getUuid());
    if (aitAccounts != null && !aitAccounts.isEmpty()) extension(m).put("aitAccounts", new ArrayList<>(aitAccounts));
    sendMessage(m, false, true);
  }

  public void sendAudioMessage(File audio, long durationMs) {
    send(MsgTypeEnum.audio, new AudioAttachment(audio.getPath(), Uri.fromFile(audio).toString(), audio.getName(), audio.length(), durationMs), "[语音]");
  }

  /** An image or, by its MIME type, a video from a picker or the camera (copied into the app's files). */
  public void sendImageOrVideoMessage(Uri uri) {
    File f = localFile(uri);
    if (f == null) return;
    String mime = null;
    if (IMKitClient.getApplicationContext() != null) mime = IMKitClient.getApplicationContext().getContentResolver().getType(uri);
    if (mime == null) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(f.getName()));
    String url = Uri.fromFile(f).toString();
    if (mime != null && mime.startsWith("video")) send(MsgTypeEnum.video, new VideoAttachment(f.getPath(), url, f.getName(), f.length(), 0), "[视频]");
    else send(MsgTypeEnum.image, new FileAttachment(f.getPath(), url, f.getName(), f.length()), "[图片]");
  }

  public void sendFile(Uri uri) {
    File f = localFile(uri);
    if (f != null) send(MsgTypeEnum.file, new FileAttachment(f.getPath(), Uri.fromFile(f).toString(), f.getName(), f.length()), "[文件]");
  }

  /** The file behind a file:// URI, or a copy of a content:// one in the app's files (the "upload"). */
  private static File localFile(Uri uri) {
    if (uri == null) return null;
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return new File(uri.getPath());
    Context c = IMKitClient.getApplicationContext();
    if (c == null) return null;
    String name = uri.getLastPathSegment() == null ? "file" : new File(uri.getLastPathSegment()).getName();
    File dir = new File(c.getFilesDir(), "im");
    File out = new File(dir, System.currentTimeMillis() + "_" + name);
    try (InputStream in = c.getContentResolver().openInputStream(uri)) {
      if (in == null || (!dir.isDirectory() && !dir.mkdirs())) return null;
      Files.copy(in, out.toPath());
      return out;
    } catch (IOException e) {
      return null;
    }
  }

  public void sendLocationMessage(ChatLocationBean location) {
    String place = location.getAddress() != null ? location.getAddress() : location.getTitle();
    send(MsgTypeEnum.location, new LocationAttachment(location.getLat(), location.getLng(), place), location.getTitle());
  }

  /** A custom message; content is its summary (shown in conversation lists). */
  public void sendCustomMessage(MsgAttachment attachment, String content) {
    send(MsgTypeEnum.custom, attachment, content);
  }

  private void send(MsgTypeEnum type, MsgAttachment attachment, String content) {
    IMMessageImpl m = NimStore.newMessage(sessionId, sessionType, type);
    m.setAttachment(attachment);
    if (type != MsgTypeEnum.custom) m.setAttachStatus(AttachStatusEnum.transferred);
    m.setContent(content);
    sendMessage(m, false, true);
  }

  /** A copy of the message sent to another session (shown here too when that is this session). */
  public void sendForwardMessage(IMMessage message, String toId, SessionTypeEnum toType) {
    IMMessageImpl m = NimStore.newMessage(toId, toType, message.getMsgType());
    m.setContent(message.getContent());
    m.setAttachStr(message.getAttachStr());
    if (toId.equals(sessionId) && toType == sessionType) {
      sendMessage(m, false, true);
    } else {
      int code = NimStore.send(m);
      if (code != 200) SendErrorManager.getInstance().invokeCallback(code);
    }
  }

  /** Sends (or with resend, sends again) a message of this session; the status follows as an Update. */
  public void sendMessage(IMMessage message, boolean resend, boolean showInList) {
    IMMessageImpl m = (IMMessageImpl) message;
    m.setStatus(MsgStatusEnum.sending);
    if (showInList) emit(sendMessageLiveData, new FetchResult<>(resend ? FetchResult.FetchType.Update : FetchResult.FetchType.Add, bean(m)));
    int code = NimStore.send(m);
    if (code != 200) SendErrorManager.getInstance().invokeCallback(code);
  }

  // ------------------------------------------------------------------ other actions

  /** Attachments are files on this machine: the file is there (transferred) or lost (fail). */
  public void downloadMessageAttachment(IMMessage message) {
    if (!(message.getAttachment() instanceof FileAttachment) || !(message instanceof IMMessageImpl)) return;
    FileAttachment f = (FileAttachment) message.getAttachment();
    boolean there = f.getPath() != null && new File(f.getPath()).exists();
    ((IMMessageImpl) message).setAttachStatus(there ? AttachStatusEnum.transferred : AttachStatusEnum.fail);
    if (there) emit(attachmentProgressLiveData, new FetchResult<>(LoadStatus.Finish, new AttachmentProgress(message.getUuid(), f.getSize(), f.getSize())));
    emit(sendMessageLiveData, new FetchResult<>(FetchResult.FetchType.Update, bean(message)));
  }

  public void deleteMessage(IMMessageInfo message) { NimStore.deleteLocal(message.getMessage().getUuid()); }

  public void revokeMessage(ChatMessageBean message) {
    int code = NimStore.revoke(message.getMessageData().getMessage().getUuid());
    FetchResult<ChatMessageBean> r = new FetchResult<>(LoadStatus.Success, message);
    if (code != 200) r.setError(new FetchResult.ErrorMsg(code, 0, "revoke failed: " + code));
    emit(revokeMessageLiveData, r);
  }

  public void addMessagePin(IMMessageInfo message, String ext) {
    String uuid = message.getMessage().getUuid();
    emit(addPinLiveData, new Pair<>(uuid, NimStore.pin(uuid, ext)));
  }

  public void removeMsgPin(IMMessageInfo message) {
    NimStore.unpin(message.getMessage().getUuid());
    emit(removePinLiveData, message.getMessage().getUuid());
  }

  public void addMsgCollection(IMMessageInfo message) { NimStore.collect(message.getMessage().getUuid()); }

  public void setChattingAccount() { NimStore.setChatting(sessionId, sessionType); }

  public void clearChattingAccount() { NimStore.setChatting(null, SessionTypeEnum.None); }

  /** The logged-in account has read this session up to the message. */
  public void sendReceipt(IMMessage message) { NimStore.markRead(sessionId, sessionType, message.getTime()); }

  // ------------------------------------------------------------------ helpers

  protected boolean inSession(IMMessage m) {
    return m.getSessionType() == sessionType && m.getSessionId() != null && m.getSessionId().equals(sessionId);
  }

  protected static ChatMessageBean bean(IMMessage m) { return new ChatMessageBean(new IMMessageInfo(m)); }

  private static List<ChatMessageBean> beans(List<IMMessage> list) {
    List<ChatMessageBean> beans = new ArrayList<>();
    for (IMMessage m : list) beans.add(bean(m));
    return beans;
  }

  private static Map<String, Object> extension(IMMessageImpl m) {
    if (m.getRemoteExtension() == null) m.setRemoteExtension(new HashMap<>());
    return m.getRemoteExtension();
  }

  protected static <T> void emit(MutableLiveData<T> data, T value) { new Handler(Looper.getMainLooper()).post(() -> data.setValue(value)); }
}
