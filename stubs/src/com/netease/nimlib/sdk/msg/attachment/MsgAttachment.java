/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: a message attachment that serialises itself to JSON. */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
  String toJson(boolean send);
}
