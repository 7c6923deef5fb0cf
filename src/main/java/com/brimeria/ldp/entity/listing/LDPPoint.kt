/*
 * Parcels a coordinate pair as two doubles, latitude first, and createFromParcel reads them back
 * in that same order.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * Coordinates in decimal degrees.
 */
data class LDPPoint(
    val lat: Double,
    val lon: Double,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPPoint> {
        /**
         * Kotlin evaluates arguments left to right, so the first double read becomes lat.
         */
        override fun createFromParcel(parcel: Parcel) = LDPPoint(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<LDPPoint?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents(): Int = 0
}
