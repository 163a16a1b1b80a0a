/*
 * Holds the screen state for a patient's report images and folders in three LiveData streams:
 * images grouped by date, the last save result and the user's folders. Every network call runs
 * inside the base class's launch and publishes through postValue. An upload either saves the
 * images on the server as patient images or sends their references to Flutter. Each successful
 * folder change or image move reloads the affected list, so observers see the new state without a
 * separate refresh call.
 */
package com.dalsatec.patient.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsatec.boost.FlutterEventUtil
import com.dalsatec.patient.base.BaseViewModel
import com.dalsatec.patient.bean.ImageGroup
import com.dalsatec.patient.bean.ReqAddFolder
import com.dalsatec.patient.bean.ReqImageItem
import com.dalsatec.patient.bean.ReqMoveImage
import com.dalsatec.patient.bean.ReqSaveImg
import com.dalsatec.patient.bean.SaveResult
import com.dalsatec.patient.bean.UserFolder
import com.dalsatec.patient.repo.PlanRepository
import com.dalsatec.patient.util.AccountManager
import com.luck.picture.lib.entity.LocalMedia
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class ReportFolderViewModel : BaseViewModel() {
    private val planRepository by lazy { PlanRepository() }

    private val _imageGroupList = MutableLiveData<List<ImageGroup>>()
    val imageGroupList: LiveData<List<ImageGroup>> = _imageGroupList

    private val _saveResult = MutableLiveData<SaveResult>()
    val saveResult: LiveData<SaveResult> = _saveResult

    private val _userFolder = MutableLiveData<List<UserFolder>>()
    val userFolder: LiveData<List<UserFolder>> = _userFolder

    /**
     * The base refreshCall() always runs first; index 0 then reloads the date groups, 1 reloads
     * the folders, and any other index runs only the base refresh.
     */
    fun refreshCall(index: Int) {
        refreshCall()
        when (index) {
            0 -> getImageGroupByDate()
            1 -> obtainUserFolder()
        }
    }

    /**
     * The LiveData is returned at once, before the launched fetch posts its result, so observers,
     * not the return value, receive the data.
     */
    private fun getImageGroupByDate(): LiveData<List<ImageGroup>> {
        launch({
            val result = planRepository.getImageGroupByDate()
            _imageGroupList.postValue(result.data)
        })
        return _imageGroupList
    }

    /**
     * When needSave is true, the loading flag is switched on here and later cleared by saveImages;
     * the second block passed to launch also clears it.
     */
    fun uploadFile(localMedia: ArrayList<LocalMedia>, needSave: Boolean = true) {
        launch({
            if (needSave) {
                _loadingStatus.postValue(true)
            }
            val multipartList: MutableList<MultipartBody.Part> = ArrayList()
            // Media with a null or empty realPath are dropped, and each remaining file is sent
            // under the form field "files" with an image/jpeg type.
            localMedia.filter { !it.realPath.isNullOrEmpty() }.forEach { media ->
                val file = File(media.realPath)
                val requestBody = file.asRequestBody("image/jpeg".toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("files", file.name, requestBody)
                multipartList.add(part)
            }
            val imgList = planRepository.uploadFile(multipartList)
            if (needSave) {
                saveImages(imgList)
            } else {
                // Without saving, the uploaded images are handed to Flutter as a comma-separated string
                if (imgList.isNotEmpty()) {
                    val params = StringBuilder()
                    imgList.forEach { img ->
                        params.append(img).append(",")
                    }
                    // Drops the trailing separator, so ["a", "b"] builds "a,b," and becomes "a,b";
                    // the isNotEmpty check means there is always a comma to remove.
                    params.deleteCharAt(params.lastIndexOf(","))
                    FlutterEventUtil.sendAndroidPictureToFlutter(params.toString())
                }
                // Loading was not switched on in this branch, but clearing it here is harmless.
                _loadingStatus.postValue(false)
            }
        }, {
            _loadingStatus.postValue(false)
        })
    }

    private fun saveImages(imgList: List<String>) {
        // When nothing was uploaded, loading is cleared and no save request is sent.
        if (imgList.isEmpty()) {
            _loadingStatus.postValue(false)
            return
        }
        launch({
            val imgItems = mutableListOf<ReqImageItem>()
            imgList.forEach { img ->
                imgItems.add(ReqImageItem(img, "patient_image"))
            }
            val reqImage = ReqSaveImg(imgItems)
            val saveResult = planRepository.saveImages(reqImage)
            // A null result reloads the date groups, while a non-null result is posted to
            // saveResult without a reload.
            if (saveResult == null) {
                getImageGroupByDate()
            } else {
                _saveResult.postValue(saveResult)
            }
            _loadingStatus.postValue(false)
        }, {
            _loadingStatus.postValue(false)
        })
    }

    /**
     * The current user's id comes from AccountManager, and the date groups reload only when the
     * move reports success.
     */
    fun moveImage(type: String, date: String, imageId: Long) {
        launch({
            val userId = AccountManager.getInstance().getUserIdInt()
            val reqMoveImg = ReqMoveImage(userId, type, imageId, date)
            val res = planRepository.moveImage(reqMoveImg)
            if (res) getImageGroupByDate()
        })
    }

    fun addFolder(name: String, id: Int = AccountManager.getInstance().getUserIdInt()) {
        // Empty or whitespace-only names return early and send no request.
        if (name.isBlank()) return
        launch({
            val req = ReqAddFolder(id, name)
            val res = planRepository.addFolder(req)
            if (res) obtainUserFolder()
        })
    }

    fun renameFolder(name: String, folderId: Long) {
        if (name.isBlank()) return
        launch({
            val res = planRepository.renameFolder(folderId, name)
            if (res) obtainUserFolder()
        })
    }

    fun delFolder(folderId: Long, id: Int = AccountManager.getInstance().getUserIdInt()) {
        launch({
            // Deleting reuses ReqAddFolder with a one-element folderIds list and leaves the name
            // argument at its default.
            val req = ReqAddFolder(id, folderIds = listOf(folderId))
            val res = planRepository.delFolder(req)
            if (res) obtainUserFolder()
        })
    }

    private fun obtainUserFolder(): LiveData<List<UserFolder>> {
        launch({
            val result = planRepository.getUserFolder()
            _userFolder.postValue(result as MutableList<UserFolder>)
        })
        return _userFolder
    }
}
