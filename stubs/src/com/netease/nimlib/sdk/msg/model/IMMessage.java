/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: one chat message as seen by the logged-in account. Each account keeps its own copy (see
 * com.netease.nimlib.NimStore), so direction, status and local extension are per account. */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.io.Serializable;
import java.util.Map;

public interface IMMessage extends Serializable {
  String getUuid();

  /** The peer account (P2P) or the team id, seen from the logged-in account. */
  String getSessionId();

  SessionTypeEnum getSessionType();

  String getFromAccount();

  MsgTypeEnum getMsgType();

  MsgDirectionEnum getDirect();

  MsgStatusEnum getStatus();

  void setStatus(MsgStatusEnum status);

  String getContent();

  void setContent(String content);

  long getTime();

  /** The attachment object; custom ones are built from getAttachStr() by the registered parser. */
  MsgAttachment getAttachment();

  /** The raw attachment JSON exactly as it was sent. */
  String getAttachStr();

  AttachStatusEnum getAttachStatus();

  Map<String, Object> getLocalExtension();

  void setLocalExtension(Map<String, Object> localExtension);

  /** Extension delivered with the message to every receiver. */
  Map<String, Object> getRemoteExtension();

  void setRemoteExtension(Map<String, Object> remoteExtension);

  CustomMessageConfig getConfig();

  void setConfig(CustomMessageConfig config);

  int getTeamMsgAckCount();

  int getTeamMsgUnAckCount();
}
