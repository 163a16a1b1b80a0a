/*
 * Holds main-screen state: which tab to select, a refresh of the current doctor's profile, and a
 * pair of scroll-to-top flags. getUserInfo stores the fetched profile in AccountManager, then logs
 * into IM with the account id and token from that same response.
 */
package com.dalsatec.doctor.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.doctor.repository.MainRepository
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.im.utils.IMLoginUtil
import com.dalsatec.patient.util.AccountManager

class MainViewModel: BaseViewModel() {

    private val repository by lazy {MainRepository()}
    private val _performClick = MutableLiveData<Int>()
    val performClick: LiveData<Int> get() = _performClick

    fun setPerformClick(index: Int) {
        _performClick.postValue(index)
    }

    fun getUserInfo(){
        launch({
            val result = repository.getDoctorInfo()
            AccountManager.getInstance().updateCurrentUserWithoutToken(result)
            IMLoginUtil.loginIM(result.imAccId,result.imToken)
        })
    }

    private var _scrollTopLiveData = MutableLiveData(false to true) // 初始值
    /**
     * This plain copy is read and written under the lock, because postValue updates the LiveData
     * value only later on the main thread.
     */
    private var scrollTopState = false to true
    val scrollTopLiveData: LiveData<Pair<Boolean, Boolean>> get() = _scrollTopLiveData

    fun updateScrollTopStatus(boolFirst: Boolean? = null, boolSecond: Boolean? = null) {
        Log.d("TAG", "updateScrollTopStatus: first=${boolFirst}")
        Log.d("TAG", "updateScrollTopStatus: second=${boolSecond}")
        // The lock keeps merges from dropping a field when calls overlap; for example, with state
        // (false, true), passing only boolFirst=true gives (true, true).
        synchronized(this) {
            val currentFirst = scrollTopState.first
            val currentSecond = scrollTopState.second
            val newFirst = boolFirst ?: currentFirst
            val newSecond = boolSecond ?: currentSecond

            scrollTopState = newFirst to newSecond
            _scrollTopLiveData.postValue(scrollTopState)
        }
    }

}
