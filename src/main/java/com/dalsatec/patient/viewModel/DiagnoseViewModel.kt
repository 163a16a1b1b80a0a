/*
 * Fetches three per-user lists (appointment records, select orders, scan codes) from
 * PlanRepository and exposes each through its own LiveData. Every getter reads the user id from
 * AccountManager, starts the repository call with launch and returns its LiveData immediately,
 * before any data arrives. Repeat calls, including those from refreshCall, post new results into
 * that same LiveData instance for existing observers.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.AppointmentRecordItem
import com.dalsatec.patient.bean.ScanCodeItem
import com.dalsatec.patient.bean.SelectOrderItem
import com.dalsatec.patient.repo.PlanRepository
import com.dalsatec.patient.util.AccountManager

class DiagnoseViewModel : BaseViewModel() {

    /**
     * Created on first use, so constructing the view model does not create a repository.
     */
    private val planRepository by lazy { PlanRepository() }
    private val _appointmentRecordList = MutableLiveData<List<AppointmentRecordItem>>()
    private val _selectOrderList = MutableLiveData<List<SelectOrderItem>>()
    private val _scanCodeList = MutableLiveData<List<ScanCodeItem>>()


    /**
     * Index 0, 1 or 2 picks which list to reload, always page 1 with 20 items; any other index
     * only runs the no-argument refreshCall.
     */
    fun refreshCall(index: Int) {
        refreshCall()
        if (index == 0) {
            getAppointmentRecord()
        } else if (index == 1) {
            getSelectOrderList()
        } else if (index == 2) {
            getPageScanCodeList()

        }
    }


    //获取就诊列表
    fun getAppointmentRecord(
        current: Int = 1,
        size: Int = 20
    ): LiveData<List<AppointmentRecordItem>> {
        val id: String = AccountManager.getInstance().userId
        // postValue lets the result be set from whatever thread the launched call completes on.
        launch {
            val list = planRepository.getAppointmentRecord(id, current, size)
            _appointmentRecordList.postValue(list)
        }
        return _appointmentRecordList
    }

    //获取检查记录
    fun getSelectOrderList(
        current: Int = 1,
        size: Int = 20
    ): LiveData<List<SelectOrderItem>> {
        val id: String = AccountManager.getInstance().userId
        launch {
            // Passes the fixed "paid" value along with the user id and paging values.
            val list = planRepository.getSelectOrderList(id, "paid", current, size)
            _selectOrderList.postValue(list)
        }
        return _selectOrderList
    }


    /**
     * 获取报告查询码列表
     * @param current 页
     * @param size 条数
     */
    fun getPageScanCodeList(
        current: Int = 1,
        size: Int = 20
    ): LiveData<List<ScanCodeItem>> {
        val id: String = AccountManager.getInstance().userId
        launch {
            val list = planRepository.getPageScanCodeList(id, current, size)
            _scanCodeList.postValue(list)
        }
        return _scanCodeList
    }


}
