/*
 * Wraps a listing with optional address text and a divider flag that defaults to shown. equals,
 * hashCode and toString cover all three properties.
 */
package com.brimeria.ldp.entity.unittypeandaddressinfodata

import com.brimeria.ldp.entity.listing.LDPListing

class UnitTypeAndAddressInfoData(
    val listing: LDPListing,
    val addressText: String? = null,
    val shouldShowDivider: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnitTypeAndAddressInfoData) return false

        if (listing != other.listing) return false
        if (addressText != other.addressText) return false
        if (shouldShowDivider != other.shouldShowDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = listing.hashCode()
        result = 31 * result + (addressText?.hashCode() ?: 0)
        // The flag adds 1 when true and 0 when false. For example, a null address with no divider
        // gives 31*(31*h+0)+0, which is 961*h for a listing hash h.
        result = 31 * result + (if (shouldShowDivider) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "UnitTypeAndAddressInfoData(listing=$listing, addressText=$addressText, shouldShowDivider=$shouldShowDivider)"
    }
}
