/*
 * Parcels one pricing entry: the rental details behind a 0/1 marker, then four strings in the
 * order businessType, yearlyIptu, monthlyCondoFee, price.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * The price for one business type ("SALE" or "RENTAL"); amounts are whole reais as text.
 */
data class LDPPricingInfo(
    val rentalInfo: LDPRentalInfo?,
    val businessType: String,
    val yearlyIptu: String?,
    val monthlyCondoFee: String?,
    val price: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPPricingInfo> {
        /**
         * readNullable takes the marker before the strings, and only businessType is forced with
         * !!, so the other three amounts may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = LDPPricingInfo(
            parcel.readNullable(LDPRentalInfo), parcel.readString()!!, parcel.readString(),
            parcel.readString(), parcel.readString(),
        )

        override fun newArray(size: Int): Array<LDPPricingInfo?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeNullable(rentalInfo, flags)
        listOf(businessType, yearlyIptu, monthlyCondoFee, price).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
