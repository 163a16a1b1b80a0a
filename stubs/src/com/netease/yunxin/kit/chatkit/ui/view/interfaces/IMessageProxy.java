/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: what the input area asks the chat page to do. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import android.view.View;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.yunxin.kit.chatkit.ui.model.ChatMessageBean;
import java.io.File;

public interface IMessageProxy {
  boolean sendTextMessage(String text, ChatMessageBean replyMessage);

  void pickMedia();

  void takePicture();

  void captureVideo();

  boolean sendFile();

  boolean sendAudio(File audioFile, long audioLength, ChatMessageBean replyMessage);

  boolean sendCustomMessage(MsgAttachment attachment, String content);

  void onTypeStateChange(boolean hasInput);

  boolean hasPermission(String permission);

  void onCustomAction(View view, String actionId);

  void sendLocationLaunch();

  void audioCall();

  void videoCall();
}
