/*
 * Holds every field the detail page reads about one listing and moves it between Android
 * components as a Parcel. writeToParcel lays the fields out one after another, and
 * createFromParcel reads them back purely by position, so both must list the same fields in the
 * same order with the same encodings. Nullable nested objects go through writeNullable and
 * readNullable, nullable Ints through writeValue and readValue, and Int lists through writeIntList
 * and readIntList.
 */
package com.brimeria.ldp.entity.listing

import android.os.Parcel
import android.os.Parcelable
import com.brimeria.ldp.entity.amenity.LDPAmenityItem
import com.brimeria.ldp.entity.amenity.LDPGenericItem

/**
 * The listing a detail page shows; it mirrors the core `Listing` field for field.
 * [constructionStatus] and [publicationType] pair the backend key (e.g. "BUILT", "PREMIUM") with
 * its translation. [listingType] is "USED" or "DEVELOPMENT"; [updatedAt] is ISO-8601 with an
 * offset.
 */
data class LDPListing(
    val address: LDPAddress?,
    val advertiserId: String,
    val advertiserContact: LDPContact,
    val amenities: List<LDPAmenityItem>?,
    val bathrooms: List<Int>,
    val bedrooms: List<Int>,
    val buildings: Int?,
    val constructionStatus: Pair<String, LDPGenericItem>,
    val contractType: String?,
    val createdAt: String?,
    val description: String?,
    val displayAddressType: String?,
    val externalId: String,
    val id: String,
    val legacyId: String?,
    val floors: List<Int>,
    val listingType: String,
    val parkingSpaces: List<Int>,
    val pricingInfos: List<LDPPricingInfo>,
    val propertyType: String?,
    val publicationType: Pair<String, LDPGenericItem>,
    val showPrice: Boolean,
    val status: String?,
    val suites: List<Int>,
    val title: String?,
    val totalAreas: List<String>,
    val unitSubTypes: List<String>,
    val unitTypes: List<String>,
    val campaigns: List<LDPCampaign>,
    val campaignTrackIds: List<String>?,
    val unitsOnTheFloor: Int?,
    val updatedAt: String?,
    val usableAreas: List<String>,
    val usageTypes: List<String>,
    val account: LDPAccount,
    val link: LDPLink?,
    val medias: List<LDPMedia>,
    val deliveredAt: String?,
    val whatsappNumber: String?,
    val stamps: List<String>,
) : Parcelable {
    /**
     * A non-nullable slot that comes back null fails on its !! with NullPointerException, so only
     * parcels written by writeToParcel are readable here.
     */
    companion object CREATOR : Parcelable.Creator<LDPListing> {
        // Reads in the order writeToParcel writes; each pair is its key followed by its item.
        override fun createFromParcel(parcel: Parcel) = LDPListing(
            parcel.readNullable(LDPAddress),
            parcel.readString()!!,
            LDPContact.createFromParcel(parcel),
            parcel.createTypedArrayList(LDPAmenityItem),
            parcel.readIntList(),
            parcel.readIntList(),
            parcel.readValue(null) as Int?,
            Pair(parcel.readString()!!, LDPGenericItem.createFromParcel(parcel)),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readIntList(),
            parcel.readString()!!,
            parcel.readIntList(),
            parcel.createTypedArrayList(LDPPricingInfo)!!,
            parcel.readString(),
            Pair(parcel.readString()!!, LDPGenericItem.createFromParcel(parcel)),
            parcel.readBoolean(),
            parcel.readString(),
            parcel.readIntList(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.createTypedArrayList(LDPCampaign)!!,
            parcel.createStringArrayList(),
            parcel.readValue(null) as Int?,
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            LDPAccount.createFromParcel(parcel),
            parcel.readNullable(LDPLink),
            parcel.createTypedArrayList(LDPMedia)!!,
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList()!!,
        )

        override fun newArray(size: Int): Array<LDPListing?> = arrayOfNulls(size)
    }

    /**
     * A field added to the class must be written here and read at the same position in
     * createFromParcel; any mismatch shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker lets readNullable know whether to call LDPAddress's creator, so a null
        // address costs one int.
        parcel.writeNullable(address, flags)
        parcel.writeString(advertiserId)
        // Non-null nested objects are written inline with no marker, and the reader calls their
        // creator directly at this position.
        advertiserContact.writeToParcel(parcel, flags)
        // writeTypedList writes a null list as length -1, which createTypedArrayList turns back
        // into null amenities.
        parcel.writeTypedList(amenities)
        parcel.writeIntList(bathrooms)
        parcel.writeIntList(bedrooms)
        // writeValue tags the value with its type, so a null buildings count survives and
        // readValue(null) returns an Int or null.
        parcel.writeValue(buildings)
        // The key goes before the item, matching the Pair the reader builds from a string followed
        // by LDPGenericItem.
        parcel.writeString(constructionStatus.first)
        constructionStatus.second.writeToParcel(parcel, flags)
        // Seven strings in constructor order; externalId and id are non-null here and read back
        // with !!.
        listOf(contractType, createdAt, description, displayAddressType, externalId, id, legacyId)
            .forEach(parcel::writeString)
        parcel.writeIntList(floors)
        parcel.writeString(listingType)
        parcel.writeIntList(parkingSpaces)
        parcel.writeTypedList(pricingInfos)
        parcel.writeString(propertyType)
        parcel.writeString(publicationType.first)
        publicationType.second.writeToParcel(parcel, flags)
        parcel.writeBoolean(showPrice)
        parcel.writeString(status)
        parcel.writeIntList(suites)
        parcel.writeString(title)
        // Three string lists in the constructor order totalAreas, unitSubTypes, unitTypes.
        listOf(totalAreas, unitSubTypes, unitTypes).forEach(parcel::writeStringList)
        parcel.writeTypedList(campaigns)
        // campaignTrackIds may be null; writeStringList records that, and createStringArrayList
        // gives null back.
        parcel.writeStringList(campaignTrackIds)
        parcel.writeValue(unitsOnTheFloor)
        parcel.writeString(updatedAt)
        parcel.writeStringList(usableAreas)
        parcel.writeStringList(usageTypes)
        account.writeToParcel(parcel, flags)
        // link is written behind the same 0/1 marker as address.
        parcel.writeNullable(link, flags)
        parcel.writeTypedList(medias)
        parcel.writeString(deliveredAt)
        parcel.writeString(whatsappNumber)
        parcel.writeStringList(stamps)
    }

    override fun describeContents(): Int = 0
}
