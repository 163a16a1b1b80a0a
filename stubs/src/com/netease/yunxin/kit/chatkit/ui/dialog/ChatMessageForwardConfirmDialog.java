/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: confirms a forward. Arguments: "forwardType" (SessionTypeEnum value), "forwardSessionList"
 * (account or team ids, shown by name) and "forwardMessage" (the original sender's name). */
package com.netease.yunxin.kit.chatkit.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import com.netease.nimlib.NimStore;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import java.util.ArrayList;

public class ChatMessageForwardConfirmDialog extends DialogFragment {
  public interface ForwardCallback {
    void onForward();
  }

  private ForwardCallback callback;

  public void setCallback(ForwardCallback callback) { this.callback = callback; }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments() != null ? getArguments() : new Bundle();
    boolean team = SessionTypeEnum.typeOfValue(args.getInt("forwardType")) == SessionTypeEnum.Team;
    ArrayList<String> ids = args.getStringArrayList("forwardSessionList");
    StringBuilder names = new StringBuilder();
    if (ids != null) for (String id : ids) {
      Team t = team ? NimStore.team(id) : null;
      NimUserInfo u = team ? null : NimStore.user(id);
      if (names.length() > 0) names.append("、");
      names.append(t != null ? t.getName() : u != null && u.getName() != null ? u.getName() : id);
    }
    return new AlertDialog.Builder(requireContext())
        .setTitle("发送给: " + names)
        .setMessage("[转发] " + args.getString("forwardMessage", "") + " 的消息")
        .setPositiveButton("发送", (d, w) -> { if (callback != null) callback.onForward(); })
        .setNegativeButton("取消", null)
        .create();
  }
}
