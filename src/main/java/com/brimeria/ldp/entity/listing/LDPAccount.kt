/*
 * Lets an advertiser account travel in a Parcel. writeToParcel writes the fields in constructor
 * order, and createFromParcel reads them back in exactly that order. A field added to one side
 * must therefore be added to the other at the same place.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * The advertiser's account. [config] holds the account's settings as key/value text.
 */
data class LDPAccount(
    val createdDate: String?,
    val emails: LDPEmails?,
    val id: String,
    val name: String,
    val phones: LDPPhones?,
    val showAddress: Boolean?,
    val logoUrl: String?,
    val licenseNumber: String?,
    val websiteUrl: String?,
    val legacyDaltanexId: Long?,
    val legacyZapId: Long?,
    val config: Map<String, String>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPAccount> {
        /**
         * The config map is rebuilt by pairing the two lists position by position. For example,
         * keys [a, b] with values [1, 2] give {a=1, b=2}.
         */
        override fun createFromParcel(parcel: Parcel) = LDPAccount(
            parcel.readString(), parcel.readNullable(LDPEmails), parcel.readString()!!, parcel.readString()!!,
            parcel.readNullable(LDPPhones), parcel.readValue(null) as Boolean?, parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readValue(null) as Long?,
            parcel.readValue(null) as Long?,
            parcel.createStringArrayList()!!.zip(parcel.createStringArrayList()!!).toMap(),
        )

        override fun newArray(size: Int): Array<LDPAccount?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdDate)
        parcel.writeNullable(emails, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeNullable(phones, flags)
        // writeValue and readValue carry the nullable Boolean and Longs, keeping null as null.
        parcel.writeValue(showAddress)
        listOf(logoUrl, licenseNumber, websiteUrl).forEach(parcel::writeString)
        parcel.writeValue(legacyDaltanexId)
        parcel.writeValue(legacyZapId)
        // The map travels as its keys, then its values, in the same order.
        parcel.writeStringList(config.keys.toList())
        parcel.writeStringList(config.values.toList())
    }

    override fun describeContents(): Int = 0
}
