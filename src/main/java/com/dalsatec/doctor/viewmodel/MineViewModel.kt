/*
 * Holds the state for the doctor's profile screen in two LiveData streams, one for a list of
 * CommonFunction entries and one for UserInfo. Each stream is filled by collecting a
 * MineRepository flow inside tryLaunch. Both loads start when the view model is created and run
 * again through getData or refreshCall, and views observe only the read-only LiveData.
 */
package com.dalsatec.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.repository.MineRepository
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.UserInfo

class MineViewModel : BaseViewModel() {
    private val repository: MineRepository = MineRepository()
    /**
     * Only this class writes this backing holder; each value the repository flow emits replaces
     * the previous list.
     */
    private val _commonFunctionLiveData: MutableLiveData<List<CommonFunction>> = MutableLiveData()
    val commonFunctionLiveData: LiveData<List<CommonFunction>> = _commonFunctionLiveData
    private val _personalInfoLiveData: MutableLiveData<UserInfo> = MutableLiveData()
    val personalInfoLiveData: LiveData<UserInfo> = _personalInfoLiveData

    init {
        getCommonFunctionMine()
        getPersonalInfoDoctor()
    }

    /**
     * Reloads both streams after the base refresh step, so a refresh replaces the list and the
     * profile with fresh values.
     */
    public override fun refreshCall() {
        super.refreshCall()
        getData()
    }

    fun getData() {
        getPersonalInfoDoctor()
        getCommonFunctionMine()
    }


    private fun getCommonFunctionMine() {
        tryLaunch {
            repository.getCommonFunctionMine().collect {
                // Assigning value is a main-thread operation for LiveData, so this collection has
                // to run on the main thread.
                _commonFunctionLiveData.value = it
            }
        }
    }

    fun getPersonalInfoDoctor() {
        tryLaunch {
            repository.getPersonalInfoDoctor().collect {
                _personalInfoLiveData.value = it
            }
        }
    }
}
