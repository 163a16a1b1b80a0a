/*
 * Holds patientId, folderName, a Long imageId and confirmedDiseaseData, all required and non-null.
 */
package com.dalsatec.patient.bean

data class ReqMoveImage(
    val patientId:Int,
    val folderName:String,
    val imageId:Long,
    val confirmedDiseaseData:String
)
