/*
 * Holds the column tab state for a health screen. It loads banners and the column list through
 * HealthRepository and exposes them as LiveData. getAllTabItem fills the "my" tabs and the "more"
 * list, and addTabMenu and delTabMenu move columns between them by editing those lists in place
 * and posting them again. doSaveMyColumn then sends the current tab ids. getAllTabItem must
 * succeed before whenMyColumnChange is called, because only it sets columnBean.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.BaseColumn
import com.dalsatec.patient.bean.ColumnListBody
import com.dalsatec.patient.bean.SaveColumnReq
import com.dalsatec.patient.repo.HealthRepository

class HealthyLifeViewModel : BaseViewModel() {
    /**
     * Assigned only on a successful getAllTabItem, so whenMyColumnChange called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var columnBean: ColumnListBody
    val tabList: LiveData<List<BaseColumn>>
    private var _tabLists = MutableLiveData<List<BaseColumn>>()
    private var _moreTabLists = MutableLiveData<List<BaseColumn>>()
    private val _saveResult = MutableLiveData<Boolean>()
    private val healthRepository: HealthRepository by lazy {
        HealthRepository()
    }
    public override fun refreshCall() {
        super.refreshCall()
    }
    private val _bannerListLivData = MutableLiveData<BannerBeanList>()
    val bannerListLivData: LiveData<BannerBeanList>
        get() = _bannerListLivData

    fun getBannerList() {
        launch({
            val body = healthRepository.getBannerList("PatientHealthy")
            _bannerListLivData.postValue(body)
        }, {
        })

    }

    private val _labelListLivData = MutableLiveData<ColumnListBody>()
    val labelListLiveData: LiveData<ColumnListBody>
        get() = _labelListLivData

    private val _myColumnClickLiveData = MutableLiveData<List<BaseColumn>>()
    val myColumnClickLiveData: LiveData<List<BaseColumn>>
        get() = _myColumnClickLiveData
    fun getAllTabItem(plant: String = "PatientHealthy") {
        launch({
            val body = healthRepository.getColumnList(plant)
            _labelListLivData.value = body
            columnBean = body
            val allColumn = body.allColumn
            // The "推荐" tab is inserted into the response's own list
            val myColumn = body.myColumn as MutableList<BaseColumn>
            // The cast does not copy, so this id-0 column is also inserted into
            // columnBean.myColumn and into the body posted to labelListLiveData.
            myColumn.add(0, BaseColumn(0, "推荐"))
            _tabLists.postValue(myColumn)
            _moreTabLists.postValue(allColumn as MutableList<BaseColumn>)
        }, {
            // On failure the tabs hold only the id-0 column and the more list stays unset, so
            // addTabMenu and delTabMenu skip that side.
            val list = mutableListOf<BaseColumn>()
            list.add(0, BaseColumn(0, "推荐"))
            _tabLists.postValue(list)
        })
    }

    init {
        tabList = _tabLists
    }

    fun whenMyColumnChange(beanList: MutableList<BaseColumn>) {
        // Updates columnBean and notifies observers but leaves _tabLists unchanged.
        columnBean.myColumn = beanList
        _myColumnClickLiveData.value = beanList
    }

    fun whenMoreColumnChange(beanList: MutableList<BaseColumn>) {

    }

    fun getMoreTabList(): LiveData<List<BaseColumn>> {
        return _moreTabLists
    }

    fun doSaveMyColumn(): LiveData<Boolean> {
        launch({
            val idList = mutableListOf<Int>()
            // Ids are read from the tabs at save time and id 0 is dropped, so tabs with ids [0, 5,
            // 9] send [5, 9]. With no loaded tabs an empty array is sent.
            _tabLists.value?.forEach { data ->
                if (data.columnId != 0) {
                    idList.add(data.columnId)
                }
            }
            val req = SaveColumnReq(idList.toTypedArray())
            val ok = healthRepository.doSaveMyColumn(req)
            _saveResult.postValue(ok)
        })


        // The same LiveData is returned on every call, and the result arrives later through
        // postValue.
        return _saveResult
    }

    /**
     * 自定义个人健康列表增加tag
     */
    fun addTabMenu(tag: BaseColumn) {
        // Moves tag from the more list to the end of the tabs. Removal relies on BaseColumn
        // equality, and a null list on either side skips only that side.
        val list = _moreTabLists.value as MutableList?
        if (list != null) {
            list.remove(tag);
            _moreTabLists.postValue(list)
        }
        val tags = _tabLists.value as MutableList?
        if (tags != null) {
            tags.add(tag);
            _tabLists.postValue(tags)
        }
    }

    /**
     * 自定义个人健康删除tag
     */
    fun delTabMenu(tagString: BaseColumn) {
        // This is the reverse of addTabMenu: tag is removed from the tabs and appended to the more
        // list.
        val tags = _tabLists.value as MutableList?
        if (tags != null) {
            tags.remove(tagString)
            _tabLists.postValue(tags)
        }
        val moreTags = _moreTabLists.value as MutableList?
        if (moreTags != null) {
            moreTags.add(tagString);
            _moreTabLists.postValue(moreTags)
        }


    }
}
