/*
 * Loads the public circle list, the user's own circle list and a group member count from
 * CircleRepository, and exposes each one as read-only LiveData. refreshCall starts all three
 * loads, each in its own launch block, and each load posts only to its own backing field.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.Circle
import com.dalsatec.patient.repo.CircleRepository

class CircleViewModel : BaseViewModel() {

    private val circleRepository: CircleRepository by lazy { CircleRepository() }

    private var _circleTitle = MutableLiveData<List<Circle>>()
    private var _myCircleList = MutableLiveData<List<Circle>>()
    private var _groupMember = MutableLiveData<Int>()
    val circleTitle : LiveData<List<Circle>>
        get() = _circleTitle

    val myCircleList : LiveData<List<Circle>>
        get() = _myCircleList

    val groupMember : LiveData<Int>
        get() = _groupMember

    /**
     * Calls super first and then starts the three loads. Each result reaches its observers when
     * its own postValue runs.
     */
    public override fun refreshCall() {
        super.refreshCall()
        getCircleTitleList()
        getMyCircleTitleList()
        getChatGroupMember()
    }

    /**
     * 公共的群组列表
     */
    private fun getCircleTitleList(){
        launch{
            val body = circleRepository.getCircleTitleList()
            // postValue may be called off the main thread. The cast throws if data is null or is
            // not a MutableList.
            _circleTitle.postValue(body.data as MutableList<Circle>)
        }
    }

    /**
     * 获取我的群组列表
     */
    private fun getMyCircleTitleList(){
        launch {
            val body = circleRepository.getMyCircleTitleList()
            _myCircleList.postValue(body.data as MutableList<Circle>)
        }
    }

    /**
     * 群组人员
     */
    private fun getChatGroupMember(){
        launch {
            _groupMember.postValue(circleRepository.getChatGroupMember())
        }
    }

}
