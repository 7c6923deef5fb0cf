/*
 * Lets a campaign travel in a Parcel, written and read in constructor order.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * A seasonal campaign the listing takes part in.
 */
data class LDPCampaign(
    val id: String,
    val active: Boolean,
    val campaign: String?,
    val stamp: String?,
    val images: List<String>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPCampaign> {
        override fun createFromParcel(parcel: Parcel) = LDPCampaign(
            parcel.readString()!!, parcel.readInt() != 0, parcel.readString(), parcel.readString(),
            parcel.createStringArrayList(),
        )

        override fun newArray(size: Int): Array<LDPCampaign?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // active travels as an int, 1 for true and 0 for false, and is read back as != 0.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(campaign)
        parcel.writeString(stamp)
        // A null image list is written as a -1 length, and createStringArrayList returns null for
        // it, so null survives.
        parcel.writeStringList(images)
    }

    override fun describeContents(): Int = 0
}
