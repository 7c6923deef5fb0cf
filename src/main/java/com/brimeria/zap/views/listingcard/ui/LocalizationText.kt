package com.brimeria.zap.views.listingcard.ui

import com.brimeria.zap.views.listingcard.entity.AndroidViewsListing
import com.brimeria.zap.views.listingcard.resources.CardListingResourceProvider

/**
 * The street, neighborhood and city that the address has, joined with ", ", e.g. "Rua A,
 * Centro, Curitiba". A missing address, or one where all three are blank, gives the
 * "address not provided" text.
 */
fun AndroidViewsListing.localizationText(resourceProvider: CardListingResourceProvider): String =
    listOfNotNull(address?.street, address?.neighborhood, address?.city)
        .filter { it.isNotBlank() }
        .joinToString(separator = ", ")
        .ifEmpty { resourceProvider.getAddressNotProvided() }
