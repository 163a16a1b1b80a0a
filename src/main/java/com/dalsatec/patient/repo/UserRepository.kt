/*
 * Passes each call through to ApiEngine.apiService and returns the response's apiData payload. The
 * one exception is the read-marking call, which returns the response's success flag instead. No
 * state is kept between calls, and every method is suspend, so callers must run them inside a
 * coroutine.
 */
package com.dalsatec.patient.repo

import com.dalsatec.patient.bean.AddCommonWordBody
import com.dalsatec.patient.bean.LevelInfo
import com.dalsatec.patient.bean.MsgCount
import com.dalsatec.patient.bean.UserIndex
import com.dalsatec.patient.bean.UserInfo
import com.dalsatec.patient.bean.WorkBenchItem
import com.dalsatec.patient.net.ApiEngine

class UserRepository {
    /**
     * Takes the user id as a String, while getUserLevelInfo and getUserInfo take it as an Int.
     */
    suspend fun getUserIndex(userId : String): UserIndex {
        return ApiEngine.apiService.getUserIndex(userId).apiData
    }

    suspend fun getWorkBenchConfigList(type : String): List<WorkBenchItem> {
        return ApiEngine.apiService.getWorkBenchConfigList(type).apiData
    }

    suspend fun getMsgCount(): MsgCount {
        return ApiEngine.apiService.getMsgCount().apiData
    }

    /**
     * Marks messages as read.
     * @return whether the request succeeded
     */
    suspend fun getMsgRead(type: String? = null): Boolean {
        // Reads success rather than apiData, so callers get a yes/no result instead of a payload;
        // a null type is passed through unchanged.
        return ApiEngine.apiService.getMsgRead(type).success
    }

    suspend fun getUserLevelInfo(userId: Int): LevelInfo {
        return ApiEngine.apiService.getUserLevelInfo(userId).apiData
    }

    /**
     * The payload is returned untyped as Any, so callers must cast it themselves or ignore it.
     */
    suspend fun addCommonWord(body: AddCommonWordBody): Any {
        return ApiEngine.apiService.addCommonWord(body).apiData
    }

    suspend fun getUserInfo(userId: Int): UserInfo {
        return ApiEngine.apiService.getUserInfo(userId).apiData
    }
}
