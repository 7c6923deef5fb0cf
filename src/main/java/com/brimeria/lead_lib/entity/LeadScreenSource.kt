package com.brimeria.lead_lib.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The screen the lead flow was opened from.
 */
enum class LeadScreenSource : Parcelable {
    LISTING_DETAIL_PAGE;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeadScreenSource> = object : Parcelable.Creator<LeadScreenSource> {
            // The name read here must match a constant; a null string throws.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<LeadScreenSource?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the constant's name is written, which is what createFromParcel reads back.
        parcel.writeString(name)
    }
}
