package com.project.vivareal.core.ext

import com.jalderex.core.domain.entity.listing.Address

/**
 * "Street, Neighborhood", leaving out a blank part. Null when both are blank.
 */
fun Address.getStreetAndNeighborhood(): String? =
    listOfNotNull(street, neighborhood)
        .filter { it.isNotBlank() }
        .joinToString(", ")
        .ifEmpty { null }
