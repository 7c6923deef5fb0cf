/*
 * Converts core listing entities into their LDP counterparts and builds the ListingInfo summary
 * from a core Listing. Listing.toLdpListing is the entry point. It calls the smaller helpers for
 * the address, account, prices with their rental info, media and campaigns, and passes their
 * results positionally into LDPListing. Nullable parts are mapped with let, so a null part stays
 * null. Some required strings and the account config are defaulted to empty values.
 */
package com.project.daltanex.ldp.domain.mapper

import com.jalderex.core.domain.entity.glossary.AmenityItem
import com.jalderex.core.domain.entity.glossary.GenericItem
import com.jalderex.core.domain.entity.listing.Account
import com.jalderex.core.domain.entity.listing.Address
import com.jalderex.core.domain.entity.listing.Campaign
import com.jalderex.core.domain.entity.listing.Contact
import com.jalderex.core.domain.entity.listing.Emails
import com.jalderex.core.domain.entity.listing.Link
import com.jalderex.core.domain.entity.listing.Listing
import com.jalderex.core.domain.entity.listing.Media
import com.jalderex.core.domain.entity.listing.Phones
import com.jalderex.core.domain.entity.listing.PricingInfo
import com.jalderex.core.domain.entity.listing.RentalInfo
import com.brimeria.ldp.entity.amenity.LDPAmenityItem
import com.brimeria.ldp.entity.amenity.LDPGenericItem
import com.brimeria.ldp.entity.listing.LDPAccount
import com.brimeria.ldp.entity.listing.LDPAddress
import com.brimeria.ldp.entity.listing.LDPCampaign
import com.brimeria.ldp.entity.listing.LDPContact
import com.brimeria.ldp.entity.listing.LDPEmails
import com.brimeria.ldp.entity.listing.LDPLink
import com.brimeria.ldp.entity.listing.LDPListing
import com.brimeria.ldp.entity.listing.LDPMedia
import com.brimeria.ldp.entity.listing.LDPPhones
import com.brimeria.ldp.entity.listing.LDPPoint
import com.brimeria.ldp.entity.listing.LDPPricingInfo
import com.brimeria.ldp.entity.listing.LDPRentalInfo
import com.project.daltanex.ldp.domain.model.ListingInfo
import com.project.vivareal.ldp.ext.getContactPhone

object ListingMapper {

    fun toLdpAccount(
        account: Account,
        url: String?
    ): LDPAccount {
        // Arguments are positional, so their order must follow LDPAccount's constructor. A null id
        // or name becomes an empty string, and a null config becomes an empty map.
        return LDPAccount(
            account.createdDate,
            toLdpEmails(account.emails),
            account.id.orEmpty(),
            account.name.orEmpty(),
            toLdpPhones(account.phones),
            account.showAddress,
            account.logoUrl,
            account.licenseNumber,
            account.websiteUrl,
            account.legacyDaltanexId,
            account.legacyZapId,
            account.config ?: mapOf()
        )
    }

    fun toLdpAddress(address: Address?): LDPAddress? =
        address?.let {
            // Only city, neighborhood, stateAcronym and street are defaulted to empty strings;
            // other fields keep their nulls.
            LDPAddress(
                city = it.city.orEmpty(),
                country = it.country,
                level = it.level,
                locationId = it.locationId,
                neighborhood = it.neighborhood.orEmpty(),
                point = it.point?.let { point ->
                    LDPPoint(
                        point.lat,
                        point.lon
                    )
                },
                precision = it.precision,
                source = it.source,
                state = it.state,
                stateAbbreviation = it.stateAcronym.orEmpty(),
                street = it.street.orEmpty(),
                zipCode = it.zipCode,
                zone = it.zone,
                number = it.number
            )
        }

    /**
     * A null list yields null, not an empty list. Items keep their order.
     */
    fun toLdpAmenities(amenities: List<AmenityItem>?): List<LDPAmenityItem>? =
        amenities?.map {
            LDPAmenityItem(
                it.mustAppear,
                it.propertyAmenity,
                it.externalAmenity,
                it.category,
                it.id
            ).apply {
                // plural and singular are not passed to the constructor, so they are copied onto
                // each new item after it is built.
                this.plural = it.plural
                this.singular = it.singular
            }
        }

    fun toLdpCampaigns(campaigns: List<Campaign>): List<LDPCampaign> =
        campaigns.map {
            LDPCampaign(
                it.id,
                it.active,
                it.campaign,
                it.stamp,
                it.images
            )
        }

    /**
     * Each of chat, emails and phones falls back to its empty value when null.
     */
    fun toLdpContact(
        contact: Contact
    ): LDPContact = LDPContact(
        contact?.chat.orEmpty(),
        contact?.emails.orEmpty(),
        contact?.phones.orEmpty()
    )

