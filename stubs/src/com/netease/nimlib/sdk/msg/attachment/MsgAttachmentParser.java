/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: turns the JSON of a custom message into its attachment (registered with
 * MsgService.registerCustomAttachmentParser). */
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
  MsgAttachment parse(String attach);
}
