package com.netease.yunxin.kit.chatkit.ui.view.input;

import android.Manifest;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.common.MessageHelper;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import com.netease.yunxin.kit.chatkit.ui.view.ait.AitManager;
import com.netease.yunxin.kit.chatkit.ui.view.emoji.EmojiPickerView;
import com.netease.yunxin.kit.chatkit.ui.view.interfaces.IMessageProxy;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatBaseMessageViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The input area shared by the patient and doctor chat pages: text with emoji and @-mentions,
 * hold-to-talk voice, a reply bar and a paged "more" panel. Everything is sent through the
 * IMessageProxy given to init(). A subclass inflates its own binding and hands the views to
 * setUpViews, then fills the panel with setActions.
 */
public abstract class MessageBottomLayoutBase extends FrameLayout {

  /** One entry of the "more" panel. */
  protected static final class Action {
    final String label;
    final int icon;
    final Runnable onClick;

    public Action(String label, int icon, Runnable onClick) {
      this.label = label;
      this.icon = icon;
      this.onClick = onClick;
    }
  }

  /** Items per page of the "more" panel (4 columns, 2 rows). */
  private static final int PAGE_SIZE = 8;

  protected IMessageProxy proxy;
  private ChatMessageBean replyMessage;
  private boolean mute;
  private String hint;

  private EditText input;
  private View emojiPanel;
  private View morePanel;
  private RecordView recordView;
  private LinearLayout dots;
  private View replyLayout;
  private TextView replyContent;
  private View[] buttons;
  private final List<Action> actions = new ArrayList<>();
  private final ActionPageAdapter pageAdapter = new ActionPageAdapter();

  public MessageBottomLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Wires the views of the subclass's binding. Called once, from the subclass constructor. */
  protected void setUpViews(EditText input, View send, View emojiToggle, EmojiPickerView emojiView,
      View voiceToggle, RecordView recordView, View voiceTip, View moreToggle,
      View morePanel, ViewPager2 actionPager, LinearLayout dots, View replyLayout,
      TextView replyContent, View replyClose) {
    this.input = input;
    this.emojiPanel = emojiView;
    this.morePanel = morePanel;
    this.recordView = recordView;
    this.dots = dots;
    this.replyLayout = replyLayout;
    this.replyContent = replyContent;
    this.buttons = new View[] {send, emojiToggle, voiceToggle, moreToggle};
    emojiView.setVisibility(GONE);
    morePanel.setVisibility(GONE);
    recordView.setVisibility(GONE);
    voiceTip.setVisibility(GONE);
    replyLayout.setVisibility(GONE);

    input.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (proxy != null) proxy.onTypeStateChange(s.length() > 0);
      }

