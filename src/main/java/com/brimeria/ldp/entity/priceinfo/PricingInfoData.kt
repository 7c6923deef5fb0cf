/*
 * Groups pricing entries, the listing type, the publication and construction status pairs, the
 * selected business type and an optional stamp into one value. Hand-written equals, hashCode and
 * toString cover all six properties, so instances compare and print like a data class would.
 */
package com.brimeria.ldp.entity.priceinfo

import com.brimeria.ldp.entity.enum_.LDPBusinessType
import com.brimeria.ldp.entity.listing.LDPPricingInfo

class PricingInfoData(
    val pricingInfos: List<LDPPricingInfo>,
    val listingType: String,
    val publicationType: Pair<String, String>,
    val constructionStatus: Pair<String, String>,
    val selectedBusinessType: LDPBusinessType,
    val stamp: Stamp?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PricingInfoData) return false

        // List equality compares elements position by position, so the same pricing entries in a
        // different order make two instances unequal.
        if (pricingInfos != other.pricingInfos) return false
        if (listingType != other.listingType) return false
        if (publicationType != other.publicationType) return false
        if (constructionStatus != other.constructionStatus) return false
        if (selectedBusinessType != other.selectedBusinessType) return false
        if (stamp != other.stamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines every field that equals checks, each step multiplying by 31. A null stamp adds
        // 0, which keeps equal objects hashing alike.
        var result = pricingInfos.hashCode()
        result = 31 * result + listingType.hashCode()
        result = 31 * result + publicationType.hashCode()
        result = 31 * result + constructionStatus.hashCode()
        result = 31 * result + selectedBusinessType.hashCode()
        result = 31 * result + (stamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PricingInfoData(pricingInfos=$pricingInfos, listingType=$listingType, publicationType=$publicationType, constructionStatus=$constructionStatus, selectedBusinessType=$selectedBusinessType, stamp=$stamp)"
    }
}
