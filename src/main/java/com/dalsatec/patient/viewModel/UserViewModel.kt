/*
 * Loads a patient's profile, level, workbench configuration and unread message count from
 * UserRepository in coroutines started by the base class's launch, posting each result into a
 * private MutableLiveData. Each getter starts its request and returns the LiveData at once, so
 * callers observe it for the value that arrives later. refreshCall reloads the first three;
 * refreshCall4Msg reloads only the count.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.AddCommonWordBody
import com.dalsatec.patient.bean.LevelInfo
import com.dalsatec.patient.bean.MsgCount
import com.dalsatec.patient.bean.UserIndex
import com.dalsatec.patient.bean.WorkBenchItem
import com.dalsatec.patient.repo.UserRepository
import com.dalsatec.patient.util.AccountManager

class UserViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository is built only when a request runs.
     */
    private val repository by lazy { UserRepository() }

    private val _userInfo = MutableLiveData<UserIndex>()
    val userInfo: LiveData<UserIndex> = _userInfo

    private val _levelInfo = MutableLiveData<LevelInfo>()
    val levelInfo: LiveData<LevelInfo> = _levelInfo

    private val _workBenchList = MutableLiveData<List<WorkBenchItem>>()


    public override fun refreshCall() {
        super.refreshCall()
        getUserInfo()
        getUserLevelInfo()
        getWorkBenchConfigList()
    }

    /**
     * Defaults to the logged-in account's id; postValue lets the coroutine publish from any
     * thread.
     */
    fun getUserInfo(userId: String = AccountManager.getInstance().userId): LiveData<UserIndex> {
        launch({
            val info = repository.getUserIndex(userId)
            _userInfo.postValue(info)
        }, {

        })
        return _userInfo
    }

    fun getUserLevelInfo(userId: Int = AccountManager.getInstance().userIdInt): LiveData<LevelInfo> {
        launch({
            val info = repository.getUserLevelInfo(userId)
            _levelInfo.postValue(info)
        }, {

        })
        return _levelInfo
    }

    /**
     * This list has no public LiveData field, so callers reach it only through this return value.
     */
    fun getWorkBenchConfigList(type: String = "Patient"): LiveData<List<WorkBenchItem>> {
        launch({
            val info = repository.getWorkBenchConfigList(type)
            _workBenchList.postValue(info)
        })
        return _workBenchList
    }

    fun refreshCall4Msg() {
        // Calls the base refreshCall directly, so this class's profile, level and workbench
        // requests are not repeated.
        super.refreshCall()
        getMsgCount()
    }

    private val _msgInfo = MutableLiveData<MsgCount>()

    fun getMsgCount(): LiveData<MsgCount> {
        launch({
            val msgCount = repository.getMsgCount()
            _msgInfo.postValue(msgCount)
        })
        return _msgInfo
    }

    fun addCommonWord(body: AddCommonWordBody) {
        launch({
            repository.addCommonWord(body)
        })
    }

    fun userMessageRead(tag: String?) {
        launch({
            val result = repository.getMsgRead(tag)
            // The count is refetched only when the read call returns true.
            if (result) getMsgCount()
        })
    }

}
