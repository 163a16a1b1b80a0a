/*
 * Exposes the main screen's state to its UI as LiveData: a click index, health-manager data, the
 * result of a find-doctor scan and a two-flag scroll-to-top state. Requests go through
 * apiHelpQRCode inside BaseViewModel's launch, which takes a success block and an error block.
 * Results are published with postValue, which may be called from any thread.
 */
package com.dalsatec.patient.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.util.qr.ApiHelpQRCodeImpl
import com.dalsatec.util.qr.FindDoctorBeans
import com.dalsatec.util.qr.HealthManagerBean

class MainViewModel : BaseViewModel() {

    companion object {
        const val TAG = "MainViewModel"
    }


    private val apiHelpQRCode = ApiHelpQRCodeImpl(ApiEngine.qRDataApiService)

    private val _performClick = MutableLiveData<Int>()
    val performClick: LiveData<Int> get() = _performClick
    fun setPerformClick(index: Int) {
        _performClick.postValue(index)
    }

    private val _healthManagerBean = MutableLiveData<HealthManagerBean>()
    val healthManagerBean: LiveData<HealthManagerBean> get() = _healthManagerBean

    /**
     * On failure nothing is posted, so observers keep the last health-manager value.
     */
    fun getHealthManager() {
        launch({
            val healthManager = apiHelpQRCode.getHealthManger()
            _healthManagerBean.postValue(healthManager)
        }, {
            Log.e(TAG, "getHealthManager: ${it.message}")
        })
    }


    // 扫一扫找医生的结果
    private val _scanFindDoctorCapture = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Each call starts a new request but returns the same shared LiveData, so observers from
     * earlier calls also get later results. Code 200 gives (true, routeLink), and any other code
     * gives (false, msg).
     */
    fun handleFindDoctorCapture(captureResult: String): LiveData<Pair<Boolean, String>> {
        launch({
            val findDoctorResultBean = apiHelpQRCode.getFindDoctorData(captureResult)
            if (findDoctorResultBean.code == 200) {
                Log.d(TAG, "handleFindDoctorCapture: ${findDoctorResultBean.apiData}")
                _scanFindDoctorCapture.postValue(
                    Pair(
                        true,
                        (findDoctorResultBean.apiData as FindDoctorBeans).routeLink
                    )
                )
            } else {
                _scanFindDoctorCapture.postValue(Pair(false, findDoctorResultBean.msg))
            }
        }, { e ->
            _scanFindDoctorCapture.postValue(Pair(false, e.message ?: "数据异常"))
        })
        return _scanFindDoctorCapture
    }

    /**
     * Sets value directly, so this must run on the main thread. Observers then receive (false,
     * "").
     */
    fun clearFindDoctorCapture() {
        _scanFindDoctorCapture.value = Pair(false, "")
    }


    // 回到首屏事件
    private var _scrollTopLiveData = MutableLiveData(Pair(first = false, second = true))
    /**
     * Keeps the latest merged pair apart from the LiveData, whose posted value may not be applied
     * yet when the next update reads it.
     */
    private var scrollTopState = Pair(first = false, second = true)
    val scrollTopLiveData: LiveData<Pair<Boolean, Boolean>> get() = _scrollTopLiveData
    /**
     * A null argument keeps the current flag. For example, with state (false, true), calling with
     * first = true posts (true, true). The lock makes the read, merge and post happen as one step
     * across threads.
     */
    fun updateScrollTopStatus(first: Boolean? = null, second: Boolean? = null) {
        synchronized(this) {
            val currentFirst = scrollTopState.first
            val currentSecond = scrollTopState.second
            scrollTopState = Pair(first ?: currentFirst, second ?: currentSecond)
            _scrollTopLiveData.postValue(scrollTopState)
        }
    }
}
