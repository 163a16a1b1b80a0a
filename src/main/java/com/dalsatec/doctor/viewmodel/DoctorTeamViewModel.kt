/*
 * Fetches a chat group's detail and its member list by group id through TeamRepository, and
 * publishes each result on its own LiveData; the two calls are independent and can run in either
 * order.
 */
package com.dalsatec.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.doctor.bean.GroupDetailBean
import com.dalsatec.doctor.bean.GroupMemberBean
import com.dalsatec.doctor.repository.TeamRepository
import com.dalsatec.patient.base.BaseViewModel

class DoctorTeamViewModel: BaseViewModel() {
    private val repository by lazy { TeamRepository() }

    private val _groupDetail = MutableLiveData<GroupDetailBean?>()
    val groupDetail: LiveData<GroupDetailBean?> = _groupDetail

    private val _groupMembersList= MutableLiveData<MutableList<GroupMemberBean>?>()
    val groupMembersList: LiveData<MutableList<GroupMemberBean>?> = _groupMembersList

    fun getTeamDetailByTid(tid:String) {
        launch({
            val  result=repository.getTeamDetailByTid(tid)
            _groupDetail.postValue(result)
        })
    }

    fun getChatGroupMembersList(tid:String){
        launch({
            val result=
                repository.getChatGroupMembersList(tid)
            // A null result posts null, not an empty list, so observers must handle null.
            _groupMembersList.postValue(result?.toMutableList())
        })
    }

}
