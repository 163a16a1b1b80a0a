/*
 * Single entry with content, image URL and id; a picker shows its disease string.
 */
package com.dalsatec.doctor.bean

import com.contrarywind.interfaces.IPickerViewData

data class DiseaseItem(
    val content: String,
    val disease: String,
    val id: Int,
    val imgUrl: String
):IPickerViewData{
    override fun getPickerViewText(): String {
        return disease
    }
}
