/*
 * Reads and closes a per-user common-words setting through IMRepository, keyed by the account's
 * user id.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.repo.IMRepository
import com.dalsatec.patient.util.AccountManager

class CommonWordsViewModel : BaseViewModel() {

    private val repository: IMRepository by lazy {
        IMRepository()
    }

    private val _isShowCommonText = MutableLiveData(true)

    /**
     * Returns the LiveData at once, still holding true or the last result, and fills it in later.
     * Any exception is swallowed, which leaves the value unchanged.
     */
    fun getIsClosedUserCommonWord() : LiveData<Boolean>{
        launch ({
            val userId: Int = AccountManager.getInstance().userIdInt
            _isShowCommonText.postValue(repository.getIsClosedUserCommonWord(userId))
        }, {_: Exception ->  })
        return _isShowCommonText
    }

    /**
     * Failures are ignored, and this call does not update _isShowCommonText.
     */
    fun closeUserCommonWord(){
        launch ({
            val userId: Int = AccountManager.getInstance().userIdInt
            repository.closeUserCommonWord(userId)
        }, {_: Exception ->  })
    }

}
