/*
 * Immutable holder with a required patientId; the other four folder and image fields default to
 * null.
 */
package com.dalsatec.patient.bean

data class ReqAddFolder(
  val patientId:Int,
  val folderName:String?=null,
  val folderId:Long?=null,
  val imageId:Int?=null,
  val folderIds:List<Long>?=null
)
