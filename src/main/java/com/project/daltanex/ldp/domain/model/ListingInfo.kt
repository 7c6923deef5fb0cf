/*
 * Holds one listing's identifiers, images, account, address, unit and contact data as an immutable
 * value that can travel inside an Android Parcel. writeToParcel writes the sixteen fields in
 * declaration order, and the nested Creator reads them back into a new instance, which the
 * platform finds through CREATOR.
 */
package com.project.daltanex.ldp.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming the class, which the platform locates by name
 * when restoring it from a Parcel.
 */
@Keep
data class ListingInfo(
    val listingId: String,
    val images: List<String>,
    val url: String,
    val isDevelopment: Boolean, // true para empreendimento, false para imóvel
    val externalId: String,
    val whatsappNumber: String?,
    val price: Double?,
    val accountId: String,
    val accountName: String,
    val accountLogoUrl: String?,
    val addressStreet: String?,
    val unitTypes: List<String>?,
    val unitSubTypes: List<String>?,
    val listingType: String,
    val businessType: String,
    val phoneNumber: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Método que realmente escreve dentro do Parcel (Empacota os dados)
    // A ordem aqui tem que ser a mesma que o `Creator.createFromParcel` lê.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(listingId)
        parcel.writeStringList(images)
        parcel.writeString(url)
        // Stores the boolean as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isDevelopment) 1 else 0)
        parcel.writeString(externalId)
        parcel.writeString(whatsappNumber) // WHATSAPP
        // A presence flag goes before price so that null survives the trip: 250000.0 writes 1 and
        // then the double, while null writes only 0, so the reader must check the flag first.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        parcel.writeString(accountId)
        parcel.writeString(accountName)
        parcel.writeString(accountLogoUrl)
        parcel.writeString(addressStreet)
        // A null list is written in a form that makes createStringArrayList return null, so absent
        // unit lists stay null rather than empty.
        parcel.writeStringList(unitTypes)
        parcel.writeStringList(unitSubTypes)
        parcel.writeString(listingType)
        parcel.writeString(businessType)
        parcel.writeString(phoneNumber)
    }

    class Creator : Parcelable.Creator<ListingInfo> {
        override fun createFromParcel(parcel: Parcel): ListingInfo {
            // Fields read with !! rely on writeToParcel never having written null for them, and a
            // mismatch throws NullPointerException.
            return ListingInfo(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(), // whatsappNumber
                if (parcel.readInt() != 0) parcel.readDouble() else null, // price
                parcel.readString()!!, // accountId
                parcel.readString()!!, // accountName
                parcel.readString(), // accountLogoUrl
                parcel.readString(), // addressStreet
                parcel.createStringArrayList(), // unitTypes
                parcel.createStringArrayList(), // unitSubTypes
                parcel.readString()!!, // listingType
                parcel.readString()!!, // businessType
                parcel.readString() // phoneNumber
            )
        }

        override fun newArray(size: Int): Array<ListingInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field on ListingInfo itself, where the platform looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ListingInfo> = Creator()
    }
}
