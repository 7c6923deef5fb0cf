/*
 * Parcels one media item as three non-null strings, written and read in the order status, type,
 * url.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * One photo or video; [type] is "IMAGE", "VIDEO" or "VIDEO_TOUR".
 */
data class LDPMedia(
    val status: String,
    val type: String,
    val url: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPMedia> {
        /**
         * Each read is forced with !!, so the parcel must hold a non-null string in all three
         * slots or this throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            LDPMedia(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LDPMedia?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(status, type, url).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
