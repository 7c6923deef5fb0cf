/*
 * Parcels a link as three strings in the order href, name, rel, and CREATOR reads them back by
 * position in that same order.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * The listing's page; [href] is a path relative to the site.
 */
data class LDPLink(
    val href: String?,
    val name: String?,
    val rel: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPLink> {
        /**
         * href and name may come back null, but a null in the third slot makes the !! for rel
         * throw.
         */
        override fun createFromParcel(parcel: Parcel) =
            LDPLink(parcel.readString(), parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<LDPLink?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(href, name, rel).forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
