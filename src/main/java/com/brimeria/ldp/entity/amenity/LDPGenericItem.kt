package com.brimeria.ldp.entity.amenity

import android.os.Parcel
import android.os.Parcelable

/**
 * A glossary translation: the Portuguese singular and plural of a key. Two items are equal when
 * they are of the same class with the same texts.
 */
open class LDPGenericItem(
    var singular: String = "",
    var plural: String = "",
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LDPGenericItem> {
        override fun createFromParcel(parcel: Parcel) = LDPGenericItem(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LDPGenericItem?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(singular)
        parcel.writeString(plural)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
        other is LDPGenericItem && other.javaClass == javaClass && other.singular == singular && other.plural == plural

    override fun hashCode(): Int = 31 * singular.hashCode() + plural.hashCode()

    override fun toString(): String = "LDPGenericItem(singular=$singular, plural=$plural)"
}
