package com.brimeria.ldp.entity.amenity

import android.os.Parcel
import android.os.Parcelable

/**
 * An amenity of the listing, keyed by [id] (e.g. "POOL"), with its translation in the inherited
 * singular/plural, which are set after construction. Equality looks at the constructor fields.
 */
data class LDPAmenityItem(
    val mustAppear: Boolean,
    val propertyAmenity: Boolean,
    val externalAmenity: Boolean,
    val category: String?,
    val id: String,
) : LDPGenericItem() {
    companion object CREATOR : Parcelable.Creator<LDPAmenityItem> {
        // Reads the inherited texts first, as writeToParcel writes them first.
        override fun createFromParcel(parcel: Parcel): LDPAmenityItem {
            val singular = parcel.readString()!!
            val plural = parcel.readString()!!
            return LDPAmenityItem(
                parcel.readBoolean(), parcel.readBoolean(), parcel.readBoolean(), parcel.readString(),
                parcel.readString()!!,
            ).apply {
                this.singular = singular
                this.plural = plural
            }
        }

        override fun newArray(size: Int): Array<LDPAmenityItem?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        listOf(mustAppear, propertyAmenity, externalAmenity).forEach(parcel::writeBoolean)
        parcel.writeString(category)
        parcel.writeString(id)
    }
}
