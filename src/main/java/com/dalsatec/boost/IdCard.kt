/*
 * Holds a nullable identity-card number and name, and moves them between Android components
 * through Parcel.
 */
package com.dalsatec.boost

import android.os.Parcel
import android.os.Parcelable

data class IdCard(
    val idCard: String?,
    val name: String?
) : Parcelable {

    /**
     * Builds the object from a string map; a missing "idCard" or "name" key makes the cast throw.
     */
    constructor(map: HashMap<String, String>) : this(
        map["idCard"] as String,
        map["name"] as String
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCard)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdCard> {
        override fun createFromParcel(parcel: Parcel): IdCard {
            // Reads the fields in the order writeToParcel wrote them: idCard first, then name.
            return IdCard(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<IdCard?> {
            return arrayOfNulls(size)
        }
    }
}
