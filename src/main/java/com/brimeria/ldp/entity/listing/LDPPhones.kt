/*
 * Parcels four optional phone numbers as strings in the order alternative, lead, mobile, primary;
 * CREATOR reads them back in that order and keeps nulls.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

data class LDPPhones(
    val alternative: String?,
    val lead: String?,
    val mobile: String?,
    val primary: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPPhones> {
        override fun createFromParcel(parcel: Parcel) =
            LDPPhones(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<LDPPhones?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reordering this list without changing createFromParcel would swap numbers between
        // fields.
        listOf(alternative, lead, mobile, primary).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
