/*
 * Holds one patient folder record: its name, default flag, item count, optional image and audit
 * fields, plus a shared marker constant.
 */
package com.dalsatec.patient.bean

/**
 * Only id, patientId, folderName and isDefaultFolder must be passed; count defaults to 0 and every
 * other field to null.
 */
data class UserFolder(
        /**
         * id
         */
        val id:Long,
        /**
         * 用户id
         */
        val patientId:Int,
        /**
         * 文件夹名称
         */
        val folderName:String,
        /**
         * 是否是默认文件夹
         */
        val isDefaultFolder:Boolean,
        val count:Int = 0,
        val imageUrl: String? = null,
        val createdBy: String? = null,
        val delFlag: Boolean? = null,
        val gmtCreate: String? = null,
        val gmtUpdate: String? = null,
        val updateBy: String? = null
){

    companion object{
        /**
         * Fixed marker string, read as UserFolder.addFolderTag without an instance.
         */
        const val addFolderTag = "_#add#"
    }
}
