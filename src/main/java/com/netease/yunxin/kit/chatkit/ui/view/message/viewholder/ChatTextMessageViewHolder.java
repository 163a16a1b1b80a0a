/*
 * Shows a chat text message with face expressions turned into inline images, and styles the bubble
 * by direction and by the configured text size and color. addContainer keeps the inflated view's
 * own background and text colors as the incoming look. Each bind restores that look before
 * applying overrides, so styling from an earlier message never carries over.
 */
package com.netease.yunxin.kit.chatkit.ui.view.message.viewholder;

import android.text.style.ImageSpan;
import android.view.LayoutInflater;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.chatkit.ui.common.MessageUtil;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatBaseMessageViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.databinding.ChatMessageTextViewHolderBinding;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;

/**
 * 文本
 */
public class ChatTextMessageViewHolder extends ChatBaseMessageViewHolder {
  ChatMessageTextViewHolderBinding textBinding;
  /**
   * Captured once from the freshly inflated layout, before any bind changes the view.
   */
  private android.graphics.drawable.Drawable inBackground;
  private android.content.res.ColorStateList inTextColor;

  public ChatTextMessageViewHolder(ChatBaseMessageViewHolderBinding baseBinding, int viewType) {
    super(baseBinding, viewType);
  }

  @Override
  public void addContainer() {
    textBinding =
        ChatMessageTextViewHolderBinding.inflate(
            LayoutInflater.from(parent.getContext()), getContainer(), true);
    inBackground = textBinding.messageText.getBackground();
    inTextColor = textBinding.messageText.getTextColors();
  }

  @Override
  public void bindData(ChatMessageBean message, ChatMessageBean lastMessage) {
    super.bindData(message, lastMessage);
    // A recycled row starts again from the incoming look, which the outgoing bubble below replaces.
    textBinding.messageText.setBackground(inBackground);
    textBinding.messageText.setTextColor(inTextColor);
    // A value of -1 means nothing is configured, so the layout's own size or color stays.
    if (properties.getMessageTextSize() != -1) {
      textBinding.messageText.setTextSize(properties.getMessageTextSize());
    }
    if (properties.getMessageTextColor() != -1) {
      textBinding.messageText.setTextColor(properties.getMessageTextColor());
    }
    // Only text messages are parsed for expressions; any other type shows the unsupported tip
    // instead of its content.
    if (message.getMessageData().getMessage().getMsgType() == MsgTypeEnum.text) {
      MessageUtil.identifyFaceExpression(
          textBinding.getRoot().getContext(),
          textBinding.messageText,
          message.getMessageData().getMessage().getContent(),
          ImageSpan.ALIGN_BOTTOM);
      // Outgoing messages get the filled bubble and white text, which replace any configured text
      // color set above.
      if (message.getMessageData().getMessage().getDirect() == MsgDirectionEnum.Out) {
        textBinding.messageText.setBackground(textBinding.getRoot().getContext().getResources().getDrawable(R.drawable.bg_fill_05b68c_radius_8, null));
        textBinding.messageText.setTextColor(textBinding.getRoot().getContext().getResources().getColor(R.color.color_white, null));
      }
    } else {
      textBinding.messageText.setText(
          parent.getContext().getResources().getString(R.string.chat_message_not_support_tips));
    }
  }
}
