/*
 * Carries a listing's rental terms across Android Parcel boundaries. createFromParcel reads the
 * four fields back in exactly the order writeToParcel writes them, so a change to one side must be
 * mirrored in the other.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

data class LDPRentalInfo(
    val period: String,
    val monthlyRentalTotalPrice: String?,
    val displayPeriod: String?,
    val warranties: List<String>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPRentalInfo> {
        override fun createFromParcel(parcel: Parcel): LDPRentalInfo {
            // period is read with !!, so a parcel whose first string is null throws a
            // NullPointerException instead of building an instance.
            return LDPRentalInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<LDPRentalInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(period)
        parcel.writeString(monthlyRentalTotalPrice)
        parcel.writeString(displayPeriod)
        parcel.writeStringList(warranties)
    }

    override fun describeContents(): Int {
        return 0
    }
}
