/*
 * Exposes a patient's home page data and medical reminders to observers as LiveData, filled by
 * collecting flows from PatientHomePageRepository. Calling refreshCall or getPatientHomeData
 * starts two separate collections: the home page data, posted to homePageLiveData, and the menses
 * setting, which is stored only in AccountManager. getMedicalRemind is called on its own and logs
 * failures instead of publishing them.
 */
package com.dalsatec.patient.viewModel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.MedicalRemindBean
import com.dalsatec.patient.bean.PatientHomePageBean
import com.dalsatec.patient.repo.PatientHomePageRepository
import com.dalsatec.patient.util.AccountManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

@Suppress("UNCHECKED_CAST")
class PatientHomeViewModel : BaseViewModel(){

    private val repository = PatientHomePageRepository()
    private val _homePageLiveData = MutableLiveData<PatientHomePageBean>()
    private val medicalRemindLiveData = MutableLiveData<MedicalRemindBean>()
    val medicalRemindData: LiveData<MedicalRemindBean> = medicalRemindLiveData

    public override fun refreshCall() {
        super.refreshCall()
        getPatientHomeData()
    }

    val homePageLiveData: LiveData<PatientHomePageBean> = _homePageLiveData


    /**
     * 获取首页数据
     */
    fun getPatientHomeData() {
        launch {
            repository.getMainPageData().collect {
                // postValue allows emissions from any thread; several quick emissions may coalesce
                // so observers see only the latest.
                _homePageLiveData.postValue(it)
            }
        }
        getMensesSetting()
    }

    /**
     * 获取月经设置
     * 记录是否已设置
     */
    private fun getMensesSetting(){
        launch {
            repository.getMensesSetting().collect {
                // A null setting records false, and any non-null value records true.
                AccountManager.getInstance().setMensesSetting(!(it == null ))
            }
        }
    }

    fun getMedicalRemind(){
        tryLaunch {
            repository.getMedicalRemind().onStart {  }.onCompletion {  }
                .catch {
                    // Only the message is logged, so medicalRemindData keeps its previous value
                    // after an error.
                    Log.i("PatientHomeViewModel",it.message.toString())
                }.collect {
                    // Assigning value rather than posting requires this collection to run on the
                    // main thread.
                    medicalRemindLiveData.value = it
                }
        }
    }
}
