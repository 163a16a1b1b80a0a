/*
 * Pairs an account with its team membership record and user profile, the row item the member list
 * adapter reads. Either object may be unset, and the adapter blanks any row whose profile is null.
 */
package com.dalsatec.patient.im.team;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class TeamMemberWithUserInfo {

    public String account;
    private TeamMember teamMember;
    private NimUserInfo userInfo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public TeamMember getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(TeamMember teamMember) {
        this.teamMember = teamMember;
    }

    public NimUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(NimUserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
