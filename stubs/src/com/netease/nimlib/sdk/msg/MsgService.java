/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: the message calls used by the app (obtain with NIMClient.getService). */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import java.util.List;

public interface MsgService {
  /** Pass as the account to setChattingAccount when no chat is open. */
  String MSG_CHATTING_ACCOUNT_NONE = "none";

  /** The parser that builds every custom message's attachment from its JSON (the last one registered wins). */
  void registerCustomAttachmentParser(MsgAttachmentParser parser);

  /** Incoming messages the filter ignores are neither stored nor reported. */
  void registerIMMessageFilter(IMMessageFilter filter);

  /** The open chat: its unread count is cleared and stays 0 while it is open. */
  void setChattingAccount(String sessionId, SessionTypeEnum sessionType);

  /** Stores a message on this device only; with notify it is reported like an incoming one. */
  InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify);

  /** As saveMessageToLocal, with the message's time set to the given one. */
  InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

  /** Writes back a changed message (for example its local extension). */
  void updateIMMessage(IMMessage message);

  List<StickTopSessionInfo> queryStickTopSessionBlock();

  /** The recent-conversation entry, or null when the account has none for this session. */
  RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType);

  /** Creates (or, with replace, overwrites) an empty recent-conversation entry dated time. */
  RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDb, boolean replace);

  /** Up to limit stored messages of the anchor's session before (QUERY_OLD) or after (QUERY_NEW) the anchor. */
  List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

  /** Server history of the anchor's session down to (QUERY_OLD) or up to (QUERY_NEW) toTime (0 = no bound). */
  InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear, IMMessageFilter filter);
}
