/*
 * Named entry holding an optional list of DiseaseItem, listed in a picker by its name.
 */
package com.dalsatec.doctor.bean

import com.contrarywind.interfaces.IPickerViewData

data class DiseaseBean(
    val diseases: List<DiseaseItem>?,
    val id: Int,
    val name: String,
    val parentId: Any,
    val status: String
) : IPickerViewData{
    override fun getPickerViewText(): String {
        return name
    }
}
