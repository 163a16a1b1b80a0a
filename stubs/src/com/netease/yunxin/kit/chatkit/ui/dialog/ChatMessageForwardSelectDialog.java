/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: asks whether to forward a message to a team or to people. */
package com.netease.yunxin.kit.chatkit.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

public class ChatMessageForwardSelectDialog extends DialogFragment {
  public interface ForwardTypeSelectedCallback {
    void onTeamSelected();

    void onP2PSelected();
  }

  private ForwardTypeSelectedCallback callback;

  public void setSelectedCallback(ForwardTypeSelectedCallback callback) { this.callback = callback; }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(requireContext())
        .setTitle("转发到")
        .setItems(new String[] {"群聊", "个人"}, (d, which) -> {
          if (callback == null) return;
          if (which == 0) callback.onTeamSelected();
          else callback.onP2PSelected();
        })
        .create();
  }
}
