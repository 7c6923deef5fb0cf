package com.brimeria.lead_lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What the lead is about: a contact about the listing, or asking for its full address.
 */
enum class LeadSubject : Parcelable {
    CONTACT,
    FULL_ADDRESS_ON_MAP;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadSubject> = object : Parcelable.Creator<LeadSubject> {
            // The name read here must match a constant; a null string throws.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LeadSubject?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, which is what createFromParcel reads back.
        parcel.writeString(name)
    }
}
