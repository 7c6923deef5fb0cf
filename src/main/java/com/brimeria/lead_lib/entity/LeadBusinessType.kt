package com.brimeria.lead_lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The business of the listing the lead is about.
 */
enum class LeadBusinessType : Parcelable {
    SALE,
    RENTAL;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadBusinessType> = object : Parcelable.Creator<LeadBusinessType> {
            // The name read here must match a constant; a null string throws.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LeadBusinessType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, which is what createFromParcel reads back.
        parcel.writeString(name)
    }
}
