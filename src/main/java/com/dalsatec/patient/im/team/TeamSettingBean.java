/*
 * Holds a team together with the current user's membership in it for group settings. checkCreator
 * tells whether that member is the team's creator.
 */
package com.dalsatec.patient.im.team;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

/**
 * 群设置信息
 */
public class TeamSettingBean {

    private Team team;
    private TeamMember currentTeamMember;

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public TeamMember getCurrentTeamMember() {
        return currentTeamMember;
    }

    public void setCurrentTeamMember(TeamMember currentTeamMember) {
        this.currentTeamMember = currentTeamMember;
    }

    /**
     * Returns false when either part is unset, so an incomplete bean never reports creator status.
     * Otherwise the accounts are compared with TextUtils.equals, which also accepts null values.
     */
    public boolean checkCreator() {
        if (this.getCurrentTeamMember() == null) return false;
        if (this.getTeam() == null) return false;
        if (TextUtils.equals(this.getCurrentTeamMember().getAccount(), this.getTeam().getCreator())) {
            return true;
        }
        return false;
    }

}
