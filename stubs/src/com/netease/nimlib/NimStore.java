/*
 * Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: the one in-memory IM
 * "server + local databases" of this JVM, behind MsgService, TeamService and UserService.
 *
 * - Accounts: registerUser(...) adds one (a test calls it). Login accepts a registered account only with its
 *   token (else code 302), and accepts any other non-empty account/token pair, creating that account with its id
 *   as name (empty account or token: code 414).
 * - Teams: registerTeam(...). Members get every team message.
 * - The app server's directory: the accounts and teams the backend stand-in hands out are read from it over HTTP
 *   (GET <backend.url>stub/im/user?accid=, team?tid=, teams?accid=; backend.url is the app's one setting), as the
 *   real IM server is told of them by the app server: an account when it is first needed (and at login when
 *   the token differs), the account's teams at login, a team when it is searched or its members are asked for
 *   (so renames, kicks and leaves made through the backend show here). Before a one-to-one message is delivered
 *   the backend is asked (POST stub/im/callback) and may refuse it with its own code, as a real IM service's
 *   message callback to the app server does (a patient's message to a doctor needs a consultation left: 20010).
 * - Messages: every account has its own store (a "mailbox"), like a device database. Sending puts the
 *   original into the sender's store and a copy (same uuid and time, direction In) into each receiver's store;
 *   the receiver's custom attachment is rebuilt from the raw JSON by the registered parser. Messages to an
 *   unknown account fail with 404, to an unknown team with 803, to a team the sender is not in with 802.
 * - Messages the app server posts into chats (its cards) are collected for the logged-in account from
 *   GET <backend.url>stub/im/outbox?acc= on a short poll and delivered as sent by their sender.
 * - Only the logged-in account (IMKitClient.account()) is "on this device": listeners (the chat kit's view
 *   models) hear about its incoming messages, receipts and typing. deliver(...) lets a test or a run post a
 *   message as any other account.
 * - Callbacks and listener calls always run later on the main looper, as with the real SDK.
 */
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgPinOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.session.IMMessageImpl;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public final class NimStore {
  private NimStore() {}

  /** What the chat kit listens to; every call runs on the main thread and concerns the logged-in account. */
  public interface Listener {
    default void onReceive(List<IMMessage> messages) {}

    default void onStatusChanged(IMMessage message) {}

    default void onTyping(String fromAccount, boolean typing) {}
  }

  private static final Object LOCK = new Object();
  private static final Map<String, User> users = new HashMap<>();
  private static final Map<String, String> tokens = new HashMap<>();
  private static final Map<String, TeamImpl> teams = new LinkedHashMap<>();
  private static final Map<String, List<IMMessageImpl>> mailboxes = new HashMap<>();
  private static final Map<String, Map<String, Recent>> recents = new HashMap<>();
  private static final Map<String, Map<String, StickTopSessionInfo>> stickTops = new HashMap<>();
  private static final Map<String, Long> readTimes = new HashMap<>();
  private static final Map<String, MsgPinOption> pins = new HashMap<>();
  private static final Map<String, List<String>> collections = new HashMap<>();
  private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
  private static String current;
  private static String chattingKey;
  private static MsgAttachmentParser parser;
  private static MsgAttachmentParser defaultParser;
  private static IMMessageFilter filter;
  private static long serverId = 1;
  private static final java.util.Set<String> unknownAccounts = new java.util.HashSet<>();

  /** The object NIMClient.getService hands out for MsgService, TeamService and UserService. */
  public static final Object SERVICES = new Services();

  // ---------------------------------------------------------------- set-up used by tests and other stand-ins

  /** Adds or replaces an account. extension is the JSON the app reads through getExtensionMap(). */
  public static void registerUser(String account, String token, String name, String avatar, String extension) {
    synchronized (LOCK) {
      users.put(account, new User(account, name, avatar, extension));
      tokens.put(account, token);
    }
  }

  /** Adds or replaces a team; the creator is always a member. extServer is the app server's JSON. */
  public static void registerTeam(String tid, String name, String icon, String creator, String extServer, String... members) {
    synchronized (LOCK) {
      TeamImpl t = new TeamImpl(tid, name, icon, creator, extServer);
      t.members.put(creator, new Member(tid, creator, null, false));
      for (String m : members) t.members.put(m, new Member(tid, m, null, false));
      teams.put(tid, t);
    }
  }

  /** Posts a text message as account from to account or team to; returns the sender's copy (or null on failure). */
  public static IMMessage deliver(String from, String to, SessionTypeEnum sessionType, String text) {
    IMMessageImpl m = newMessage(to, sessionType, MsgTypeEnum.text, from);
    m.setContent(text);
    return send(m) == 200 ? m : null;
  }

  /** Posts a custom message carrying the given attachment JSON as account from. */
  public static IMMessage deliverCustom(String from, String to, SessionTypeEnum sessionType, String attachJson) {
    IMMessageImpl m = newMessage(to, sessionType, MsgTypeEnum.custom, from);
    m.setAttachStr(attachJson);
    return send(m) == 200 ? m : null;
  }

  /** What the store of account holds of its session with sessionId (P2P peer or team), in time order. */
  public static List<IMMessage> messagesOf(String account, String sessionId) {
    List<IMMessage> list = new ArrayList<>();
    synchronized (LOCK) {
      for (IMMessageImpl m : mailbox(account)) if (sessionId.equals(m.getSessionId())) list.add(m);
    }
    return list;
  }

  // ---------------------------------------------------------------- login

  /** 200 on success, 302 for a registered account with another token, 414 for an empty account or token. */
  public static int login(String account, String token) {
    if (account == null || account.isEmpty() || token == null || token.isEmpty()) return 414;
    synchronized (LOCK) {
      unknownAccounts.clear();
    }
    if (!token.equals(tokenOf(account))) syncUser(account);
    syncTeamsOf(account);
    synchronized (LOCK) {
      String known = tokens.get(account);
      if (known != null && !known.equals(token)) return 302;
      if (!users.containsKey(account)) {
        users.put(account, new User(account, account, null, null));
        tokens.put(account, token);
      }
      current = account;
      chattingKey = null;
      if (poller == null) {
        poller = new Thread(NimStore::pollOutbox, "nim-outbox");
        poller.setDaemon(true);
        poller.start();
      }
      return 200;
    }
  }

  public static void logout() {
    synchronized (LOCK) {
      current = null;
      chattingKey = null;
    }
  }

  private static String tokenOf(String account) {
    synchronized (LOCK) {
      return tokens.get(account);
    }
  }

  public static String currentAccount() {
    synchronized (LOCK) {
      return current;
    }
  }

  /** The parser used while the app has registered none (the chat kit sets one from its attachment classes). */
  public static void setDefaultParser(MsgAttachmentParser p) {
    synchronized (LOCK) {
      defaultParser = p;
    }
  }

  public static void addListener(Listener l) { listeners.add(l); }

  public static void removeListener(Listener l) { listeners.remove(l); }

  // ---------------------------------------------------------------- messages

  /** A new outgoing message of the logged-in account. */
  public static IMMessageImpl newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type) {
    return newMessage(sessionId, sessionType, type, currentAccount());
  }

  private static IMMessageImpl newMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum type, String from) {
    IMMessageImpl m = new IMMessageImpl();
    m.msgType = type.getValue();
    m.setSessionId(sessionId);
    m.setSessionType(sessionType);
    m.setFromAccount(from);
    m.setDirect(MsgDirectionEnum.Out);
    m.setStatus(MsgStatusEnum.sending);
    return m;
  }

  /**
   * Sends a message from its fromAccount: stores it for the sender and a copy for every receiver, then reports
   * the outcome (status success or fail) to the listeners if the sender is logged in. Returns the result code.
   */
  public static int send(IMMessageImpl m) {
    user(m.getFromAccount());
    if (m.getSessionType() == SessionTypeEnum.P2P) user(m.getSessionId());
    else team(m.getSessionId());
    int verdict = m.getSessionType() == SessionTypeEnum.P2P && m.getFromAccount() != null ? callback(m.getFromAccount(), m.getSessionId(), m.getMsgType()) : 200;
    int code;
    List<IMMessageImpl> forCurrent = new ArrayList<>();
    synchronized (LOCK) {
      String from = m.getFromAccount();
      code = checkSend(m, from);
      if (code == 200) code = verdict;
      m.setStatus(code == 200 ? MsgStatusEnum.success : MsgStatusEnum.fail);
      if (code == 200) {
        m.setMessageId(serverId++);
        m.setTime(Math.max(m.getTime(), System.currentTimeMillis()));
        for (String to : receivers(m, from)) {
          IMMessageImpl c = m.copyFor(m.getSessionType() == SessionTypeEnum.P2P ? from : m.getSessionId(), MsgDirectionEnum.In);
          if (filter != null && filter.shouldIgnore(c)) continue;
          store(to, c, true);
          if (to.equals(current)) forCurrent.add(c);
        }
      }
      if (from != null && users.containsKey(from)) {
        remove(mailbox(from), m.getUuid());
        store(from, m, false);
      }
    }
    if (Objects.equals(m.getFromAccount(), currentAccount())) {
      post(() -> { for (Listener l : listeners) l.onStatusChanged(m); });
    }
    if (!forCurrent.isEmpty()) {
      List<IMMessage> list = new ArrayList<>(forCurrent);
      post(() -> { for (Listener l : listeners) l.onReceive(list); });
    }
    return code;
  }

  private static int checkSend(IMMessageImpl m, String from) {
    if (from == null || !users.containsKey(from)) return 1000;
    String to = m.getSessionId();
    if (to == null || to.isEmpty()) return 414;
    if (m.getSessionType() == SessionTypeEnum.P2P) return users.containsKey(to) ? 200 : 404;
    TeamImpl t = teams.get(to);
    if (t == null) return 803;
    return t.members.containsKey(from) ? 200 : 802;
  }

  private static List<String> receivers(IMMessageImpl m, String from) {
    List<String> r = new ArrayList<>();
    if (m.getSessionType() == SessionTypeEnum.P2P) {
      if (!m.getSessionId().equals(from)) r.add(m.getSessionId());
    } else {
      for (String a : teams.get(m.getSessionId()).members.keySet()) if (!a.equals(from)) r.add(a);
    }
    return r;
  }

  /** Stores a message for the logged-in account only; with notify it is reported as incoming. */
  public static void saveLocal(IMMessage message, boolean notify, long time) {
    IMMessageImpl m = (IMMessageImpl) message;
    if (time > 0) m.setTime(time);
    String me;
    synchronized (LOCK) {
      me = current;
      if (me == null) return;
      if (m.getFromAccount() == null) m.setFromAccount(me);
      remove(mailbox(me), m.getUuid());
      store(me, m, false);
    }
    if (notify) post(() -> { for (Listener l : listeners) l.onReceive(Collections.singletonList(m)); });
  }

  /** Replaces the logged-in account's stored copy with the same uuid. */
  public static void update(IMMessage message) {
    synchronized (LOCK) {
      if (current == null) return;
      List<IMMessageImpl> box = mailbox(current);
      for (int i = 0; i < box.size(); i++) {
        if (box.get(i).getUuid().equals(message.getUuid())) box.set(i, (IMMessageImpl) message);
      }
    }
  }

  /** Deletes a message from the logged-in account's store only. */
  public static void deleteLocal(String uuid) {
    synchronized (LOCK) {
      if (current != null) remove(mailbox(current), uuid);
    }
  }

  /** Revokes the logged-in account's own message for everyone. 200, or 404 (unknown) / 403 (not the sender). */
  public static int revoke(String uuid) {
    synchronized (LOCK) {
      IMMessageImpl mine = current == null ? null : find(mailbox(current), uuid);
      if (mine == null) return 404;
      if (!current.equals(mine.getFromAccount())) return 403;
      for (List<IMMessageImpl> box : mailboxes.values()) remove(box, uuid);
      pins.remove(uuid);
    }
    return 200;
  }

  /**
   * Stored messages of a session of the logged-in account, in time order: the newest limit ones older than
   * anchorTime (QUERY_OLD) or the oldest limit ones newer than it (QUERY_NEW). The anchor itself is left out.
   */
  public static List<IMMessage> query(String sessionId, SessionTypeEnum type, long anchorTime, String anchorUuid, QueryDirectionEnum dir, int limit, MsgTypeEnum[] types) {
    List<IMMessage> hit = new ArrayList<>();
    synchronized (LOCK) {
      if (current == null) return hit;
      for (IMMessageImpl m : mailbox(current)) {
        if (!sameSession(m, sessionId, type) || m.getUuid().equals(anchorUuid)) continue;
        if (types != null && !Arrays.asList(types).contains(m.getMsgType())) continue;
        boolean older = m.getTime() < anchorTime || (m.getTime() == anchorTime && anchorUuid == null);
        boolean newer = m.getTime() > anchorTime || (m.getTime() == anchorTime && anchorUuid == null);
        if (dir == QueryDirectionEnum.QUERY_OLD ? older : newer) hit.add(m);
      }
    }
    if (hit.size() > limit) hit = dir == QueryDirectionEnum.QUERY_OLD ? hit.subList(hit.size() - limit, hit.size()) : hit.subList(0, limit);
    return new ArrayList<>(hit);
  }

  private static boolean sameSession(IMMessage m, String sessionId, SessionTypeEnum type) {
    return m.getSessionType() == type && m.getSessionId() != null && m.getSessionId().equals(sessionId);
  }

  /** Turns an attachment JSON back into the attachment object of a message of the given kind. */
  public static MsgAttachment parseAttachment(MsgTypeEnum type, String json) {
    try {
      if (type == MsgTypeEnum.custom) {
        MsgAttachmentParser p;
        synchronized (LOCK) {
          p = parser != null ? parser : defaultParser;
        }
        return p == null ? null : p.parse(json);
      }
      JSONObject o = new JSONObject(json);
      String path = o.optString("path", null);
      String url = o.optString("url", null);
      String name = o.optString("name", null);
      switch (type) {
        case image:
        case file:
          return new FileAttachment(path, url, name, o.optLong("size"));
        case video:
          return new VideoAttachment(path, url, name, o.optLong("size"), o.optLong("dur"));
        case audio:
          return new AudioAttachment(path, url, name, o.optLong("size"), o.optLong("dur"));
        case location:
          return new LocationAttachment(o.optDouble("lat"), o.optDouble("lng"), o.optString("title"));
        default:
          return null;
      }
    } catch (Exception e) {
      return null;
    }
  }

  // ---------------------------------------------------------------- receipts, typing, pins, collections

  /** The logged-in account has read the session up to time; in P2P the peer's sender sees a receipt. */
  public static void markRead(String sessionId, SessionTypeEnum type, long time) {
    synchronized (LOCK) {
      if (current == null) return;
      String key = current + "|" + type.getValue() + ":" + sessionId;
      Long old = readTimes.get(key);
      if (old == null || old < time) readTimes.put(key, time);
    }
  }

  /** Up to when the peer has read the logged-in account's P2P messages (0 = nothing read). */
  public static long peerReadTime(String peer) {
    synchronized (LOCK) {
      Long t = current == null ? null : readTimes.get(peer + "|" + SessionTypeEnum.P2P.getValue() + ":" + current);
      return t == null ? 0 : t;
    }
  }

  /** Counts the other team members who have / have not read a team message, and stores them on it. */
  public static void refreshTeamAck(IMMessage message) {
    int ack = 0;
    int unAck = 0;
    synchronized (LOCK) {
      TeamImpl t = teams.get(message.getSessionId());
      if (t == null) return;
      for (String a : t.members.keySet()) {
        if (a.equals(message.getFromAccount())) continue;
        Long read = readTimes.get(a + "|" + SessionTypeEnum.Team.getValue() + ":" + t.id);
        if (read != null && read >= message.getTime()) ack++;
        else unAck++;
      }
    }
    ((IMMessageImpl) message).setTeamMsgAck(ack, unAck);
  }

  /** Typing state sent to a P2P peer; reported only if that peer is the logged-in account. */
  public static void typing(String from, String to, boolean typing) {
    if (to != null && to.equals(currentAccount())) post(() -> { for (Listener l : listeners) l.onTyping(from, typing); });
  }

  public static MsgPinOption pin(String uuid, String ext) {
    synchronized (LOCK) {
      MsgPinOption o = new MsgPinOption(current, ext, System.currentTimeMillis());
      pins.put(uuid, o);
      return o;
    }
  }

  public static void unpin(String uuid) {
    synchronized (LOCK) {
      pins.remove(uuid);
    }
  }

  public static MsgPinOption pinOf(String uuid) {
    synchronized (LOCK) {
      return pins.get(uuid);
    }
  }

  /** Adds a message to the logged-in account's collection. */
  public static void collect(String uuid) {
    synchronized (LOCK) {
      if (current == null) return;
      List<String> list = collections.computeIfAbsent(current, k -> new ArrayList<>());
      if (!list.contains(uuid)) list.add(uuid);
    }
  }

  // ---------------------------------------------------------------- users and teams

  /** A known account, or one the directory knows (then added), or null. */
  public static NimUserInfo user(String account) {
    if (account == null) return null;
    synchronized (LOCK) {
      if (users.containsKey(account) || unknownAccounts.contains(account)) return users.get(account);
    }
    syncUser(account);
    synchronized (LOCK) {
      return users.get(account);
    }
  }

  /** A known team, or one the directory knows (then added), or null. */
  public static Team team(String tid) {
    if (tid == null) return null;
    synchronized (LOCK) {
      if (teams.containsKey(tid)) return teams.get(tid);
    }
    return refreshTeam(tid);
  }

  /** The team as the directory has it now (a team it no longer has is gone); teams of registerTeam stay as they are. */
  public static Team refreshTeam(String tid) {
    if (tid == null) return null;
    synchronized (LOCK) {
      TeamImpl t = teams.get(tid);
      if (t != null && !t.fromDirectory) return t;
    }
    Object body = fetch("team?tid=" + encode(tid));
    synchronized (LOCK) {
      if (body instanceof JSONObject) putTeam((JSONObject) body);
      else if (body == JSONObject.NULL && teams.containsKey(tid) && teams.get(tid).fromDirectory) teams.remove(tid);
      return teams.get(tid);
    }
  }

  public static List<TeamMember> members(String tid) {
    team(tid);
    synchronized (LOCK) {
      TeamImpl t = tid == null ? null : teams.get(tid);
      return t == null ? new ArrayList<>() : new ArrayList<>(t.members.values());
    }
  }

  // ---------------------------------------------------------------- recent conversations, unread, stick-top

  /** The logged-in account's recent conversations, newest first. */
  public static List<RecentContact> recentContacts() {
    synchronized (LOCK) {
      List<RecentContact> list = new ArrayList<>();
      if (current != null) list.addAll(recentsOf(current).values());
      list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
      return list;
    }
  }

  public static RecentContact recent(String contactId, SessionTypeEnum type) {
    synchronized (LOCK) {
      return current == null ? null : recentsOf(current).get(type.getValue() + ":" + contactId);
    }
  }

  public static int totalUnread() {
    synchronized (LOCK) {
      int n = 0;
      if (current != null) for (Recent r : recentsOf(current).values()) n += r.unread;
      return n;
    }
  }

  /** The chat now open on screen (null id or MSG_CHATTING_ACCOUNT_NONE: none); its unread count is cleared. */
  public static void setChatting(String sessionId, SessionTypeEnum type) {
    synchronized (LOCK) {
      if (sessionId == null || MsgService.MSG_CHATTING_ACCOUNT_NONE.equals(sessionId) || type == SessionTypeEnum.None) {
        chattingKey = null;
        return;
      }
      chattingKey = type.getValue() + ":" + sessionId;
      if (current != null) {
        Recent r = recentsOf(current).get(chattingKey);
        if (r != null) r.unread = 0;
      }
    }
  }

  public static boolean isStickTop(String sessionId, SessionTypeEnum type) {
    synchronized (LOCK) {
      return current != null && stickTopsOf(current).containsKey(type.getValue() + ":" + sessionId);
    }
  }

  public static StickTopSessionInfo addStickTop(String sessionId, SessionTypeEnum type, String ext) {
    synchronized (LOCK) {
      if (current == null) return null;
      StickTopSessionInfo info = new StickTopSessionInfo(sessionId, type, ext, System.currentTimeMillis());
      stickTopsOf(current).put(type.getValue() + ":" + sessionId, info);
      return info;
    }
  }

  public static boolean removeStickTop(String sessionId, SessionTypeEnum type) {
    synchronized (LOCK) {
      return current != null && stickTopsOf(current).remove(type.getValue() + ":" + sessionId) != null;
    }
  }

  // ---------------------------------------------------------------- the app server's directory

  /** The body of GET <backend.url>stub/im/<path> (JSONObject, JSONArray or JSONObject.NULL), or null when unreachable. */
  private static Object fetch(String path) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("backend.url", "http://127.0.0.1:18080/") + "stub/im/" + path).openConnection();
      c.setConnectTimeout(2000);
      c.setReadTimeout(5000);
      try (java.io.InputStream in = c.getInputStream()) {
        JSONObject envelope = new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
        return envelope.opt("body");
      }
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * The app server's verdict on a one-to-one message before it is delivered (the IM service's message callback):
   * 200, or the server's refusal code (e.g. 20010, no consultations left). 200 when the server is unreachable.
   */
  private static int callback(String from, String to, MsgTypeEnum type) {
    try {
      java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("backend.url", "http://127.0.0.1:18080/")
          + "stub/im/callback?from=" + encode(from) + "&to=" + encode(to) + "&type=" + type.name()).openConnection();
      c.setRequestMethod("POST");
      c.setConnectTimeout(2000);
      c.setReadTimeout(5000);
      try (java.io.InputStream in = c.getInputStream()) {
        return new JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).optInt("code", 200);
      }
    } catch (Exception e) {
      return 200;
    }
  }

  private static String encode(String s) {
    return java.net.URLEncoder.encode(s, java.nio.charset.StandardCharsets.UTF_8);
  }

  private static void syncUser(String account) {
    Object body = fetch("user?accid=" + encode(account));
    synchronized (LOCK) {
      if (body instanceof JSONObject) {
        JSONObject u = (JSONObject) body;
        users.put(account, new User(account, u.optString("name", account), u.optString("icon", null), u.optString("ext", null)));
        tokens.put(account, u.optString("token"));
        unknownAccounts.remove(account);
      } else if (!users.containsKey(account)) {
        unknownAccounts.add(account);
      }
    }
  }

  private static Thread poller;

  /**
   * Delivers what the app server posts into chats (GET stub/im/outbox?acc=, cards after sendEva and doctor/cm/message)
   * for the logged-in account, polled while the app runs; the sender's own device hears of its copy too.
   */
  private static void pollOutbox() {
    while (true) {
      try {
        Thread.sleep(300);
        String me = currentAccount();
        Object body = me == null ? null : fetch("outbox?acc=" + encode(me));
        if (!(body instanceof JSONArray)) continue;
        for (int i = 0; i < ((JSONArray) body).length(); i++) {
          JSONObject o = ((JSONArray) body).getJSONObject(i);
          IMMessage m = deliverCustom(o.getString("from"), o.getString("to"), SessionTypeEnum.valueOf(o.getString("sessionType")), o.getString("attach"));
          if (m != null && m.getFromAccount().equals(currentAccount())) post(() -> { for (Listener l : listeners) l.onReceive(Collections.singletonList(m)); });
        }
      } catch (Exception e) {
        // keep polling
      }
    }
  }

  private static void syncTeamsOf(String account) {
    Object body = fetch("teams?accid=" + encode(account));
    if (!(body instanceof JSONArray)) return;
    synchronized (LOCK) {
      for (int i = 0; i < ((JSONArray) body).length(); i++) putTeam(((JSONArray) body).optJSONObject(i));
    }
  }

  private static void putTeam(JSONObject o) {
    String tid = o.optString("tid");
    TeamImpl t = new TeamImpl(tid, o.optString("tname"), o.optString("icon", null), o.optString("owner"), o.optString("extServer", null));
    t.fromDirectory = true;
    JSONArray ms = o.optJSONArray("members");
    for (int i = 0; ms != null && i < ms.length(); i++) {
      JSONObject m = ms.optJSONObject(i);
      String nick = m.optString("nick", "");
      t.members.put(m.optString("accid"), new Member(tid, m.optString("accid"), nick.isEmpty() ? null : nick, m.optInt("notify") == 1));
    }
    teams.put(tid, t);
  }

  // ---------------------------------------------------------------- internals

  private static List<IMMessageImpl> mailbox(String account) {
    return mailboxes.computeIfAbsent(account, k -> new ArrayList<>());
  }

  private static Map<String, Recent> recentsOf(String account) {
    return recents.computeIfAbsent(account, k -> new LinkedHashMap<>());
  }

  private static Map<String, StickTopSessionInfo> stickTopsOf(String account) {
    return stickTops.computeIfAbsent(account, k -> new LinkedHashMap<>());
  }

  private static IMMessageImpl find(List<IMMessageImpl> box, String uuid) {
    for (IMMessageImpl m : box) if (m.getUuid().equals(uuid)) return m;
    return null;
  }

  private static void remove(List<IMMessageImpl> box, String uuid) {
    for (Iterator<IMMessageImpl> it = box.iterator(); it.hasNext(); ) if (it.next().getUuid().equals(uuid)) it.remove();
  }

  /** Inserts in time order and updates the account's recent entry (and unread count for incoming ones). */
  private static void store(String account, IMMessageImpl m, boolean incoming) {
    List<IMMessageImpl> box = mailbox(account);
    int i = box.size();
    while (i > 0 && box.get(i - 1).getTime() > m.getTime()) i--;
    box.add(i, m);
    String key = m.getSessionType().getValue() + ":" + m.getSessionId();
    Recent r = recentsOf(account).computeIfAbsent(key, k -> new Recent(m.getSessionId(), m.getSessionType()));
    if (m.getTime() >= r.time) {
      r.time = m.getTime();
      r.content = summary(m);
    }
    boolean counts = m.getConfig() == null || m.getConfig().enableUnreadCount;
    if (incoming && counts && !(account.equals(current) && key.equals(chattingKey))) r.unread++;
  }

  private static String summary(IMMessage m) {
    switch (m.getMsgType()) {
      case image: return "[图片]";
      case audio: return "[语音]";
      case video: return "[视频]";
      case file: return "[文件]";
      case location: return "[位置]";
      case custom: return m.getContent() == null || m.getContent().isEmpty() ? "[自定义消息]" : m.getContent();
      default: return m.getContent() == null ? "" : m.getContent();
    }
  }

  static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }

  /** Converts the extension JSON into maps, lists, strings and boxed numbers. */
  static Object fromJson(Object v) {
    if (v instanceof JSONObject) {
      JSONObject o = (JSONObject) v;
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> it = o.keys(); it.hasNext(); ) {
        String k = it.next();
        map.put(k, fromJson(o.opt(k)));
      }
      return map;
    }
    if (v instanceof JSONArray) {
      JSONArray a = (JSONArray) v;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < a.length(); i++) list.add(fromJson(a.opt(i)));
      return list;
    }
    return v == JSONObject.NULL ? null : v;
  }

  /** Result of an asynchronous call: the callback runs later on the main looper. */
  static final class Future<T> implements InvocationFuture<T> {
    private final int code;
    private final T value;

    Future(int code, T value) {
      this.code = code;
      this.value = value;
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
      if (callback == null) return;
      post(() -> {
        if (code == 200) callback.onSuccess(value);
        else callback.onFailed(code);
      });
    }
  }

  static final class User implements NimUserInfo, Serializable {
    final String account;
    final String name;
    final String avatar;
    final String extension;

    User(String account, String name, String avatar, String extension) {
      this.account = account;
      this.name = name;
      this.avatar = avatar;
      this.extension = extension;
    }

    @Override public String getAccount() { return account; }
    @Override public String getName() { return name; }
    @Override public String getAvatar() { return avatar; }
    @Override public String getSignature() { return null; }
    @Override public String getMobile() { return null; }
    @Override public String getExtension() { return extension; }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> getExtensionMap() {
      if (extension == null || extension.isEmpty()) return null;
      try {
        return (Map<String, Object>) fromJson(new JSONObject(extension));
      } catch (Exception e) {
        return null;
      }
    }
  }

  static final class Member implements TeamMember {
    final String tid;
    final String account;
    final String teamNick;
    final boolean muted;

    Member(String tid, String account, String teamNick, boolean muted) {
      this.tid = tid;
      this.account = account;
      this.teamNick = teamNick;
      this.muted = muted;
    }

    @Override public String getTid() { return tid; }
    @Override public String getAccount() { return account; }
    @Override public String getTeamNick() { return teamNick; }
  }

  static final class TeamImpl implements Team {
    final String id;
    final String name;
    final String icon;
    final String creator;
    final String extServer;
    final LinkedHashMap<String, Member> members = new LinkedHashMap<>();
    boolean fromDirectory;

    TeamImpl(String id, String name, String icon, String creator, String extServer) {
      this.id = id;
      this.name = name;
      this.icon = icon;
      this.creator = creator;
      this.extServer = extServer;
    }

    @Override public String getId() { return id; }
    @Override public String getName() { return name; }
    @Override public String getIcon() { return icon; }
    @Override public String getCreator() { return creator; }
    @Override public int getMemberCount() { return members.size(); }
    @Override public boolean isAllMute() { return false; }
    @Override public boolean isMyTeam() { return members.containsKey(currentAccount()); }
    @Override public TeamMessageNotifyTypeEnum getMessageNotifyType() {
      Member me = members.get(currentAccount());
      return me != null && me.muted ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All;
    }
    @Override public String getExtServer() { return extServer; }
  }

  static final class Recent implements RecentContact {
    final String contactId;
    final SessionTypeEnum type;
    long time;
    int unread;
    String content = "";

    Recent(String contactId, SessionTypeEnum type) {
      this.contactId = contactId;
      this.type = type;
    }

    @Override public String getContactId() { return contactId; }
    @Override public SessionTypeEnum getSessionType() { return type; }
    @Override public long getTime() { return time; }
    @Override public int getUnreadCount() { return unread; }
    @Override public String getContent() { return content; }
  }

  /** The service object: thin adapters onto the static store above. */
  static final class Services implements MsgService, TeamService, UserService {
    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser p) {
      synchronized (LOCK) {
        parser = p;
      }
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter f) {
      synchronized (LOCK) {
        filter = f;
      }
    }

    @Override
    public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
      setChatting(sessionId, sessionType);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
      return saveMessageToLocalEx(message, notify, 0);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
      if (currentAccount() == null) return new Future<>(1000, null);
      saveLocal(message, notify, time);
      return new Future<>(200, null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
      update(message);
    }

    @Override
    public List<StickTopSessionInfo> queryStickTopSessionBlock() {
      synchronized (LOCK) {
        return current == null ? new ArrayList<>() : new ArrayList<>(stickTopsOf(current).values());
      }
    }

    @Override
    public RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
      return recent(contactId, sessionType);
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDb, boolean replace) {
      synchronized (LOCK) {
        if (current == null) return null;
        String key = sessionType.getValue() + ":" + contactId;
        Recent r = recentsOf(current).get(key);
        if (r == null || replace) {
          r = new Recent(contactId, sessionType);
          r.time = time;
          recentsOf(current).put(key, r);
        }
        return r;
      }
    }

    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
      String uuid = anchor.getUuid() == null || anchor.getUuid().isEmpty() ? null : anchor.getUuid();
      List<IMMessage> list = query(anchor.getSessionId(), anchor.getSessionType(), anchor.getTime(), uuid, direction, limit, null);
      if (!asc) Collections.reverse(list);
      return list;
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, MsgTypeEnum[] types, boolean persist, boolean persistClear, IMMessageFilter f) {
      // This machine is also the server, so the history is the account's own store.
      String uuid = anchor.getUuid() == null || anchor.getUuid().isEmpty() ? null : anchor.getUuid();
      List<IMMessage> all = query(anchor.getSessionId(), anchor.getSessionType(), anchor.getTime(), uuid, direction, Integer.MAX_VALUE, types);
      List<IMMessage> hit = new ArrayList<>();
      for (IMMessage m : all) {
        boolean inRange = toTime <= 0 || (direction == QueryDirectionEnum.QUERY_OLD ? m.getTime() >= toTime : m.getTime() <= toTime);
        if (inRange && (f == null || !f.shouldIgnore(m))) hit.add(m);
      }
      if (direction == QueryDirectionEnum.QUERY_OLD) Collections.reverse(hit);
      return new Future<>(200, new ArrayList<>(hit.subList(0, Math.min(limit, hit.size()))));
    }

    @Override
    public InvocationFuture<Team> searchTeam(String teamId) {
      Team t = refreshTeam(teamId);
      return new Future<>(t == null ? 803 : 200, t);
    }

    @Override
    public InvocationFuture<List<Team>> queryTeamList() {
      List<Team> mine = new ArrayList<>();
      String me = currentAccount();
      if (me != null) syncTeamsOf(me);
      synchronized (LOCK) {
        for (TeamImpl t : teams.values()) if (t.members.containsKey(current)) mine.add(t);
      }
      return new Future<>(200, mine);
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
      Team t = refreshTeam(teamId);
      return new Future<>(t == null ? 803 : 200, members(teamId));
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
      List<NimUserInfo> list = new ArrayList<>();
      if (accounts != null) for (String a : accounts) {
        NimUserInfo u = user(a);
        if (u != null) list.add(u);
      }
      return new Future<>(200, list);
    }

    @Override
    public NimUserInfo getUserInfo(String account) {
      return user(account);
    }
  }
}
