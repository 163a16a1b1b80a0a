/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: the plain message record behind IMMessage. App code
 * (IMViewModel.kt) builds one with property syntax, so every field it sets has a getter/setter pair of the same
 * type; msgType is a public int field because the app assigns the wire value while getMsgType() returns the enum.
 * A custom attachment is parsed lazily from attachStr by the parser registered with MsgService. */
package com.netease.nimlib.session;

import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class IMMessageImpl implements IMMessage {
  /** Wire value of MsgTypeEnum (0 text, 1 image, ..., 100 custom). */
  public int msgType = MsgTypeEnum.text.getValue();

  private String uuid = UUID.randomUUID().toString();
  private long messageId;
  private String sessionId;
  private SessionTypeEnum sessionType = SessionTypeEnum.P2P;
  private String fromAccount;
  private MsgDirectionEnum direct = MsgDirectionEnum.Out;
  private MsgStatusEnum status = MsgStatusEnum.sending;
  private AttachStatusEnum attachStatus = AttachStatusEnum.def;
  private String content;
  private long time = System.currentTimeMillis();
  private String attachStr;
  private MsgAttachment attachment;
  private Map<String, Object> localExtension;
  private Map<String, Object> remoteExtension;
  private CustomMessageConfig config;
  private boolean hasSendAck;
  private int teamMsgAckCount;
  private int teamMsgUnAckCount;

  @Override public String getUuid() { return uuid; }
  public void setUuid(String uuid) { this.uuid = uuid; }

  /** Server-side id (a counter in the stand-in). */
  public long getMessageId() { return messageId; }
  public void setMessageId(long messageId) { this.messageId = messageId; }

  @Override public String getSessionId() { return sessionId; }
  public void setSessionId(String sessionId) { this.sessionId = sessionId; }

  @Override public SessionTypeEnum getSessionType() { return sessionType; }
  public void setSessionType(SessionTypeEnum sessionType) { this.sessionType = sessionType; }

  @Override public String getFromAccount() { return fromAccount; }
  public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

  @Override public MsgTypeEnum getMsgType() { return MsgTypeEnum.typeOfValue(msgType); }

  @Override public MsgDirectionEnum getDirect() { return direct; }
  public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }

  @Override public MsgStatusEnum getStatus() { return status; }
  @Override public void setStatus(MsgStatusEnum status) { this.status = status; }

  @Override public AttachStatusEnum getAttachStatus() { return attachStatus; }
  public void setAttachStatus(AttachStatusEnum attachStatus) { this.attachStatus = attachStatus; }

  @Override public String getContent() { return content; }
  @Override public void setContent(String content) { this.content = content; }

  @Override public long getTime() { return time; }
  public void setTime(long time) { this.time = time; }

  @Override public String getAttachStr() { return attachStr; }

  /** Sets the raw JSON and drops any parsed attachment, so getAttachment() parses it again. */
  public void setAttachStr(String attachStr) {
    this.attachStr = attachStr;
    this.attachment = null;
  }

  @Override
  public MsgAttachment getAttachment() {
    if (attachment == null && attachStr != null) {
      attachment = NimStore.parseAttachment(getMsgType(), attachStr);
    }
    return attachment;
  }

  /** Sets the attachment and its JSON together. */
  public void setAttachment(MsgAttachment attachment) {
    this.attachment = attachment;
    this.attachStr = attachment == null ? null : attachment.toJson(false);
  }

  @Override public Map<String, Object> getLocalExtension() { return localExtension; }
  @Override public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }

  @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
  @Override public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }

  @Override public CustomMessageConfig getConfig() { return config; }
  @Override public void setConfig(CustomMessageConfig config) { this.config = config; }

  public boolean hasSendAck() { return hasSendAck; }
  public void setHasSendAck(boolean hasSendAck) { this.hasSendAck = hasSendAck; }

  @Override public int getTeamMsgAckCount() { return teamMsgAckCount; }
  @Override public int getTeamMsgUnAckCount() { return teamMsgUnAckCount; }

  public void setTeamMsgAck(int ackCount, int unAckCount) {
    this.teamMsgAckCount = ackCount;
    this.teamMsgUnAckCount = unAckCount;
  }

  /** A copy of this message for another account's store (same uuid, server id, time and payload). */
  public IMMessageImpl copyFor(String sessionIdForReceiver, MsgDirectionEnum direction) {
    IMMessageImpl c = new IMMessageImpl();
    c.msgType = msgType;
    c.uuid = uuid;
    c.messageId = messageId;
    c.sessionId = sessionIdForReceiver;
    c.sessionType = sessionType;
    c.fromAccount = fromAccount;
    c.direct = direction;
    c.status = MsgStatusEnum.success;
    c.attachStatus = attachStr == null ? AttachStatusEnum.def : AttachStatusEnum.transferred;
    c.content = content;
    c.time = time;
    c.attachStr = attachStr;
    c.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
    c.config = config;
    return c;
  }
}
