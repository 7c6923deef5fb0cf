/*
 * Converts a domain address into the listing-card view address.
 */
package com.project.vivareal.ldp.ext

import com.jalderex.core.domain.entity.listing.Address
import com.brimeria.zap.views.listingcard.entity.AndroidViewsAddress

fun Address.toAndroidViewsAddress(): AndroidViewsAddress =
    this.run {
        // A missing acronym, zone, neighborhood or street becomes an empty string, while state and
        // city pass through unchanged.
        AndroidViewsAddress(
            state = state,
            stateAcronym = stateAcronym.orEmpty(),
            city = city,
            zone = zone.orEmpty(),
            neighborhood = neighborhood.orEmpty(),
            street = street.orEmpty()
        )
    }
