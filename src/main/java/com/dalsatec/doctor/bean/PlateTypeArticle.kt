/*
 * Parcelable value pairing a plate and a type, optionally tied to a column.
 */
package com.dalsatec.doctor.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlateTypeArticle(val plate: String,
                            val type: String,
                            val columnId:Int=0,
) : Parcelable {

    /**
     * Zero, the default for columnId, means no column.
     */
    fun isColumn():Boolean{
        return columnId!=0
    }
}
