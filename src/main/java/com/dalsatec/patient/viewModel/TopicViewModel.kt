/*
 * Fetches the topic list for the label given at construction from CircleRepository and exposes it
 * as topicList; refreshCall is the only path in this class that triggers the fetch.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.Topic
import com.dalsatec.patient.repo.CircleRepository

class TopicViewModel(private val label:String) : BaseViewModel() {
    private val circleRepository: CircleRepository by lazy { CircleRepository() }
    private var _topicList: MutableLiveData<List<Topic>> = MutableLiveData()
    val topicList: LiveData<List<Topic>> = _topicList
    public override fun refreshCall() {
        super.refreshCall()
        getCircleTopicList()
    }
    private fun getCircleTopicList() {
        launch({
            val result= circleRepository.getCircleTopicList(label)
            // Posts the response's data field, so observers receive the list later through
            // postValue rather than during this call.
            _topicList.postValue(result.data as MutableList<Topic>)
        })
    }
}
