/*
 * Runs the identity-with-face check through the repository inside launch and posts a pair to
 * observers: true with the response bean, or false with null from the error block.
 */
package com.dalsatec.util.live

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsatec.patient.base.BaseViewModel

class LiveDetectViewModel : BaseViewModel() {
    private val repository = LiveDetectRepository()

    private val _liveDetect = MutableLiveData<Pair<Boolean, LiveDetectWithIdCardResponseBean?>>()

    fun getLiveDetectWithIdCard(reqBean: Map<String, String>): LiveData<Pair<Boolean, LiveDetectWithIdCardResponseBean?>> {
        launch({
            val bean = repository.getLiveDetectWithIdCard(reqBean)
            Log.d("ddd", "LiveDetectViewModel => $bean")
            _liveDetect.postValue(Pair(true, bean))
        }, {
            Log.e("ddd", "LiveDetectViewModel error => $it")

            _liveDetect.postValue(Pair(false, null))
        })
        // Every call returns this one shared LiveData, so its observers also receive results from
        // later requests.
        return _liveDetect
    }
}
