/*
 * Loads the doctor workbench data by starting four independent requests: today's consultations and
 * pending orders, the doctor profile, authorized users, and the function menu. Each result goes to
 * its own LiveData. getData runs once at construction and again on every refreshCall, and results
 * can arrive in any order. For the three flow requests, catch discards errors, so a failed load
 * leaves the previous value in place.
 */
package com.dalsatec.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.doctor.bean.AuthorizedUser
import com.dalsatec.doctor.bean.CommonFunction
import com.dalsatec.doctor.repository.WorkbenchRepository
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.TodayPatientAndAdmissionsBean
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.util.AccountManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class WorkbenchViewModel : BaseViewModel() {
    companion object {
        private const val PLATE_TYPE = "DoctorWorkbench"
        private const val TYPE_FOLLOW = "Follow"
        private const val TYPE_RECOMMEND = "Recommend"
    }

    private val repository = WorkbenchRepository()

    //首页功能菜单
    private var _menuFunction = MutableLiveData<MutableList<CommonFunction>>()
    val menuFunction: LiveData<MutableList<CommonFunction>> = _menuFunction

    //获取医生今日问诊 待处理订单和问诊情况
    private val _todayPatientAndAdmissions = MutableLiveData<TodayPatientAndAdmissionsBean>()
    val todayPatientAndAdmissions: LiveData<TodayPatientAndAdmissionsBean> = _todayPatientAndAdmissions

    //获取医生个人资料
    private val _doctorLiveData = MutableLiveData<UserInfo>()
    val doctorLiveData: LiveData<UserInfo> = _doctorLiveData

    //获取医生授权用户列表
    private val _authUserLiveData = MutableLiveData<List<AuthorizedUser>>()
    val authUserLiveData: LiveData<List<AuthorizedUser>> = _authUserLiveData

    init {
        getData()
    }

    /**
     * Runs the base refresh first and then repeats all four requests without clearing existing
     * values, so observers keep showing the old data until new results arrive.
     */
    public override fun refreshCall() {
        super.refreshCall()
        getData()
    }

    fun getData() {
        //获取医生今日问诊情况
        fetchTodayPatientAndAdmissions();

        //获取医生个人信息
        getDoctorInformation();

        //获取医生授权用户列表
        getAuthorizedUser();

        getHomeFunctionMenu();
    }

    private fun getHomeFunctionMenu() {
        launch({
            val dataList = repository.getCommonFunctionList()
            // A null list from the repository is posted as null, and observers must handle that
            // case.
            _menuFunction.postValue(dataList?.toMutableList())
        })
    }

    /**
     * 获取医生今日问诊 待处理订单和问诊情况
     */
    private fun fetchTodayPatientAndAdmissions() {
        tryLaunch{
            // flowOn(Dispatchers.IO) moves only the upstream repository work to IO. collect runs
            // in the launching coroutine's context, and assigning value directly needs that
            // context to be the main thread.
            repository.getTodayPatientAndAdmissions(AccountManager.getInstance().getUserId())
            .flowOn(Dispatchers.IO)
            .onStart {
            }.onCompletion {
            }.catch {
                // 请求失败时忽略
            }.collect {
                //请求成功
                _todayPatientAndAdmissions.value = it
            }
        }
    }

    /**
     * 获取医生个人资料
     */
    fun getDoctorInformation() {
        // This method is public, unlike the other loaders, so a caller can reload just the profile
        // without triggering the other three requests.
        tryLaunch{
            repository.getDoctorInformation()
            .flowOn(Dispatchers.IO)
                .onStart {
                }.onCompletion {
                }.catch {
                    // 请求失败时忽略
                }.collect {
                    //请求成功
                    _doctorLiveData.value = it
                }
        }
    }

    /**
     * 获取医生授权用户列表
     */
    private fun getAuthorizedUser() {
        // Each emitted list fully replaces the previous list rather than being merged with it.
        tryLaunch{
            repository.getAuthorizedUser()
            .flowOn(Dispatchers.IO)
                .onStart {
                }.onCompletion {
                }.catch {
                    // 请求失败时忽略
                }.collect {
                    //请求成功
                    _authUserLiveData.value = it
                }
        }
    }
}
