/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: attachment of a team-update notification: the changed fields and their new values. */
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class UpdateTeamAttachment implements MsgAttachment {
  private final HashMap<TeamFieldEnum, Object> updatedFields = new HashMap<>();

  public UpdateTeamAttachment(Map<TeamFieldEnum, Object> fields) {
    updatedFields.putAll(fields);
  }

  public Map<TeamFieldEnum, Object> getUpdatedFields() { return updatedFields; }

  @Override
  public String toJson(boolean send) {
    JSONObject o = new JSONObject();
    try {
      for (Map.Entry<TeamFieldEnum, Object> e : updatedFields.entrySet()) o.put(e.getKey().name(), e.getValue());
    } catch (Exception ignored) {
    }
    return o.toString();
  }
}