    /**
     * Only a missing Emails object gives null. The three addresses are copied as they are.
     */
    fun toLdpEmails(emails: Emails?): LDPEmails? =
        emails?.let { LDPEmails(it.billing, it.primary, it.shipping) }

    /**
     * The first element is kept as is. The second must be a GenericItem, or the cast throws
     * ClassCastException, and it is rebuilt from its singular and then its plural text. This
     * serves both constructionStatus and publicationType.
     */
    fun <T> toLdpPublicationType(publicationType: Pair<T, *>): Pair<T, LDPGenericItem> =
        Pair(
            publicationType.first,
            LDPGenericItem(
                (publicationType.second as GenericItem).singular,
                (publicationType.second as GenericItem).plural
            )
        )

    /**
     * A null rel becomes an empty string, while href and name are passed through.
     */
    fun toLdpLink(link: Link?): LDPLink? =
        link?.let { LDPLink(it.href, it.name, it.rel.orEmpty()) }

    /**
     * Every argument is positional and must stay in LDPListing's constructor order. Two swapped
     * arguments of the same type would still compile but put data in the wrong field. toLdpAccount
     * receives the listing link made absolute, or an empty string when there is none.
     */
    fun Listing.toLdpListing() =
        LDPListing(
            toLdpAddress(address),
            advertiserId,
            toLdpContact(advertiserContact),
            toLdpAmenities(amenities),
            bathrooms,
            bedrooms,
            buildings,
            toLdpPublicationType(constructionStatus),
            contractType,
            createdAt,
            description,
            displayAddressType,
            externalId,
            id,
            legacyId,
            floors,
            listingType,
            parkingSpaces,
            toLdpPricingInfos(pricingInfos),
            propertyType,
            toLdpPublicationType(publicationType),
            showPrice,
            status,
            suites,
            title,
            totalAreas,
            unitSubTypes,
            unitTypes,
            toLdpCampaigns(campaigns),
            campaignTrackIds,
            unitsOnTheFloor,
            updatedAt,
            usableAreas,
            usageTypes,
            toLdpAccount(account, link?.href.toAbsoluteUrl()),
            toLdpLink(link),
            toLdpMedias(medias),
            deliveredAt,
            whatsappNumber,
            stamps
        )

    /**
     * Order is kept. A null status becomes an empty string, while type and url are passed through.
     */
    fun toLdpMedias(medias: List<Media>): List<LDPMedia> =
        medias.map { LDPMedia(it?.status.orEmpty(), it.type, it.url) }

    fun toLdpPhones(phones: Phones?): LDPPhones? =
        phones?.let { LDPPhones(it.alternative, it.lead, it.mobile, it.primary) }

    /**
     * Each entry keeps its position. Its nested rental info goes through toLdpRentalInfo, so a
     * missing one stays null.
     */
    fun toLdpPricingInfos(pricingInfos: List<PricingInfo>): List<LDPPricingInfo> =
        pricingInfos.map {
            LDPPricingInfo(
                toLdpRentalInfo(it.rentalInfo),
                it.businessType,
                it.yearlyIptu,
                it.monthlyCondoFee,
                it.price
            )
        }

    fun toLdpRentalInfo(rentalInfo: RentalInfo?): LDPRentalInfo? =
        rentalInfo?.let {
            LDPRentalInfo(
                it.period,
                it.monthlyRentalTotalPrice,
                it.displayPeriod,
                it.warranties
            )
        }

    /**
     * Gives the same summary as the LDPListing version, read from the core Listing. Images are
     * each media url in order, account id and name default to empty strings, and the phone comes
     * from getContactPhone. For example, with entries SALE 500000 and RENTAL 2000, selecting
     * RENTAL gives a price of 2000.0. With no match, price is null.
     */
    fun Listing.toListingInfo(selectedBusinessType: String): ListingInfo {
        return ListingInfo(
            listingId = id,
            images = medias.map { it.url },
            url = link?.href.toAbsoluteUrl(),
            isDevelopment = listingType == "DEVELOPMENT",
            externalId = externalId,
            whatsappNumber = whatsappNumber,
            price = pricingInfos.firstOrNull { it.businessType == selectedBusinessType }?.price?.toDouble(),
            accountId = account.id.orEmpty(),
            accountName = account.name.orEmpty(),
            accountLogoUrl = account.logoUrl,
            addressStreet = address?.street,
            unitTypes = unitTypes,
            unitSubTypes = unitSubTypes,
            listingType = listingType,
            businessType = selectedBusinessType,
            phoneNumber = getContactPhone()
        )
    }

    /**
     * For example, "/listing/1" becomes the site host followed by "/listing/1". A null input gives
     * an empty string.
     */
    fun String?.toAbsoluteUrl(): String =
        this?.let { "https://www.listings.example$it" }.orEmpty()
}
