/*
 * Parcels three optional email addresses as strings in the order billing, primary, shipping, and
 * reads them back in that order; a null field stays null.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

data class LDPEmails(
    val billing: String?,
    val primary: String?,
    val shipping: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPEmails> {
        override fun createFromParcel(parcel: Parcel) =
            LDPEmails(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<LDPEmails?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This list order must match the argument order in createFromParcel, or the addresses swap
        // fields on reading.
        listOf(billing, primary, shipping).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
