/*
 * Loads the signed-in doctor's patients page by page, plus a grouped patient list, and exposes
 * both as LiveData. getAllPatient asks the repository for page current of size size, using the
 * stored keyword. It passes the page to addAllItem and posts a load-more status. refreshCall
 * resets to page 1 and reloads both lists, while loadMore moves forward a page only when hasMore
 * is set. itemClicked reads the shown list to open a Flutter route for the tapped patient.
 */
package com.dalsatec.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.boost.MyFlutterBoostRouter
import com.dalsatec.doctor.bean.PatientBean
import com.dalsatec.doctor.bean.PatientGroupBean
import com.dalsatec.doctor.repository.AllPatientRepository
import com.dalsatec.patient.base.BaseLoadMoreViewModel
import com.dalsatec.patient.base.LoadMoreStatus
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.util.AccountManager

class AllPatientViewModel:BaseLoadMoreViewModel() {

    private val repository by lazy { AllPatientRepository() }
    private var _allPatientList = MutableLiveData<MutableList<PatientBean>?>()
    val allPatientList: LiveData<MutableList<PatientBean>?> get() = _allPatientList

    private var _allGroupPatientList = MutableLiveData<MutableList<PatientGroupBean>?>()
    val allGroupPatientList: LiveData<MutableList<PatientGroupBean>?> get() = _allGroupPatientList


    private var keyword:String?=null
    /**
     * The keyword changes only when withNewKey is true, so refresh and loadMore reuse the last
     * search term; a null keyword is sent as an empty string.
     */
    fun getAllPatient(word:String?=null,withNewKey:Boolean=false) {
        if (withNewKey){
            keyword=word
        }
        launch({
            val userId = AccountManager.getInstance().userIdInt
            val result = repository.getAllPatient(userId,keyword ?: "",current,size)
            val noMore = !checkHasMore(result as PagesBody<Any>)

            addAllItem(result.data.toMutableList())
            if (noMore) loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        },{
            // Stepping the page back lets the next loadMore retry the same page; for example, a
            // failure on page 3 returns current to 2, and loadMore makes it 3 again.
            if (current > 1) current--
            loadMoreStatus.postValue(LoadMoreStatus.ERROR)
        })
    }

    fun getGroupPatient(){
        launch({
            val userId = AccountManager.getInstance().userIdInt
            val result = repository.getAllPatientByGroup(userId)
            // Failures are left empty here, so the grouped list keeps its previous value.
            _allGroupPatientList.postValue(result.toMutableList())
        }){

        }
    }
    private fun addAllItem(dataList: MutableList<PatientBean>) {

          // Page 1 replaces the list; later pages copy the current list and append to it, and
          // nothing is posted when no list exists yet.
          if(current==1){
            _allPatientList.postValue(dataList)
        }else{
            val newData=_allPatientList.value?.toMutableList()
            newData?.addAll(dataList)
            newData?.let { _allPatientList.postValue(it) }

        }
        // On a last page, observers get FINISHED first and then NO_MORE from getAllPatient.
        loadMoreStatus.postValue(LoadMoreStatus.FINISHED)
    }


    public override fun refreshCall() {
        super.refreshCall()
        current=1
        getAllPatient()
        getGroupPatient()
    }


    fun loadMore() {
        if (hasMore) {
            current++
            getAllPatient()
        }else {
            loadMoreStatus.postValue(LoadMoreStatus.NO_MORE)
        }
    }

    fun itemClicked(position: Int) {

        // A patient missing an id falls back to 0, and the route opens only when a router is
        // returned.
        val patientId=_allPatientList.value?.get(position)?.patientId?:0
        val router = MyFlutterBoostRouter.getDoctorFlutterRouter("/homePageIndexPage")
        router?.let {
            val options = mapOf("userId" to patientId)
            MyFlutterBoostRouter.openOptions(router,options)
        }

    }

}
