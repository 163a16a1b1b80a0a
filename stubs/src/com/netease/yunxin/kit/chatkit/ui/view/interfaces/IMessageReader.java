/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: told when an incoming message has been shown, to send its read receipt. */
package com.netease.yunxin.kit.chatkit.ui.view.interfaces;

import com.netease.yunxin.kit.chatkit.model.IMMessageInfo;

public interface IMessageReader {
  void messageRead(IMMessageInfo message);
}
