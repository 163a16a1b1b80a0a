/*
 * Builds the patient's chat screen. It inflates its layout binding, adds five hidden widgets to
 * the BackTitleBar, and adds a hidden tip text to the body's top frame, all created in code with a
 * 6dp padding. The page reveals and wires those widgets through the getters, and the frame getters
 * let it place its own views around the message list. As in the other chat views, setUpChatView
 * runs last, once the binding that the overridden getters read is in place.
 */
package com.netease.yunxin.kit.chatkit.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.netease.yunxin.kit.chatkit.ui.builder.IChatViewCustomPatient;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatViewLayoutBinding;
import com.netease.yunxin.kit.chatkit.ui.view.input.MessageBottomLayoutSelf;
import com.netease.yunxin.kit.chatkit.ui.view.message.ChatMessageListView;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

/**
 * The patient's chat view (P2P with doctors, managers and patients, and teams). Besides the back
 * arrow and title its title bar carries, all hidden until the page shows them: the team mute icon,
 * the manager subtitle, "病历" (medical case, getTitleBarMoreTextView), "解除绑定" (unbind the
 * manager) and the team settings button (getTitleBarMore). updateSelfTips shows the remaining
 * number of messages above the list.
 */
public class ChatViewPatient extends BaseChatView<MessageBottomLayoutSelf> {
  private final ChatViewLayoutBinding binding;
  /**
   * The five title-bar widgets are created once in the constructor and never replaced, so the
   * references the getters hand out stay valid.
   */
  private final ImageView titleBarMute;
  private final TextView titleBarSubtitle;
  private final TextView titleBarMoreText;
  private final TextView titleBarUnbind;
  private final ImageView titleBarMore;
  private final TextView selfTips;

  public ChatViewPatient(@NonNull Context context) {
    this(context, null);
  }

  public ChatViewPatient(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ChatViewPatient(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    binding = ChatViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    BackTitleBar titleBar = binding.chatViewTitle;
    // 6dp converted to pixels and truncated by the int cast. For example, density 3.0 gives 18 px
    // and density 1.5 gives 9.
    int pad = (int) (6 * getResources().getDisplayMetrics().density);
    titleBarMute = new ImageView(context);
    titleBarMute.setImageResource(android.R.drawable.ic_lock_silent_mode);
    titleBarSubtitle = titleText(context, "健康管理师", pad);
    titleBarMoreText = titleText(context, "病历", pad);
    titleBarUnbind = titleText(context, "解除绑定", pad);
    titleBarMore = new ImageView(context);
    titleBarMore.setImageResource(android.R.drawable.ic_menu_more);
    // Each widget is appended to the bar's own children in this order, with wrap-content size and
    // visibility GONE. The bar therefore looks unchanged until the page shows one of them.
    for (View v : new View[] {titleBarMute, titleBarSubtitle, titleBarMoreText, titleBarUnbind, titleBarMore}) {
      v.setVisibility(GONE);
      titleBar.addView(v, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
    selfTips = new TextView(context);
    selfTips.setGravity(Gravity.CENTER);
    selfTips.setPadding(pad, pad, pad, pad);
    selfTips.setTextColor(0xFF999999);
    selfTips.setTextSize(12);
    selfTips.setVisibility(GONE);
    // The MATCH_PARENT width lets Gravity.CENTER center the 12sp grey tip across the whole top
    // frame.
    binding.chatViewBodyTop.addView(selfTips, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    setUpChatView();
  }

  /**
   * Shared factory for the title-bar texts: 13sp text with horizontal padding only.
   */
  private static TextView titleText(Context context, String text, int pad) {
    TextView t = new TextView(context);
    t.setText(text);
    t.setTextSize(13);
    t.setPadding(pad, 0, pad, 0);
    return t;
  }

  /** Lets an app-supplied customiser adjust this view; null is ignored. */
  public void setLayoutCustom(IChatViewCustomPatient layoutCustom) {
    // Calls the customiser at once on this view, so it sees the title widgets and frames that the
    // constructor has already built.
    if (layoutCustom != null) layoutCustom.customizeChatLayout(this);
  }

  public BackTitleBar getTitleBar() { return binding.chatViewTitle; }

  @Override
  public TextView getTitle() { return binding.chatViewTitle.getTitleTextView(); }

  public View getTitleBarBack() { return binding.chatViewTitle.getBackView(); }

  public ImageView getTitleBarMore() { return titleBarMore; }

  public TextView getTitleBarMoreTextView() { return titleBarMoreText; }

  public TextView getTitleBarUnbindTextView() { return titleBarUnbind; }

  public TextView getTitleBarSubtitleTextView() { return titleBarSubtitle; }

  public ImageView getTitleBarMute() { return titleBarMute; }

  public FrameLayout getChatBodyLayout() { return binding.chatViewBody; }

  public FrameLayout getChatBodyTopLayout() { return binding.chatViewBodyTop; }

  public FrameLayout getChatBodyBottomLayout() { return binding.chatViewBodyBottom; }

  public FrameLayout getChatBottomLayout() { return binding.chatViewBottom; }

  @Override
  public ChatMessageListView getMessageListView() { return binding.messageView; }

  @Override
  public MessageBottomLayoutSelf getInputView() { return binding.inputView; }

  @Override
  protected TextView getNotificationView() { return binding.tvNotification; }

  /** The number of messages the patient may still send in this consultation. */
  public void updateSelfTips(String count) {
    // count is inserted exactly as given, with no checks. Once shown, the tip stays visible,
    // because nothing in this class hides it again.
    selfTips.setText("剩余可发送消息：" + count + "条");
    selfTips.setVisibility(VISIBLE);
  }
}
