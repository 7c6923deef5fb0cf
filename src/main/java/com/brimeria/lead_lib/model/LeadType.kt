/*
 * Makes the lead kinds Parcelable by writing each constant's name as a string and rebuilding the
 * constant from that name with valueOf.
 */
package com.brimeria.lead_lib.model

import android.os.Parcel
import android.os.Parcelable

enum class LeadType : Parcelable {
    WHATSAPP,
    EMAIL,
    PHONE_VIEW;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadType> = object : Parcelable.Creator<LeadType> {
            // The string read must be a name written by writeToParcel; a null read or an unknown
            // name throws.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LeadType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
