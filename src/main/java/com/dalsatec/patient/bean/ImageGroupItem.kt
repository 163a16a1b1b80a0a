/*
 * One image record: date string, untyped type, URL, nullable folder name.
 */
package com.dalsatec.patient.bean

data class ImageGroupItem(val gmtDate: String, val imageType: Any, val imageUrl: String, val folderName: String?)
