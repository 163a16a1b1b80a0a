/*
 * Loads the doctor-center column list and the banner list through MedicalCenterRepository and
 * publishes each result in its own LiveData. Each load runs in tryLaunch, with the repository flow
 * moved onto Dispatchers.IO. An exception from upstream is swallowed by the empty catch, so that
 * LiveData keeps its previous value. columnBean holds the last loaded column list, so getLabelList
 * must deliver a value before whenMyColumnChange is called.
 */
package com.dalsatec.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.doctor.repository.MedicalCenterRepository
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.bean.ColumnListBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class MedicalCenterViewModel : BaseViewModel() {
    companion object {
        /**
         * Key passed to the repository to choose which column list to fetch.
         */
        const val LABEL_PLANT = "Doctor_center"
    }

    private val repository: MedicalCenterRepository = MedicalCenterRepository()

    private val _labelListLivData: MutableLiveData<ColumnListBody> = MutableLiveData()

    public val labelListLiveData: LiveData<ColumnListBody>
        get() = _labelListLivData

    /**
     * Only set when a label result is collected, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var columnBean: ColumnListBody

    private val _bannerListLivData: MutableLiveData<BannerBeanList> = MutableLiveData()

    public val bannerListLivData: LiveData<BannerBeanList>
        get() = _bannerListLivData

    private val _myColumnClickLiveData: MutableLiveData<List<BaseColumn>> = MutableLiveData()

    public val myColumnClickLiveData: LiveData<List<BaseColumn>>
        get() = _myColumnClickLiveData

    fun whenMyColumnChange(beanList: List<BaseColumn>) {
        // Keeps the cached list in step with the user's choice before observers are told.
        columnBean.myColumn = beanList
        _myColumnClickLiveData.value = beanList
    }

    fun whenMoreColumnChange(beanList: List<BaseColumn>) {

    }

    /**
     * Reloads both lists after the base class's refresh handling.
     */
    public override fun refreshCall() {
        super.refreshCall()
        getDataList()
    }

    fun getDataList() {
        getLabelList()
        getBannerList()
    }

    private fun getBannerList() {
        tryLaunch {
            repository.getBannerList()
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion { }
                .catch { }
                .collect {
                    _bannerListLivData.value = it
                }
        }
    }

    fun getLabelList() {
        tryLaunch {
            repository.getColumnList(LABEL_PLANT)
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion { }
                .catch { }
                .collect {
                    _labelListLivData.value = it
                    // Keeps the same object that was just published, so column edits change what
                    // observers received.
                    columnBean = it
                }
        }
    }

    fun saveMyColumn(body: ColumnBody) {
        tryLaunch {
            repository.saveMyColumn(body)
                .flowOn(Dispatchers.IO)
                .onStart { }
                .onCompletion { }
                .catch { }
                .collect {

                }
        }
    }
}
