/* Stand-in for the NetEase IM UI kit (com.netease.yunxin.kit), which no registry serves: @-mentions of one team. attach(EditText) hooks the input: typing "@" offers the team members
 * (setTeamMembers) in a list and inserts "@name "; insertReplyAit inserts one directly. getAitTeamMember gives
 * the accounts whose "@name" is still in the text; reset forgets them after sending. */
package com.netease.yunxin.kit.chatkit.ui.view.ait;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import com.netease.yunxin.kit.chatkit.model.UserInfoWithTeam;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AitManager {
  private final Context context;
  private final String tid;
  private final Map<String, String> mentioned = new LinkedHashMap<>();
  private List<UserInfoWithTeam> members = new ArrayList<>();
  private EditText input;

  public AitManager(Context context, String tid) {
    this.context = context;
    this.tid = tid;
  }

  public String getTid() { return tid; }

  public void setTeamMembers(List<UserInfoWithTeam> members) { this.members = members == null ? new ArrayList<>() : members; }

  /** The input whose text carries the mentions. */
  public void attach(EditText editText) {
    this.input = editText;
    editText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (count == 1 && s.charAt(start) == '@' && !members.isEmpty()) pick(start);
      }

      @Override public void afterTextChanged(Editable s) {}
    });
  }

  private void pick(int atIndex) {
    List<UserInfoWithTeam> others = new ArrayList<>(members);
    String[] names = new String[others.size()];
    for (int i = 0; i < names.length; i++) names[i] = others.get(i).getName();
    new AlertDialog.Builder(context).setItems(names, (d, which) -> {
      UserInfoWithTeam u = others.get(which);
      mentioned.put(u.getTeamInfo().getAccount(), u.getName());
      Editable e = input.getText();
      if (atIndex < e.length() && e.charAt(atIndex) == '@') e.insert(atIndex + 1, u.getName() + " ");
    }).show();
  }

  public void insertReplyAit(String account, String name) {
    mentioned.put(account, name);
    if (input == null) return;
    int at = Math.max(input.getSelectionStart(), 0);
    input.getText().insert(at, "@" + name + " ");
  }

  public List<String> getAitTeamMember() {
    List<String> list = new ArrayList<>();
    String text = input == null ? null : input.getText().toString();
    for (Map.Entry<String, String> e : mentioned.entrySet()) {
      if (text == null || text.contains("@" + e.getValue())) list.add(e.getKey());
    }
    return list;
  }

  public void reset() { mentioned.clear(); }
}