      @Override public void afterTextChanged(Editable s) {}
    });
    input.setOnClickListener(v -> hidePanels());
    send.setOnClickListener(v -> sendText());
    emojiToggle.setOnClickListener(v -> togglePanel(emojiPanel));
    moreToggle.setOnClickListener(v -> togglePanel(this.morePanel));
    voiceToggle.setOnClickListener(v -> toggleVoice());
    emojiView.setEmojiSelectedListener(tag -> {
      int at = Math.max(input.getSelectionStart(), 0);
      input.getText().insert(at, tag);
    });
    recordView.setRecordListener(new RecordView.RecordListener() {
      @Override
      public void onRecordFinish(File file, long durationMs) {
        if (proxy != null && proxy.sendAudio(file, durationMs, replyMessage)) clearReplyMsg();
      }

      @Override public void onRecordCancel() {}
    });
    replyClose.setOnClickListener(v -> clearReplyMsg());

    actionPager.setAdapter(pageAdapter);
    dots.setOrientation(LinearLayout.HORIZONTAL);
    dots.setGravity(Gravity.CENTER);
    actionPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) { markDot(position); }
    });
  }

  /** The chat page's handler for everything this input sends or asks for. */
  public void init(IMessageProxy proxy) { this.proxy = proxy; }

  /** @-mentions are typed into this input. */
  public void setAitManager(AitManager aitManager) {
    if (aitManager != null) aitManager.attach(input);
  }

  /** Puts the text into the input box without sending it. */
  public void setSendText(String text) {
    input.setText(text);
    input.setSelection(input.getText().length());
  }

  /** Puts a revoked message's text back into the input box for editing. */
  public void setReEditMessage(String text) {
    setSendText(text);
    showKeyboard();
  }

  /** The next text or voice message is sent as a reply to this message. */
  public void setReplyMessage(ChatMessageBean message) {
    replyMessage = message;
    if (message == null) {
      replyLayout.setVisibility(GONE);
      return;
    }
    IMMessage m = message.getMessageData().getMessage();
    String name = MessageHelper.getUserNickByAccId(m.getFromAccount(), message.getMessageData().getFromUser(), true);
    replyContent.setText("回复 " + name + ": " + ChatBaseMessageViewHolder.summary(m));
    replyLayout.setVisibility(VISIBLE);
    showKeyboard();
  }

  public void clearReplyMsg() { setReplyMessage(null); }

  /** Sends a common phrase at once as a text message. */
  public void sendCommonWord(String word) {
    if (proxy == null || mute || TextUtils.isEmpty(word)) return;
    proxy.sendTextMessage(word, null);
  }

  /** Team all-mute: nothing can be typed or sent while true. */
  public void setMute(boolean mute) {
    this.mute = mute;
    input.setEnabled(!mute);
    for (View b : buttons) b.setEnabled(!mute);
    if (mute) {
      input.setText("");
      clearReplyMsg();
      collapse();
      showText();
    }
    input.setHint(mute ? "当前群聊已全员禁言" : hint);
  }

  /** The input hint names the chat partner or team. */
  public void updateInputInfo(String name) {
    hint = TextUtils.isEmpty(name) ? null : "发送给 " + name;
    if (!mute) input.setHint(hint);
  }

  /** Closes the emoji / more panels and the keyboard, e.g. when the message list is touched. */
  public void collapse() {
    hidePanels();
    hideKeyboard();
  }

  /** Replaces the entries of the "more" panel. */
  protected void setActions(List<Action> list) {
    actions.clear();
    actions.addAll(list);
    pageAdapter.notifyDataSetChanged();
    dots.removeAllViews();
    int pages = pageAdapter.getItemCount();
    int size = (int) (6 * getResources().getDisplayMetrics().density);
    for (int i = 0; pages > 1 && i < pages; i++) {
      View dot = new View(getContext());
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
      lp.setMargins(size / 2, size / 2, size / 2, size / 2);
      dots.addView(dot, lp);
    }
    markDot(0);
  }

  private void markDot(int page) {
    for (int i = 0; i < dots.getChildCount(); i++) {
      dots.getChildAt(i).setBackgroundColor(i == page ? 0xFF666666 : 0xFFCCCCCC);
    }
  }

  private void sendText() {
    if (proxy == null || mute) return;
    String text = input.getText().toString();
    if (TextUtils.isEmpty(text.trim())) return;
    if (proxy.sendTextMessage(text, replyMessage)) {
      input.setText("");
      clearReplyMsg();
    }
  }

  private void togglePanel(View panel) {
    if (mute) return;
    boolean show = panel.getVisibility() != VISIBLE;
    hidePanels();
    if (show) {
      hideKeyboard();
      showText();
      panel.setVisibility(VISIBLE);
    }
  }

  private void hidePanels() {
    emojiPanel.setVisibility(GONE);
    morePanel.setVisibility(GONE);
  }

  /** Switches between typing and hold-to-talk; voice needs the record permission first. */
  private void toggleVoice() {
    if (recordView.getVisibility() == VISIBLE) {
      showText();
      showKeyboard();
      return;
    }
    if (mute || proxy != null && !proxy.hasPermission(Manifest.permission.RECORD_AUDIO)) return;
    collapse();
    input.setVisibility(GONE);
    recordView.setVisibility(VISIBLE);
  }

  private void showText() {
    recordView.setVisibility(GONE);
    input.setVisibility(VISIBLE);
  }

  private void showKeyboard() {
    hidePanels();
    showText();
    input.requestFocus();
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
  }

  /** Pages of PAGE_SIZE actions, each a 4-column grid of icon-over-label items. */
  private final class ActionPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public int getItemCount() { return (actions.size() + PAGE_SIZE - 1) / PAGE_SIZE; }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      GridLayout grid = new GridLayout(parent.getContext());
      grid.setColumnCount(4);
      grid.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return new RecyclerView.ViewHolder(grid) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int page) {
      GridLayout grid = (GridLayout) holder.itemView;
      grid.removeAllViews();
      int pad = (int) (10 * grid.getResources().getDisplayMetrics().density);
      for (int i = page * PAGE_SIZE; i < Math.min(actions.size(), (page + 1) * PAGE_SIZE); i++) {
        Action a = actions.get(i);
        TextView item = new TextView(grid.getContext());
        item.setText(a.label);
        item.setTextSize(12);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, pad, 0, pad);
        item.setCompoundDrawablesWithIntrinsicBounds(0, a.icon, 0, 0);
        item.setOnClickListener(v -> {
          if (!mute) a.onClick.run();
        });
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        lp.width = 0;
        grid.addView(item, lp);
      }
    }
  }
}
