/*
 * Wraps an SDK Team with its chat route and ID key for the list; the constructor calls getId, so
 * the team must be non-null.
 */
package com.dalsatec.patient.im.team;

import com.netease.nimlib.sdk.team.model.Team;

public class TeamListBean {
    public String router;
    public String param;
    public String paramKey;
    public Team team;

    public TeamListBean(Team team) {
        this.team = team;
        this.router = "imkit://chat/teamChat.page";
        this.param = team.getId();
        this.paramKey = "chat_account_id";
    }
}
