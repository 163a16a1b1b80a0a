/*
 * Wraps the remote API service so that callers get plain results from suspend calls, which must
 * run inside a coroutine. Read calls return the response's apiData, or the data list inside it,
 * and write calls return only the response's success flag. Many calls look up the current user's
 * id from AccountManager at call time, while others take a userId from the caller. The class holds
 * no state of its own, so calls can be made in any order.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.AppointmentRecordItem
import com.dalsatec.patient.bean.DailyRecordItem
import com.dalsatec.patient.bean.DayTargetRecordItem
import com.dalsatec.patient.bean.DrugPlanBean
import com.dalsatec.patient.bean.DrugRecord
import com.dalsatec.patient.bean.ImageGroup
import com.dalsatec.patient.bean.MyDrugBean
import com.dalsatec.patient.bean.OcrBean
import com.dalsatec.patient.bean.PagesBody
import com.dalsatec.patient.bean.ReqAddFolder
import com.dalsatec.patient.bean.ReqCompleteSubTask
import com.dalsatec.patient.bean.ReqCompleteTask
import com.dalsatec.patient.bean.ReqMoveImage
import com.dalsatec.patient.bean.ReqSaveDailyRecord
import com.dalsatec.patient.bean.ReqSaveImg
import com.dalsatec.patient.bean.SaveResult
import com.dalsatec.patient.bean.ScanCodeItem
import com.dalsatec.patient.bean.SelectOrderItem
import com.dalsatec.patient.bean.TaskListBean
import com.dalsatec.patient.bean.TodayPlan
import com.dalsatec.patient.bean.UserFolder
import com.dalsatec.patient.net.ApiEngine
import com.dalsatec.patient.util.AccountManager
import okhttp3.MultipartBody

/**
 * The user id is read again on every call, so a change of account is picked up by the next
 * request.
 */
class PlanRepository {

    /**
     * The year and month strings are passed on unchanged; their format is whatever the service
     * expects.
     */
    suspend fun getDailyRecordByMonth(year: String, month: String): List<DailyRecordItem> =
        ApiEngine.apiService.getDailyRecordByMonth(
            AccountManager.getInstance().getUserId(), year, month
        ).apiData

    suspend fun getDailyRecordByDate(date: String): List<DailyRecordItem> =
        ApiEngine.apiService.getDailyRecordByDate(
            AccountManager.getInstance().getUserId(), date
        ).apiData

    suspend fun getDailyDrugByDate(date: String): List<DrugRecord> =
        ApiEngine.apiService.getDailyDrugByDate(AccountManager.getInstance().getUserId(), date).apiData

    /**
     * This unwraps two levels, apiData and then its data field, so other fields of that payload
     * are not returned.
     */
    suspend fun getMyDrugEx(): List<MyDrugBean> =
        ApiEngine.apiService.getMyDrugEx(AccountManager.getInstance().getUserId()).apiData.data

    suspend fun getMyCheckEx(date: String): TaskListBean =
        ApiEngine.apiService.getMyCheckEx(AccountManager.getInstance().getUserId(), date).apiData

    /**
     * Only the success flag is kept from the response, so callers can't read any payload the
     * server sends back; the other write calls below work the same way.
     */
    suspend fun updateRecord(req: ReqSaveDailyRecord): Boolean =
        ApiEngine.apiService.updateRecord(req).success

    suspend fun completeTask(req: ReqCompleteTask): Boolean =
        ApiEngine.apiService.completeTask(req).success

    suspend fun completeSubTask(req: ReqCompleteSubTask): Boolean =
        ApiEngine.apiService.completeSubTask(req).success

    suspend fun getTodayPlay(date: String): List<TodayPlan> =
        ApiEngine.apiService.getTodayPlay(AccountManager.getInstance().getUserId(), date).apiData

    suspend fun getTodayDrugPlan(): List<DrugPlanBean> =
        ApiEngine.apiService.getTodayDrugPlan(AccountManager.getInstance().getUserId()).apiData

    suspend fun addFolder(req: ReqAddFolder): Boolean =
        ApiEngine.apiService.addFolder(req).success

    /**
     * Unlike the other writes, this takes the folder id and name directly rather than a request
     * object.
     */
    suspend fun renameFolder(folderId: Long, folderName: String): Boolean =
        ApiEngine.apiService.renameFolder(folderId, folderName).success

    /**
     * Deleting a folder uses the same request type as adding one.
     */
    suspend fun delFolder(req: ReqAddFolder): Boolean =
        ApiEngine.apiService.delFolder(req).success

    suspend fun getUserFolder(): List<UserFolder> =
        ApiEngine.apiService.getUserFolder(AccountManager.getInstance().getUserId()).apiData

    /**
     * The whole PagesBody is returned without paging arguments, unlike the index/size lists below,
     * which return only the inner data.
     */
    suspend fun getImageGroupByDate(): PagesBody<List<ImageGroup>> =
        ApiEngine.apiService.getImageGroupByDate(AccountManager.getInstance().getUserId()).apiData

    /**
     * The caller supplies userId here, so it may differ from the signed-in account; index and size
     * go to the service as given.
     */
    suspend fun getAppointmentRecord(userId: String, index: Int, size: Int): List<AppointmentRecordItem> =
        ApiEngine.apiService.getAppointmentRecord(userId, index, size).apiData.data

    suspend fun getSelectOrderList(userId: String, orderType: String, index: Int, size: Int): List<SelectOrderItem> =
        ApiEngine.apiService.getSelectOrderList(userId, orderType, index, size).apiData.data

    suspend fun getPageScanCodeList(userId: String, index: Int, size: Int): List<ScanCodeItem> =
        ApiEngine.apiService.getPageScanCodeList(userId, index, size).apiData.data

    /**
     * Returns the raw string list for the given date range, taken from the current user's records.
     */
    suspend fun getCalendarPoints(startDate: String, endDate: String): List<String> =
        ApiEngine.apiService.getCalendarPoints(AccountManager.getInstance().getUserId(), startDate, endDate).apiData

    suspend fun getDayRecord(userId: String, date: String): List<DayTargetRecordItem> =
        ApiEngine.apiService.getDayRecord(userId, date).apiData

    /**
     * Unlike moveImage, this returns the SaveResult payload instead of a success flag.
     */
    suspend fun saveImages(req: ReqSaveImg): SaveResult =
        ApiEngine.apiService.saveImages(req).apiData

    suspend fun moveImage(req: ReqMoveImage): Boolean =
        ApiEngine.apiService.moveImage(req).success

    suspend fun getOcrImageInfo(url: String): OcrBean =
        ApiEngine.apiService.getOcrImageInfo(url).apiData

    /**
     * The parts are sent in one request in the order given, and the string list comes back from
     * apiData.
     */
    suspend fun uploadFile(part: List<MultipartBody.Part>): List<String> =
        ApiEngine.apiService.uploadFile(part).apiData
}
