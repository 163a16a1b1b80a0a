/*
 * Holds four boolean team permission switches covering whether team members and the owner may
 * check patients and check plain. Each reads false until set, even where the sample above shows
 * true.
 */
package com.dalsatec.doctor.bean;

public class UpdateTeamExt {


    /**
     * isEnableTeamMemberCheckPatient : false
     * isEnableteamMemberCheckPlain : true
     * isEnableOwenerCheckPatient : true
     * isEnableOwnerCheckPlain : true
     */

    private boolean isEnableTeamMemberCheckPatient;
    /**
     * Names are used as written; renaming a field or accessor changes the getter and setter names
     * that callers use.
     */
    private boolean isEnableteamMemberCheckPlain;
    private boolean isEnableOwenerCheckPatient;
    private boolean isEnableOwnerCheckPlain;

    public boolean isEnableTeamMemberCheckPatient() {
        return isEnableTeamMemberCheckPatient;
    }

    public void setEnableTeamMemberCheckPatient(boolean enableTeamMemberCheckPatient) {
        isEnableTeamMemberCheckPatient = enableTeamMemberCheckPatient;
    }

    public boolean isEnableteamMemberCheckPlain() {
        return isEnableteamMemberCheckPlain;
    }

    public void setEnableteamMemberCheckPlain(boolean enableteamMemberCheckPlain) {
        isEnableteamMemberCheckPlain = enableteamMemberCheckPlain;
    }

    public boolean isEnableOwenerCheckPatient() {
        return isEnableOwenerCheckPatient;
    }

    public void setEnableOwenerCheckPatient(boolean enableOwenerCheckPatient) {
        isEnableOwenerCheckPatient = enableOwenerCheckPatient;
    }

    public boolean isEnableOwnerCheckPlain() {
        return isEnableOwnerCheckPlain;
    }

    public void setEnableOwnerCheckPlain(boolean enableOwnerCheckPlain) {
        isEnableOwnerCheckPlain = enableOwnerCheckPlain;
    }
}
