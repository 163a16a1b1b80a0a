/*
 * Wraps suspend calls on the shared ApiEngine.apiService for interest tags, diseases and version
 * checks, returning the response's apiData payload for queries and its success flag for saves.
 * Nothing is stored between calls, so they may run in any order, each from a coroutine.
 */
package com.dalsatec.patient.repo

import com.dalsatec.doctor.bean.DiseaseBean
import com.dalsatec.doctor.bean.PostDisease
import com.dalsatec.patient.bean.InterestTag
import com.dalsatec.patient.bean.TagBody
import com.dalsatec.patient.bean.UpdateBean
import com.dalsatec.patient.net.ApiEngine

class TagRepository {

    //标签类型查询
    suspend fun getUserTagListUrl(tag: String): List<InterestTag> {
        return ApiEngine.apiService.getUserTagListUrl(tag).apiData
    }

    //标签数据添加
    suspend fun postUserTagSavesUrl(body: TagBody): Boolean {
        return ApiEngine.apiService.postUserTagSavesUrl(body).success
    }


    /**
     * Takes no filter or page, so the whole disease list arrives at once.
     */
    suspend fun getAllDisease(): List<DiseaseBean> {
        return ApiEngine.apiService.getAllDisease().apiData
    }

    suspend fun postAddDisease(body: PostDisease): Boolean {
        return ApiEngine.apiService.postAddDisease(body).success
    }


    /**
     * The version string goes to the service unchanged.
     */
    suspend fun getVersionUpdate(version: String): UpdateBean {
        return ApiEngine.apiService.getVersionUpdate(version).apiData
    }
}
