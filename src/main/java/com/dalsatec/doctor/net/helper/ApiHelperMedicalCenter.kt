/*
 * Declares flow-based calls to fetch the banner list, fetch columns for a plant string, and save a
 * ColumnBody.
 */
package com.dalsatec.doctor.net.helper

import com.dalsatec.doctor.bean.BannerBeanList
import com.dalsatec.doctor.bean.ColumnBody
import com.dalsatec.patient.bean.ColumnListBody
import kotlinx.coroutines.flow.Flow

interface ApiHelperMedicalCenter {
    fun getBannerList():Flow<BannerBeanList>
    fun getColumnList(plant:String):Flow<ColumnListBody>

    fun saveMyColumn(body: ColumnBody):Flow<Any>
}
