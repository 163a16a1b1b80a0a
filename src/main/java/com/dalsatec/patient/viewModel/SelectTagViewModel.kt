/*
 * Holds the state for choosing interest tags and registering a disease with its diagnosis date,
 * and it also checks for app updates. Each request runs inside launch and posts its result to a
 * private MutableLiveData, which the method returns at once for the caller to observe. selectedTag
 * changes the tag objects held in _tagList, and selectedFinish then sends only the tags marked
 * that way. The date and disease-id setters keep plain copies next to their LiveData, and
 * checkButtonClickable reads those copies.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsatec.doctor.bean.DiseaseBean
import com.dalsatec.doctor.bean.PostDisease
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.InterestTag
import com.dalsatec.patient.bean.SelectTagBody
import com.dalsatec.patient.bean.TagBody
import com.dalsatec.patient.bean.UpdateBean
import com.dalsatec.patient.repo.TagRepository
import com.dalsatec.patient.util.AccountManager
import com.dalsatec.patient.util.UserTypeUtil

class SelectTagViewModel : BaseViewModel() {

    /**
     * The repository is created lazily, so it is built on the first request.
     */
    private val repository by lazy {
        TagRepository()
    }

    /**
     * 标签数据
     */
    private val _tagList = MutableLiveData<List<InterestTag>>()

    /**
     * Each call starts a new fetch of the "INTEREST_TAG" list but returns the same LiveData, so
     * earlier observers also receive the refreshed list.
     */
    fun getUserTagListUrl(): LiveData<List<InterestTag>> {
        launch {
            val list = repository.getUserTagListUrl("INTEREST_TAG")
            _tagList.postValue(list as MutableList<InterestTag>)
        }
        return _tagList
    }

    /**
     * 选中数量
     */
    private val _selectedTagCount = MutableLiveData<Int>(0)

    val selectedTagCount: LiveData<Int> = _selectedTagCount

    /**
     * Flips the selected flag in place on each tag with a matching id, then moves the count by
     * one.
     */
    fun selectedTag(id: Int, selected: Boolean) {
        _tagList.value?.let {
            for (tag in it) {
                if (tag.id == id) {
                    tag.selected = selected
                }
            }
        }

        // The count moves by one whatever the tag's previous state was, so 2 with selected = true
        // gives 3.
        val selectCount = _selectedTagCount.value?.plus(
            if (selected) {
                1
            } else {
                -1
            }
        )
        _selectedTagCount.postValue(selectCount as Int)
    }

    /**
     * 标签选择完毕回调
     */
    private val _selectedFinish = MutableLiveData<Boolean>()

    /**
     * 标签设置
     */
    fun selectedFinish(skip: Boolean): LiveData<Boolean> {
        launch {
            val tagList = arrayListOf<SelectTagBody>()
            // With skip true, nothing is added, and an empty TagBody is still posted.
            if (!skip) {
                _tagList.value?.let {
                    it.filter {
                        it.selected
                    }.map {
                        // Each selected tag becomes one entry that pairs the current user id and
                        // the tag id with the app type.
                        tagList.add(
                            SelectTagBody(
                                AccountManager.getInstance().userIdInt,
                                it.id,
                                type
                            )
                        )
                    }
                }
            }
            val tagBody = TagBody(tagList)
            val result = repository.postUserTagSavesUrl(tagBody)
            _selectedFinish.postValue(result)
        }
        return _selectedFinish
    }

    /**
     * 选中确诊时间
     */
    private val _selectDate = MutableLiveData<String>("")

    var selectDate: LiveData<String> = _selectDate

    /**
     * This plain copy is set at the same moment as the LiveData, so the button check sees it
     * before the posted value is dispatched.
     */
    private var latestDate = ""

    fun updateSelectDate(date: String) {
        latestDate = date
        _selectDate.postValue(date)
        // After a date change, the button state depends only on the disease id. Index 0 checks
        // latestDiseaseId.
        checkButtonClickable(0)
    }

    /**
     * 选中的疾病id
     */
    private val _selectDiseaseId = MutableLiveData<Int>(0)

    var selectDiseaseId: LiveData<Int> = _selectDiseaseId

    private var latestDiseaseId = 0

    fun updateSelectDiseaseId(id: Int) {
        latestDiseaseId = id
        _selectDiseaseId.postValue(id)
        // After a disease-id change, the button state depends only on the date. Index 1 checks
        // latestDate.
        checkButtonClickable(1)
    }

    /**
     * 选中的疾病名称
     */
    private val _selectDiseaseName = MutableLiveData<String>("")

    var selectDiseaseName: LiveData<String> = _selectDiseaseName

    fun updateSelectDiseaseName(disease: String) {
        _selectDiseaseName.postValue(disease)
    }

    /**
     * 保存按钮是否可用
     */
    private val _btnClickable = MutableLiveData<Boolean>(false)

    var btnClickable: LiveData<Boolean> = _btnClickable

    /**
     * 检测按钮状态
     * @param index 0：选中的疾病id 1：选中的诊断时间
     */
    private fun checkButtonClickable(index: Int) {
        // Any index other than 0 or 1 leaves the button state unchanged.
        when (index) {
            0 -> {
                // Only a positive id enables the button.
                if (latestDiseaseId > 0) {
                    _btnClickable.postValue(true)
                } else {
                    _btnClickable.postValue(false)
                }
            }
            1 -> {
                if (latestDate.isNotEmpty()) {
                    _btnClickable.postValue(true)
                } else {
                    _btnClickable.postValue(false)
                }
            }
        }
    }

    /**
     * 获取所有疾病
     */
    private val _diseaseList = MutableLiveData<List<DiseaseBean>>()

    fun getAllDisease(): LiveData<List<DiseaseBean>> {
        launch {
            val list = repository.getAllDisease()
            _diseaseList.postValue(list as MutableList<DiseaseBean>)
        }
        return _diseaseList
    }

    /**
     * 保存疾病诊断时间
     */
    private val _saveDisease = MutableLiveData<Boolean>()

    fun saveDisease(): LiveData<Boolean> {
        launch {
            var postDisease: PostDisease? = null
            // These read the public LiveData values, not latestDiseaseId and latestDate, so a
            // value posted but not yet dispatched is not seen here.
            val diseaseId = selectDiseaseId.value
            val date = selectDate.value

            if (diseaseId != null && date != null) {
                postDisease = PostDisease(diseaseId, date)
            }

            // Both values start non-null and are only set from non-null arguments, so the false
            // fallback is used only if one of them were null.
            _saveDisease.postValue(postDisease?.let { repository.postAddDisease(it) } ?: false)
        }

        return _saveDisease
    }

    /**
     * The value is "PATIENT" when UserTypeUtil reports the patient app and "DOCTOR" otherwise. It
     * is read on each access.
     */
    private val type: String
        get() {
            return if (UserTypeUtil.isPatientApp()) {
                "PATIENT"
            } else {
                "DOCTOR"
            }
        }

    private val _updateBean = MutableLiveData<UpdateBean>()

    /**
     * The given version string is passed to the repository, and the UpdateBean it returns is
     * posted unchanged.
     */
    fun checkAppUpdate(version: String): LiveData<UpdateBean> {
        launch {
            val bean = repository.getVersionUpdate(version)
            _updateBean.postValue(bean)
        }
        return _updateBean
    }
}
