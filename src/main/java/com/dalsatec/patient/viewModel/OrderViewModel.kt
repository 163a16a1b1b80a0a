/*
 * Fetches payment data for an order through PatientOrderRepository and exposes the WeChat and
 * Alipay parts as separate LiveData streams.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.repo.PatientOrderRepository
import com.dalsatec.patient.wxapi.WxPaymentInfo

class OrderViewModel : BaseViewModel(){
    private val patientOrderRepository by lazy { PatientOrderRepository() }

    private var _wxPaymentInfo = MutableLiveData<WxPaymentInfo>()
    val wxPaymentInfo: LiveData<WxPaymentInfo> get() = _wxPaymentInfo
    private var _aliPaymentInfo = MutableLiveData<String>()
    val aliPaymentInfo: LiveData<String> get() = _aliPaymentInfo

    /**
     * launch is given only the success block here, so a failed request posts nothing.
     */
    fun getPayInfo(orderId: Long,payType: String){
        launch({
            with(patientOrderRepository.getPayInfo(orderId,payType)){
                // Inside with, wxPaymentInfo and aliPaymentInfo resolve to the repository result's
                // properties, not to this class's getters.
                _wxPaymentInfo.postValue(wxPaymentInfo)
                _aliPaymentInfo.postValue(aliPaymentInfo)
            }

        })
    }
}
