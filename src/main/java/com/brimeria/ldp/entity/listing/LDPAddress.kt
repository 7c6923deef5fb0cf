/*
 * Lets an address travel in a Parcel. writeToParcel writes the fields in constructor order, with
 * point inside the sequence, and createFromParcel reads them in that same order.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * The listing's address. [city], [neighborhood], [stateAbbreviation], [street] and [complement]
 * are "" when unknown; [number] is null when the advertiser hides it.
 */
data class LDPAddress(
    val city: String,
    val country: String?,
    val level: String?,
    val locationId: String?,
    val neighborhood: String,
    val point: LDPPoint?,
    val precision: String?,
    val source: String?,
    val state: String?,
    val stateAbbreviation: String,
    val street: String,
    val zipCode: String?,
    val zone: String?,
    val number: String?,
    val complement: String = "",
) : Parcelable {
    /**
     * The five fields typed as non-null String are read with !!, which holds because their
     * declared types keep null from being written.
     */
    companion object CREATOR : Parcelable.Creator<LDPAddress> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel) = LDPAddress(
            parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString()!!, parcel.readNullable(LDPPoint), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString()!!, parcel.readString()!!, parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<LDPAddress?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(city, country, level, locationId, neighborhood).forEach(parcel::writeString)
        // point is written sixth, right after neighborhood, where createFromParcel reads it with
        // readNullable.
        parcel.writeNullable(point, flags)
        // complement defaults to "" and is non-null, so the reader's !! on the last string holds.
        listOf(precision, source, state, stateAbbreviation, street, zipCode, zone, number, complement)
            .forEach(parcel::writeString)
    }

    override fun describeContents(): Int = 0
}
