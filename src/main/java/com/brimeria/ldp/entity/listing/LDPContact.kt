/*
 * Carries a listing's contact data through a Parcel. writeToParcel writes chat, then the email
 * list, then the phone list, and CREATOR reads them back in that same order.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable

/**
 * How to reach the advertiser about this listing; empty when unknown.
 */
data class LDPContact(
    val chat: String,
    val emails: List<String>,
    val phones: List<String>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPContact> {
        /**
         * Every read is forced with !!, so a parcel holding null in any of the three slots throws
         * NullPointerException instead of building a contact.
         */
        override fun createFromParcel(parcel: Parcel) =
            LDPContact(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<LDPContact?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chat)
        parcel.writeStringList(emails)
        parcel.writeStringList(phones)
    }

    override fun describeContents(): Int = 0
}
