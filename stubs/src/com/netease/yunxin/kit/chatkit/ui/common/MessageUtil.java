/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: text helpers. Emoji tags like "[微笑]" (the ones EmojiPickerView offers) are shown as Unicode
 * emoji. */
package com.netease.yunxin.kit.chatkit.ui.common;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public final class MessageUtil {
  /** Tag and emoji pairs. */
  public static final String[][] EMOJI = {
    {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[害羞]", "\uD83D\uDE0A"}, {"[流泪]", "\uD83D\uDE22"},
    {"[惊讶]", "\uD83D\uDE2E"}, {"[生气]", "\uD83D\uDE20"}, {"[疑问]", "\u2753"}, {"[点赞]", "\uD83D\uDC4D"},
    {"[OK]", "\uD83D\uDC4C"}, {"[握手]", "\uD83E\uDD1D"}, {"[抱拳]", "\uD83D\uDE4F"}, {"[玫瑰]", "\uD83C\uDF39"},
    {"[爱心]", "\u2764\uFE0F"}, {"[加油]", "\uD83D\uDCAA"}
  };

  private MessageUtil() {}

  /** Sets content on the TextView with emoji tags replaced; align (an ImageSpan alignment) is not needed. */
  public static void identifyFaceExpression(Context context, View textView, String content, int align) {
    if (!(textView instanceof TextView)) return;
    String s = content == null ? "" : content;
    for (String[] e : EMOJI) s = s.replace(e[0], e[1]);
    ((TextView) textView).setText(s);
  }
}
