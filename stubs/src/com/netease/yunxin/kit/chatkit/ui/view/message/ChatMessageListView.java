/*
 * Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: the message list of a
 * chat page, a RecyclerView of ChatMessageBean rows in time order (one row per message uuid).
 * Holders: the app's IChatFactory if set; custom messages by their type code (CustomAttachment.getType(), or
 * "messageType"/"type" in the JSON) through ChatKitClient.addCustomViewHolder; text messages by the kit's
 * ChatTextMessageViewHolder; other kinds (image, video, audio, file, location, unregistered custom) by a plain
 * holder that shows the image or a one-line description. Scrolling to the top/bottom asks the IMessageLoadHandler
 * for older/newer pages while more exist; appended incoming messages are reported to the IMessageReader.
 * The ChatView-level calls (appendMessage, clearMessageList, setItemClickListener, ...) are here for the chat
 * views to delegate to.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgPinOption;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.chatkit.ui.ChatKitClient;
import com.netease.yunxin.kit.chatkit.ui.IChatFactory;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageItemClickListener;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageLoadHandler;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageReader;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatTextMessageViewHolder;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenu;
import com.netease.yunxin.kit.chatkit.ui.view.popmenu.IChatPopMenuClickListener;
import com.netease.yunxin.kit.corekit.im.custom.CustomAttachment;
import com.netease.yunxin.kit.corekit.im.model.UserInfo;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class ChatMessageListView extends RecyclerView {
  private final List<ChatMessageBean> messages = new ArrayList<>();
  private final LinearLayoutManager layoutManager;
  private final MessageAdapter adapter = new MessageAdapter();
  private IChatPopMenuClickListener popActionListener;
  private IChatPopMenu chatPopMenu;
  private IMessageItemClickListener itemClickListener;
  private IMessageLoadHandler loadHandler;
  private IMessageReader messageReader;
  private IChatFactory viewHolderFactory;
  private MessageProperties messageProperties = new MessageProperties();
  private boolean showReadStatus = true;
  private boolean hasMoreForward;
  private boolean hasMoreNewer;
  private boolean loading;
  private long p2pReceiptTime;
  private Team teamInfo;

  public ChatMessageListView(@NonNull Context context) { this(context, null); }

  public ChatMessageListView(@NonNull Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

  public ChatMessageListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    layoutManager = new LinearLayoutManager(context);
    setLayoutManager(layoutManager);
    setAdapter(adapter);
    addOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView rv, int state) {
        if (state != SCROLL_STATE_IDLE || loadHandler == null || messages.isEmpty()) return;
        if (!loading && hasMoreForward && !canScrollVertically(-1)) {
          loading = true;
          loadHandler.loadMoreForward(messages.get(0));
        } else if (!loading && hasMoreNewer && !canScrollVertically(1)) {
          loading = true;
          loadHandler.loadMoreBackground(messages.get(messages.size() - 1));
        }
        loadHandler.onVisibleItemChange(visibleMessages());
      }
    });
  }

  // ------------------------------------------------------------------ settings

  public void setPopActionListener(IChatPopMenuClickListener listener) { this.popActionListener = listener; }

  public IChatPopMenuClickListener getPopActionListener() { return popActionListener; }

  public void setChatPopMenu(IChatPopMenu menu) { this.chatPopMenu = menu; }

  public IChatPopMenu getChatPopMenu() { return chatPopMenu; }

  public void setItemClickListener(IMessageItemClickListener listener) { this.itemClickListener = listener; }

  public IMessageItemClickListener getItemClickListener() { return itemClickListener; }

  public void setLoadHandler(IMessageLoadHandler handler) { this.loadHandler = handler; }

  public void setMessageReader(IMessageReader reader) { this.messageReader = reader; }

  public void setViewHolderFactory(IChatFactory factory) {
    this.viewHolderFactory = factory;
    adapter.notifyDataSetChanged();
  }

  public void setMessageProperties(MessageProperties properties) {
    this.messageProperties = properties == null ? new MessageProperties() : properties;
    if (messageProperties.chatViewBackground != null) setBackground(messageProperties.chatViewBackground);
    adapter.notifyDataSetChanged();
  }

  public MessageProperties getMessageProperties() { return messageProperties; }

  public void setShowReadStatus(boolean show) {
    this.showReadStatus = show;
    adapter.notifyDataSetChanged();
  }

  public boolean isShowReadStatus() { return showReadStatus; }

  public void setHasMoreForwardMessages(boolean hasMore) {
    this.hasMoreForward = hasMore;
    loading = false;
  }

  public void setHasMoreNewerMessages(boolean hasMore) {
    this.hasMoreNewer = hasMore;
    loading = false;
  }

  public boolean hasMoreNewerMessages() { return hasMoreNewer; }

  /** The peer has read every own message up to time. */
  public void setP2PReceipt(long time) {
    if (time <= p2pReceiptTime) return;
    p2pReceiptTime = time;
    adapter.notifyDataSetChanged();
  }

  public long getP2PReceiptTime() { return p2pReceiptTime; }

  public void updateTeamInfo(Team team) {
    this.teamInfo = team;
    adapter.notifyDataSetChanged();
  }

  public Team getTeamInfo() { return teamInfo; }

  // ------------------------------------------------------------------ data

  public void appendMessage(ChatMessageBean message) {
    if (message == null) return;
    put(message);
    scrollToEnd();
    reportRead();
  }

  public void appendMessageList(List<ChatMessageBean> list) {
    if (list == null || list.isEmpty()) return;
    for (ChatMessageBean m : list) put(m);
    scrollToEnd();
    reportRead();
  }

  /** Older messages (in time order) go before the current rows. */
  public void addMessageListForward(List<ChatMessageBean> list) {
    loading = false;
    if (list == null || list.isEmpty()) return;
    boolean first = messages.isEmpty();
    for (ChatMessageBean m : list) put(m);
    if (first) {
      scrollToEnd();
      reportRead();
    }
  }

  public void clearMessageList() {
    messages.clear();
    adapter.notifyDataSetChanged();
  }

  public void updateMessageStatus(ChatMessageBean message) { updateMessage(message, null); }

  /** Redraws the row of the message (payload is not needed). */
  public void updateMessage(ChatMessageBean message, Object payload) {
    if (message == null) return;
    int i = searchMessagePosition(uuid(message));
    if (i < 0) return;
    messages.set(i, message);
    adapter.notifyItemChanged(i);
  }

  public void updateAttachmentProgress(AttachmentProgress progress) {
    if (progress == null) return;
    int i = searchMessagePosition(progress.getUuid());
    if (i < 0) return;
    messages.get(i).setProgress(progress.getTotal() <= 0 ? -1 : (int) (progress.getTransferred() * 100 / progress.getTotal()));
    adapter.notifyItemChanged(i);
  }

  public void revokeMessage(ChatMessageBean message) {
    int i = message == null ? -1 : searchMessagePosition(uuid(message));
    if (i < 0) return;
    messages.get(i).setRevoked(true);
    adapter.notifyItemChanged(i);
  }

  public void deleteMessage(ChatMessageBean message) {
    int i = message == null ? -1 : searchMessagePosition(uuid(message));
    if (i < 0) return;
    messages.remove(i);
    adapter.notifyItemRemoved(i);
  }

  public void updateUserInfo(List<UserInfo> users) {
    if (users == null) return;
    for (int i = 0; i < messages.size(); i++) {
      ChatMessageBean b = messages.get(i);
      for (UserInfo u : users) {
        if (u.getAccount().equals(b.getMessageData().getMessage().getFromAccount())) {
          b.getMessageData().setFromUser(u);
          adapter.notifyItemChanged(i);
        }
      }
    }
  }

  public void addPinMessage(String uuid, MsgPinOption option) {
    int i = searchMessagePosition(uuid);
    if (i < 0) return;
    messages.get(i).getMessageData().setPinOption(option);
    adapter.notifyItemChanged(i);
  }

  public void removePinMessage(String uuid) { addPinMessage(uuid, null); }

  /** The rows whose ChatMessageBean.getViewType() equals viewType. */
  public ArrayList<ChatMessageBean> filterMessagesByType(int viewType) {
    ArrayList<ChatMessageBean> list = new ArrayList<>();
    for (ChatMessageBean m : messages) if (m.getViewType() == viewType) list.add(m);
    return list;
  }

  public void scrollToMessage(String uuid) {
    int i = searchMessagePosition(uuid);
    if (i >= 0) scrollToPosition(i);
  }

  public ChatMessageBean searchMessage(String uuid) {
    int i = searchMessagePosition(uuid);
    return i < 0 ? null : messages.get(i);
  }

  public int searchMessagePosition(String uuid) {
    for (int i = 0; i < messages.size(); i++) if (uuid(messages.get(i)).equals(uuid)) return i;
    return -1;
  }

  /** The rows now on screen. */
  public List<ChatMessageBean> visibleMessages() {
    List<ChatMessageBean> list = new ArrayList<>();
    int first = layoutManager.findFirstVisibleItemPosition();
    int last = layoutManager.findLastVisibleItemPosition();
    for (int i = Math.max(first, 0); i <= last && i < messages.size(); i++) list.add(messages.get(i));
    return list;
  }

  private static String uuid(ChatMessageBean b) { return b.getMessageData().getMessage().getUuid(); }

  /** Replaces the row with the same uuid, or inserts the message at its place in time order. */
  private void put(ChatMessageBean message) {
    int i = searchMessagePosition(uuid(message));
    if (i >= 0) {
      messages.set(i, message);
      adapter.notifyItemChanged(i);
      return;
    }
    long t = message.getMessageData().getMessage().getTime();
    int at = messages.size();
    while (at > 0 && messages.get(at - 1).getMessageData().getMessage().getTime() > t) at--;
    messages.add(at, message);
    adapter.notifyItemInserted(at);
    if (at > 0) adapter.notifyItemChanged(at - 1);
    if (at + 1 < messages.size()) adapter.notifyItemChanged(at + 1);
  }

  private void scrollToEnd() {
    if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
  }

  private void reportRead() {
    if (messageReader == null) return;
    for (int i = messages.size() - 1; i >= 0; i--) {
      ChatMessageBean b = messages.get(i);
      if (b.getMessageData().getMessage().getDirect() == MsgDirectionEnum.In) {
        messageReader.messageRead(b.getMessageData());
        return;
      }
    }
  }

  /** Custom type code of a custom message: the attachment's type, else "messageType"/"type" in its JSON. */
  private static int customType(IMMessage m) {
    MsgAttachment a = m.getAttachment();
    if (a instanceof CustomAttachment) return ((CustomAttachment) a).getType();
    try {
      JSONObject o = new JSONObject(m.getAttachStr());
      return o.optInt("messageType", o.optInt("type", MsgTypeEnum.custom.getValue()));
    } catch (Exception e) {
      return MsgTypeEnum.custom.getValue();
    }
  }

  private class MessageAdapter extends RecyclerView.Adapter<ChatBaseMessageViewHolder> {
    @Override
    public int getItemCount() { return messages.size(); }

    @Override
    public int getItemViewType(int position) {
      ChatMessageBean b = messages.get(position);
      if (viewHolderFactory != null) {
        int t = viewHolderFactory.getItemViewType(b);
        if (t >= 0) return t;
      }
      IMMessage m = b.getMessageData().getMessage();
      return m.getMsgType() == MsgTypeEnum.custom ? customType(m) : m.getMsgType().getValue();
    }

    @NonNull
    @Override
    public ChatBaseMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      if (viewHolderFactory != null) {
        ChatBaseMessageViewHolder h = viewHolderFactory.createViewHolder(parent, viewType);
        if (h != null) return h;
      }
      ChatBaseMessageViewHolderBinding binding = ChatBaseMessageViewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Class<? extends ChatBaseMessageViewHolder> custom = ChatKitClient.getCustomViewHolder(viewType);
      if (custom != null) {
        try {
          return custom.getConstructor(ChatBaseMessageViewHolderBinding.class, int.class).newInstance(binding, viewType);
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException("cannot create " + custom.getName(), e);
        }
      }
      if (viewType == MsgTypeEnum.text.getValue()) return new ChatTextMessageViewHolder(binding, viewType);
      return new PlainMessageViewHolder(binding, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBaseMessageViewHolder holder, int position) {
      holder.bind(ChatMessageListView.this, position, messages.get(position), position > 0 ? messages.get(position - 1) : null);
    }
  }

  /** Images (loaded with Glide) and a one-line description for the other kinds. */
  static class PlainMessageViewHolder extends ChatBaseMessageViewHolder {
    private ImageView image;
    private TextView text;

    PlainMessageViewHolder(ChatBaseMessageViewHolderBinding binding, int viewType) { super(binding, viewType); }

    @Override
    public void addContainer() {
      float dp = parent.getResources().getDisplayMetrics().density;
      LinearLayout box = new LinearLayout(parent.getContext());
      box.setOrientation(LinearLayout.VERTICAL);
      image = new ImageView(parent.getContext());
      image.setAdjustViewBounds(true);
      image.setMaxWidth((int) (180 * dp));
      image.setMaxHeight((int) (240 * dp));
      text = new TextView(parent.getContext());
      text.setTextSize(15);
      int pad = (int) (10 * dp);
      text.setPadding(pad, pad, pad, pad);
      text.setBackgroundColor(0xFFF2F4F5);
      box.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      box.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      getContainer().addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
      super.bindData(message, lastMessage);
      IMMessage m = message.getMessageData().getMessage();
      MsgAttachment a = m.getAttachment();
      boolean picture = (m.getMsgType() == MsgTypeEnum.image || m.getMsgType() == MsgTypeEnum.video) && a instanceof FileAttachment;
      image.setVisibility(picture ? View.VISIBLE : View.GONE);
      if (picture) {
        FileAttachment f = (FileAttachment) a;
        Object source = f.getPath() != null ? new File(f.getPath()) : f.getUrl();
        try {
          Glide.with(image).load(source).into(image);
        } catch (RuntimeException ignored) {
          // the page is gone; nothing to draw into
        }
      }
      String line = describe(m, a, message.getProgress());
      text.setVisibility(line == null ? View.GONE : View.VISIBLE);
      text.setText(line);
    }

    private static String describe(IMMessage m, MsgAttachment a, int progress) {
      String p = progress >= 0 && progress < 100 ? " " + progress + "%" : "";
      switch (m.getMsgType()) {
        case image: return p.isEmpty() ? null : "[图片]" + p;
        case video: return "[视频]" + p;
        case audio: return "[语音] " + (a instanceof AudioAttachment ? Math.max(1, ((AudioAttachment) a).getDuration() / 1000) + "\"" : "") + p;
        case file: return "[文件] " + (a instanceof FileAttachment ? ((FileAttachment) a).getDisplayName() : "") + p;
        case location: return "[位置] " + (a instanceof LocationAttachment ? ((LocationAttachment) a).getAddress() : "");
        case custom: return a instanceof CustomAttachment ? ((CustomAttachment) a).getContent() : summary(m);
        default: return summary(m);
      }
    }
  }
}
