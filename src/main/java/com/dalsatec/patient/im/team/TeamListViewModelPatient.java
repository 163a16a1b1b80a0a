/*
 * A view model that asks the IM team service for the team list and publishes the outcome through
 * one LiveData; callers observe getFetchResult, then call fetchTeamList, and each call replaces
 * the previous value with a freshly built list.
 */
package com.dalsatec.patient.im.team;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.yunxin.kit.common.ui.viewmodel.FetchResult;
import com.netease.yunxin.kit.common.ui.viewmodel.LoadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in account's teams for TeamListPatientActivity, one TeamListBean per team.
 */
public class TeamListViewModelPatient extends ViewModel {

    private final MutableLiveData<FetchResult<List<TeamListBean>>> fetchResult = new MutableLiveData<>();

    public LiveData<FetchResult<List<TeamListBean>>> getFetchResult() {
        return fetchResult;
    }

    /**
     * Posts the whole list with status Success; a failed query posts an empty list.
     */
    public void fetchTeamList() {
        // The query is asynchronous and RequestCallbackWrapper folds success and failure into one
        // onResult, so only the teams argument decides the outcome here.
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallbackWrapper<List<Team>>() {
            @Override
            public void onResult(int code, List<Team> teams, Throwable exception) {
                List<TeamListBean> list = new ArrayList<>();
                // A null result leaves the list empty rather than null, so observers always
                // receive a list.
                if (teams != null) {
                    for (Team team : teams) {
                        list.add(new TeamListBean(team));
                    }
                }
                // setValue replaces the earlier list instead of appending to it, and, unlike
                // postValue, it must be called on the main thread.
                fetchResult.setValue(new FetchResult<>(LoadStatus.Success, list));
            }
        });
    }
}
