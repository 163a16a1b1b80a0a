/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: look of the message list; -1 keeps a holder's default. */
package com.netease.yunxin.kit.chatkit.ui.view.message;

import android.graphics.drawable.Drawable;

public class MessageProperties {
  public Drawable chatViewBackground;
  private int messageTextSize = -1;
  private int messageTextColor = -1;

  public int getMessageTextSize() { return messageTextSize; }

  public void setMessageTextSize(int size) { this.messageTextSize = size; }

  public int getMessageTextColor() { return messageTextColor; }

  public void setMessageTextColor(int color) { this.messageTextColor = color; }
}
